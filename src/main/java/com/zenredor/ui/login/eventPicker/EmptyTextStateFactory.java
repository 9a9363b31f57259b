/*
 * Factory for the search text state: each call returns a new observable string state that starts
 * empty.
 */
package com.zenredor.ui.login.eventPicker;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class EmptyTextStateFactory extends Lambda<MutableState<String>> implements Function0<MutableState<String>> {
    public static final EmptyTextStateFactory INSTANCE = new EmptyTextStateFactory();

    EmptyTextStateFactory() {
        super(0);
    }

    @Override
    public final MutableState<String> invoke() {
        // Structural equality means writing an equal string does not count as a change.
        return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }
}
