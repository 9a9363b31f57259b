/*
 * Lists the screens reachable by a string code, each constant holding its code, and
 * Companion.fromType maps a code back to its constant.
 */
package app.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ScreenType {
    SHOW_MATCH("show_match"),
    SHOW_EVENT_AGENDA("show_event_agenda"),
    SHOW_SCHEDULE("show_schedule"),
    SHOW_MEETING_PENDING("show_meetings_pending"),
    SHOW_MEETING_SCHEDULED("show_meetings_scheduled"),
    SHOW_CHAT_LIST("show_chat_list"),
    SHOW_INTERESTED_IN_YOU_LIST("show_interested_in_you_list"),
    SHOW_SKIPPED_LIST("show_skipped_list"),
    SHOW_INTERESTED_LIST("show_interested_list"),
    SHOW_LIST("show_list"),
    SHOW_FLOOR_PLAN("show_floorplan"),
    SHOW_URL("show_url"),
    SHOW_SCANNER("show_scanner"),
    SHOW_SCAN_ID("show_scan_id"),
    SHOW_SCANNED_LIST("show_scanned_list"),
    SHOW_SCANNED_BY_LIST("show_scanned_by_list");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Wire code. It cannot be derived from the constant name: SHOW_MEETING_PENDING uses
     * "show_meetings_pending" and SHOW_FLOOR_PLAN uses "show_floorplan".
     */
    private final String type;

    ScreenType(String type) {
        this.type = type;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }

    public static final ScreenTypeFinder Companion = new ScreenTypeFinder(null);

    public static final class ScreenTypeFinder {
        private ScreenTypeFinder() {
        }

        public /* synthetic */ ScreenTypeFinder(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Scans every constant with exact, case-sensitive equality. "show_url" gives SHOW_URL,
         * while "SHOW_URL", null or an unknown code gives null, so callers must handle null.
         */
        public final ScreenType fromType(String type) {
            for (ScreenType screenType : ScreenType.values()) {
                if (Intrinsics.areEqual(screenType.getType(), type)) {
                    return screenType;
                }
            }
            return null;
        }
    }
}
