/*
 * Tells whether a meeting's status string equals the accepted or the confirmed status value,
 * ignoring case. A public static check delegates to a private helper.
 */
package thing;

import at.intros.api.models.meeting.Meeting;
import at.intros.api.models.meeting.MeetingStatus;

import kotlin.text.StringsKt;

public abstract class MeetingStatuses {
    public static final boolean isAcceptedOrConfirmed(Meeting meeting) {
        return hasAcceptedOrConfirmedStatus(meeting);
    }

    // Statuses are compared ignoring case.
    private static final boolean hasAcceptedOrConfirmedStatus(Meeting meeting) {
        return StringsKt.equals(meeting.getStatus(), MeetingStatus.MEETING_ACCEPTED.getValue(), true)
                || StringsKt.equals(meeting.getStatus(), MeetingStatus.MEETING_CONFIRMED.getValue(), true);
    }
}
