/*
 * Function bound to a WebViewFragment; each call shows or hides that fragment's no-connection
 * container through the static accessor, then returns Unit.
 */
package com.zenredor.ui.main.other.webvew;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

final class NoConnectionRefresh extends FunctionReferenceImpl implements Function0 {
    NoConnectionRefresh(Object receiver) {
        // The name and signature strings describe the referenced method; refresh casts the
        // receiver back to WebViewFragment.
        super(0, receiver, WebViewFragment.class, "showHideNoConnectionContainer", "showHideNoConnectionContainer()V", 0);
    }

    @Override
    public Object invoke() {
        refresh();
        return Unit.INSTANCE;
    }

    public final void refresh() {
        WebViewFragment.refreshNoConnectionContainer((WebViewFragment) this.receiver);
    }
}
