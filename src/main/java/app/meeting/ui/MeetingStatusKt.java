/*
 * Answers yes-or-no questions about a schedule item: its meeting status, where it takes place,
 * whether feedback can be given and whether the user can still act on it. Each public check either
 * forwards to a private helper or combines item fields directly. Status comparisons ignore case,
 * while the public location types are matched with case.
 */
package app.meeting.ui;

import at.intros.api.models.ScheduleItem;
import at.intros.api.models.meeting.MeetingStatus;

import kotlin.text.StringsKt;

/**
 * Meeting status interpretation functions.
 *
 * Interprets meeting status strings and location types.
 */
public final class MeetingStatusKt {

    public static boolean isAccepted(ScheduleItem item) {
        return MeetingStatusKt.hasAcceptedStatus(item);
    }

    public static boolean isDeclined(ScheduleItem item) {
        return MeetingStatusKt.hasDeclinedStatus(item);
    }

    public static boolean isPending(ScheduleItem item) {
        return MeetingStatusKt.hasPendingStatus(item);
    }

    public static boolean isPublicLocation(ScheduleItem item) {
        return MeetingStatusKt.isPublicLocationType(item);
    }

    public static boolean canGiveFeedback(ScheduleItem item) {
        return MeetingStatusKt.isFeedbackEligible(item);
    }

    /**
     * A meeting held at a place of the venue (a public spot or a booth, or a location typed as in
     * person), not online.
     */
    public static boolean isInPerson(ScheduleItem item) {
        // Joins the case-sensitive public check with a case-insensitive match, so "IN_PERSON"
        // counts as in person but "Booth" does not.
        return MeetingStatusKt.isPublicLocationType(item) || StringsKt.equals(item.getLocationType(), "in_person", true);
    }

    /** A meeting the user can still answer: accept, decline, cancel or reschedule. */
    public static boolean hasMeetingActions(ScheduleItem item) {
        // An item that is not a meeting returns false even when one of the action flags is set.
        return item.isMeeting() && (item.getCanAcceptMeeting() || item.getCanDeclineMeeting() || item.getCanCancelMeeting() || item.getCanRescheduleMeeting());
    }

    /**
     * Two status values count as accepted, each compared ignoring case.
     */
    private static boolean hasAcceptedStatus(ScheduleItem item) {
        return (StringsKt.equals(item.getStatus(), MeetingStatus.MEETING_ACCEPTED.getValue(), true))
                || (StringsKt.equals(item.getStatus(), MeetingStatus.MEETING_CONFIRMED.getValue(), true));
    }

    private static boolean hasDeclinedStatus(ScheduleItem item) {
        return (StringsKt.equals(item.getStatus(), MeetingStatus.MEETING_DECLINED.getValue(), true));
    }

    private static boolean hasPendingStatus(ScheduleItem item) {
        return (StringsKt.equals(item.getStatus(), MeetingStatus.MEETING_PENDING.getValue(), true));
    }

    private static boolean isPublicLocationType(ScheduleItem item) {
        String locationType = item.getLocationType();
        return locationType != null && (locationType.equals("public")
                || locationType.equals("public_fallback")
                || locationType.equals("booth"));
    }

    /**
     * Pending and accepted items both qualify; only sessions, workshops and declined items are
     * excluded.
     */
    private static boolean isFeedbackEligible(ScheduleItem item) {
        return !item.isSession() && !StringsKt.equals(item.getStatus(), MeetingStatus.MEETING_DECLINED.getValue(), true) && !item.isWorkshop();
    }
}
