/*
 * Shows a modal bottom sheet where the user browses a tree of filters for one container, searches
 * within a level, ticks values and then applies or clears them. The outer composable gets
 * FilterViewModel and points it at the container whenever the container keys change. It turns the
 * container's theme colours and translated labels into plain values and hands them, with
 * view-model method references, to the content composable. The content composable keeps only the
 * current path and the search text, and sends every selection, count, search and reset back
 * through those callbacks. Paths start at "root" and grow by "/" plus a key, and the two private
 * helpers at the end read that format.
 */
package app.filters.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import com.zenredor.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import filter.FilterViewModel

import ui.tint.ColorParser

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FiltersBottomSheetDialog(
    containerId: Long,
    containerName: String?,
    containerAddress: String?,
    onDismiss: () -> Unit,
    onApplyFilters: () -> Unit,
    isNetworkAvailable: () -> Boolean
) {

    // The view model comes from the nearest ViewModelStoreOwner, so the instance and its selection
    // outlive recompositions and reopenings of this sheet within the same owner.
    val viewModel = viewModel<FilterViewModel>()

    // Once per opened container, not on every recomposition: the sheet opens on the applied selection.
    LaunchedEffect(containerId, containerName, containerAddress) {
        viewModel.setContainer(containerId, containerName, containerAddress)
        viewModel.clearSearch()
    }

    // Observing containerLiveData here recomposes the dialog when the container arrives; until
    // then adState is null and every colour below is parsed from a null string.
    val adState by viewModel.containerLiveData.observeAsState()
    val themeColors = adState?.themeColors
    val toolbarColorString = themeColors?.toolbarColor
    // The parsed Int is wrapped in a Compose Color further down and becomes the sheet's container
    // colour.
    val toolbarColorInt = ColorParser.parseColor(toolbarColorString)

    // Only a value of true triggers the expansion below; null and false leave the sheet as it is.
    val filterValuesLoaded by viewModel.filterValuesLiveData.observeAsState()

    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Expands the sheet shortly after the filter values have loaded
    LaunchedEffect(filterValuesLoaded) {
        if (filterValuesLoaded == true) {
            // The effect is keyed on the loaded flag, so if the flag changes again within these
            // 100 ms the pending expand is cancelled and the effect restarts with the new value.
            delay(100)
            sheetState.expand()
        }
    }

    val filtersTitle = stringResource(R.string.global_search_filter_title)
    // Reading .value does not subscribe to the LiveData, so this header only changes when
    // something else recomposes this scope.
    val sidebarHeader = viewModel.translations.value?.globalSearchFiltersSidebarHeader
    // The sheet is 90 percent of the available width, and the localized filter title is its
    // accessibility description.
    val containerModifier = Modifier
        .fillMaxWidth(0.90f)
        .semantics { contentDescription = filtersTitle }
    val composeBackgroundColor = Color(toolbarColorInt)

    ModalBottomSheet(
        onDismissRequest = {
            viewModel.clearSearch()
            onDismiss()
        },
        modifier = containerModifier,
        sheetState = sheetState,
        containerColor = composeBackgroundColor,
        dragHandle = null,
        properties = ModalBottomSheetProperties(
            securePolicy = SecureFlagPolicy.SecureOff,
            shouldDismissOnBackPress = true
        )
    ) {
        val typeToSearch = viewModel.translations.observeAsState().value?.searchPlaceholder.orEmpty()
        val cancelSearchHint = viewModel.translations.observeAsState().value?.utilCancel.orEmpty()

        val toolbarBackgroundString = viewModel.containerLiveData.observeAsState().value?.themeColors?.toolbarColor
        val toolbarBackgroundColor = ColorParser.parseColor(toolbarBackgroundString)

        val toolbarLabelString = viewModel.containerLiveData.observeAsState().value?.themeColors?.toolbarTextColor
        val toolbarLabelColorInt = ColorParser.parseColor(toolbarLabelString)

        val iconContainerBackgroundString = viewModel.containerLiveData.observeAsState().value?.themeColors?.buttonColor
        val iconContainerBackgroundColorInt = ColorParser.parseColor(iconContainerBackgroundString)

        val iconTintString = viewModel.containerLiveData.observeAsState().value?.themeColors?.iconColor
        val iconTintColorInt = ColorParser.parseColor(iconTintString)

        val cardBackgroundString = viewModel.containerLiveData.observeAsState().value?.themeColors?.surfaceColor
        val cardBackgroundColorInt = ColorParser.parseColor(cardBackgroundString)

        val cardLabelString = viewModel.containerLiveData.observeAsState().value?.themeColors?.textColor
        val cardLabelColorInt = ColorParser.parseColor(cardLabelString)

        val cardStrokeString = viewModel.containerLiveData.observeAsState().value?.themeColors?.borderColor
        val cardStrokeColorInt = ColorParser.parseColor(cardStrokeString)

        val applyButtonText = viewModel.translations.value?.globalSearchFiltersSidebarApply
        val doneButtonText = viewModel.translations.value?.apptourDone
        val clearButtonText = viewModel.translations.value?.scheduleFilterScreenClear
        val clearSlotText = viewModel.translations.value?.filtersClear

        val hasSuggestions = !viewModel.suggestions.observeAsState().value.isNullOrEmpty()
        val isSearching = viewModel.searchingLiveData.observeAsState().value == true
        val rootFilters = viewModel.filterStateLiveData.observeAsState().value
        // A null or false value here both count as false.
        val hasSelectedFilters = viewModel.filtersErrorLiveData.observeAsState().value == true

        // The StateFlow itself is passed on and collected inside the content composable. The
        // search results are collected here into LazyPagingItems.
        val filterTree = viewModel.filterStateFlow
        val searchResults = viewModel.refreshFlowExposed.collectAsLazyPagingItems()
        val emptyFilterScreenTitleText = viewModel.translations.observeAsState().value?.emptyFilterScreenTitleText.orEmpty()
        val emptyFilterScreenDescriptionText = viewModel.translations.observeAsState().value?.emptyFilterScreenDescriptionText.orEmpty()
        val searchFilterDisabledTooltipNoValues = viewModel.translations.observeAsState().value?.searchFilterDisabledTooltipNoValues.orEmpty()
        val scheduleFilterScreenSelected = viewModel.translations.observeAsState().value?.scheduleFilterScreenSelected.orEmpty()
        // Stays nullable, and the content shows the too-short hint only when the value is exactly
        // true.
        val isSearchTextTooSmall = viewModel.loadingLiveData.observeAsState().value
        val listFiltersSearchTextTooSmall = viewModel.translations.observeAsState().value?.listFiltersSearchTextTooSmall.orEmpty()
        val noSuggestions = viewModel.suggestions.observeAsState().value?.isEmpty() == true
        val nativeListFilterLoadingResults = viewModel.translations.observeAsState().value?.nativeListFilterLoadingResults.orEmpty()
        val nativeListFilterError = viewModel.translations.observeAsState().value?.loadMoreButtonError.orEmpty()
        // The live application state wins. isNetworkAvailable() is called only while that LiveData
        // has no value, and it is evaluated again on each recomposition.
        val networkAvailable = viewModel.applicationState.observeAsState().value ?: isNetworkAvailable()
        val networkError = viewModel.translations.observeAsState().value?.connectionError.orEmpty()

        // The hide animation runs first. invokeOnCompletion fires once the hide job finishes or is
        // cancelled, and only then are the search cleared and the caller told.
        FiltersBottomSheetDialogContent(
            onDismiss = {
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    viewModel.clearSearch()
                    onDismiss()
                }
            },
            onApplyFilters = {
                viewModel.trackNativeListFilter()
                onApplyFilters()
            },
            resetAllFilters = viewModel::clearAll,
            onPathChanged = viewModel::resetFilter,
            title = sidebarHeader,
            extractRootPathName = viewModel::getFilterName,
            hint = typeToSearch,
            cancelLabel = cancelSearchHint,
            toolbarBackgroundColor = toolbarBackgroundColor,
            toolbarLabelColor = toolbarLabelColorInt,
            iconContainerBackgroundColor = iconContainerBackgroundColorInt,
            iconTintColor = iconTintColorInt,
            cardBackgroundColor = cardBackgroundColorInt,
            cardLabelColor = cardLabelColorInt,
            cardStrokeColor = cardStrokeColorInt,
            searchFilterValues = { path, text -> viewModel.searchFilters(path, text) },
            clearSearch = { viewModel.refreshFilterState() },
            getFilterList = viewModel::selectFilter,
            applyLabel = applyButtonText,
            doneLabel = doneButtonText,
            clearLabel = clearButtonText,
            clearAllLabel = clearSlotText,
            hasSuggestions = hasSuggestions,
            isSearching = isSearching,
            clearFilters = { path -> viewModel.clearFilterPath(path) },
            clearFilterList = { viewModel.reloadFilters() },
            rootFilters = rootFilters,
            hasSelectedFilters = hasSelectedFilters,
            filters = filterTree,
            extractParentsPath = viewModel::getParentPath,
            searchFilterList = searchResults,
            emptyFilterScreenTitleText = emptyFilterScreenTitleText,
            selectedRootChildrenCount = viewModel::getRootFilterCount,
            selectedChildrenCount = viewModel::getFilterCount,
            filterRootValueSelected = { value -> viewModel.applyRootFilter(value) },
            filterValueSelected = { path, value -> viewModel.applyFilter(path, value) },
            isFilterValueChecked = viewModel::isFilterSelected,
            emptyFilterScreenDescriptionText = emptyFilterScreenDescriptionText,
            rootFilterEmptyLabel = searchFilterDisabledTooltipNoValues,
            selectedLabel = scheduleFilterScreenSelected,
            isSearchTextTooSmall = isSearchTextTooSmall,
            searchTextTooSmallLabel = listFiltersSearchTextTooSmall,
            noSuggestions = noSuggestions,
            loadingLabel = nativeListFilterLoadingResults,
            errorLabel = nativeListFilterError,
            isNetworkAvailable = networkAvailable,
            noConnectionText = networkError
        )

    }
}

