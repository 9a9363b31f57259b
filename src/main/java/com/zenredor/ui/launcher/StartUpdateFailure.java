/*
 * Binds one LauncherActivity as a no-argument function for the initial update check. Invoking it
 * shows the update-failed snackbar through handleUpdateCheckFailed and returns Unit, as
 * ActivityResultUpdateFailure does for activity results.
 */
package com.zenredor.ui.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class StartUpdateFailure extends FunctionReferenceImpl implements Function0 {
    StartUpdateFailure(Object obj) {
        super(0, obj, LauncherActivity.class, "onUpdateCheckFailed", "onUpdateCheckFailed()V", 0);
    }

    public final void invokeFailure() {
        LauncherActivity.handleUpdateCheckFailed((LauncherActivity) receiver);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeFailure();
        return Unit.INSTANCE;
    }
}
