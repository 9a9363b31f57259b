package app.viewmodel;

import app.lifecycle.FragmentViewModels;

import kotlin.Lazy;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Reads the store from the lazily resolved owner, so the owner is fixed on first use.
 */
public final class ViewModelStoreGetter extends Lambda implements Function0 {
    final Lazy lazy;

    public ViewModelStoreGetter(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return FragmentViewModels.getOwner(this.lazy).getViewModelStore();
    }
}
