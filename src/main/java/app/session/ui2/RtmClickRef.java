/*
 * Bound two-argument click callback that forwards an Rtm and an optional label to onRtmClicked. It
 * ignores that method's return value and gives back Unit.
 */
package app.session.ui2;

import at.intros.api.models.Rtm;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;

final class RtmClickRef extends AdaptedFunctionReference implements Function2 {
    RtmClickRef(Object obj) {
        super(2, obj, UserDetailFragment.class, "onRtmClicked", "onRtmClicked(Lat/intros/api/models/Rtm;Ljava/lang/String;)Ljava/lang/Object;", 8);
    }

    @Override
    public Object invoke(Object rtm, Object str) {
        invokeRtmClick((Rtm) rtm, (String) str);
        return Unit.INSTANCE;
    }

    public final void invokeRtmClick(Rtm p0, String str) {
        // Only the Rtm must be non-null. A null label is replaced with a default inside the
        // fragment.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((UserDetailFragment) this.receiver).onRtmClicked(p0, str);
    }
}
