/*
 * Installed in the fragment component, so only a fragment-scoped generated component implements
 * this method, which fills LoginBadgeFragment's injected members.
 */
package di;

import com.zenredor.ui.login.badge.LoginBadgeFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Hilt entry point that injects LoginBadgeFragment; its Hilt base casts the generated fragment component
 * to it.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginBadgeFragment_GeneratedInjector {

    void injectLoginBadgeFragment(LoginBadgeFragment fragment);
}
