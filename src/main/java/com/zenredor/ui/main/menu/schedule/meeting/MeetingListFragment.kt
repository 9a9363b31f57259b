/*
 * Drives the schedule list from a MeetingViewModel scoped to this fragment. onCreateView inflates
 * the binding; onViewCreated wires the views, the fragment-result listener and the observers, then
 * starts a load. The LiveData each drive one part of the screen: translations and containers
 * rebuild the ScheduleAdapter, meetings fill it, status drives the refresh spinner, and
 * selectedMeeting opens a screen on the MainFragmentActivity. A tap and a reschedule both call
 * loadOtherParty, and the rescheduleRequested flag, set just before the call, decides which screen
 * the loaded selection opens. binding and adapter exist only between onCreateView and
 * onDestroyView, so later callbacks reach them through null checks.
 */
package com.zenredor.ui.main.menu.schedule.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.AdState
import app.meeting.MeetingListBaseFragment
import app.meeting.MeetingViewModel
import app.meeting.ui.ScheduleAdapter
import app.ui.binding.RefreshableListBinding
import at.intros.api.models.ScheduleItem
import com.zenredor.data.model.Translation
import com.zenredor.ui.main.MainFragmentActivity
import ui.tint.ColorParser

/**
 * The user's schedule: meetings (requested, received, recommended) and sessions, grouped under
 * "happening now" and "upcoming", with their answers (accept, decline or cancel, reschedule), the
 * recommended meetings' add and skip, and the rating of past meetings. It is the first tab of the
 * schedule screen and also opens on its own (MainFragmentActivity.openMeetingList). The list loads
 * on open, each time it is shown (resumed: its tab selected, so that sessions added or removed
 * elsewhere show), on pull and whenever MEETING_LIST_FRAGMENT_GET_LIST_REQUEST_KEY is sent (filters
 * applied or cleared, a meeting created or rated); its heading row opens the schedule filters.
 */
class MeetingListFragment : MeetingListBaseFragment() {

    /**
     * Scoped to this fragment, so each instance of the list has its own MeetingViewModel.
     */
    private val viewModel: MeetingViewModel by viewModels()

    private var binding: RefreshableListBinding? = null

    private var adapter: ScheduleAdapter? = null

    /** Set while the other party of a meeting is loaded for a reschedule rather than for its detail. */
    private var rescheduleRequested = false

    /** The selection last opened, so that a re-created view does not open it again. */
    private var handledSelection: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = RefreshableListBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // The list has no header row of its own and no avatar placeholder.
        binding.listHeader.visibility = View.GONE
        binding.avatarImage.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        // The heading row opens the schedule filters (meeting status and date).
        binding.headerBinding.contentRoot.visibility = View.VISIBLE
        binding.headerBinding.contentRoot.setOnClickListener { (activity as? MainFragmentActivity)?.openScheduleFilter() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // A pull only asks for a reload. The spinner stops when the status observer receives a
        // value other than true.
        binding.refreshLayout.setOnRefreshListener { viewModel.loadMeetings() }

        // Registered on the activity's fragment manager, so it receives results set there under
        // GET_LIST_REQUEST_KEY. It is tied to viewLifecycleOwner, so it goes away with the view. A
        // bundle without GET_LIST_BUNDLE_KEY reads false and triggers no reload.
        activity?.supportFragmentManager?.setFragmentResultListener(GET_LIST_REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            if (bundle.getBoolean(GET_LIST_BUNDLE_KEY, false)) {
                viewModel.loadMeetings()
            }
        }
        observeViewModel()
        viewModel.loadMeetings()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadMeetings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that nothing holds the destroyed views. Callbacks that still arrive see null
        // and do nothing.
        binding = null
        adapter = null
    }

    private fun observeViewModel() {
        // The adapter reads the translation when its rows are created, so it is built again when
        // the translation (or the container's colours and settings) change.
        viewModel.translations.observe(viewLifecycleOwner) { translation ->
            binding?.headerBinding?.titleText?.text = translation?.scheduleFilterScreenTitle
            buildAdapter()
        }
        viewModel.containers.observe(viewLifecycleOwner) { buildAdapter() }
        // The current user decides whose answers and ratings are shown; keep it loaded.
        viewModel.currentUser.observe(viewLifecycleOwner) { adapter?.notifyDataSetChanged() }
        viewModel.meetings.observe(viewLifecycleOwner) { meetings -> adapter?.setMeetings(meetings.orEmpty()) }
        // Only an explicit true shows the spinner; null and false both hide it.
        viewModel.status.observe(viewLifecycleOwner) { loading -> binding?.refreshLayout?.isRefreshing = loading == true }
        viewModel.selectedMeeting.observe(viewLifecycleOwner) { selection ->
            // The last selection is kept by the LiveData; it opens once, not again with a new view.
            if (selection === handledSelection) return@observe
            // The check above compares by identity, so a new selection object opens even if it is
            // equal to the last one.
            handledSelection = selection
            // first is the other party, a User, and second is the ScheduleItem, matching
            // openMeeting's two parameters.
            openMeeting(selection.first, selection.second)
        }
        viewModel.actionUnavailableMessage.observe(viewLifecycleOwner) { showMessage(it) }
        viewModel.attendeeLimitMessage.observe(viewLifecycleOwner) { showMessage(it) }
        // The limit is shown with the translation's errorConnectionAlert. If translations have not
        // loaded yet, the text is null and showMessage shows nothing.
        viewModel.meetingLimitReached.observe(viewLifecycleOwner) {
            showMessage(viewModel.translations.value?.errorConnectionAlert)
        }
    }

