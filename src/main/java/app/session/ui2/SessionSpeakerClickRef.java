/*
 * Bound click callback that forwards a SessionSearchItem to onSessionSpeakerClicked. That method
 * records the selection in the view model and opens the session detail, and the callback itself
 * always returns Unit.
 */
package app.session.ui2;

import at.intros.api.models.SessionSearchItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;

final class SessionSpeakerClickRef extends AdaptedFunctionReference implements Function1 {
    SessionSpeakerClickRef(Object obj) {
        super(1, obj, UserDetailFragment.class, "onSessionSpeakerClicked", "onSessionSpeakerClicked-CmtIpJM(Lat/intros/api/models/SessionSearchItem;)Lkotlin/Result;", 8);
    }

    public final void invokeSessionSpeakerClick(SessionSearchItem p0) {
        // Throws on a null item, so the view model never receives a null selection through this
        // path.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((UserDetailFragment) this.receiver).onSessionSpeakerClicked(p0);
    }

    @Override
    public Object invoke(Object sessionSearchItem) {
        invokeSessionSpeakerClick((SessionSearchItem) sessionSearchItem);
        return Unit.INSTANCE;
    }
}
