/*
 * Installed in FragmentComponent, so InterestedListFragment's injected fields can use
 * fragment-scoped bindings as well as activity and application ones.
 */
package app.profile;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Implemented by the fragment component; BaseListFragment casts to it to inject
 * InterestedListFragment once, on first attach.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ListFragmentInjector {
    void inject(InterestedListFragment fragment);
}
