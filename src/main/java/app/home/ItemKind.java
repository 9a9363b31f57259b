/*
 * Names the kinds of block items a home feed can hold, and maps a BlockItemEntity to one of them
 * through Companion.resolve.
 */
package app.home;

import app.block.BlockItemEntity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ItemKind {
    THING,
    SESSION,
    MEETING,
    CAROUSEL_BANNER ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final ItemKindResolver Companion = new ItemKindResolver(null);

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static final class ItemKindResolver {
        private ItemKindResolver() {
        }

        public /* synthetic */ ItemKindResolver(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Checks run in a fixed order: thing, session, banner carousel. Null or unmatched items
         * become MEETING, and the first match wins, so type "thing_x" with content type "session"
         * resolves to THING.
         */
        public final ItemKind resolve(BlockItemEntity item) {
            if (item != null && MeetingItemKt.isThingItem(item))
                return THING;
            if (item != null && MeetingItemKt.isSessionItem(item))
                return SESSION;
            if (item != null &&  MeetingItemKt.isBannerCarousel(item))
                return CAROUSEL_BANNER;
            return MEETING;
        }
    }
}
