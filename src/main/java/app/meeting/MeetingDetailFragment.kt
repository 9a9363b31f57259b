/*
 * Fragment that binds one meeting taken from its arguments or the view model. Changes to
 * translations, meetings and the current user each re-run bind, which fills the title, status,
 * time, location and attendee list. The feedback card is built once both the feedback meeting and
 * the user are known, then recoloured and rebound on every later emission.
 */
package app.meeting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import android.view.ViewGroup
import app.feedback.MeetingFeedbackView
import app.ui.binding.DetailCardBinding
import at.intros.api.models.ExtendedFeedbackItem
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.meeting.ui.AttendeeAdapter
import at.intros.api.models.ScheduleItem
import com.zenredor.R
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.ui.main.menu.schedule.meeting.MeetingListFragment
import ui.tint.ColorParser

/**
 * One meeting: its title, status, time and place, and its attendees (a tap opens the profile).
 * MainFragmentActivity.openMeetingDetail gives the list's item (ARGS_SCHEDULE_ITEM); a push or the
 * feed gives only ARGS_MEETING_ID, and the meeting is then found in the user's schedule.
 * An ended accepted meeting shows the feedback card (MeetingFeedbackView); ARGS_OPEN_RATING_IMMEDIATELY opens its
 * dialog at once, with ARGS_PRESELECTED_MEETING_RATING chosen.
 */
class MeetingDetailFragment : InjectableFragmentB() {

    private val viewModel: MeetingViewModel by viewModels()

    private var attendeeAdapter: AttendeeAdapter? = null

    private var feedbackCard: DetailCardBinding? = null
    private var feedbackView: MeetingFeedbackView? = null
    /**
     * Kept across view recreation, since onDestroyView does not clear it, so the immediate rating
     * dialog opens at most once per fragment instance.
     */
    private var ratingOpened = false

    override fun getContentLayoutId(): Int = R.layout.meeting_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back pops the activity's fragment back stack rather than finishing the activity.
        view.requireViewById<View>(R.id.meeting_detail_back).setOnClickListener { activity?.supportFragmentManager?.popBackStack() }
        // A tap opens a profile only when thingId parses as a Long. The second lambda maps a
        // status key to its translation, sends unknown keys through getString and falls back to
        // the key itself, so "meetingsPending" shows as is before translations load.
        val adapter = AttendeeAdapter({ attendee ->
            attendee.thingId?.toLongOrNull()?.let { (activity as? MainFragmentActivity)?.openUserProfile(it, false, false) }
        }, { key ->
            val translation = viewModel.translations.value
            when (key) {
                "meetingsDeclined" -> translation?.meetingsDeclined
                "meetingsPending" -> translation?.meetingsPending
                else -> translation?.getString(key)
            } ?: key
        })
        attendeeAdapter = adapter
        view.requireViewById<RecyclerView>(R.id.meeting_detail_attendees).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // Recolours the attendee rows whenever the container changes, from its theme's background
        // and text colours.
        viewModel.containers.observe(viewLifecycleOwner) { container ->
            val theme = container?.themeColors
            adapter.setColors(ColorParser.parseColor(theme?.backgroundColor), ColorParser.parseColor(theme?.textColor))
        }
        // Each of these sources re-runs bind, so the screen fills in whatever order translations,
        // the meeting and the user arrive.
        viewModel.translations.observe(viewLifecycleOwner) { meeting()?.let { bind(it) } }
        viewModel.meetings.observe(viewLifecycleOwner) { meeting()?.let { bind(it) } }
        // The current user is left out of the title.
        viewModel.currentUser.observe(viewLifecycleOwner) { meeting()?.let { bind(it) } }
        val feedbackFrame = view.requireViewById<ViewGroup>(R.id.meeting_detail_feedback)
        // Inflated without attaching, then added to the frame by hand and hidden; it is made once
        // per view.
        feedbackCard = DetailCardBinding.bind(layoutInflater.inflate(R.layout.meeting_feedback_card, feedbackFrame, false).also { feedbackFrame.addView(it) })
        feedbackCard?.root?.visibility = View.GONE
        // Both the feedback meeting and the user trigger bindFeedback, which waits until both
        // exist.
        viewModel.feedbackMeeting.observe(viewLifecycleOwner) { bindFeedback() }
        viewModel.currentUser.observe(viewLifecycleOwner) { bindFeedback() }
        // True shows the generic error toast; false sets the fragment result.
        viewModel.feedbackFailed.observe(viewLifecycleOwner) { failed ->
            if (failed) Toast.makeText(requireContext(), viewModel.translations.value?.errorRandomErrorAlertText, Toast.LENGTH_SHORT).show()
            // A stored rating: the schedule's list behind (not resumed under this screen) loads again.
            else activity?.supportFragmentManager?.setFragmentResult(MeetingListFragment.GET_LIST_REQUEST_KEY, bundleOf(MeetingListFragment.GET_LIST_BUNDLE_KEY to true))
        }
        (meeting()?.id ?: arguments?.getString("ARGS_MEETING_ID"))?.let { viewModel.loadFeedbackMeeting(it) }
        // Without the list's item the meeting comes from the user's schedule.
        if (arguments?.getSerializable("ARGS_SCHEDULE_ITEM") == null) {
            // Meetings load only without the list's item; meeting() then finds the one with
            // ARGS_MEETING_ID among them.
            viewModel.loadMeetings()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view-bound objects so the fragment holds no dead view; bindFeedback then builds a
        // new feedback view for the next view.
        attendeeAdapter = null
        feedbackCard = null
        feedbackView = null
    }

