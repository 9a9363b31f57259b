/*
 * Installed in the fragment component. Calling the method on that component fills
 * LoginEmailLinkFragment's injected members, and components of other scopes do not implement it.
 */
package di;

import com.zenredor.ui.login.regular.LoginEmailLinkFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Hilt entry point that injects LoginEmailLinkFragment; its Hilt base casts the generated fragment component
 * to it.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginEmailLinkFragment_GeneratedInjector {

    void injectLoginEmailLinkFragment(LoginEmailLinkFragment fragment);
}
