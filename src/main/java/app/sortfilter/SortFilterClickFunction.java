/*
 * Function reference that passes a clicked SortOption to SortFilterFragment.sortFilterClicked on
 * the receiver fragment given at construction; the adapter invokes it for each row click, and
 * invoke returns Unit.
 */
package app.sortfilter;

import at.intros.api.models.SortOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class SortFilterClickFunction extends FunctionReferenceImpl implements Function1 {
    SortFilterClickFunction(Object obj) {
        super(1, obj, SortFilterFragment.class, "sortFilterClicked", "sortFilterClicked(Lat/intros/api/models/SortOption;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        sortFilterClicked((SortOption) obj);
        return Unit.INSTANCE;
    }

    public final void sortFilterClicked(SortOption p0) {
        // A null option throws here before it reaches the fragment.
        Intrinsics.checkNotNullParameter(p0, "p0");
        SortFilterFragment.sortFilterClicked((SortFilterFragment) this.receiver, p0);
    }
}
