/*
 * Binds one LauncherActivity as a no-argument function for UpdateManager's activity-result
 * handling; invoking it starts the view model's initialize through handleUpdateCheckSuccessful.
 */
package com.zenredor.ui.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.AdaptedFunctionReference;

final class ActivityResultUpdateSuccess extends AdaptedFunctionReference implements Function0 {
    ActivityResultUpdateSuccess(Object obj) {
        super(0, obj, LauncherActivity.class, "onUpdateCheckSuccessful", "onUpdateCheckSuccessful()Lkotlinx/coroutines/Job;", 8);
    }

    public final void invokeSuccess() {
        // The Job that initialize returns is dropped, so invoke can return Unit.
        LauncherActivity.handleUpdateCheckSuccessful((LauncherActivity) receiver);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeSuccess();
        return Unit.INSTANCE;
    }
}
