/*
 * Hilt entry point in the fragment component; BaseEventFilterFragment casts its component to it to
 * inject itself on attach.
 */
package app.agenda;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface EventFilterFragmentInjector {

    void injectEventFilterFragment(EventFilterFragment eventFilterFragment);
}
