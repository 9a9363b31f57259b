/*
 * Bound function reference that lets an adapter call the receiver fragment's
 * formatHomeFeedMeetingListDate as a two-argument function of a time and a string.
 */
package app.session.ui2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

final class HomeFeedDateFormatRef extends FunctionReference implements Function2 {
    HomeFeedDateFormatRef(Object obj) {
        super(2, obj, UserDetailFragment.class, "formatHomeFeedMeetingListDate", "formatHomeFeedMeetingListDate(JLjava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override
    public Object invoke(Object l, Object str) {
        // The first argument is unboxed, so a null value or a value that is not a Long fails here
        // with an exception.
        return invoke(((Long) l).longValue(), (String) str);
    }

    public final String invoke(long time, String p1) {
        // A null string is rejected before the fragment is called.
        Intrinsics.checkNotNullParameter(p1, "p1");
        return ((UserDetailFragment) this.receiver).formatHomeFeedMeetingListDate(time, p1);
    }
}
