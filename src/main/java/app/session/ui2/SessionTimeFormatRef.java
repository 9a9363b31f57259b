/*
 * Bound reference that exposes the fragment's formatSessionTime to an adapter. That method returns
 * the view model's formatSessionTitle result. A null item is rejected first.
 */
package app.session.ui2;

import at.intros.api.models.SessionSearchItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

final class SessionTimeFormatRef extends FunctionReference implements Function1 {
    SessionTimeFormatRef(Object obj) {
        super(1, obj, UserDetailFragment.class, "formatSessionTime", "formatSessionTime(Lat/intros/api/models/SessionSearchItem;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ((UserDetailFragment) this.receiver).formatSessionTime((SessionSearchItem) p0);
    }
}
