/*
 * Shows a paged, searchable list in a RecyclerView, styles it from the view model's theme colors
 * and translations, and sends item taps to the hosting MainFragmentActivity. onCreate passes the
 * fragment arguments to the view model. onViewCreated then builds the views, subscribes to
 * LiveData, wires the buttons and starts the first query with no search text. Every query goes
 * through searchFor, which swaps the observed LiveData and feeds PagingData to the
 * ListExpandedAdapter; the adapter's load-state callback then picks between the list, a progress
 * view and one of two empty states. The sort and filter screens report back through fragment
 * results, which blank the adapter and rerun the query.
 */
package app.nativelist

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import at.intros.api.commons.NetworkUtils
import at.intros.api.models.ListExpandedModel
import com.zenredor.App
import com.zenredor.data.model.Translation
import com.zenredor.ui.base.WrapperLinearLayoutManager
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.ui.main.menu.filter.SearchAndFilterView
import app.ad.AdState
import app.ad.ThemeColors
import app.ui.binding.FragmentListBinding
import app.ui.update.Refreshable
import ui.tint.FontUtils
import ui.tint.ViewStyler
import ui.tint.ColorParser
import ui.tint.applyTintSrcAtop
import app.connectivity.ImageLoader
import app.connectivity.ImageShape
import com.zenredor.R
import kotlinx.coroutines.launch

class ListFragment : InjectableFragment(), Refreshable {

    companion object

    /**
     * Scoped to this fragment, so the view model and its cache outlive view recreation but not the
     * fragment itself; onDestroy clears that cache.
     */
    private val viewModel: NativeListViewModel by viewModels()

    private lateinit var binding: FragmentListBinding
    /**
     * Holds the LiveData of the latest search so that the next searchFor call can detach its
     * observer first.
     */
    private var searchSource: LiveData<*>? = null
    /**
     * Taken from the "name" argument; in the search hint it wins over the view model's list title.
     */
    private var listName: String? = null

    private fun registerResultListeners() {
        registerSortRequestListener()
        registerFilterRequestListener()
    }

    /**
     * The listener maps onSortClicked to openFilterDialog, which opens the sort screen, and
     * onFilterButtonClicked to showSortOptions, which opens the native list filter. Keep those
     * mappings in mind when changing either handler.
     */
    private fun setupSearchAndFilter(): SearchAndFilterView = binding.searchAndFilter.apply {
        setFilterType(SearchAndFilterView.FilterType.LISTS)
        setSearchAndFilterListener(object : SearchAndFilterView.SearchAndFilterListener {
            override fun onSearchOpened() = Unit

            override fun onFiltersReset() {
                resetAndReload()
            }

            override fun newSearchQuery(query: String) {
                searchFor(query)
            }

            override fun onSortClicked() {
                openFilterDialog()
            }

            override fun onSearchClosed() {
                dismissFilters()
            }

            override fun onSearchCleared() {
                dismissFilters()
            }

            override fun onFilterButtonClicked() {
                showSortOptions()
            }
        })
    }

    private fun setupSearchInput(): FragmentListBinding = binding.apply {
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // beforeTextChanged runs ahead of onTextChanged, while s still holds the old text.
                val sValue = s ?: return
                // Only short inputs that are being shortened trigger a search for the remaining text
                val cValue = if (sValue.length <= 3 && after < count) sValue else null
                val cleaned = cValue ?: return
                // Strips count characters from the end of the old text. For example, deleting one
                // character from "abc" (count 1, after 0) searches "ab". onTextChanged would skip
                // that case because the new length is below three.
                searchFor(cleaned.toString().substring(0, cleaned.length - count))
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val sequence = s ?: return
                // Searches only once the new text reaches three characters. Shrinking to fewer
                // characters is handled in beforeTextChanged, so the list still follows deletions
                // down to an empty box.
                if (sequence.length >= 3) searchFor(sequence.toString())
                binding.clearButton.isVisible = sequence.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        searchInput.setOnFocusChangeListener { _, hasFocus -> onSearchFocusChanged(hasFocus) }
    }

