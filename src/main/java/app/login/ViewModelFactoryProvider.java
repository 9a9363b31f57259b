package app.login;

import androidx.fragment.app.n_2;
import androidx.lifecycle.h0_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Looks up the factory through fragment.K1() on each invoke rather than storing it.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    final n_2 fragment;

    public ViewModelFactoryProvider(n_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final h0_2.c_2 invoke() {
        return this.fragment.K1().g();
    }
}
