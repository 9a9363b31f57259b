/*
 * Bound reference handed to an adapter as a two-argument click callback. It forwards a LinkRtm and
 * an optional label to the fragment's onLinkRtmClicked and returns Unit, dropping that method's
 * result.
 */
package app.session.ui2;

import at.intros.api.models.LinkRtm;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;

final class LinkRtmClickRef extends AdaptedFunctionReference implements Function2 {
    LinkRtmClickRef(Object obj) {
        super(2, obj, UserDetailFragment.class, "onLinkRtmClicked", "onLinkRtmClicked(Lat/intros/api/models/LinkRtm;Ljava/lang/String;)Ljava/lang/Object;", 8);
    }

    @Override
    public Object invoke(Object linkRtm, Object str) {
        invokeLinkRtmClick((LinkRtm) linkRtm, (String) str);
        // The caller sees Unit no matter whether a URL was opened.
        return Unit.INSTANCE;
    }

    public final void invokeLinkRtmClick(LinkRtm p0, String str) {
        // Only the LinkRtm must be non-null. The label may be null and is replaced with a default
        // inside the fragment.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((UserDetailFragment) this.receiver).onLinkRtmClicked(p0, str);
    }
}
