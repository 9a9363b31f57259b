/*
 * Network check given to the filter dialog. Each invoke asks NetworkUtils again using the
 * ComposeView's current context, so no result is cached.
 */
package app.agenda;

import androidx.compose.ui.platform.ComposeView;

import at.intros.api.commons.NetworkUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NetworkAvailableCheck extends Lambda implements Function0 {
    @Override
    public final Boolean invoke() {
        return Boolean.valueOf(NetworkUtils.INSTANCE.isNetworkAvailable(view.getContext()));
    }

    final ComposeView view;

    NetworkAvailableCheck(ComposeView composeView) {
        super(0);
        this.view = composeView;
    }
}
