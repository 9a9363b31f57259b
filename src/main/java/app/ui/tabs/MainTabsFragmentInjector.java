/*
 * An entry point on the fragment component that exposes one method to inject a MainTabsFragment's
 * fields.
 */
package app.ui.tabs;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Implemented by the generated Hilt component. BaseFragment casts to this type when injecting.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface MainTabsFragmentInjector {

    void injectMainTabsFragment(MainTabsFragment mainTabsFragment);
}
