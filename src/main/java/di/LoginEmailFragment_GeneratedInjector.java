/*
 * The fragment component generated by Hilt implements this interface, so casting that component to
 * it and calling the method injects LoginEmailFragment.
 */
package di;

import com.zenredor.ui.login.regular.LoginEmailFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Hilt entry point that injects LoginEmailFragment; its Hilt base casts the generated fragment component
 * to it.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginEmailFragment_GeneratedInjector {

    void injectLoginEmailFragment(LoginEmailFragment fragment);
}
