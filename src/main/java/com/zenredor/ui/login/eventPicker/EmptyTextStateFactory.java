package com.zenredor.ui.login.eventPicker;

import l0.g1_2;
import l0.l0_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the initial state for the search query, always starting empty.
 */
final class EmptyTextStateFactory extends Lambda implements Function0<l0_2<String>> {
    public static final EmptyTextStateFactory INSTANCE = new EmptyTextStateFactory();

    EmptyTextStateFactory() {
        super(0);
    }

    @Override
    public final l0_2<String> invoke() {
        // The trailing 2 and null keep the default equality policy of g1_2.h.
        return g1_2.h("", null, 2, null);
    }
}