/**
 * Draws the header, search field, list and footer in a ConstraintLayout. It holds only the current
 * path and the search text, and gets every list, count, label, colour and action from its
 * parameters. Navigating down sets the path before telling the caller, and back navigation reloads
 * the parent's values unless it lands on "root". Search text is sent with the current path on
 * every keystroke. The footer's clear action depends on whether the path is the root.
 */
@Composable
fun FiltersBottomSheetDialogContent(
    onDismiss: () -> Unit,
    onApplyFilters: () -> Unit,
    resetAllFilters: () -> Unit,
    onPathChanged: (String) -> Unit,
    title: String?,
    extractRootPathName: (String) -> String?,
    hint: String,
    cancelLabel: String,
    toolbarBackgroundColor: Int,
    toolbarLabelColor: Int,
    iconContainerBackgroundColor: Int,
    iconTintColor: Int,
    cardBackgroundColor: Int,
    cardLabelColor: Int,
    cardStrokeColor: Int,
    searchFilterValues: (String, String) -> Unit,
    clearSearch: () -> Unit,
    getFilterList: (String, String?) -> Unit,
    applyLabel: String?,
    doneLabel: String?,
    clearLabel: String?,
    clearAllLabel: String?,
    hasSuggestions: Boolean,
    isSearching: Boolean,
    clearFilters: (String) -> Unit,
    clearFilterList: () -> Unit,
    rootFilters: List<RootFilterValue>?,
    hasSelectedFilters: Boolean,
    filters: StateFlow<PagingData<FilterValue>>,
    extractParentsPath: (String) -> String?,
    searchFilterList: LazyPagingItems<FilterValue>,
    emptyFilterScreenTitleText: String,
    selectedRootChildrenCount: (RootFilterValue) -> Int?,
    selectedChildrenCount: (String, FilterValue) -> Int?,
    filterRootValueSelected: (RootFilterValue) -> Unit,
    filterValueSelected: (String, FilterValue) -> Unit,
    isFilterValueChecked: (String, FilterValue) -> Boolean,
    emptyFilterScreenDescriptionText: String,
    rootFilterEmptyLabel: String,
    selectedLabel: String,
    isSearchTextTooSmall: Boolean?,
    searchTextTooSmallLabel: String,
    noSuggestions: Boolean,
    loadingLabel: String,
    errorLabel: String,
    isNetworkAvailable: Boolean,
    noConnectionText: String
) {

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // Four references, so each section can be pinned: the header to the top, the search below
        // it, the footer to the bottom and the list between the search and the footer.
        val (headerRef, searchRef, listRef, footerRef) = createRefs()
        // Starts at "root" and is remembered only while this composable stays in composition, so
        // reopening the sheet starts again at the root. Nested paths look like "root/key", built
        // in the root rows below.
        var currentPath by remember { mutableStateOf("root") }
        // The search text is not reset when currentPath changes, so a search typed at one level
        // stays in the field after navigating.
        var searchText by remember { mutableStateOf("") }
        // Collected here rather than in the caller, so the paging items follow this composable's
        // lifetime. itemCount is 0 until the first page arrives.
        val filterValues = filters.collectAsLazyPagingItems()

        // Header: back navigation for nested levels, title and done action
        Row(
            modifier = Modifier
                .constrainAs(headerRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth()
                .background(Color(toolbarBackgroundColor))
                .padding(horizontal = 8.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back arrow only appears off the root, since parentPathOf returns null for any
            // path with at most one '/'.
            if (!isRootPath(currentPath)) {
                // For example, from "root/color/red" the parent is "root/color", whose values are
                // fetched again with a null second argument. From "root/color" the result is
                // "root", and only onPathChanged is called because root filters come from
                // rootFilters.
                IconButton(onClick = {
                    currentPath = parentPathOf(currentPath) ?: "root"
                    onPathChanged(currentPath)
                    if (!isRootPath(currentPath)) getFilterList(currentPath, null)
                }) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null,
                        tint = Color(iconTintColor)
                    )
                }
            }
            // At the root the header shows the caller's title, and at deeper levels the name that
            // extractRootPathName gives for the current path. A null from either shows an empty
            // string.
            Text(
                text = if (isRootPath(currentPath)) title.orEmpty() else extractRootPathName(currentPath).orEmpty(),
                color = Color(toolbarLabelColor),
                modifier = Modifier.weight(1f)
            )
            // Done goes through the caller's onDismiss, which here hides the sheet and clears the
            // search without applying.
            TextButton(onClick = onDismiss) {
                Text(text = doneLabel.orEmpty(), color = Color(toolbarLabelColor))
            }
        }

        // Search field
        Column(
            modifier = Modifier
                .constrainAs(searchRef) {
                    top.linkTo(headerRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = searchText,
                    onValueChange = { text ->
                        searchText = text
                        searchFilterValues(currentPath, text)
                    },
                    placeholder = { Text(text = hint) },
                    singleLine = true,
                    modifier = Modifier.weight(1f)
                )
                // The cancel button appears only while there is text. It empties the field and
                // asks the caller to restore the unsearched state.
                if (searchText.isNotEmpty()) {
                    TextButton(onClick = {
                        searchText = ""
                        clearSearch()
                    }) {
                        Text(text = cancelLabel, color = Color(toolbarLabelColor))
                    }
                }
            }
            // The hint is shown under the field only when the flag is exactly true.
            if (isSearchTextTooSmall == true) {
                Text(text = searchTextTooSmallLabel, color = Color(cardLabelColor))
            }
        }

        // Filter values of the current level, or the search results
        LazyColumn(
            modifier = Modifier
                .constrainAs(listRef) {
                    top.linkTo(searchRef.bottom)
                    bottom.linkTo(footerRef.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // fillToConstraints makes the list take exactly the height left between the
                    // search field and the footer, so it scrolls instead of pushing the footer
                    // off.
                    height = Dimension.fillToConstraints
                }
                .fillMaxWidth()
        ) {
            // Branches are checked in order: no network hides everything else, then any search
            // text shows search results. Next, an empty level shows the empty screen, meaning a
            // null or empty rootFilters at the root, or a level with no loaded values (itemCount
            // 0) off it. Otherwise the root rows or the level's values are drawn. For example,
            // offline with text typed, only the connection message appears.
            when {
                !isNetworkAvailable -> item {
                    Text(
                        text = noConnectionText,
                        color = Color(cardLabelColor),
                        modifier = Modifier.padding(16.dp)
                    )
                }
                searchText.isNotEmpty() -> {
                    // The loading and error lines are added above the result rows, so either can
                    // appear together with results already listed.
                    if (isSearching) {
                        item {
                            Text(
                                text = loadingLabel,
                                color = Color(cardLabelColor),
                                modifier = Modifier.padding(16.dp)
                            )
                        }
                    }
                    // Only the refresh load state is checked; errors while appending more pages
                    // show no message here.
                    if (searchFilterList.loadState.refresh is LoadState.Error) {
                        item {
                            Text(
                                text = errorLabel,
                                color = Color(cardLabelColor),
                                modifier = Modifier.padding(16.dp)
                            )
                        }
                    }
                    // A null entry, for example an unloaded placeholder, ends that item's content
                    // early, so the slot is composed with nothing in it.
                    items(searchFilterList.itemCount) { index ->
                        val valuePath = searchFilterList[index] ?: return@items
                        // The count is requested for the current path, not a path built from the
                        // result, and is shown whenever it is non-null, even when it is 0.
                        val selectedCount = selectedChildrenCount(currentPath, valuePath)
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 4.dp)
                                .border(1.dp, Color(cardStrokeColor))
                                .background(Color(cardBackgroundColor))
                                .clickable { filterValueSelected(currentPath, valuePath) }
                                .padding(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = valuePath.value.orEmpty(),
                                color = Color(cardLabelColor),
                                modifier = Modifier.weight(1f)
                            )
                            if (selectedCount != null) {
                                Text(text = "$selectedCount $selectedLabel", color = Color(cardLabelColor))
                            }
                            Checkbox(
                                checked = isFilterValueChecked(currentPath, valuePath),
                                onCheckedChange = { filterValueSelected(currentPath, valuePath) }
                            )
                        }
                    }
                }
                (if (isRootPath(currentPath)) rootFilters.isNullOrEmpty() else filterValues.itemCount == 0) -> item {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(text = emptyFilterScreenTitleText, color = Color(cardLabelColor))
                        Text(text = emptyFilterScreenDescriptionText, color = Color(cardLabelColor))
                    }
                }
                // Each root row's path is "root/" plus its key. The count shown comes from the
                // whole RootFilterValue rather than from that path.
                isRootPath(currentPath) -> items(rootFilters.orEmpty()) { rootFilter ->
                    val rootPath = "root/" + rootFilter.key
                    // Read with hasSuggestions (the sheets hand whether anything is selected in that
                    // slot, as for the footer's clear), so that the rows are drawn again when the
                    // selection is emptied (Clear All) and show no count.
                    val selectedCount = if (hasSuggestions) selectedRootChildrenCount(rootFilter) else null
                    // A tap on the row is the only way down a level from the root; root rows have
                    // no checkbox.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 4.dp)
                            .border(1.dp, Color(cardStrokeColor))
                            .background(Color(cardBackgroundColor))
                            .clickable {
                                // Path first, then the view model is told, then that root
                                // filter's values are loaded.
                                currentPath = rootPath
                                onPathChanged(rootPath)
                                filterRootValueSelected(rootFilter)
                            }
                            .padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = rootFilter.name.orEmpty(),
                            color = Color(cardLabelColor),
                            modifier = Modifier.weight(1f)
                        )
                        // Unlike the nested and search rows, a root row hides its count when it is
                        // 0 or negative as well as when it is null.
                        if (selectedCount != null && selectedCount > 0) {
                            Text(text = "$selectedCount $selectedLabel", color = Color(cardLabelColor))
                        }
                    }
                }
                else -> items(filterValues.itemCount) { index ->
                    val valuePath = filterValues[index] ?: return@items
                    // Counts for nested rows are shown whenever non-null, so a value can show "0"
                    // followed by the selected label.
                    val selectedCount = selectedChildrenCount(currentPath, valuePath)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 4.dp)
                            .border(1.dp, Color(cardStrokeColor))
                            .background(Color(cardBackgroundColor))
                            .clickable { filterValueSelected(currentPath, valuePath) }
                            .padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = valuePath.value.orEmpty(),
                            color = Color(cardLabelColor),
                            modifier = Modifier.weight(1f)
                        )
                        if (selectedCount != null) {
                            Text(text = "$selectedCount $selectedLabel", color = Color(cardLabelColor))
                        }
                        // The checkbox and the row click call the same callback with the same
                        // arguments, so either one sends a single selection change for that value
                        // and path. The checked state is read back through isFilterValueChecked
                        // rather than kept locally.
                        Checkbox(
                            checked = isFilterValueChecked(currentPath, valuePath),
                            onCheckedChange = { filterValueSelected(currentPath, valuePath) }
                        )
                    }
                }
            }
        }

        // Footer: clear and apply actions, drawn by the first commit's BottomButtonsContainer.
        // Clear is enabled while something is selected. At the root it clears every selection and
        // reloads the lists, while at a nested level it clears only the current path's
        // selections; the label switches to match (the callers hand "Clear All" in the clearLabel
        // slot and "Clear" in clearAllLabel). The apply callbacks run before the sheet is
        // dismissed, so they see the selection; the dismissal also clears the search.
        // Its colours, in its order: Apply's fill (also the enabled Clear's label and outline),
        // Apply's label, the enabled Clear's fill, the disabled Clear's fill and label. Apply and
        // the enabled Clear take the icon container's and the cards' colours in turn, the
        // disabled Clear the header's, pairs that each of the three sheets draws on each other.
        FiltersBottomButtonsContainerKt.BottomButtonsContainer(
            Modifier.constrainAs(footerRef) {
                // Anchored to the bottom so the list above can end at the footer's top edge.
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            iconContainerBackgroundColor,
            cardBackgroundColor,
            cardBackgroundColor,
            toolbarBackgroundColor,
            toolbarLabelColor,
            hasSuggestions,
            true,
            applyLabel.orEmpty(),
            (if (isRootPath(currentPath)) clearLabel else clearAllLabel).orEmpty(),
            {
                // The root check reads currentPath when the button is pressed, so the action
                // always matches the label computed on the same composition.
                if (isRootPath(currentPath)) {
                    resetAllFilters()
                    clearFilterList()
                } else clearFilters(currentPath)
            },
            {
                onApplyFilters()
                onDismiss()
            },
            currentComposer,
            0,
            0
        )
    }

}

// Part of the path before its last '/', or null when the path contains at most one '/'
private fun parentPathOf(path: String): String? {
    // For example, "root/color/red" has two '/' and gives "root/color", while "root/color" has one
    // and gives null, which the back button turns into "root". A path with no '/' also gives null.
    val parentPath = path.substringBeforeLast('/')
    val separatorCount = path.count { it == '/' }
    return if (separatorCount > 1) parentPath else null
}

/**
 * Only the exact string "root" counts, so "root/" or "Root" are treated as nested paths.
 */
private fun isRootPath(path: String): Boolean = path == "root"
