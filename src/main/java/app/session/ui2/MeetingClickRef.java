/*
 * Bound one-argument click callback that forwards a Meeting to the fragment's
 * onMeetingItemClicked. The Result that method returns is discarded, and callers always receive
 * Unit.
 */
package app.session.ui2;

import at.intros.api.models.meeting.Meeting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;

final class MeetingClickRef extends AdaptedFunctionReference implements Function1 {
    MeetingClickRef(Object obj) {
        super(1, obj, UserDetailFragment.class, "onMeetingItemClicked", "onMeetingItemClicked-CmtIpJM(Lat/intros/api/models/meeting/Meeting;)Lkotlin/Result;", 8);
    }

    public final void invokeMeetingClick(Meeting p0) {
        // A null meeting throws here, before the fragment is reached.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((UserDetailFragment) this.receiver).onMeetingItemClicked(p0);
    }

    @Override
    public Object invoke(Object meeting) {
        invokeMeetingClick((Meeting) meeting);
        return Unit.INSTANCE;
    }
}
