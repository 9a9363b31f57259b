package app.home;

import at.intros.api.models.meeting.MeetingStatus;

import e8.BlockItemEntity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.l_2;

public abstract class MeetingItemKt {

    public static final MeetingStatus meetingStatusOf(BlockItemEntity item) {
        Intrinsics.f(item, "<this>");
        if (isMeetingPending(item)) {
            return MeetingStatus.MEETING_PENDING;
        }
        return MeetingStatus.MEETING_SCHEDULED;
    }

    /**
     * Compares the status case-insensitively. Any other status, including null, counts as not
     * pending, so meetingStatusOf reports it as scheduled.
     */
    public static final boolean isMeetingPending(BlockItemEntity item) {
        Intrinsics.f(item, "<this>");
        return l_2.s(MeetingStatus.MEETING_PENDING.getValue(), item.M(), true);
    }

    public static final boolean isThingItem(BlockItemEntity item) {
        Intrinsics.f(item, "<this>");
        // True when the value starts with "thing_" or equals "profile", ignoring case. A null
        // value is never a thing item.
        return (item.j() != null && l_2.D(item.j(), "thing_", true)) ||
                (item.j() != null && l_2.s(item.j(), "profile", true));
    }

    public static final boolean isSessionItem(BlockItemEntity item) {
        Intrinsics.f(item, "<this>");
        // Either field equal to "session", ignoring case, qualifies. The literal comes first here,
        // unlike the null-guarded checks in the other methods.
        return l_2.s("session", item.j(), true) || l_2.s("session", item.R(), true);
    }

    public static final boolean isBannerCarousel(BlockItemEntity item) {
        Intrinsics.f(item, "<this>");
        // Needs the "banner" kind together with a large or small carousel style. Either value
        // being null gives false.
        return item.j() != null && l_2.s(item.j(), "banner", true)
        && ((item.q() != null && l_2.s(item.q(), "large_carousel", true)) || (item.q() != null && l_2.s(item.q(), "small_carousel", true)));
    }
}
