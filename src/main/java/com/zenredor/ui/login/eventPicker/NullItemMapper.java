/*
 * Shared function that ignores its argument and returns null for every input, including null.
 */
package com.zenredor.ui.login.eventPicker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullItemMapper extends Lambda<Void> implements Function1<Object, Void> {
    public static final NullItemMapper INSTANCE = new NullItemMapper();

    public NullItemMapper() {
        super(1);
    }

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
