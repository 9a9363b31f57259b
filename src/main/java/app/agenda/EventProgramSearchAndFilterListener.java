/*
 * Adapts the search and filter view's callbacks to six function actions supplied by the caller, so
 * the view itself holds no screen logic. The callbacks forward to the stored actions with no other
 * state. Only newSearchQuery touches its input, replacing null with an empty string.
 */
package app.agenda;

import com.zenredor.ui.main.menu.filter.SearchAndFilterView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventProgramSearchAndFilterListener implements SearchAndFilterView.SearchAndFilterListener {

    /**
     * Each action is required: the constructor rejects null for all six, so the callbacks invoke
     * them without checks.
     */
    private final Function0 openFilterAction;
    private final Function0 showOverlayAction;
    private final Function0 clearFiltersAction;
    private final Function0 cancelSearchAction;
    private final Function0 clearSearchTextAction;
    private final Function1 searchAction;


    public EventProgramSearchAndFilterListener(Function0 openEventFilterFragment, Function0 showSearchOverlay,
                                   Function0 clearFilters, Function0 cancelSearch, Function0 clearSearchText, Function1 search) {
        // Null checks throw at construction and name the parameter, instead of failing later when
        // a callback fires.
        Intrinsics.checkNotNullParameter(openEventFilterFragment, "openEventFilterFragment");
        Intrinsics.checkNotNullParameter(showSearchOverlay, "showSearchOverlay");
        Intrinsics.checkNotNullParameter(clearFilters, "clearFilters");
        Intrinsics.checkNotNullParameter(cancelSearch, "cancelSearch");
        Intrinsics.checkNotNullParameter(clearSearchText, "clearSearchText");
        Intrinsics.checkNotNullParameter(search, "search");


        this.openFilterAction = openEventFilterFragment;
        this.showOverlayAction = showSearchOverlay;
        this.clearFiltersAction = clearFilters;
        this.cancelSearchAction = cancelSearch;
        this.clearSearchTextAction = clearSearchText;
        this.searchAction = search;

    }

    @Override
    public void onSearchOpened() {
        showOverlayAction.invoke();
    }

    @Override
    public void onFiltersReset() {
        // Resetting clears the filters. Closing the search uses a separate action.
        clearFiltersAction.invoke();
    }

    @Override
    public void newSearchQuery(String query) {
        // A null query is passed on as an empty string, so the search action always receives a
        // non-null value; for example, a field reporting null runs a search for "".
        if (query == null) query = "";
        searchAction.invoke(query);
    }

    @Override
    public void onSortClicked() {
    }

    @Override
    public void onSearchCleared() {
        // Clearing the text leaves the search open; onSearchClosed is the call that cancels the
        // search.
        clearSearchTextAction.invoke();
    }

    @Override
    public void onSearchClosed() {
        cancelSearchAction.invoke();
    }

    @Override
    public void onFilterButtonClicked() {
        openFilterAction.invoke();
    }
}
