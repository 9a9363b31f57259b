/*
 * The generated fragment component implements this method, so a component of that scope can inject
 * LoginGuestEmailFragment's members when cast to this type.
 */
package di;

import com.zenredor.ui.login.regular.LoginGuestEmailFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Hilt entry point that injects LoginGuestEmailFragment; its Hilt base casts the generated fragment component
 * to it.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginGuestEmailFragment_GeneratedInjector {

    void injectLoginGuestEmailFragment(LoginGuestEmailFragment fragment);
}
