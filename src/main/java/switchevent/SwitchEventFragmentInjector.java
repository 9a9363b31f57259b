/*
 * Hilt entry point into the fragment component, through which the generated fragment base fills
 * SwitchEventFragment's injected fields.
 */
package switchevent;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Implemented by the generated Hilt fragment component; HiltSwitchEventFragment casts to this type when
 * injecting SwitchEventFragment.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface SwitchEventFragmentInjector {

    void injectSwitchEventFragment(SwitchEventFragment fragment);
}
