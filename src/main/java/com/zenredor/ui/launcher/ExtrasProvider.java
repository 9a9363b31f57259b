/*
 * Supplies creation extras on demand for ViewModelLazy and prefers the given producer's result.
 */
package com.zenredor.ui.launcher;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final ComponentActivity activity;

    public ExtrasProvider(Function0 function0, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = function0;
        this.activity = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CreationExtras invoke() {
        CreationExtras creationExtrasInvoke;
        Function0 function0 = this.extrasProducer;
        // Falls back to the activity's default extras when no producer was given or when the
        // producer returned null; LauncherActivity passes null, so it always gets the defaults.
        return (function0 == null || (creationExtrasInvoke = (CreationExtras) function0.invoke()) == null) ? this.activity.getDefaultViewModelCreationExtras() : creationExtrasInvoke;
    }
}