    /** The list's item, else the schedule's meeting with ARGS_MEETING_ID. */
    private fun meeting(): ScheduleItem? =
        arguments?.getSerializable("ARGS_SCHEDULE_ITEM") as? ScheduleItem
            ?: viewModel.meetings.value?.firstOrNull { it.id == arguments?.getString("ARGS_MEETING_ID") }

    private fun bind(item: ScheduleItem) {
        val view = view ?: return
        val translation = viewModel.translations.value
        // Recommended meetings, or meetings whose only attendee is the current user, show
        // item.title; otherwise the other names are joined, so A and B give "A & B".
        val others = item.attendees.orEmpty().filter { !viewModel.isCurrentUser(it.thingId.orEmpty()) }
        view.requireViewById<TextView>(R.id.meeting_detail_title).text =
            if (item.isRecommended || others.isEmpty()) item.title else others.joinToString(" & ") { it.name.orEmpty() }
        // Status matches ignore case; any other value shows the pending text.
        view.requireViewById<TextView>(R.id.meeting_detail_status).text = when {
            item.status.equals("accepted", true) -> translation?.utilConfirmed
            item.status.equals("declined", true) -> translation?.meetingsDeclined
            else -> translation?.meetingsPending
        }
        // The time is written only when both seconds are non-negative; otherwise the text from an
        // earlier bind or the layout stays.
        if (item.dateStartSec >= 0 && item.dateEndSec >= 0) {
            view.requireViewById<TextView>(R.id.meeting_detail_time).text =
                viewModel.timeDateRepository.formatDayInZone(item.dateStartSec, item.timezone) + ", " + viewModel.timeDateUseCase.formatScheduleTimeRange(item, true)
        }
        view.requireViewById<TextView>(R.id.meeting_detail_location).text = item.location
        // The adapter gets every attendee, the current user included, unlike the title.
        attendeeAdapter?.setAttendees(item.attendees.orEmpty())
    }

    /** The feedback card for the loaded meeting, seen by the current user; made once both are known. */
    private fun bindFeedback() {
        val card = feedbackCard ?: return
        val meeting = viewModel.feedbackMeeting.value ?: return
        val userId = viewModel.currentUser.value?.userId?.toString() ?: return
        // Built once and reused. Its callbacks read feedbackView when they run, so those that
        // reach it do nothing once it is cleared; typeIds, ratings and ids arrive as Any and are
        // cast.
        val feedback = feedbackView ?: MeetingFeedbackView(requireContext(), card, userId, viewModel.translations.value,
            { viewModel.isFirstTimeRating },
            { typeIds: Any? -> viewModel.loadFeedbackItems((typeIds as List<*>).filterIsInstance<Int>()) { feedbackView?.submitExtendedFeedback(it) } },
            { viewModel.markFirstTimeRatingDone() },
            // A rating in the first-time explanation opens the feedback dialog with it.
            { rating: Any? -> feedbackView?.showFeedbackDialog(rating as Int) },
            { id: Any?, rating: Any?, ids: Any?, _: Any? -> viewModel.sendMeetingFeedback(id as String, rating as Int, (ids as List<*>).filterIsInstance<Int>()) },
        ).also { feedbackView = it }
        val theme = viewModel.containers.value?.themeColors
        // Missing or unparsable theme colours fall back to fixed defaults; the first and third
        // colours passed to setColors are always fixed.
        val primary = ColorParser.parseColorOrNull(theme?.primaryColor) ?: 0xFF212121.toInt()
        feedback.setColors(0xFF111111.toInt(), primary, 0xFFFFFFFF.toInt(), ColorParser.parseColorOrNull(theme?.textColor) ?: 0xFF212121.toInt())
        feedback.bind(meeting)
        // Opens the dialog only when asked, only once, and only if bind left the card visible.
        if (arguments?.getBoolean("ARGS_OPEN_RATING_IMMEDIATELY") == true && !ratingOpened && card.root.visibility == View.VISIBLE) {
            ratingOpened = true
            // A missing rating argument gives -1.
            feedback.showFeedbackDialog(arguments?.getInt("ARGS_PRESELECTED_MEETING_RATING", -1) ?: -1)
        }
    }
}
