/*
 * Because of the install annotation, the generated fragment component implements this method, and
 * calling it fills LoginCreatePasswordFragment's injected members from bindings visible to
 * fragments.
 */
package di;

import com.zenredor.ui.login.badge.LoginCreatePasswordFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Hilt entry point that injects LoginCreatePasswordFragment; its Hilt base casts the generated fragment component
 * to it.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginCreatePasswordFragment_GeneratedInjector {

    void injectLoginCreatePasswordFragment(LoginCreatePasswordFragment fragment);
}