    private fun onSearchFocusChanged(hasFocus: Boolean) {
        binding.cancelButton.isVisible = hasFocus
    }

    private fun bindTranslations(translation: Translation) = binding.apply {
        cancelButton.text = translation.utilCancel
        // isFiltered is read only when a translation is delivered, so these texts change on a new
        // translation emission, not on a filter change alone.
        emptyState.title.text = if (viewModel.isFiltered()) translation.sessionScreenViewAttendeesEmptyTitle
        else translation.emptyNativeListHeader
        emptyState.description.text = if (viewModel.isFiltered()) translation.sessionScreenViewAttendeesEmpty
        else translation.emptyNativeListDescription
        emptyFilter.title.text = translation.emptyFilterScreenTitleText
        emptyFilter.description.text = translation.emptyFilterScreenDescriptionText
        searchAndFilter.setTexts(translation.scheduleButtonFilters,
                translation.scheduleButtonSearch, translation.utilCancel,
                translation.scheduleClearFilters,
                translation.utilSortBy,
                translation.listFiltersSearchHintGeneric, translation.scheduleSearchHint,
                translation.scheduleMyScheduleSearchHint)
    }

    private fun setupUi() {
        setupAppColors()
        setupEmptyIcon()
        startLoadingAnimation()
        setupList()
        setupSearchAndFilter()
        setupSearchInput()
        updateFilterSummary()
    }

    /**
     * Returns whether the view model holds a directory list. The adapter receives this value as
     * its search flag in setupList.
     */
    private fun isSearchActive() = viewModel.isDirectoryList()

    private fun toggleEmptyState(show: Boolean) = binding.apply {
        // Called from the load-state listener with true only when the list is hidden and nothing
        // is loading. An empty search box means the list itself is empty; any text means the
        // search found nothing.
        if (show) {
            emptyState.root.isVisible = searchInput.text.isNullOrBlank()
            emptyFilter.root.isVisible = searchInput.text.isNullOrBlank().not()
        } else {
            emptyState.root.visibility = View.GONE
            emptyFilter.root.visibility = View.GONE
        }
    }

    private fun openFilterDialog() {
        (activity as? MainFragmentActivity)?.openSortScreen(viewModel.hasCachedList())
    }

    private fun updateFilterSummary() =
            binding.searchAndFilter.setSortOption(viewModel.getItemCount(), viewModel.getSelectedSort())

    /**
     * Drops the view model's cached items before querying, so the reload does not reuse them. The
     * search box text is left as it is.
     */
    private fun resetAndReload() {
        viewModel.clearCache()
        searchFor(null)
    }

    private fun clearSearchText(): FragmentListBinding = binding.apply {
        // Clearing the text also fires the TextWatcher. From "ab", beforeTextChanged searches ""
        // (length 2 minus count 2). From "abcd", neither callback searches, so the explicit
        // searchFor(null) below is what reloads the list in every case.
        searchInput.text.clear()
        searchFor(null)
    }

    private fun buildSearchHint(colorValue: Int): SpannableStringBuilder = SpannableStringBuilder().apply {
        // This space is the placeholder character that the ImageSpan below draws over.
        append(" ")
        context?.let { ctx ->
            AppCompatResources.getDrawable(ctx, 2131165558)?.let { drawable ->
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable.applyTintSrcAtop(colorValue)
                // Spans only the last character, the leading space, so the icon replaces it in the
                // hint. If context or the drawable is null, the hint stays a single space.
                setSpan(ImageSpan(drawable), length - 1, length, 0)
                append(" ")
                // Builds "<icon> <placeholder> <name>". A missing placeholder or name becomes an
                // empty string instead of "null".
                append(viewModel.getTranslationLive().value?.searchPlaceholder ?: "").append(" ")
                        .append(listName ?: viewModel.getListTitle() ?: "")
            }
        }
    }

