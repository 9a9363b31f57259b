/*
 * Bound reference that gives an adapter the fragment's formatMeetingTime as a function of a time
 * and a string, which ends in the view model's formatDuration.
 */
package app.session.ui2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

final class MeetingTimeFormatRef extends FunctionReference implements Function2 {
    MeetingTimeFormatRef(Object obj) {
        super(2, obj, UserDetailFragment.class, "formatMeetingTime", "formatMeetingTime(JLjava/lang/String;)Ljava/lang/String;", 0);
    }

    public final String invoke(long time, String p1) {
        return ((UserDetailFragment) this.receiver).formatMeetingTime(time, p1);
    }

    @Override
    public Object invoke(Object l, Object str) {
        // Unboxes the time, which throws on null. Unlike the home-feed date reference, the string
        // is passed on without a null check.
        return invoke(((Long) l).longValue(), (String) str);
    }
}
