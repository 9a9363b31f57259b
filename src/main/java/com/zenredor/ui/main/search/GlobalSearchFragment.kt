/*
 * Shows paged search results for users and sessions in a list, with queries arriving as fragment
 * results on the activity's fragment manager. When the view is created, the fragment registers the
 * result listener, installs the adapter and layout manager, and then observes the view model's
 * theme colors and messages. Each query asks the view model for a fresh result stream and observes
 * it for the view's lifetime, handing each page set to the adapter. Item clicks go to
 * MainFragmentActivity, and theme colors recolor both the views and the adapter.
 */
package com.zenredor.ui.main.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import at.intros.api.models.SessionSearchItem
import at.intros.api.models.UserSearchItem
import com.zenredor.ui.base.WrapperLinearLayoutManager
import com.zenredor.ui.main.MainFragmentActivity
import app.ui.binding.ListContainerBinding
import app.globalsearch.GlobalSearchAdapter
import globalsearch.GlobalSearchViewModel
import app.globalsearch.InjectableFragment
import kotlinx.coroutines.launch
import app.ad.ThemeColors
import ui.tint.DialogUtil
import ui.tint.parseColor

class GlobalSearchFragment : InjectableFragment() {

    companion object

    private val viewModel: GlobalSearchViewModel by viewModels()
    private lateinit var binding: ListContainerBinding
    /**
     * Keeps the stream for the latest query so that the next search can detach it; only
     * removeObservers is called on it, so the element type is left open.
     */
    private var searchSource: LiveData<*>? = null

    private fun formatDate(item: SessionSearchItem) = with(viewModel) { item.formatDate() }

    private fun formatTime(item: SessionSearchItem) = with(viewModel) { item.formatTime() }

    private fun search(query: String) {
        // Each query detaches the previous query's observer before observing the new stream,
        // so older result streams can no longer submit data.
        val results = viewModel.searchResults(query)
        searchSource?.removeObservers(viewLifecycleOwner)
        searchSource = results
        results.observe(viewLifecycleOwner) { pagingData ->
            if (pagingData != null) {
                // Submission runs in the view lifecycle scope, so it ends when the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    // If the list has no GlobalSearchAdapter, the cast yields null and the page
                    // data is dropped.
                    val adapter = binding.list.adapter as? GlobalSearchAdapter
                    adapter?.submitData(pagingData)
                }
            }
        }
    }

    /**
     * Gives null when the host is not a MainFragmentActivity; otherwise it wraps whatever
     * showSessionDetail returns in a successful Result.
     */
    private fun onSessionClicked(item: SessionSearchItem) = when (val act = activity) {
        is MainFragmentActivity -> Result.success(act.showSessionDetail(item.id, null))
        else -> null
    }

    /**
     * A user with no id, or a host other than MainFragmentActivity, gives null; otherwise the id
     * is converted to Long before the profile opens.
     */
    private fun onUserClicked(item: UserSearchItem) = item.id?.let { id ->
        (activity as? MainFragmentActivity)?.let { act ->
            Result.success(act.openUserProfile(id.toLong(), false, false))
        }
    }

    private fun observeViewModel(): GlobalSearchViewModel {
        val vm = viewModel
        vm.themeColors.observe(viewLifecycleOwner) {
            applyTheme(it?.themeColors)
        }
        vm.messages.observe(viewLifecycleOwner) { message ->
            activity?.let { act ->
                DialogUtil.showMessage(act, message!!)
            }
        }
        return vm
    }

    /**
     * The listener is tied to the view's lifecycle, and results that lack the string key are
     * ignored.
     */
    private fun registerResultListener() =
        activity?.supportFragmentManager?.setFragmentResultListener(
            "GLOBAL_SEARCH_REQUEST_KEY",
            viewLifecycleOwner,
        ) { _, result ->
            result.getString("GLOBAL_SEARCH_BUNDLE_KEY")?.let { search(it) }
        }

    private fun setupRecyclerView() = binding.list.apply {
        adapter = GlobalSearchAdapter(
            ::onUserClicked,
            ::onSessionClicked,
            ::formatTime,
            ::formatDate,
        )
        layoutManager = WrapperLinearLayoutManager(context)
    }

    /**
     * When colors is null, every field passes null to parseColor; the list background color is
     * also used as the adapter's first color.
     */
    fun applyTheme(colors: ThemeColors?): ListContainerBinding {
        binding.root.setBackgroundColor(colors?.backgroundColor.parseColor())
        binding.list.setBackgroundColor(colors?.listBackgroundColor.parseColor())
        val adapter = binding.list.adapter as? GlobalSearchAdapter
        adapter?.setColors(
            colors?.listBackgroundColor.parseColor(),
            colors?.textColor.parseColor(),
            colors?.accentColor.parseColor(),
        )
        return binding
    }

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The theme observer runs last, so a GlobalSearchAdapter is already in place when colors
        // arrive and applyTheme can recolor it.
        registerResultListener()
        setupRecyclerView()
        observeViewModel()
    }

    // endregion
}
