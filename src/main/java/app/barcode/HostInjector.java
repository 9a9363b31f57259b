/*
 * A Hilt entry point on the fragment component, through which BaseHiltFragment injects members
 * into ScanFragment.
 */
package app.barcode;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface HostInjector {
    void inject(ScanFragment fragment);
}
