/*
 * Declares the filter and sort operations behind a filtered list: loading and saving filter
 * values, selecting, removing and clearing filters, counting them and fetching filtered or sorted
 * pages. Methods with a trailing Continuation that return Object are Kotlin suspending functions;
 * the others return without suspending. Available and selected filters are exposed as LiveData for
 * observers.
 */
package app.nativelist2;

import kotlin.Unit;

import androidx.lifecycle.LiveData;

import at.intros.api.models.FilterValue;
import at.intros.api.models.RootFilterValue;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface FilterUseCase {

    /**
     * The page result reaches the caller through onSuccess as well as through the suspending
     * return.
     */
    Object fetchFilteredPage(List<FilterValue> selectedFilters,
                        String selectedSortKey,
                        int screenNumber,
                        Function1<Object, Unit> onSuccess,
                        Continuation continuation);

    Object loadWithParams(
            Long savedId,
            String screenName,
            String filterDescription,
            boolean showResults,
            Continuation continuation);

    Object loadFilterValues(
            String category,
            String value,
            Continuation continuation);

    Object saveFilterValue(
            String category,
            FilterValue selectedSort,
            Continuation continuation);

    void refresh();

    void removeFilter(String category);

    void selectRootPath(String category);

    /**
     * Returns Unit rather than void, unlike refresh and removeFilter.
     */
    Unit clearAll();

    /**
     * These LiveData and collection getters use raw types, so callers must cast the elements
     * themselves.
     */
    LiveData getAvailableFilters();

    LiveData getSelectedFilters();

    LiveData selectedFilters();

    Unit clearSelection();

    Map getFilterMap();

    List getFilterValues();

    int getRootFilterCount(RootFilterValue filterValue);

    int getFilterCountForPath(String category,
                            FilterValue filterValue);

    boolean isFilterSelected(String category,
                                  FilterValue filterValue);

    int getFilterCount();

    Object fetchSortedPage(
            String category,
            int page,
            String filterText,
            Function1<Object, Unit> onSuccess,
            Continuation continuation);

}
