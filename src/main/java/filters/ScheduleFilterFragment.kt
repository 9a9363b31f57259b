/*
 * Renders the schedule filter sheet as Compose content and maps its callbacks to activity-level
 * actions. Applying posts a fragment result, a true flag under the meeting-list request key, on
 * the activity's fragment manager, where a listener for that key picks it up. Dismissing goes
 * through the main activity's back handling and does nothing under any other host.
 */
package filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import app.ui.theme.AppTheme
import at.intros.api.commons.NetworkUtils
import com.zenredor.ui.main.MainFragmentActivity

/**
 * Hosts the schedule filter sheet (meeting status and date). Applying asks the meeting list to
 * load again with the new selection; dismissing (which follows applying) closes the screen.
 */
class ScheduleFilterFragment : ScheduleFilterBaseFragment() {

    /**
     * requireContext resolves through the base class's getContext, so the ComposeView and its
     * composables receive the Hilt context wrapper rather than the bare activity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition lives as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    ScheduleFilterBottomSheet(
                        onDismiss = { close() },
                        onApplyFilters = { applyFilters() },
                        // Asked on every call, so it reports the current network state.
                        isNetworkAvailable = { NetworkUtils.isNetworkAvailable(context) },
                    )
                }
            }
        }

    private fun applyFilters() {
        // With no activity attached, the result is skipped. Receivers must register on the
        // activity's supportFragmentManager using both companion keys.
        activity?.supportFragmentManager?.setFragmentResult(
            MEETING_LIST_REQUEST_KEY,
            bundleOf(MEETING_LIST_BUNDLE_KEY to true),
        )
        // The sheet's content dismisses right after applying, which closes this screen (closing
        // here too would go back a second time, off the main screen).
    }

    /** Goes back through the activity's own back handling, which pops this screen. */
    private fun close() {
        (activity as? MainFragmentActivity)?.handleBackPress()
    }

    companion object {
        const val MEETING_LIST_REQUEST_KEY = "MEETING_LIST_FRAGMENT_GET_LIST_REQUEST_KEY"
        const val MEETING_LIST_BUNDLE_KEY = "MEETING_LIST_FRAGMENT_GET_LIST_BUNDLE_KEY"
    }
}
