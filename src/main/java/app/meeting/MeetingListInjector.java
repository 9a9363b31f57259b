/*
 * Hilt entry point in the fragment component that injects dependencies into a MeetingListFragment
 * from the schedule menu.
 */
package app.meeting;

import com.zenredor.ui.main.menu.schedule.meeting.MeetingListFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface MeetingListInjector {
    void inject(MeetingListFragment fragment);
}
