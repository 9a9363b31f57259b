package app.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentInterestedBinding
import app.ui.update.Refreshable
import at.intros.api.models.User
import com.zenredor.App
import com.zenredor.data.model.Translation
import com.zenredor.ui.main.MainFragmentActivity
import kotlinx.coroutines.launch
import app.ad.ThemeColors
import ui.tint.ColorParser
import ui.tint.FontUtils
import ui.tint.ViewStyler
import ui.tint.setHintTextColorBlended
import ui.tint.tintRelativeDrawables

/**
 * Shows one paged list of users chosen by listType, with a search box, swipe-to-refresh, a themed
 * look and an empty-state message; the list type picks the title, the refresh action and what a
 * tap on a user does.
 */
class InterestedListFragment : BaseListFragment(), Refreshable {

    private lateinit var binding: FragmentInterestedBinding
    private lateinit var listType: String
    private val viewModel: ProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments or the key is missing, the list type falls back to
        // "interested", so the title, refresh call and click behaviour below all follow that
        // default.
        listType = arguments?.getString("BUNDLE_INTERESTED_TYPE") ?: "interested"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInterestedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the result listener needs viewLifecycleOwner, which exists only once
        // the view is created, and initViews must attach the adapter before observeData and
        // loadList, because applyTheme and submitData both look up list.adapter and do nothing if
        // it is missing.
        registerResultListener()
        initViews()
        observeData()
        bindClickListeners()
        loadList()
    }

    override fun refresh() {
        // Each list type calls a different ViewModel method; any other type makes no call.
        when (listType) {
            "scanned" -> viewModel.sendScreenEvent()
            "interested" -> viewModel.loadProfile()
            "interested_in_you" -> viewModel.trackScreenView()
            "scanned_you" -> viewModel.loadContainer()
            "skipped" -> viewModel.refreshProfileData()
        }
    }

    // --- BindView Methods ---

    private fun setupRecycler() = binding.list.apply {
        // Two load-state listeners share one adapter: the first shows or hides the buttons, and
        // the second switches between the list and the empty state.
        layoutManager = LinearLayoutManager(activity)
        val adapter = InterestedUserAdapter(::onUserClicked)
        adapter.addLoadStateListener { state ->
            val loading = state.refresh is LoadState.Loading || state.append is LoadState.Loading
            // The buttons are visible only while a refresh or an append is loading, and hidden
            // again once both stop.
            setButtonsVisible(loading)
        }
        adapter.addLoadStateListener { loadState ->
            if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && (this@apply.adapter?.itemCount ?: 0) < 1) {
                showEmptyResult()
            } else {
                showListView()
            }
        }
        this.adapter = adapter
    }

    private fun setupRefresh() = binding.swipeRefresh.apply {
        setOnRefreshListener {
            loadList()
            // The spinner is cleared as soon as the reload starts, so it does not wait for the
            // paging load to finish.
            isRefreshing = false
        }
    }

    private fun bindClickListeners() = binding.apply {
        // Clearing the text fires onTextChanged with an empty string, which hides this button and
        // reloads the unfiltered list.
        clearSearch.setOnClickListener { searchEditText.text.clear() }
        backButton.setOnClickListener { dismissActivity() }
    }

    private fun setupSearch() = binding.apply {
        // The dictionary is read only once, here; if it has not loaded yet, the hint stays null
        // and is not set again later.
        val dictionary = viewModel.getDictionaryState().value
        searchEditText.hint = dictionary?.exhibitorListSearchForName
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onSearchTextChanged(s.toString())
            }
        })
    }

    private fun applyFonts() {
        val regularFont = App.instance.latoRegular
        FontUtils.applyFont(regularFont, binding.emptyDescription)

        val boldFont = App.instance.latoBold
        FontUtils.applyFont(boldFont, binding.emptyHeader)
    }

    private fun bindEmptyHeader(dictionary: Translation) {
        binding.emptyHeader.text = dictionary.emptyNativeListHeader
    }

    private fun bindTitle(dictionary: Translation) = binding.listLabel.apply {
        // Any list type not named here gets an empty title.
        text = when(listType) {
            "interested" -> dictionary.homeInterested
            "interested_in_you" -> dictionary.homeInterestedInYou
            "skipped" -> dictionary.homeSkipped
            "scanned" -> dictionary.scannedListLabel
            "scanned_you" -> dictionary.scannedByListLabel
            else -> ""
        }
    }

    private fun showEmptyResult() = binding.apply {
        emptyDescription.visibility = View.VISIBLE
        emptyHeader.visibility = View.VISIBLE
        // INVISIBLE keeps the list's space in the layout, while showListView hides the empty texts
        // with GONE.
        list.visibility = View.INVISIBLE
        // An empty search box shows the general empty description, and any search text shows the
        // no-results text; if the dictionary has not loaded, the description is left as it was.
        viewModel.getDictionaryState().value?.let { data ->
            binding.emptyDescription.text =
                if (binding.searchEditText.text.isEmpty()) data.emptyNativeListDescription
                else data.searchResultEmptyText
        }
    }

    private fun showListView() = binding.apply {
        emptyDescription.visibility = View.GONE
        emptyHeader.visibility = View.GONE
        list.visibility = View.VISIBLE
    }

    private fun applyTheme(theme: ThemeColors?) = binding.apply {
        rootLayout.setBackgroundColor(ColorParser.parseColor(theme?.backgroundColor))
        list.setBackgroundColor(ColorParser.parseColor(theme?.surfaceColor))
        listBackground.setBackgroundColor(ColorParser.parseColor(theme?.surfaceColor))
        searchContainer.setBackgroundColor(ColorParser.parseColor(theme?.secondaryBackgroundColor))
        swipeRefresh.apply {
            setColorSchemeColors(ColorParser.parseColor(theme?.accentColor))
        }
        ViewStyler.tintImages(ColorParser.parseColor(theme?.accentColor), headerIcon)
        ViewStyler.setTextColors(ColorParser.parseColor(theme?.secondaryColor), listLabel)
        ViewStyler.tintImages(ColorParser.parseColor(theme?.secondaryColor), backButton)
        ViewStyler.tintImages(ColorParser.parseColor(theme?.primaryColor), clearSearch)
        toolbar.setBackgroundColor(ColorParser.parseColor(theme?.primaryColor))
        searchEditText.apply {
            setHintTextColorBlended(ColorParser.parseColor(theme?.primaryColor))
            setTextColor(ColorParser.parseColor(theme?.primaryColor))
            setBackgroundColor(ColorParser.parseColor(theme?.secondaryBackgroundColor))
            tintRelativeDrawables(ColorParser.parseColor(theme?.primaryColor))
        }
        (list.adapter as? InterestedUserAdapter?)?.apply {
            updateColors(ColorParser.parseColor(theme?.secondaryBackgroundColor), ColorParser.parseColor(theme?.primaryColor))
        }
        ViewStyler.setTextColors(ColorParser.parseColor(theme?.primaryColor), emptyDescription)
        ViewStyler.setTextColors(ColorParser.parseColor(theme?.primaryColor), emptyHeader)
    }

    private fun setButtonsVisible(visible: Boolean) = binding.apply {
        buttonPrimary.visibility = if (visible) View.VISIBLE else View.GONE
        buttonSecondary.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // -- other methods --

    private fun registerResultListener() {
        // The listener is tied to the view lifecycle. A true flag reloads with an empty-string
        // query, which differs from the null that loadList uses by default.
        parentFragmentManager.setFragmentResultListener("UPDATE_INTERESTED_IN_YOU_LIST_REQUEST_KEY", viewLifecycleOwner) { _, bundle ->
            val shouldUpdate = bundle.getBoolean("UPDATE_INTERESTED_IN_YOU_LIST_BUNDLE_KEY", false)
            if (shouldUpdate) {
                loadList("")
            }
        }
    }

    private fun initViews() {
        applyFonts()
        setupRefresh()
        setupRecycler()
        setupSearch()
    }

    private fun observeData() = viewModel.apply {
        getContainerState().observe(viewLifecycleOwner) { container ->
            applyTheme(container?.themeColors)
        }
        getDictionaryState().observe(viewLifecycleOwner) { dictionary ->
            bindTitle(dictionary!!)
            bindEmptyHeader(dictionary)
        }
    }

    private fun loadList(query: String? = null) {
        // Each call observes a new LiveData from the ViewModel and adds another observer. A
        // non-null paging flow is handed to the adapter in a view-scoped coroutine, because
        // submitData suspends. A null emission is ignored.
        viewModel.listInterestedProfiles(listType, query).observe(viewLifecycleOwner) { flow ->
            if (flow != null) {
                viewLifecycleOwner.lifecycleScope.launch {
                    (binding.list.adapter as? InterestedUserAdapter)?.submitData(flow)
                }
            }
        }
    }

    private fun dismissActivity() {
        hideKeyboard()
        // If the host is not a MainFragmentActivity, only the keyboard is hidden.
        val host: MainFragmentActivity? = activity as? MainFragmentActivity
        host?.handleBackPress()
    }

    private fun onSearchTextChanged(s: String) {
        // An empty query hides the clear button and reloads with no filter.
        if (s.isEmpty()) {
            binding.clearSearch.visibility = View.GONE
            loadList()
        } else {
            binding.clearSearch.visibility = View.VISIBLE
            // With one or two characters, the clear button shows but the list keeps its earlier
            // results. For example, "ab" loads nothing, while "abc" reloads filtered by "abc".
            if (s.length >= 3) {
                loadList(s)
            }
        }
    }

    private fun onUserClicked(user: User): Any? {
        // On the "interested_in_you" list a tap opens a chat; every other type opens the user's
        // profile. A missing id is passed as -1L, and the result is null when the host is not a
        // MainFragmentActivity.
        return if (listType == "interested_in_you") {
            (activity as? MainFragmentActivity)?.openChatOrFallback(user.id ?: -1L)
        } else {
            (activity as? MainFragmentActivity)?.openUserProfile(user.id ?: -1L, null, null)
        }
    }

    // -- static --

    companion object
}
