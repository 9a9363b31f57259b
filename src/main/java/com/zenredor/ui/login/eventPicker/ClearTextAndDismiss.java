package com.zenredor.ui.login.eventPicker;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Lambda;

/**
 * Clears the search text and closes the panel without telling any text listener.
 */
final class ClearTextAndDismiss extends Lambda<Unit> implements Function0<Unit> {
    final FocusManager panel;
    final MutableState<String> searchQuery;

    @Override
    public Unit invoke() {
        clearAndDismiss();
        return Unit.INSTANCE;
    }

    public final void clearAndDismiss() {
        EventPickerComposables.setSearchQuery(this.searchQuery, "");
        // Dismissed after clearing, so reopening the panel starts with an empty query.
        this.panel.clearFocus(false);
    }

    ClearTextAndDismiss(FocusManager panel, MutableState searchQuery) {
        super(0);
        this.panel = panel;
        this.searchQuery = searchQuery;
    }
}
