/*
 * Hilt entry point in the fragment component that injects an EventQrFragment.
 */
package app.eventqr;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface EventQrInjector {
    void inject(EventQrFragment fragment);
}