    /**
     * Called from both the translations and the containers observers, so it reads the current
     * value of each, and either may still be null. Every call replaces the adapter and the list's
     * colours.
     */
    private fun buildAdapter() {
        val binding = binding ?: return
        val container: AdState? = viewModel.containers.value
        val theme = container?.themeColors
        // The callbacks are positional and follow the adapter's constructor order. The three
        // rating callbacks each hide the rating bar first, then send the item's id together with
        // !item.isRequestor.
        val scheduleAdapter = ScheduleAdapter(
            viewModel.translations.value,
            viewModel.timeDateUseCase,
            { item -> onMeetingClicked(item) },
            { item -> viewModel.isMeetingSeen(item) },
            { userId -> viewModel.isCurrentUser(userId) },
            { item -> viewModel.acceptMeeting(item) },
            { item -> viewModel.rejectMeeting(item) },
            { item -> reschedule(item) },
            { item -> viewModel.addMeeting(item) },
            { item -> viewModel.removeMeeting(item) },
            { item, hideRatingBar -> hideRatingBar(); viewModel.rateMeeting(item.id, !item.isRequestor) },
            { item, hideRatingBar -> hideRatingBar(); viewModel.confirmMeeting(item.id, !item.isRequestor) },
            { item, hideRatingBar -> hideRatingBar(); viewModel.reportMeeting(item.id, !item.isRequestor) },
            { item -> viewModel.hasFeedback(item) },
        )
        // A null access type counts as in person. Each known value makes exactly one of the three
        // flags true; for example, "hybrid" gives false, true, false. An unknown value gives all
        // three false.
        val accessType = container?.accessType
        // Colours of the list and of the cards, the time zone, how attendees meet, and whether
        // the user can meet at all (the container offers meetings).
        scheduleAdapter.updateDisplayOptions(
            ColorParser.parseColor(theme?.backgroundColor),
            ColorParser.parseColor(theme?.textColor),
            ColorParser.parseColor(theme?.surfaceColor),
            ColorParser.parseColor(theme?.itemTextColor),
            // Times show in the item's own zone, except at a virtual event (the device's zone).
            container?.isVirtual != true,
            accessType == null || accessType == "in_person",
            accessType == "hybrid",
            accessType == "virtual",
            (container?.meetingsAvailable ?: 0L) > 0L,
        )
        binding.root.setBackgroundColor(ColorParser.parseColor(theme?.backgroundColor))
        binding.headerBinding.titleText.setTextColor(ColorParser.parseColor(theme?.accentColor))
        binding.refreshLayout.setColorSchemeColors(ColorParser.parseColor(theme?.accentColor))
        adapter = scheduleAdapter
        binding.recyclerView.adapter = scheduleAdapter
        // A new adapter starts empty and the meetings observer fires only on a change, so the list
        // already loaded is handed over here.
        viewModel.meetings.value?.let { scheduleAdapter.setMeetings(it) }
    }

    /** A meeting opens its detail (after its other party is loaded); a session opens its page. */
    private fun onMeetingClicked(item: ScheduleItem) {
        if (item.isMeeting) {
            // Cleared so that a reschedule started earlier but not finished cannot turn a plain
            // tap into the create-meeting screen.
            rescheduleRequested = false
            viewModel.loadOtherParty(item)
            return
        }
        // A session without an id does nothing when tapped.
        val id = item.id ?: return
        (activity as? MainFragmentActivity)?.showSessionDetail(id, viewModel.getEventProgram(id))
    }

    private fun reschedule(item: ScheduleItem) {
        // Set before the load so that openMeeting, reached through selectedMeeting, sends this
        // selection to create-meeting.
        rescheduleRequested = true
        viewModel.loadOtherParty(item)
    }

    private fun openMeeting(user: at.intros.api.models.User, item: ScheduleItem) {
        val activity = activity as? MainFragmentActivity ?: return
        if (rescheduleRequested) {
            // Reset after use, so the next selection opens the meeting detail unless reschedule
            // sets the flag again.
            rescheduleRequested = false
            // The item's string id is converted to Int; an id that is missing or not numeric is
            // passed as null.
            activity.openCreateMeeting(user, true, item.id?.toIntOrNull())
        } else {
            activity.openMeetingDetail(item.id, null, user.id?.toString(), item, false, null)
        }
    }

    private fun showMessage(message: String?) {
        // Null and empty messages are dropped, so observers can forward a missing translation
        // without a check.
        if (message.isNullOrEmpty()) return
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Other screens use this key and GET_LIST_BUNDLE_KEY, set to true, to ask this list to
         * reload.
         */
        const val GET_LIST_REQUEST_KEY = "MEETING_LIST_FRAGMENT_GET_LIST_REQUEST_KEY"
        const val GET_LIST_BUNDLE_KEY = "MEETING_LIST_FRAGMENT_GET_LIST_BUNDLE_KEY"
    }
}
