/*
 * Clears the search field: a zero-argument callback that writes an empty string into the shared
 * query state and then passes the same empty string to the text-change listener, so the field and
 * the listener both end with no filter.
 */
package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Lambda;

final class ClearTextAction extends Lambda<Unit> implements Function0<Unit> {
    final Function1<String, Unit> onValueChange;
    final MutableState<String> searchQuery;

    @Override
    public Unit invoke() {
        clearText();
        return Unit.INSTANCE;
    }

    public final void clearText() {
        EventPickerComposables.setSearchQuery(this.searchQuery, "");
        this.onValueChange.invoke("");
    }

    ClearTextAction(Function1 onValueChange, MutableState searchQuery) {
        super(0);
        this.onValueChange = onValueChange;
        this.searchQuery = searchQuery;
    }
}
