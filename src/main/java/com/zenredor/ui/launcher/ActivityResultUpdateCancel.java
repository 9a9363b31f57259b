/*
 * Binds one LauncherActivity as a no-argument function for UpdateManager's activity-result
 * handling; invoking it finishes that activity through handleUpdateCheckCanceled and returns Unit.
 */
package com.zenredor.ui.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ActivityResultUpdateCancel extends FunctionReferenceImpl implements Function0 {
    ActivityResultUpdateCancel(Object obj) {
        // The object passed in becomes the receiver that invokeCancel casts back to
        // LauncherActivity.
        super(0, obj, LauncherActivity.class, "onUpdateCheckCanceled", "onUpdateCheckCanceled()V", 0);
    }

    public final void invokeCancel() {
        LauncherActivity.handleUpdateCheckCanceled((LauncherActivity) receiver);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeCancel();
        return Unit.INSTANCE;
    }
}
