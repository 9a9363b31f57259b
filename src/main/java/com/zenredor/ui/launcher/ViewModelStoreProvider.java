/*
 * Supplies the held activity's ViewModelStore on demand, so the ViewModelLazy in LauncherActivity
 * keeps its view model in that activity's store and gets the same instance back on later reads.
 */
package com.zenredor.ui.launcher;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
}
