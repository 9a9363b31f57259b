/*
 * A one-argument callback that FilterItemRenderer remembers for each row. invoke casts its
 * argument to FilterValue, rejects null with an exception and forwards the value to the wrapped
 * onClick.
 */
package app.filters.ui;

import at.intros.api.models.FilterValue;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FilterValueClickHandler extends Lambda implements Function1 {
    final Function1 onClick;

    FilterValueClickHandler(Function1 onClick) {
        super(1);
        this.onClick = onClick;
    }

    public final void onFilterValueClicked(FilterValue filterValue) {
        Intrinsics.checkNotNullParameter(filterValue, "filterValue");
        onClick.invoke(filterValue);
    }

    @Override
    public Object invoke(Object p1) {
        onFilterValueClicked((FilterValue) p1);
        return Unit.INSTANCE;
    }
}
