/*
 * Shows a paged, searchable chat list whose colors come from the theme the view model emits. On
 * view creation it registers fragment-result listeners for search and update requests, wires
 * swipe-to-refresh and starts observing LiveData. The adapter is built only when a theme arrives,
 * in applyTheme through setupRecyclerView. Every reload (initial setup, search result, update
 * result, swipe) goes through searchChats, which keeps one observed source in searchSource and
 * submits its paging data to the adapter.
 */
package app.chat2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.ThemeColors
import app.ui.binding.RefreshableListBinding
import app.ui.update.Refreshable
import at.intros.api.models.ChatItem
import com.zenredor.App
import com.zenredor.data.model.Translation
import com.zenredor.ui.main.MainFragmentActivity
import kotlinx.coroutines.launch
import ui.tint.ColorParser
import ui.tint.FontUtils
import ui.tint.ViewStyler
import ui.tint.tintBackground

/**
 * Implements Refreshable so callers outside the fragment can ask it to record a screen view
 * through refresh.
 */
class ChatListFragment : HiltDialogFragmentBase(), Refreshable {

    companion object

    private lateinit var binding: RefreshableListBinding
    /**
     * The LiveData that searchChats currently observes, kept so the next call can detach it; null
     * until the first search.
     */
    private var searchSource: LiveData<*>? = null
    private val viewModel: ChatViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RefreshableListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // Runs each time the menu becomes visible, so every time the fragment is shown again a
            // new screen view is recorded.
            refresh()
        }
    }

    override fun refresh() {
        // setMenuVisibility can run while the fragment is detached or being removed, so tracking
        // only happens when a context exists.
        if (!isRemoving && !isDetached && context != null) {
            viewModel.launchTrackScreenView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerListeners()
        setupSwipeRefresh()
        observeData()
        loadPlaceholder()
    }

    private fun searchChats(search: String? = null) {
        val liveData = viewModel.getChatTitle(search)
        // Each call observes a fresh LiveData and detaches the previous call's observer, so only
        // the latest call submits data.
        searchSource?.removeObservers(viewLifecycleOwner)
        searchSource = liveData
        liveData.observe(viewLifecycleOwner) { data ->
            data?.let {
                // Launched in the view's lifecycle scope, so the submission is cancelled with the
                // view; if no adapter exists yet, the data is dropped.
                viewLifecycleOwner.lifecycleScope.launch {
                    (binding.recyclerView.adapter as? ChatListAdapter)?.submitData(it)
                }
            }
        }
    }

    private fun onChatItemClicked(chatItem: ChatItem, position: Int) {
        // A null unread count is passed as 0. The emitted value is ignored: any emission marks the
        // row at position as read, and each click adds its own observer for the view's lifetime.
        val liveData = viewModel.getRemainingCount(chatItem.newMessagesCount ?: 0)
        liveData.observe(viewLifecycleOwner) {
            (binding.recyclerView.adapter as? ChatListAdapter)?.markAsRead(position)
        }

        (activity as? MainFragmentActivity)?.openChatForUser(chatItem.thingId, false)
    }

    private fun applyTheme(theme: ThemeColors?) {
        binding.root.setBackgroundColor(ColorParser.parseColor(theme?.backgroundColor))

        binding.recyclerView.tintBackground(ColorParser.parseColor(theme?.backgroundColor))
        binding.listHeader.setBackgroundColor(ColorParser.parseColor(theme?.backgroundColor))
        binding.refreshLayout.setColorSchemeColors(ColorParser.parseColor(theme?.accentColor))
        ViewStyler.tintImages(ColorParser.parseColor(theme?.avatarColor), binding.avatarImage)

        // Every theme emission builds a new adapter and reloads the unfiltered list, so an active
        // search query is replaced.
        setupRecyclerView(
            itemBg = ColorParser.parseColor(theme?.surfaceColor),
            itemText = ColorParser.parseColor(theme?.itemTextColor),
            tint = ColorParser.parseColor(theme?.accentColor),
            badgeText = ColorParser.parseColor(theme?.badgeTextColor)
        )
    }

    private fun loadPlaceholder() {
        val fontTitle = App.getInstance().latoRegular
        FontUtils.applyFont(fontTitle, binding.titleText)
    }

    private fun registerListeners() {
        registerSearchListener()
        registerUpdateListener()
    }

    private fun showNoConnectionsText(translation: Translation) {
        binding.titleText.text = translation.noConnectionsText
    }

    private fun observeData() {
        viewModel.containerLiveData.observe(viewLifecycleOwner) { adState ->
            applyTheme(adState?.themeColors)
        }

        viewModel.dictionaryLiveData.observe(viewLifecycleOwner) { translation ->
            showNoConnectionsText(translation)
        }

        // The empty observer only keeps userLiveData active; its values are not used here.
        viewModel.userLiveData.observe(viewLifecycleOwner) { }
    }

    private fun setupRecyclerView(
        itemBg: Int,
        itemText: Int,
        tint: Int,
        badgeText: Int
    ) {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The adapter gets the click handler and a lambda that formats times through the view
        // model.
        recyclerView.adapter = ChatListAdapter(
            itemBg,
            itemText,
            tint,
            badgeText,
            ::onChatItemClicked,
            { time: String? -> viewModel.formatTime(time) }
        )

        (recyclerView.adapter as? ChatListAdapter)?.addLoadStateListener { loadState ->
            // The spinner stays on only while the refresh state is loading. Any other
            // state clears it, which also ends a swipe refresh.
            binding.refreshLayout.isRefreshing = loadState.refresh is LoadState.Loading
            // Hides the list when it has zero items; with no adapter the count is null, which is
            // not 0, so the list stays visible.
            recyclerView.isVisible = (recyclerView.adapter as? ChatListAdapter)?.itemCount != 0
        }

        // A null search loads the full list.
        searchChats()
    }

    private fun registerSearchListener() {
        // Tied to the view lifecycle, so the listener goes away with the view; a bundle without a
        // query string is ignored.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "SEARCH_CHAT_REQUEST_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            bundle.getString("SEARCH_CHAT_BUNDLE_KEY")?.let { searchQuery ->
                searchChats(searchQuery)
            }
        }
    }

    private fun setupSwipeRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            searchChats()
        }
    }

    private fun registerUpdateListener() {
        // Owned by the fragment itself, so it outlives view recreation; a false or missing flag
        // does not reload.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "UPDATE_CHAT_LIST_REQUEST_KEY",
            this
        ) { _, bundle ->
            if (bundle.getBoolean("UPDATE_CHAT_LIST_BUNDLE_KEY", false)) {
                searchChats()
            }
        }
    }
}
