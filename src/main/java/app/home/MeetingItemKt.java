/*
 * Static predicates that classify a BlockItemEntity by its type, content type, layout and status
 * strings, all compared ignoring case. ItemKind's resolver uses the type checks, and
 * meetingStatusOf derives a status from them. Each method rejects a null item through
 * checkNotNullParameter.
 */
package app.home;

import at.intros.api.models.meeting.MeetingStatus;

import app.block.BlockItemEntity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public abstract class MeetingItemKt {

    /**
     * Only two results: pending when the status matches, otherwise scheduled, which also covers
     * unknown statuses.
     */
    public static final MeetingStatus meetingStatusOf(BlockItemEntity item) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        if (isMeetingPending(item)) {
            return MeetingStatus.MEETING_PENDING;
        }
        return MeetingStatus.MEETING_SCHEDULED;
    }

    public static final boolean isMeetingPending(BlockItemEntity item) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        return StringsKt.equals(MeetingStatus.MEETING_PENDING.getValue(), item.getStatus(), true);
    }

    public static final boolean isThingItem(BlockItemEntity item) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        // A null type yields false. "Thing_Booth" matches through the prefix test and "PROFILE"
        // through the exact test.
        return (item.getType() != null && StringsKt.startsWith(item.getType(), "thing_", true)) ||
                (item.getType() != null && StringsKt.equals(item.getType(), "profile", true));
    }

    public static final boolean isSessionItem(BlockItemEntity item) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        // Either field is enough: a type of "talk" with content type "Session" counts as a
        // session.
        return StringsKt.equals("session", item.getType(), true) || StringsKt.equals("session", item.getContentType(), true);
    }

    public static final boolean isBannerCarousel(BlockItemEntity item) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        // Both parts must hold: a "banner" type with layout "grid" is false, and so is a "Banner"
        // type with a null layout.
        return item.getType() != null && StringsKt.equals(item.getType(), "banner", true)
        && ((item.getLayout() != null && StringsKt.equals(item.getLayout(), "large_carousel", true)) || (item.getLayout() != null && StringsKt.equals(item.getLayout(), "small_carousel", true)));
    }
}