    private fun updateFilterButtonState(applicationLive: Boolean): SearchAndFilterView = binding.searchAndFilter.apply {
        // When the container has no theme colors yet, only the enabled state changes. Otherwise
        // the text color means enabled and the secondary text color means disabled.
        viewModel.getContainerLive().value?.themeColors?.let { colors ->
            setFilterTextAndIconColor(if (applicationLive) ColorParser.parseColor(colors.textColor)
            else ColorParser.parseColor(colors.secondaryTextColor))
        }
        // This is called both from applyColors, with network availability, and from the
        // application LiveData observer; whichever call comes last sets the state.
        setIsFilterButtonEnabled(applicationLive)
    }

    private fun showSortOptions() {
        (activity as? MainFragmentActivity)?.openNativeListFilter(viewModel.getContextId(), viewModel.cacheKey,
                viewModel.getSessionFilter())
    }

    private fun observeViewModel() = viewModel.apply {
        // Every sort emission refreshes the summary showing item count and selected sort.
        applyDefaultSort().observe(viewLifecycleOwner) { updateFilterSummary() }
        // Starts the first query with no search text; syncList then uses the context id set in
        // onCreate.
        searchFor(null)
        syncList(getContextId())
    }

    /**
     * Each call observes a new LiveData from searchItems under the view lifecycle and detaches the
     * previous call's observer, so an older query's stream can no longer submit data; submitData
     * suspends, so it runs in the view lifecycle's scope rather than inside the observer.
     */
    private fun searchFor(query: String?) = viewModel.searchItems(query).also {
        searchSource?.removeObservers(viewLifecycleOwner)
        searchSource = it
    }.observe(viewLifecycleOwner) { pagingData ->
        if (pagingData != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                (binding.recyclerView.adapter as? ListExpandedAdapter)?.submitData(pagingData)
            }
        }
    }

    /**
     * Case-insensitive. A null list type gives false.
     */
    private fun isExhibitorList(): Boolean = viewModel.getListType()?.equals("exhibitor_list", ignoreCase = true) == true

    private fun loadHeaderImage(url: String?, color: Int) = binding.headerImage.apply {
        // A blank URL is treated like a missing one and hides the header view.
        val imageUrl = url?.takeIf(String::isNotBlank)
        if (imageUrl != null) {
            ImageLoader.loadImage(this, imageUrl, ImageShape.NONE, true, color)
        } else {
            visibility = View.GONE
        }
    }

    private fun applyListStyle(it: AdState?) {
        // The background color tints the header image load. Both calls run on every container
        // emission, including null, which passes null colors down.
        loadHeaderImage(it?.headerImageUrl, ColorParser.parseColor(it?.themeColors?.backgroundColor))
        applyColors(it?.themeColors)
    }

    /**
     * Opens the user profile by the user's id, with both flags false.
     */
    private fun onItemClicked(user: ListExpandedModel.ListExpandedUser) =
            (activity as? MainFragmentActivity)?.openUserProfile(user.id, false, false)

    private fun openSessionDetails(sessionId: String) =
            (activity as? MainFragmentActivity)?.showSessionDetail(sessionId, null)

    private fun openThingProfile(id: Long) =
            (activity as? MainFragmentActivity)?.openAnnouncementForUser(id)

    private fun openUrl(first: String, second: String): Any? =
            (activity as? MainFragmentActivity)?.openUrl(first, second)

    private fun dismissFilters() {
        hideKeyboard()
        searchFor(null)
    }

    private fun registerFilterRequestListener() {
        // Registered in onCreate with the fragment as lifecycle owner, so it stays in place across
        // view recreation. It acts only when the bundle's flag is true.
        parentFragmentManager.setFragmentResultListener("DO_LIST_FILTER_REQUEST_KEY", this) { _, bundle ->
            bundle.takeIf { it.getBoolean("DO_LIST_FILTER_BUNDLE_KEY") }?.run {
                lifecycleScope.launch {
                    (binding.recyclerView.adapter as? ListExpandedAdapter)?.submitData(PagingData.empty())
                    searchFor(null)
                }
            }
        }
    }

    private fun startLoadingAnimation() = binding.loadingIndicator.apply {
        visibility = View.VISIBLE
        // Runs until onDestroyView clears it.
        startAnimation(AnimationUtils.loadAnimation(activity, R.anim.nativelist_loading))
    }

    private fun applyColors(colors: ThemeColors?) = binding.apply {
        recyclerView.setBackgroundColor(ColorParser.parseColor(colors?.listBackgroundColor))
        emptyState.root.setBackgroundColor(ColorParser.parseColor(colors?.backgroundColor))
        emptyFilter.root.setBackgroundColor(ColorParser.parseColor(colors?.backgroundColor))
        backgroundView.setBackgroundColor(ColorParser.parseColor(colors?.backgroundColor))
        ViewStyler.setTextColors(ColorParser.parseColor(colors?.textColor), cancelButton, emptyState.title, emptyFilter.title)
        emptyState.description.setTextColor(ColorParser.parseColor(colors?.secondaryTextColor))
        emptyFilter.description.setTextColor(ColorParser.parseColor(colors?.secondaryTextColor))
        ViewStyler.tintImages(ColorParser.parseColor(colors?.textColor), backButton, clearButton)
        ViewStyler.tintImages(ColorParser.parseColor(colors?.iconColor), emptyState.icon, emptyFilter.icon)
        searchInput.setHintTextColor(ColorParser.parseColor(colors?.secondaryTextColor))
        searchInput.setTextColor(ColorParser.parseColor(colors?.textColor))
        // The cast yields null when the input's background is not a LayerDrawable.
        ViewStyler.tintLayers(ColorParser.parseColor(colors?.backgroundColor),
                ColorParser.parseColor(colors?.borderColor), searchInput.background as? LayerDrawable)

        // Rebuilt here so the hint icon is tinted with the current text color.
        searchInput.hint = buildSearchHint(ColorParser.parseColor(colors?.textColor))
        (recyclerView.adapter as? ListExpandedAdapter)?.setColors(
                ColorParser.parseColor(colors?.titleColor),
                ColorParser.parseColor(colors?.subtitleColor),
                ColorParser.parseColor(colors?.listBackgroundColor),
                ColorParser.parseColor(colors?.cardBackgroundColor),
                ColorParser.parseColor(colors?.highlightColor),
                ColorParser.parseColor(colors?.separatorColor))

        searchAndFilter.applyColors(ColorParser.parseColor(colors?.backgroundColor),
                ColorParser.parseColor(colors?.textColor),
                ColorParser.parseColor(colors?.accentColor))
        updateFilterButtonState(NetworkUtils.isNetworkAvailable(context))
    }

    private fun setupEmptyIcon() = binding.emptyFilter.apply {
        // Sets only the icon of the search-empty state; applyColors tints it later.
        icon.setImageResource(2131165371)
    }

    private fun setupAppColors() = binding.apply {
        // Applies the bold font to the two empty-state titles; the next line applies the regular
        // font to their descriptions.
        App.instance.run { FontUtils.applyFont(latoBold, emptyState.title, emptyFilter.title) }
        App.instance.run { FontUtils.applyFont(latoRegular, emptyState.description, emptyFilter.description) }
    }

    private fun registerSortRequestListener() {
        // Same flow as the filter listener, keyed on the sort request and bundle keys.
        parentFragmentManager.setFragmentResultListener("DO_LIST_SORT_REQUEST_KEY", this) { _, bundle ->
            bundle.takeIf { it.getBoolean("DO_LIST_SORT_BUNDLE_KEY") }?.run {
                lifecycleScope.launch {
                    (binding.recyclerView.adapter as? ListExpandedAdapter)?.submitData(PagingData.empty())
                    searchFor(null)
                }
            }
        }
    }

    private fun bindClickListeners() = binding.apply {
        backButton.setOnClickListener { onBackClicked() }
        cancelButton.setOnClickListener { onResetClicked() }
        clearButton.setOnClickListener { onClearClicked() }
    }

    private fun onBackClicked() {
        // Without an activity nothing is popped.
        val fragmentManager = activity?.supportFragmentManager ?: return
        fragmentManager.popBackStack()
    }

    /**
     * The cancel button and the clear button have the same effect: both clear the text and reload.
     */
    private fun onResetClicked() {
        clearSearchText()
    }

    private fun onClearClicked() {
        clearSearchText()
    }

    private fun observeState() = viewModel.apply {
        getContainerLive().observe(viewLifecycleOwner) { applyListStyle(it) }
        getTranslationLive().observe(viewLifecycleOwner) { bindTranslations(it) }
        // This overlay is separate from progressView, which follows the adapter's load states.
        getLoading().observe(viewLifecycleOwner) { binding.loadingOverlay.isVisible = it }
        getSortOptionLive().observe(viewLifecycleOwner) { updateFilterSummary() }
        getNativeListLive().observe(viewLifecycleOwner) { updateFilterSummary() }
        // A null value counts as false and disables the filter button.
        getApplicationLive().observe(viewLifecycleOwner) { updateFilterButtonState(it == true) }
    }

    private fun setupList() = binding.recyclerView.apply {
        layoutManager = WrapperLinearLayoutManager(context)
        // Read once here. A translation that arrives later does not reach the adapter through this
        // path.
        val translation = viewModel.getTranslationLive().value
        val listAdapter = ListExpandedAdapter(translation, isExhibitorList(),
                isSearchActive(), {
            viewModel.requestBannerAd(it)
        }, { viewModel.trackBannerAd(it) }, ::openThingProfile, ::openSessionDetails, ::openUrl,
                ::onItemClicked)
        listAdapter.addLoadStateListener { state ->
            binding.progressView.isVisible = state.refresh is LoadState.Loading || state.append is LoadState.Loading
            val itemCount = (adapter as? ListExpandedAdapter)?.itemCount
            // Visible while the count is unknown, while any rows exist, or while a refresh is
            // loading. It hides only for zero rows with no refresh running.
            isVisible = itemCount == null || itemCount != 0 || state.refresh is LoadState.Loading
            // Uses the visibility just set: isVisible = false means GONE. The empty state appears
            // only when all three load states are NotLoading. For example, a finished refresh with
            // 0 rows shows it, but 0 rows during an append does not.
            toggleEmptyState(visibility == View.GONE && state.append is LoadState.NotLoading
                    && state.prepend is LoadState.NotLoading && state.refresh is LoadState.NotLoading)
        }
        adapter = listAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listName = arguments?.getString("name")
        // Bundle.getLong gives 0 for a missing "id", and a null bundle also gives 0. refresh
        // treats 0 as "no context".
        viewModel.setListArguments(listKey = arguments?.getString("url"),
                listType = arguments?.getString("layout"),
                contextId = arguments?.getLong("id") ?: 0L,
                sessionFilter = arguments?.getString("ARGS_SESSION_ID"))
        // Registered here, not in onViewCreated, so each listener is added once per fragment
        // instance.
        registerResultListeners()
    }

    override fun onDestroyView() {
        // Stops the loading animation while the binding's views still exist.
        binding.loadingIndicator.clearAnimation()
        super.onDestroyView()
    }

    override fun onDestroy() {
        viewModel.clearCache()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = FragmentListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUi runs first so that the adapter exists before observers fire. Otherwise
        // applyColors' setColors and searchFor's submitData would find no ListExpandedAdapter and
        // do nothing.
        setupUi()
        observeState()
        bindClickListeners()
        observeViewModel()
    }

    override fun refresh() {
        // Tracks the page only for a real context id (0 means none was given), and reloads the rows.
        viewModel.getContextId().takeIf { it != 0L }?.let { viewModel.loadItemsPage(it) }
        (binding.recyclerView.adapter as? ListExpandedAdapter)?.refresh()
    }

}
