package app.filters.ui;

import at.intros.api.models.RootFilterValue;

import kotlin.jvm.functions.l_2;

import kotlin.jvm.internal.p_2;
import kotlin.jvm.internal.q_2;

/**
 * Maps a root filter to its lazy-list key; a null key becomes "", so items without keys share one
 * key.
 */
final class RootFilterKeyMapper extends q_2 implements l_2 {
    public static final RootFilterKeyMapper INSTANCE = new RootFilterKeyMapper();

    RootFilterKeyMapper() {
        super(1);
    }

    /**
     * The argument must be a RootFilterValue; any other type fails the cast in the bridge invoke.
     */
    public final Object invoke(RootFilterValue it) {
        p_2.f(it, "it");
        String key = it.getKey();
        return key == null ? "" : key;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((RootFilterValue) o);
    }
}
