/*
 * Text-change callback for the search field: stores each new text in the shared query state, then
 * forwards the same text to the outer listener.
 */
package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TextChangeHandler extends Lambda<Unit> implements Function1<String, Unit> {
    final Function1<? super String, Unit> onValueChange;
    final MutableState<String> searchQuery;

    TextChangeHandler(Function1<? super String, Unit> onValueChange, MutableState<String> searchQuery) {
        super(1);
        this.onValueChange = onValueChange;
        this.searchQuery = searchQuery;
    }

    public final void updateText(String str) {
        // Null text is rejected before any state changes. The state is written before the listener
        // runs, so both hold the same value afterward.
        Intrinsics.checkNotNullParameter(str, "it");
        EventPickerComposables.setSearchQuery(this.searchQuery, str);
        this.onValueChange.invoke(str);
    }

    @Override
    public Unit invoke(String str) {
        updateText(str);
        return Unit.INSTANCE;
    }
}
