/*
 * Hilt entry point installed in the fragment component; HiltFragmentBase.inject calls inject
 * through it to populate the fragment.
 */
package app.sortfilter;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface SortFilterEntryPoint {
    void inject(SortFilterFragment sortFilterFragment);
}
