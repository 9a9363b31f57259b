package app.filters.ui;

import kotlin.jvm.functions.l_2;

import kotlin.jvm.internal.q_2;

/**
 * Content-type mapper that always returns null, so every row has the same content type.
 */
public final class NullRootSelector extends q_2 implements l_2 {
    public static final NullRootSelector INSTANCE = new NullRootSelector();

    public NullRootSelector() {
        super(1);
    }

    @Override
    public final Void invoke(Object o) {
        return null;
    }
}
