package com.zenredor.ui.login.eventPicker;

import C0.e_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import l0.l0_2;

import kotlin.jvm.internal.Lambda;

/**
 * Clears the search text and closes the panel without telling any text listener.
 */
final class ClearTextAndDismiss extends Lambda implements Function0<Unit> {
    final e_2 panel;
    final l0_2<String> searchQuery;

    @Override
    public Unit invoke() {
        clearAndDismiss();
        return Unit.INSTANCE;
    }

    public final void clearAndDismiss() {
        EventPickerComposables.setSearchQuery(this.searchQuery, "");
        // Dismissed after clearing, so reopening the panel starts with an empty query.
        e_2.k(this.panel, false, 1, null);
    }

    ClearTextAndDismiss(e_2 panel, l0_2 searchQuery) {
        super(0);
        this.panel = panel;
        this.searchQuery = searchQuery;
    }
}
