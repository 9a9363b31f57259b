/*
 * Shows the event program filter picker as a modal bottom sheet and connects it to a
 * FilterViewModel. Each pass reads the view model's LiveData, turning translations, theme colours,
 * selection and loading state into plain values and each action into a small lambda. All of these
 * go to FiltersBottomSheetDialogContent, which draws the sheet. Dismissing clears the view model's
 * selection before the caller is told, while applying records the agenda filter before
 * onApplyFilters runs.
 */
package app.filters.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.agenda.FilterViewModel
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import com.zenredor.R
import com.zenredor.data.model.Translation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.tint.ColorParser.parseColor

/**
 * agendaId may be null and goes only to trackAgendaFilter when filters are applied;
 * isNetworkAvailable is called only when the view model's appCallback holds no value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventProgramFiltersBottomSheetDialog(
    agendaId: Int? = null,
    onDismiss: () -> Unit,
    onApplyFilters: () -> Unit,
    isNetworkAvailable: () -> Boolean
) {
    // viewModel() returns the instance kept by the nearest ViewModelStoreOwner, so selection and
    // loaded filters survive recomposition and are shared with other screens using that owner.
    val filterViewModel: FilterViewModel = viewModel()
    // The sheet opens on the applied selection (closing without applying returns to it), so it
    // resets nothing here; "Clear All" resets.
    val themeColors by filterViewModel.container.observeAsState()
    // Null until the container LiveData holds a value with theme colours; parseColor is handed
    // that null as is.
    val brandColor = themeColors?.themeColors?.backgroundColor
    val brandColorValue = parseColor(brandColor)

    // A null LiveData value counts as not loading.
    val isLoading = filterViewModel.isLoading.observeAsState().value == true
    // Passing true skips the partially expanded state, so the sheet is only ever fully expanded or
    // hidden.
    val sheetState = rememberModalBottomSheetState(true)
    val scope = rememberCoroutineScope()

    // The effect restarts whenever isLoading changes; if loading stops within the 100 ms delay,
    // the coroutine is cancelled and expand() is not called.
    LaunchedEffect(isLoading) {
        if (isLoading) {
            delay(100)
            sheetState.expand()
        }
    }

    val heading = stringResource(R.string.native_search_filter_sidebar_header)
    // Read from .value rather than observed, so it changes only when this function recomposes for
    // some other reason.
    val sidebarHeader = filterViewModel.translations.value?.globalSearchFiltersSidebarHeader

    // Runs on swipe down, tap outside or back press (enabled below), clearing the selection before
    // the caller's onDismiss.
    ModalBottomSheet(
        onDismissRequest = {
            filterViewModel.clearSelection()
            onDismiss()
        },
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .semantics { contentDescription = heading },
        sheetState = sheetState,
        containerColor = Color(brandColorValue),
        dragHandle = null,
        properties = ModalBottomSheetProperties(
            securePolicy = SecureFlagPolicy.SecureOff,
            shouldDismissOnBackPress = true
        )
    ) {
        // The hide animation is launched without waiting, so clearSelection and onDismiss run at
        // once, in the same order as onDismissRequest.
        val hideSheet = {
            scope.launch { sheetState.hide() }
            filterViewModel.clearSelection()
            onDismiss()
        }
        // Tracking happens first, with agendaId possibly null, then the caller applies the
        // filters.
        val trackAndDismiss = {
            filterViewModel.trackAgendaFilter(agendaId)
            onApplyFilters()
        }
        val resetFilters = {
            filterViewModel.resetFilters()
        }
        // Forwards a filter path to selectPath and returns nothing.
        val hasSelectedFilter: (String) -> Unit = { filter: String ->
            filterViewModel.selectPath(filter)
        }
        val getFilterLabel = { filter: String ->
            filterViewModel.getFilterTitle(filter)
        }

        val translations: Translation? by filterViewModel.translations.observeAsState()
        val searchPlaceHolder = translations?.searchPlaceholder ?: ""
        val cancelTranslations: Translation? by filterViewModel.translations.observeAsState()
        val utilCancel = cancelTranslations?.utilCancel ?: ""

        // Each color is read from its own observed state
        val backgroundColor = parseColor(filterViewModel.container.observeAsState().value?.themeColors?.backgroundColor)
        val fontColor = parseColor(filterViewModel.container.observeAsState().value?.themeColors?.toolbarTextColor)
        val textColor = parseColor(filterViewModel.container.observeAsState().value?.themeColors?.textColor)
        val textBackgroundColor = parseColor(filterViewModel.container.observeAsState().value?.themeColors?.textColor)
        val filterBorderColor = parseColor(filterViewModel.container.observeAsState().value?.themeColors?.borderColor)
        // The content draws this sixth colour as the filter rows' label on filterBorderColor, so it
        // is the input's text colour.
        val editTextBackgroundColor = parseColor(filterViewModel.container.observeAsState().value?.themeColors?.inputTextColor)
        val iconFilterBackgroundColor = parseColor(filterViewModel.container.observeAsState().value?.themeColors?.buttonColor)
        val getFilterCount = { path: String, value: FilterValue ->
            filterViewModel.getFilterCount(path, value)
        }
        // Searches within the given filter path for the typed term.
        val doSearch: (String, String) -> Unit = { path: String, searchTerm: String ->
            filterViewModel.searchFilters(path, searchTerm)
        }
        val doReset: () -> Unit = {
            filterViewModel.loadSecondaryRequests()
        }
        // The second argument is ignored; only the path decides which filters load.
        val onItemClick: (String, String?) -> Unit = { path: String, _: String? ->
            filterViewModel.loadFiltersForPath(path)
        }

        // These four labels are read once from .value and are null while translations are not
        // loaded.
        val filterApplyText = filterViewModel.translations.value?.globalSearchFiltersSidebarApply
        val apptourDone = filterViewModel.translations.value?.apptourDone
        val scheduleFilterScreenClear = filterViewModel.translations.value?.scheduleFilterScreenClear
        val filterClear = filterViewModel.translations.value?.filtersClear

        val selectedFilters by filterViewModel.selectedFilters.observeAsState()
        // True only for a non-null, non-empty selection.
        val hasSelectedFilters = !selectedFilters.isNullOrEmpty()
        val cleanupFilter = { path: String ->
            filterViewModel.clearFilterPath(path)
        }
        val cleanup by filterViewModel.cleanupLiveData.observeAsState()
        // A null cleanup value counts as false.
        val hasSelectedFiltersModel = cleanup == true

        val doReload: () -> Unit = {
            filterViewModel.reloadFilters()
        }

        val valuesList by filterViewModel.rootFilters.observeAsState()
        val loading by filterViewModel.loading.observeAsState()

        val primarySharedFlow = filterViewModel.primaryRequestsFlow
        // The secondary requests are collected here into LazyPagingItems tied to this composition,
        // whereas the primary flow is passed on uncollected.
        val priorSharedFlow = filterViewModel.secondaryRequestsFlow.collectAsLazyPagingItems()

        //String retrieval by path
        val filtersAddressPicker = { path: String ->
            filterViewModel.getParentPath(path)
        }
        // Each missing translation becomes an empty string, so the content always receives
        // non-null text for these labels.
        val noValuesTranslations by filterViewModel.translations.observeAsState()
        val noValueText = noValuesTranslations?.emptyFilterScreenTitleText ?: ""

        val getHeaderCount = { rootFilter: RootFilterValue ->
            filterViewModel.getRootFilterCount(rootFilter)
        }

        val selectHeaderItem: (RootFilterValue) -> Unit = { value: RootFilterValue ->
            filterViewModel.observeValues(value)
        }
        val selectListItem: (String, FilterValue) -> Unit = { path: String, value: FilterValue ->
            filterViewModel.selectFilterValue(path, value)
        }


        val disabledTranslation by filterViewModel.translations.observeAsState()
        val disabledTranslateResult = disabledTranslation?.emptyFilterScreenDescriptionText ?: ""

        val disableInfo by filterViewModel.translations.observeAsState()
        val disableInfoMessage = disableInfo?.searchFilterDisabledTooltipNoValues ?: ""

        val selectedTranslation by filterViewModel.translations.observeAsState()
        val selectedTranslationResult = selectedTranslation?.scheduleFilterScreenSelected ?: ""

        val iconError by filterViewModel.filtersError.observeAsState()

        val searchTextValue by filterViewModel.translations.observeAsState()
        val searchAutomatic = searchTextValue?.listFiltersSearchTextTooSmall ?: ""

        val searchFilterIcon = { path: String, filterValue: FilterValue ->
            filterViewModel.isFilterSelected(path, filterValue)
        }

        val selectedFiltersCheck by filterViewModel.selectedFilters.observeAsState()
        // True only for a non-null empty selection, so while selectedFilters is null both this and
        // hasSelectedFilters are false.
        val noFiltersSelected = selectedFiltersCheck?.isEmpty() == true

        val loadingMoreTranslation by filterViewModel.translations.observeAsState()
        val loadingMoreTranslationResult = loadingMoreTranslation?.nativeListFilterLoadingResults?:""

        val loadMoreButtonErrorData by filterViewModel.translations.observeAsState()
        val loadMoreButtonError = loadMoreButtonErrorData?.loadMoreButtonError?:""

        val appCallback by filterViewModel.appCallback.observeAsState()
        // The LiveData's value wins when present; for example, with appCallback null and
        // isNetworkAvailable() returning true, callback is true, and the function is called again
        // on every recomposition.
        val callback = appCallback ?: isNetworkAvailable()


        val connectionErrorData by filterViewModel.translations.observeAsState()
        val connectionError = connectionErrorData?.connectionError?:""


        // Arguments are positional, so their order must match the content's parameters; swapping
        // two lambdas or strings of the same type would still compile but wire the wrong action or
        // label.
        FiltersBottomSheetDialogContent(
            hideSheet,
            trackAndDismiss,
            resetFilters,
            hasSelectedFilter,
            sidebarHeader,
            getFilterLabel,
            searchPlaceHolder,
            utilCancel,
            backgroundColor,
            fontColor,
            textColor,
            textBackgroundColor,
            filterBorderColor,
            editTextBackgroundColor,
            iconFilterBackgroundColor,
            doSearch,
            doReset,
            onItemClick,
            filterApplyText,
            apptourDone,
            scheduleFilterScreenClear,
            filterClear,
            hasSelectedFilters,
            hasSelectedFiltersModel,
            cleanupFilter,
            doReload,
            valuesList,
            loading == true,
            primarySharedFlow,
            filtersAddressPicker,
            priorSharedFlow,
            noValueText,
            getHeaderCount,
            getFilterCount,
            selectHeaderItem,
            selectListItem,
            searchFilterIcon,
            disabledTranslateResult,
            disableInfoMessage,
            selectedTranslationResult,
            iconError,
            searchAutomatic,
            noFiltersSelected,
            loadingMoreTranslationResult,
            loadMoreButtonError,
            callback,
            connectionError
        )
    }
}
