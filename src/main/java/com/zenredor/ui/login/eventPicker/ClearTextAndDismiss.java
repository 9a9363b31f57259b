package com.zenredor.ui.login.eventPicker;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Clears the search as the clear icon does (the query and the text listener, so the list shows all
 * events again) and closes the panel.
 */
final class ClearTextAndDismiss extends Lambda<Unit> implements Function0<Unit> {
    final FocusManager panel;
    final Function0<Unit> clearText;

    @Override
    public Unit invoke() {
        clearAndDismiss();
        return Unit.INSTANCE;
    }

    public final void clearAndDismiss() {
        this.clearText.invoke();
        // Dismissed after clearing, so reopening the panel starts with an empty query.
        this.panel.clearFocus(false);
    }

    ClearTextAndDismiss(FocusManager panel, Function0 clearText) {
        super(0);
        this.panel = panel;
        this.clearText = clearText;
    }
}
