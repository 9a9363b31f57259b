/*
 * Entry point into the fragment component. Its one method fills the schedule host's @Inject fields
 * and is called once, from BaseFragment.inject.
 */
package app.viewmodel;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Implemented by the generated Hilt component; BaseFragment casts to this type when injecting the
 * schedule host.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ScheduleHostInjector {

    void injectEventProgramFragment(EventProgramFragment eventProgramFragment);
}
