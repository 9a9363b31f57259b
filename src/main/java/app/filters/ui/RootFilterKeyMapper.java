package app.filters.ui;

import at.intros.api.models.RootFilterValue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a root filter to its lazy-list key; a null key becomes the item's identity hash code, so
 * items without keys get separate keys.
 */
final class RootFilterKeyMapper extends Lambda implements Function1 {
    public static final RootFilterKeyMapper INSTANCE = new RootFilterKeyMapper();

    RootFilterKeyMapper() {
        super(1);
    }

    /**
     * The argument must be a RootFilterValue; any other type fails the cast in the bridge invoke.
     */
    public final Object invoke(RootFilterValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String key = it.getKey();
        return key == null ? (Object) Integer.valueOf(System.identityHashCode(it)) : key;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((RootFilterValue) o);
    }
}
