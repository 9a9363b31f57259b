/*
 * Shows the filter browser in a modal bottom sheet driven by a FilterViewModel, and resets that
 * view model whenever the sheet opens or closes. The sheet state starts hidden and opens only
 * while filterEnabled holds true. Theme colours, translations, loading flags, filter lists and
 * paging data are all read from the view model's LiveData and flows. They go to
 * FiltersBottomSheetDialogContent along with lambdas that call back into the view model, so the
 * content never touches the view model itself. Both close paths (back press or scrim, and the
 * content's close action) call resetFilters before onDismiss.
 */
package filters

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.filters.ui.FiltersBottomSheetDialogContent
import com.zenredor.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.tint.ColorParser

/**
 * onApplyFilters is forwarded without any view model call, and isNetworkAvailable is called only
 * while appState has no value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduleFilterBottomSheet(onDismiss: () -> Unit, onApplyFilters: () -> Unit, isNetworkAvailable: () -> Boolean) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so its state
    // survives recomposition and reopening of the sheet.
    val viewModel = viewModel<FilterViewModel>()
    // Runs once when the sheet enters composition, so browsing starts again from the root.
    LaunchedEffect(Unit) { viewModel.resetFilters() }

    // --- State collection ---
    val containerState = viewModel.containerState.observeAsState().value
    val primaryColor = ColorParser.parseColor(containerState?.themeColors?.primaryColor)
    // The comparison with true turns a LiveData that has not emitted yet (null) into false, so the
    // sheet stays hidden until a value arrives.
    val sidebarVisible = viewModel.filterEnabled.observeAsState().value == true

    // --- Modal bottom sheet registration ---
    val configuration = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // hide() is a suspend function and the close lambda is plain code, so it needs this
    // composition-scoped scope to start the animation.
    val coroutineScope = rememberCoroutineScope()

    // Show sheet with 100ms delay when visible
    if (sidebarVisible) {
        // Launched once each time sidebarVisible turns true, not on every recomposition.
        LaunchedEffect(Unit) {
            // If sidebarVisible turns false within these 100 ms, the effect leaves composition and
            // is cancelled, so show() is never reached.
            delay(100L)
            // Because skipPartiallyExpanded is true, show() goes straight to the expanded state
            // rather than stopping half open.
            configuration.show()
        }
    }

    // --- Translations ---
    val sidebarHeader = viewModel.translations.value?.globalSearchFiltersSidebarHeader

    // --- Semantics ---
    val contentDescription = stringResource(R.string.search_filters_screen_title)
    // With 0.9f the sheet takes 90% of the available width. paneTitle lets accessibility services
    // announce the pane under the localized screen title.
    val sheetModifier = Modifier
        .fillMaxWidth(0.9f)
        .semantics {
            paneTitle = contentDescription
        }

    // --- ModalBottomSheet ---
    ModalBottomSheet(
        onDismissRequest = {
            viewModel.resetFilters()
            onDismiss()
        },
        modifier = sheetModifier,
        sheetState = configuration,
        containerColor = Color(primaryColor),
        dragHandle = null,
        properties = ModalBottomSheetProperties(
            securePolicy = SecureFlagPolicy.SecureOff,
            shouldDismissOnBackPress = true
        )
    ) {
        // Content lambda
        val searchPlaceholder = viewModel.translations.observeAsState().value?.searchPlaceholder ?: ""
        // The elvis fallback gives empty text while translations are still loading, so the content
        // always gets non-null strings here.
        val utilCancel = viewModel.translations.observeAsState().value?.utilCancel ?: ""
        val sheetPrimaryColor = ColorParser.parseColor(viewModel.containerState.observeAsState().value?.themeColors?.primaryColor)
        val secondaryColor = ColorParser.parseColor(viewModel.containerState.observeAsState().value?.themeColors?.secondaryColor)
        val firstSurfaceColor = ColorParser.parseColor(viewModel.containerState.observeAsState().value?.themeColors?.surfaceColor)
        // secondSurfaceColor reads the same surfaceColor field as firstSurfaceColor.
        val secondSurfaceColor = ColorParser.parseColor(viewModel.containerState.observeAsState().value?.themeColors?.surfaceColor)
        val onSurfaceColor = ColorParser.parseColor(viewModel.containerState.observeAsState().value?.themeColors?.onSurfaceColor)
        val onPrimaryColor = ColorParser.parseColor(viewModel.containerState.observeAsState().value?.themeColors?.onPrimaryColor)
        val outlineColor = ColorParser.parseColor(viewModel.containerState.observeAsState().value?.themeColors?.borderColor)

        // These four read LiveData.value directly instead of observing it, so they pick up a new
        // translation only when something else triggers recomposition, and they may be null.
        val filterApply = viewModel.translations.value?.globalSearchFiltersSidebarApply
        val apptourDone = viewModel.translations.value?.apptourDone
        val scheduleFilterScreenClear = viewModel.translations.value?.scheduleFilterScreenClear
        val filtersClear = viewModel.translations.value?.filtersClear
        // expanded and searchElement both test expandedState. A null value makes both false, false
        // gives expanded=false and searchElement=true, and true gives true and false.
        val expanded = viewModel.expandedState.observeAsState().value == true
        val loadingLive = viewModel.loadingLive.observeAsState().value == true
        val filterList = viewModel.rootFilters.observeAsState().value
        // loadingState comes from sidebarVisibleLive and is true only when that LiveData holds
        // true.
        val loadingState = viewModel.sidebarVisibleLive.observeAsState().value == true
        val primaryFlow = viewModel.primaryFlowReadOnly
        // Collection is tied to this composition, so the paging items are dropped and collected
        // again whenever the sheet content leaves and re-enters composition.
        val pagingItems = viewModel.secondaryFlowReadOnly.collectAsLazyPagingItems()

        val emptyFilterScreenTitleText = viewModel.translations.observeAsState().value?.emptyFilterScreenTitleText ?: ""
        val emptyFilterScreenDescriptionText = viewModel.translations.observeAsState().value?.emptyFilterScreenDescriptionText ?: ""
        val searchFilterDisabledTooltipNoValues = viewModel.translations.observeAsState().value?.searchFilterDisabledTooltipNoValues ?: ""
        val scheduleFilterScreenSelected = viewModel.translations.observeAsState().value?.scheduleFilterScreenSelected ?: ""
        val filtersError = viewModel.filtersErrorLive.observeAsState().value
        val listFiltersSearchTextTooSmall = viewModel.translations.observeAsState().value?.listFiltersSearchTextTooSmall ?: ""
        val searchElement = viewModel.expandedState.observeAsState().value == false

        val nativeListFilterLoadingResults = viewModel.translations.observeAsState().value?.nativeListFilterLoadingResults ?: ""
        val loadMoreButtonError = viewModel.translations.observeAsState().value?.loadMoreButtonError ?: ""
        // A null appState falls back to the isNetworkAvailable callback. A stored false wins even
        // if the callback would return true.
        val isNetworkAvailableResult = viewModel.appState.observeAsState().value ?: isNetworkAvailable()
        val connectionError = viewModel.translations.observeAsState().value?.connectionError ?: ""

        // Most arguments are positional and several lambdas share a shape, such as clearPath and
        // clearFilterPath, so reordering them still compiles but wires the wrong action.
        FiltersBottomSheetDialogContent(
            {
                // launch returns at once, so resetFilters and onDismiss run without waiting for
                // the hide animation to finish.
                coroutineScope.launch { configuration.hide() }
                // This matches onDismissRequest, so closing through the content or through back
                // press or the scrim leaves the view model in the same reset state.
                viewModel.resetFilters()
                onDismiss()
            },
            { onApplyFilters() },
            { viewModel.clearAllFilters() },
            { path -> viewModel.clearPath(path) },
            sidebarHeader,
            { path -> viewModel.getFilterName(path) },
            searchPlaceholder, utilCancel,
            sheetPrimaryColor, secondaryColor, firstSurfaceColor, secondSurfaceColor,
            onSurfaceColor, onPrimaryColor, outlineColor,
            { path, searchText -> viewModel.searchFilters(path, searchText) },
            { viewModel.loadSecondaryFilters() },
            { path, _ -> viewModel.loadFilters(path) },
            filterApply, apptourDone, scheduleFilterScreenClear, filtersClear,
            expanded, loadingLive,
            { path -> viewModel.clearFilterPath(path) },
            { viewModel.loadAllFilters() },
            filterList, loadingState,
            primaryFlow,
            { path -> viewModel.getParentPath(path) },
            pagingItems,
            emptyFilterScreenTitleText,
            { rootFilter -> viewModel.getRootFilterCount(rootFilter) },
            { path, value -> viewModel.getFilterValueCount(path, value) },
            { value -> viewModel.applyValues(value) },
            { path, value -> viewModel.setFilterValue(path, value) },
            { path, filterValue -> viewModel.isSelected(path, filterValue) },
            emptyFilterScreenDescriptionText, searchFilterDisabledTooltipNoValues, scheduleFilterScreenSelected,
            filtersError, listFiltersSearchTextTooSmall, searchElement,
            nativeListFilterLoadingResults, loadMoreButtonError, isNetworkAvailableResult,
            noConnectionText = connectionError
        )
    }
}
