/*
 * Bound one-argument click callback that passes a Relation to the fragment's onRelationshipClicked
 * and returns Unit, discarding the Result produced there.
 */
package app.session.ui2;

import at.intros.api.models.Relation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;

final class RelationshipClickRef extends AdaptedFunctionReference implements Function1 {
    RelationshipClickRef(Object obj) {
        super(1, obj, UserDetailFragment.class, "onRelationshipClicked", "onRelationshipClicked-CmtIpJM(Lat/intros/api/models/Relation;)Lkotlin/Result;", 8);
    }

    public final void invokeRelationshipClick(Relation p0) {
        // A null relation is rejected here with an exception.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((UserDetailFragment) this.receiver).onRelationshipClicked(p0);
    }

    @Override
    public Object invoke(Object relation) {
        invokeRelationshipClick((Relation) relation);
        return Unit.INSTANCE;
    }
}
