/*
 * Returns null for every input; the shared INSTANCE serves as the list's content-type function,
 * giving all rows the same type.
 */
package app.filters.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullRootSelector extends Lambda implements Function1 {
    public static final NullRootSelector INSTANCE = new NullRootSelector();

    public NullRootSelector() {
        super(1);
    }

    @Override
    public final Void invoke(Object o) {
        return null;
    }
}
