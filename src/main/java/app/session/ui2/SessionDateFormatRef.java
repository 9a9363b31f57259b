/*
 * Bound reference that gives an adapter the fragment's formatSessionDate as a one-argument
 * function over SessionSearchItem. A null item is rejected before the fragment is called.
 */
package app.session.ui2;

import at.intros.api.models.SessionSearchItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

final class SessionDateFormatRef extends FunctionReference implements Function1 {
    SessionDateFormatRef(Object obj) {
        super(1, obj, UserDetailFragment.class, "formatSessionDate", "formatSessionDate(Lat/intros/api/models/SessionSearchItem;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ((UserDetailFragment) this.receiver).formatSessionDate((SessionSearchItem) p0);
    }
}
