package app.nativelist2;

import kotlin.Unit;

import androidx.lifecycle.D_2;

import at.intros.api.models.FilterValue;
import at.intros.api.models.RootFilterValue;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Holds filter selection state and runs filter requests. Every Object-returning method takes a
 * Continuation as its last parameter.
 */
public interface FilterUseCase {

    Object applyFilters(List selectedFilters,
                        String selectedSortKey,
                        int screenNumber,
                        Function1 onSuccess,
                        Continuation continuation);

    Object saveFilterSearch(
            Long savedId,
            String screenName,
            String filterDescription,
            boolean showResults,
            Continuation continuation);

    Object deleteFilterValue(
            String category,
            String value,
            Continuation continuation);

    Object fetchFilterValues(
            String category,
            FilterValue selectedSort,
            Continuation continuation);

    void refreshFilters();

    void removeFilter(String category);

    void selectFilter(String category);

    /**
     * Returns Unit rather than void, unlike refreshFilters and removeFilter.
     */
    Unit clearFilters();

    D_2 getFilterLiveData();

    D_2 getCountLiveData();

    D_2 getSelectedCountLiveData();

    Unit getSelectionState();

    Map getFilterValueMap();

    List getFilters();

    int getRootFilterValueCount(RootFilterValue filterValue);

    /**
     * Counts and selection are looked up by the pair of category and filter value. Root filter
     * values are counted by their own method.
     */
    int getFilterValueCount(String category,
                            FilterValue filterValue);

    boolean isFilterValueSelected(String category,
                                  FilterValue filterValue);

    int getActiveFilterCount();

    /**
     * Loads one page of values for a category, narrowed by filterText.
     */
    Object loadFilterPage(
            String category,
            int page,
            String filterText,
            Function1 onSuccess,
            Continuation continuation);

}
