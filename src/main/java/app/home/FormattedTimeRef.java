/*
 * Wraps UserFeedFragment's formattedTime as a one-argument function, so the feed adapter can get
 * an item's formatted Spannable from the fragment and, through it, from the view model.
 */
package app.home;

import android.text.Spannable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.block.BlockItemEntity;

final class FormattedTimeRef extends FunctionReferenceImpl implements Function1 {
    FormattedTimeRef(Object receiver) {
        super(1, receiver, UserFeedFragment.class, "formattedTime", "formattedTime(Lcom/zenredor/database/entity/userfeed/UserFeedBlockItemEntity;)Landroid/text/Spannable;", 0);
    }

    @Override
    public Object invoke(Object p0) {
        return this.invoke((BlockItemEntity)p0);
    }

    public final Spannable invoke(BlockItemEntity p0) {
        // A null item fails fast here, before the fragment is reached.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return UserFeedFragment.access$formattedTime((UserFeedFragment)this.receiver, p0);
    }
}
