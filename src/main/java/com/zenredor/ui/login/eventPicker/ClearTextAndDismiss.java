package com.zenredor.ui.login.eventPicker;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Lambda;

/**
 * Clears the search text, tells the text listener (so the list shows all events again) and closes
 * the panel.
 */
final class ClearTextAndDismiss extends Lambda<Unit> implements Function0<Unit> {
    final FocusManager panel;
    final MutableState<String> searchQuery;
    final Function1<String, Unit> onValueChange;

    @Override
    public Unit invoke() {
        clearAndDismiss();
        return Unit.INSTANCE;
    }

    public final void clearAndDismiss() {
        EventPickerComposables.setSearchQuery(this.searchQuery, "");
        this.onValueChange.invoke("");
        // Dismissed after clearing, so reopening the panel starts with an empty query.
        this.panel.clearFocus(false);
    }

    ClearTextAndDismiss(FocusManager panel, MutableState searchQuery, Function1 onValueChange) {
        super(0);
        this.panel = panel;
        this.searchQuery = searchQuery;
        this.onValueChange = onValueChange;
    }
}
