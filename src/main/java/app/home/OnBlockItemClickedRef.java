/*
 * Wraps UserFeedFragment's onBlockItemClicked as a one-argument function that the feed adapter
 * calls with the tapped item; the fragment then routes the item by its kind.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.block.BlockItemEntity;

final class OnBlockItemClickedRef extends FunctionReferenceImpl implements Function1 {
    OnBlockItemClickedRef(Object receiver) {
        super(1, receiver, UserFeedFragment.class, "onBlockItemClicked", "onBlockItemClicked(Lcom/zenredor/database/entity/userfeed/UserFeedBlockItemEntity;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        this.invoke((BlockItemEntity)p0);
        return Unit.INSTANCE;
    }

    public final void invoke(BlockItemEntity p0) {
        // A null item fails fast here, and the generic invoke above casts first, so a value that
        // is not an item throws ClassCastException.
        Intrinsics.checkNotNullParameter(p0, "p0");
        UserFeedFragment.access$onBlockItemClicked((UserFeedFragment)this.receiver, p0);
    }
}
