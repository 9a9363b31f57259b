/*
 * Lists image shape and scaling options; getEntries returns them as Kotlin EnumEntries in
 * declaration order.
 */
package app.connectivity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImageShape {
    NONE,
    CIRCLE,
    ROUND_CORNERS,
    ROUND_CORNERS_BIG,
    TOP_ROUND_CORNERS,
    CENTER_CROP,
    FIT_CENTER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
