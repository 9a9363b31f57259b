/*
 * Lets the generated fragment component inject LoginPasswordFragment. A component of any other
 * scope does not implement this interface, so casting it would fail.
 */
package di;

import com.zenredor.ui.login.regular.LoginPasswordFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Hilt entry point that injects LoginPasswordFragment; its Hilt base casts the generated fragment component
 * to it.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginPasswordFragment_GeneratedInjector {

    void injectLoginPasswordFragment(LoginPasswordFragment fragment);
}
