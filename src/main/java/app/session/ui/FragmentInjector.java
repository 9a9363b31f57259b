/*
 * Hilt entry point through which the fragment component injects dependencies into a MoreFragment.
 */
package app.session.ui;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FragmentInjector {
    void inject(MoreFragment moreFragment);
}
