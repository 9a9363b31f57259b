/*
 * Hilt entry point, installed in the fragment component, that injects members into a ListFragment.
 */
package app.nativelist;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FragmentInjector {
    void inject(ListFragment listFragment);

}
