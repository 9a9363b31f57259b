package app.login;

import androidx.fragment.app.n_2;

import app.viewmodel2.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Extras come from extrasProducer when it returns non-null; otherwise they come from
 * fragment.K1().h(). LoginFragment passes null, so it always uses the fallback.
 */
public final class DefaultFactoryProvider extends Lambda implements Function0 {

    final Function0 extrasProducer;
    final n_2 fragment;

    public DefaultFactoryProvider(Function0 extrasProducer, n_2 fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 function0 = this.extrasProducer;
        if (function0 != null && (extras = (CreationExtras) function0.invoke()) != null) {
            return extras;
        }
        extras = this.fragment.K1().h();
        return extras;
    }
}
