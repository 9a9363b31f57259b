package app.login;

import androidx.fragment.app.n_2;
import androidx.lifecycle.i0_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Looks up the store through fragment.K1() on each invoke rather than holding it.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {

    final n_2 fragment;

    public ViewModelStoreProvider(n_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final i0_2 invoke() {
        return this.fragment.K1().m();
    }
}
