/*
 * Wraps UserFeedFragment's eight-argument onBlockClicked as a function value that the feed adapter
 * calls when a block is tapped.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class OnBlockClickedRef extends FunctionReferenceImpl implements Function8 {
    OnBlockClickedRef(Object receiver) {
        super(8, receiver, UserFeedFragment.class, "onBlockClicked", "onBlockClicked(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Long;Ljava/lang/Integer;)V", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8) {
        // Arguments are cast in order to six strings, a Long and an Integer; a value of another
        // type throws ClassCastException, while nulls reach the fragment unchanged.
        this.invoke((String)p1, (String)p2, (String)p3, (String)p4, (String)p5, (String)p6, (Long)p7, (Integer)p8);
        return Unit.INSTANCE;
    }

    public final void invoke(String p1, String p2, String p3, String p4, String p5, String p6, Long p7, Integer p8) {
        UserFeedFragment.access$onBlockClicked((UserFeedFragment)this.receiver, p1, p2, p3, p4, p5, p6, p7, p8);
    }
}
