/*
 * Hilt entry point in the fragment component that injects a CreateMeetingFragment's dependencies.
 */
package app.meeting;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface CreateMeetingInjector {
    void inject(CreateMeetingFragment fragment);
}
