package app.meeting;

import com.zenredor.ui.main.menu.schedule.meeting.MeetingListFragment;

/**
 * Injection entry point for MeetingListFragment; takes the fragment to populate.
 */
public interface MeetingListInjector {
    void inject(MeetingListFragment fragment);
}
