/*
 * A no-argument callback that calls retry() on the paged filter list it holds and returns Unit;
 * FiltersHeaderRenderer passes it to ErrorState as that row's click action.
 */
package app.filters.ui;

import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ClearFiltersAction extends Lambda implements Function0 {
    final LazyPagingItems filterList;

    @Override
    public Object invoke() {
        clearFilters();
        return Unit.INSTANCE;
    }

    public final void clearFilters() {
        filterList.retry();
    }

    ClearFiltersAction(LazyPagingItems filterList) {
        super(0);
        this.filterList = filterList;
    }
}
