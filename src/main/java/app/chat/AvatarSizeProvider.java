/*
 * Supplies, when invoked, the pixel size of the leads avatar dimension from the held Context's
 * resources; MessageListAdapter wraps it in a lazy so the lookup runs once.
 */
package app.chat;

import android.content.Context;

import com.zenredor.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class AvatarSizeProvider extends Lambda implements Function0 {

    final Context context;

    AvatarSizeProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Integer invoke() {
        return context.getResources().getDimensionPixelSize(R.dimen.leads_avatar_size);
    }
}
