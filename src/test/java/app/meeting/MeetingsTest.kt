/*
 * Runs one user's meetings at event 101 end to end under Robolectric. openList starts a
 * StubBackend, optionally seeded, and signs in. It then waits until the meeting list shows rows
 * and its MeetingViewModel has finished loading. Rows are read by laying the RecyclerView out at a
 * fixed size and matching each row's ScheduleItem tag. Results are checked against the backend's
 * own view, fetched with OkHttp and the app's stored access token. Each test taps through accept,
 * decline, add, skip, rate, reschedule or create, and waits until both the backend and the UI
 * agree. pick and find walk the views of shown dialogs to choose options.
 */
package app.meeting

import android.view.View
import android.view.ViewGroup
import at.intros.api.models.ScheduleItem
import at.intros.api.models.User
import android.widget.TextView
import app.feedback.MeetingFeedbackDialog
import app.feedback.RatingDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.ui.main.menu.schedule.meeting.MeetingListFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend
import testing.AppTests
import testing.AppTests.idleUntil

/** Ben's meetings (event 101, with Dora) from the schedule tab through the app's screens, view models, repositories, REST client and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MeetingsTest {
    private lateinit var backend: StubBackend
    private lateinit var controller: ActivityController<MainFragmentActivity>
    private lateinit var token: String
    /**
     * A getter, so it works only after openList has set controller.
     */
    private val main get() = controller.get()
    /**
     * The test's own client, for reading and changing backend state outside the app.
     */
    private val http = OkHttpClient()

    @After
    fun stop() = AppTests.finish(backend, if (::controller.isInitialized) controller else null)

    /** Ben signed in: the launcher opens the main screen, whose schedule tab shows "my schedule" first; waits for its rows. */
    private fun openList(seed: ((JsonObject) -> Unit)? = null): MeetingListFragment {
        backend = AppTests.startBackend(seed)
        controller = testing.MainScreens.open(backend, "ben@example.com", "secret2")
        // The token the app stored at sign-in lets the test's requests act as the same user; the
        // !! fails if sign-in stored none.
        token = App.getInstance().encryptedPrefs.getString("ACCESS_TOKEN", null)!!
        // the list's load has ended before the test's taps
        idleUntil { titles().isNotEmpty() && AppTests.loadsEnded(ViewModelProvider(list()!!)[MeetingViewModel::class.java]) }
        return list()!!
    }

    /**
     * Depth-first over the whole fragment tree, each parent before its children, because the list
     * and the agenda sit in nested child managers.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun list(): MeetingListFragment? = all(main.supportFragmentManager).filterIsInstance<MeetingListFragment>().firstOrNull()

    private fun recycler(): RecyclerView? = list()?.view?.findViewById(R.id.recycler_view)

    /** The rows laid out: a header's text, or a meeting's names (not a removed row still animating out). */
    private fun rows(): List<View> {
        // Empty while the list isn't there, so waits built on rows keep polling.
        val r = recycler() ?: return emptyList()
        // Unspecified measure specs and a 1080×30000 layout lay out every row, not just one
        // screen's worth, before the children are read.
        r.measure(0, 0); r.layout(0, 0, 1080, 30000)
        return (0 until r.childCount).map { r.getChildAt(it) }.filter { r.getChildAdapterPosition(it) != RecyclerView.NO_POSITION }
    }

    /** A header's text, or a meeting row's names. */
    private fun titles(): List<String> = rows().map { ((it.findViewById<TextView>(R.id.following_text) ?: (it as ViewGroup).getChildAt(0)) as TextView).text.toString() }

    /** The row of the meeting [id] (the adapter tags each row with its item). */
    private fun row(id: String): View = rows().first { (it.getTag(R.id.schedule_item_tag) as? ScheduleItem)?.id == id }

    /** The backend's view of Ben's schedule: id to item. */
    private fun schedule(): Map<String, JsonObject> {
        // GETs the schedule of container 101 with the X-Access-Token header, as the app sends it.
        val req = Request.Builder().url(backend.baseUrl() + "containers/101/schedule").header("X-Access-Token", token).build()
        // Keys items by id; if an id repeated, associate would keep the last item.
        return http.newCall(req).execute().use { r -> JsonParser.parseString(r.body!!.string()).asJsonObject["items"].asJsonArray.associate { it.asJsonObject["id"].asString to it.asJsonObject } }
    }

    /**
     * Null when the meeting is gone from the schedule or carries no status.
     */
    private fun status(id: String): String? = schedule()[id]?.get("status")?.asString

    /** Clicks [view] and waits for the screen it pushes onto the activity's stack. */
    private fun opened(view: View): Fragment {
        // The stack count before the click is the baseline the push must exceed.
        val before = main.supportFragmentManager.backStackEntryCount
        view.performClick()
        // Also waits for the pushed fragment's view, since callers read it right away.
        idleUntil { main.supportFragmentManager.backStackEntryCount > before && main.supportFragmentManager.fragments.last().view != null }
        return main.supportFragmentManager.fragments.last()
    }

    /** The agenda's row of the session [name] (the schedule tab's "Event Program"), laid out. */
    private fun agendaRow(name: String): View? {
        // The agenda is found anywhere in the fragment tree; null until it and its view exist.
        val list = all(main.supportFragmentManager).filterIsInstance<com.zenredor.ui.main.menu.schedule.eventProgram.EventProgramFragment>()
            .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.results_list) ?: return null
        // Laid out at a fixed size, so rows are present before they are matched.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        // Matches the session by the text of its speed_text view.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.speed_text)?.text?.toString() == name }
    }

    private fun listed(id: String) = rows().any { (it.getTag(R.id.schedule_item_tag) as? ScheduleItem)?.id == id }

    @Test
    fun aSessionAddedOrRemovedInTheAgendaIsListedOrGoneWhenMyScheduleIsShownAgain() {
        openList()
        // the schedule tab shown (Ben's tabs: swipe, schedule, notifications, more)
        main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)!!.currentItem = 1
        // The page switch resumes the list asynchronously; the tab buttons below act on the
        // resumed tab.
        idleUntil { list()!!.isResumed }
        // Switches the schedule tab to the agenda.
        main.findViewById<View>(R.id.event_program_tab_button)!!.performClick()
        idleUntil { agendaRow("Kotlin Workshop") != null }
        // Tapping the status icon adds the session, which the backend then lists as 502.
        agendaRow("Kotlin Workshop")!!.findViewById<View>(R.id.status_icon)!!.performClick()
        idleUntil { "502" in schedule() }
        // Going back to my schedule must reload it to show 502.
        main.findViewById<View>(R.id.schedule_tab_button)!!.performClick()
        idleUntil { listed("502") }
        assertTrue(listed("502"))

        main.findViewById<View>(R.id.event_program_tab_button)!!.performClick()
        // Waits until the agenda row reports the session as attended, so the second tap removes it
        // instead of adding it again.
        idleUntil { (agendaRow("Kotlin Workshop")?.getTag(R.id.program_item_id) as? at.intros.api.models.EventProgramItem)?.isAttending == true }
        agendaRow("Kotlin Workshop")!!.findViewById<View>(R.id.status_icon)!!.performClick()
        idleUntil { "502" !in schedule() }
        main.findViewById<View>(R.id.schedule_tab_button)!!.performClick()
        idleUntil { !listed("502") }
        assertFalse(listed("502"))
    }

    @Test
    fun theScheduleTabListsMeetingsUnderTheirHeadingsAndAnswersThem() {
        openList()
        // past (rated in the footer), happening now, upcoming: a request, and two recommended round tables
        assertEquals(listOf("Meeting: Dora Dietz", "Happening Now", "Meeting: Dora Dietz", "Upcoming", "Meeting: Dora Dietz", "Meeting: Dora Dietz", "Meeting: Dora Dietz"), titles())
        // Rows 903, 902 and 901 carry the labels for their states: past, confirmed, and a pending
        // request.
        assertEquals(listOf("Completed", "Confirmed", "Pending"), listOf("903", "902", "901").map { row(it).findViewById<TextView>(R.id.last_seen_text)!!.text.toString() })
        assertEquals("Table 1", row("901").findViewById<TextView>(R.id.location_text)!!.text.toString())
        // The first button accepts the pending request.
        row("901").findViewById<View>(R.id.first_button)!!.performClick() // accept
        // Both the backend status and the row's label are awaited, because the row updates after
        // the request returns.
        idleUntil { status("901") == "accepted" && row("901").findViewById<TextView>(R.id.last_seen_text)!!.text.toString() == "Confirmed" }
        assertEquals("Confirmed", row("901").findViewById<TextView>(R.id.last_seen_text)!!.text.toString())
        // The third button declines the same meeting.
        row("901").findViewById<View>(R.id.third_button)!!.performClick() // decline
        idleUntil { status("901") == "declined" }
        assertEquals("declined", status("901"))
    }

    @Test
    fun recommendedMeetingsAreAddedUpToTheirPlacesOrSkippedAndPastOnesRated() {
        openList()
        // The first text adds the recommended table for this user.
        row("904").findViewById<View>(R.id.first_text)!!.performClick() // add
        idleUntil { schedule()["904"]!!["is_attending"].asBoolean }
        assertTrue(schedule()["904"]!!["is_attending"].asBoolean)
        // Meeting 905 has no places left; adding it yields the backend's message as a toast.
        row("905").findViewById<View>(R.id.first_text)!!.performClick() // no places left
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Maximum number of attendees reached", ShadowToast.getTextOfLatestToast())
        // Skipping drops 905 from the backend and removes its row.
        row("905").findViewById<View>(R.id.second_text)!!.performClick() // skip
        idleUntil { "905" !in schedule() && rows().none { (it.getTag(R.id.schedule_item_tag) as? ScheduleItem)?.id == "905" } }
        assertTrue("905" !in schedule())
        assertTrue(rows().none { (it.getTag(R.id.schedule_item_tag) as? ScheduleItem)?.id == "905" })
        // The second rating image on past meeting 903 stores rating 2.
        row("903").findViewById<View>(R.id.image_second)!!.performClick() // good
        idleUntil { schedule()["903"]!!["feedback"].asJsonObject.has("2") }
        // The rating is stored in the meeting's feedback object under key "2" with value 2.
        assertEquals(2, schedule()["903"]!!["feedback"].asJsonObject["2"].asInt)
        // Once rated, the row's footer is hidden.
        idleUntil { row("903").findViewById<View>(R.id.footer)!!.visibility == View.GONE }
        assertEquals(View.GONE, row("903").findViewById<View>(R.id.footer)!!.visibility)
    }

    @Test
    fun aRowOpensTheMeetingDetailWhoseAttendeesOpenTheirProfiles() {
        openList()
        // A tap on row 902 pushes its MeetingDetailFragment.
        val detail = opened(row("902")) as MeetingDetailFragment
        // the title leaves out the signed-in user once the detail has read who that is
        idleUntil { ViewModelProvider(detail)[MeetingViewModel::class.java].currentUser.value != null }
        val view = detail.requireView()
        assertEquals("Dora Dietz", view.findViewById<TextView>(R.id.meeting_detail_title)!!.text.toString())
        assertEquals("Lounge", view.findViewById<TextView>(R.id.meeting_detail_location)!!.text.toString())
        val attendees = view.findViewById<RecyclerView>(R.id.meeting_detail_attendees)!!
        attendees.measure(0, 0); attendees.layout(0, 0, 1080, 2000)
        // Each attendee is listed with their answer, in list order.
        assertEquals(listOf("Ben Berger (accepted)", "Dora Dietz (accepted)"), (0 until attendees.childCount).map { attendees.getChildAt(it).findViewById<TextView>(R.id.media_item_subtitle)!!.text.toString() })
        // The second attendee opens the profile with USER_ID 4.
        val profile = opened(attendees.getChildAt(1))
        assertEquals(4L, profile.requireArguments().getLong("USER_ID"))
    }

    @Test
    fun aMeetingIdAloneFindsTheMeetingInTheSchedule() {
        openList()
        // Only the id is given, so the detail has to find the meeting in the loaded schedule.
        main.openMeetingById("901")
        idleUntil { (main.supportFragmentManager.fragments.last() as? MeetingDetailFragment)?.view?.findViewById<TextView>(R.id.meeting_detail_location)?.text?.toString() == "Table 1" }
        assertEquals("Table 1", main.supportFragmentManager.fragments.last().requireView().findViewById<TextView>(R.id.meeting_detail_location)!!.text.toString())
        // its day and its time range, in the meeting's zone and the event's formats
        assertEquals("${AppTests.seedDay(1)}, 09:30 - 10:00", main.supportFragmentManager.fragments.last().requireView().findViewById<TextView>(R.id.meeting_detail_time)!!.text.toString())
    }

    @Test
    fun anAnswerTheMeetingNoLongerTakesShowsWhy() {
        openList()
        // declined elsewhere (another device) after the list loaded
        http.newCall(Request.Builder().url(backend.baseUrl() + "containers/101/meetings/901/decline").header("X-Access-Token", token)
            .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().close()
        // The backend declined 901 behind the list's back, yet its row still shows the accept
        // button.
        row("901").findViewById<View>(R.id.first_button)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The backend's refusal reaches the user as a toast with its message.
        assertEquals("meeting is not available for acceptance", ShadowToast.getTextOfLatestToast())
        // The failed accept leaves the backend's status as it was.
        assertEquals("declined", status("901"))
    }

    /**
     * Text of a TextView in the fragment's view; fails if the view or field is missing.
     */
    private fun text(f: Fragment, id: Int): String = f.requireView().findViewById<TextView>(id)!!.text.toString()

    /** Picks the row with [label] in the option picker showing (OptionPickerDialog). */
    private fun pick(label: String) {
        // The dialog's first RecyclerView is laid out, then the first row containing a TextView
        // with the label is taken.
        fun row(d: android.app.Dialog): View? = (find(d.window!!.decorView) as? RecyclerView)?.let { list ->
            list.measure(0, 0); list.layout(0, 0, 1080, 2000)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { find(it, label) != null }
        }
        // Takes the last showing dialog that holds such a row, so older dialogs in the shown list
        // don't match.
        val picker = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && row(it) != null } }
        idleUntil { picker() != null }
        val dialog = picker()!!
        row(dialog)!!.performClick()
        // Waits for the picker to close, so the next step sees the screen's updated state.
        idleUntil { !dialog.isShowing }
    }

    /** The first RecyclerView under [view], or with [label] the first TextView showing it. */
    private fun find(view: View, label: String? = null): View? = when {
        // A RecyclerView counts as a match only when no label is given.
        label == null && view is RecyclerView -> view
        label != null && view is TextView && view.text.toString() == label -> view
        // With a label, a RecyclerView is searched like any other ViewGroup, depth-first in child
        // order.
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), label) }.firstOrNull()
        else -> null
    }

    @Test
    fun rescheduleOffersTheFreeDatesTimesAndPlacesTakesAMessageAndMovesTheMeeting() {
        openList()
        // The second button on a pending request reopens it in the create screen to reschedule it.
        val create = opened(row("901").findViewById<View>(R.id.second_button)!!) as CreateMeetingFragment
        idleUntil { text(create, R.id.label_middle).startsWith("Table") } // the slots are loaded: one and its place are chosen
        // tomorrow 10:00 (its own slot is free for it, 9:30) and the day after at 9:00
        create.requireView().findViewById<View>(R.id.panel_middle)!!.performClick()
        // Picks the day after tomorrow from the date picker.
        pick(AppTests.seedDay(2))
        create.requireView().findViewById<View>(R.id.panel_extra)!!.performClick()
        // Picks the 9:00 slot of that day.
        pick("09:00 - 09:30")
        // Choosing the slot also sets its place, here Table 3.
        assertEquals("Table 3", text(create, R.id.label_middle))
        // The message row opens its own comment screen.
        val message = opened(create.requireView().findViewById(R.id.list_row)!!)
        message.requireView().findViewById<TextView>(R.id.comment_input)!!.text = "Let us meet on Friday"
        message.requireView().findViewById<View>(R.id.comment_done)!!.performClick()
        // Waits until the create screen has its view again after the comment screen closes.
        idleUntil { create.view != null && text(create, R.id.detail_five) == "Let us meet on Friday" }
        create.requireView().findViewById<View>(R.id.action_button)!!.performClick()
        // Waits until the backend has the new place and the create screen is gone.
        idleUntil { schedule()["901"]!!["location"].asString == "Table 3" && main.supportFragmentManager.fragments.none { it is CreateMeetingFragment } }
        val moved = schedule()["901"]!!
        // A moved meeting is pending again, starting at the new time, at the new place.
        assertEquals(listOf("pending", AppTests.seedTime(2, 9), "Table 3"), listOf(moved["status"].asString, moved["date_start"].asLong, moved["location"].asString))
        // The user who moved the meeting becomes its requestor.
        assertTrue(moved["is_requestor"].asBoolean)
        idleUntil { row("901").findViewById<TextView>(R.id.location_text)!!.text.toString() == "Table 3" }
    }

    /** The create screen for [user], as a profile or the swipe screen opens it. */
    private fun openCreate(user: User): CreateMeetingFragment {
        // Opens the create screen as a profile or the swipe screen would, for the given user.
        main.openCreateMeeting(user, false, null)
        idleUntil { (main.supportFragmentManager.fragments.last() as? CreateMeetingFragment)?.view != null }
        return main.supportFragmentManager.fragments.last() as CreateMeetingFragment
    }

    @Test
    fun aRequestShowsThePendingLimitAndIsSentForTheChosenSlotAndPlace() {
        openList()
        val create = openCreate(User(id = 4, name = "Dora Dietz"))
        // The pending limit, 5, shows once the slots load and a slot with its place is chosen.
        idleUntil { text(create, R.id.detail_subtitle) == "5" && text(create, R.id.label_middle).startsWith("Table") }
        // Tapping the limit opens a dialog that explains it.
        create.requireView().findViewById<View>(R.id.detail_subtitle)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(find(ShadowDialog.getLatestDialog()!!.window!!.decorView, "Pending Meeting Limit") != null)
        ShadowDialog.getLatestDialog()!!.dismiss()
        // tomorrow 9:30 is taken by Dora's request to Ben
        create.requireView().findViewById<View>(R.id.panel_middle)!!.performClick()
        pick(AppTests.seedDay(1))
        create.requireView().findViewById<View>(R.id.panel_extra)!!.performClick()
        pick("10:00 - 10:30")
        // The place row opens the place picker.
        create.requireView().findViewById<View>(R.id.row_container)!!.performClick()
        pick("Table 2")
        create.requireView().findViewById<View>(R.id.action_button)!!.performClick()
        // The sent request becomes meeting 906 in the backend.
        idleUntil { "906" in schedule() && main.supportFragmentManager.fragments.none { it is CreateMeetingFragment } }
        val sent = schedule()["906"]!!
        // A new request is pending for the chosen time and place, with the other user, 4, as the
        // other party.
        assertEquals(listOf("pending", AppTests.seedTime(1, 10), "Table 2", "4"), listOf(sent["status"].asString, sent["date_start"].asLong, sent["location"].asString, sent["other_party_id"].asString))
        assertTrue(main.supportFragmentManager.fragments.last() !is CreateMeetingFragment)
    }

    @Test
    fun theCreateScreenTellsWhenNoSlotsAreLeftOrTheRequestLimitIsReached() {
        // The seed sets the meeting request limit to 0 before the backend starts.
        openList { seed -> seed["limits"].asJsonObject.addProperty("meeting_requests", 0) }
        // Hugo is not at this event: no slots
        val none = openCreate(User(id = 8, name = "Hugo Huber"))
        // The action button hides once the empty slot list has arrived.
        idleUntil { none.requireView().findViewById<View>(R.id.action_button)!!.visibility == View.GONE } // the empty slot list arrived
        // The title explains that this user has no available times.
        assertTrue(text(none, R.id.detail_title).contains("2. Hugo Huber has no available times"))
        assertEquals(View.VISIBLE, none.requireView().findViewById<View>(R.id.detail_title)!!.visibility)
        // Pops the empty screen before opening one for a user who has slots.
        main.supportFragmentManager.popBackStackImmediate()
        val create = openCreate(User(id = 4, name = "Dora Dietz"))
        idleUntil { text(create, R.id.label_middle).startsWith("Table") } // a slot and its place are chosen
        // With a limit of 0, the pending count is hidden.
        assertEquals(View.GONE, create.requireView().findViewById<View>(R.id.detail_subtitle)!!.visibility)
        create.requireView().findViewById<View>(R.id.action_button)!!.performClick()
        // The refused request shows a dialog rather than a toast.
        val limitShown = { ShadowDialog.getShownDialogs().any { it.isShowing && find(it.window!!.decorView, "Pending meetings limit reached") != null } }
        idleUntil(limitShown)
        assertTrue(limitShown())
        // Nothing was sent: no meeting 906 exists.
        assertTrue(schedule().keys.none { it == "906" })
    }

    /** The backend's meeting [id] as Ben sees it (the meeting detail's feedback card reads it). */
    private fun meeting(id: String): JsonObject = http.newCall(Request.Builder().url(backend.baseUrl() + "containers/101/meetings/$id").header("X-Access-Token", token).build())
        .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** The feedback dialog once its reasons are loaded, and the rows of the reasons it shows. */
    private fun feedbackDialog(): Pair<MeetingFeedbackDialog, List<ViewGroup>> {
        // The dialog shows contentLayout only after its reasons have loaded.
        idleUntil { (ShadowDialog.getLatestDialog() as? MeetingFeedbackDialog)?.findViewById<View>(R.id.contentLayout)?.visibility == View.VISIBLE }
        val dialog = ShadowDialog.getLatestDialog() as MeetingFeedbackDialog
        val list = dialog.findViewById<RecyclerView>(R.id.feedbackItemsList)!!
        // Laid out at a fixed size so the reason rows exist.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        // Each reason row is a ViewGroup whose first child holds its text.
        return dialog to (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
    }

    @Test
    fun aPastMeetingsFeedbackCardExplainsRatingsOnceThenTakesTheRatingWithItsReasons() {
        openList()
        // A tap on row 903 opens the past meeting's detail with its feedback card.
        val detail = opened(row("903"))
        idleUntil { detail.requireView().findViewById<View>(R.id.details_container)!!.isShown }
        assertEquals("How would you rate your meeting with Dora Dietz?", text(detail, R.id.main_card_text))
        detail.requireView().findViewById<View>(R.id.rating_good)!!.performClick() // the first time: the explanation only
        // The first rating tap opens only the explanation dialog.
        val explanation = ShadowDialog.getLatestDialog() as RatingDialog
        assertEquals("Feedback is Anonymous", explanation.findViewById<TextView>(R.id.caption)!!.text.toString())
        // A rating chosen inside the explanation opens the feedback dialog.
        explanation.findViewById<View>(R.id.rating_good)!!.performClick()
        // the good rating's active reasons for a party of Dora's types
        val (dialog, reasons) = feedbackDialog()
        // The explanation closes when the dialog opened by its rating appears.
        assertFalse("the explanation closes as the dialog its rating opened shows", explanation.isShowing)
        assertEquals(listOf("Great conversation", "New business"), reasons.map { (it.getChildAt(0) as TextView).text.toString() })
        // Chooses the second reason, "New business".
        reasons[1].performClick()
        dialog.findViewById<View>(R.id.feedbackSubmit)!!.performClick()
        idleUntil { detail.requireView().findViewById<View>(R.id.top_card)!!.isShown }
        // The rating and the chosen reason's id, 12, are both stored under key "2".
        assertEquals(listOf("2", "[12]"), listOf(meeting("903")["feedback"].asJsonObject["2"].toString(), meeting("903")["extended_feedback_ids"].asJsonObject["2"].toString()))
        // The detail's status_text shows the rating and its date_text the reason.
        assertEquals(listOf("Good", "New business"), listOf(text(detail, R.id.status_text), text(detail, R.id.date_text)))
        // a second rating goes straight to the dialog, with the given rating and reason chosen
        detail.requireView().findViewById<View>(R.id.top_card)!!.performClick()
        // The second tap on the top card opens the feedback dialog directly.
        assertTrue(ShadowDialog.getLatestDialog() is MeetingFeedbackDialog)
    }

    @Test
    fun aRatingStoredInTheDetailTakesTheRatingOffTheListBehind() {
        openList()
        // Opens the detail asking for a rating of 2, which shows the feedback dialog at once.
        main.openMeetingDetail("903", null, null, null, true, 2)
        // Submits the preset rating without choosing reasons.
        feedbackDialog().first.findViewById<View>(R.id.feedbackSubmit)!!.performClick()
        // The list behind the detail hides 903's footer once the rating is saved.
        idleUntil { row("903").findViewById<View>(R.id.footer)!!.visibility == View.GONE }
        assertEquals(View.GONE, row("903").findViewById<View>(R.id.footer)!!.visibility)
    }

    @Test
    fun askedToRateTheDetailOpensTheDialogWithTheRatingChosenAndAFailedSaveIsAToast() {
        openList()
        // Asks for a rating of 1; the dialog opens with that rating chosen.
        main.openMeetingDetail("903", null, null, null, true, 1)
        val (dialog, reasons) = feedbackDialog()
        // A rating of 1 offers only its own active reason.
        assertEquals(listOf("Partner was late"), reasons.map { (it.getChildAt(0) as TextView).text.toString() })
        backend.stop() // offline
        dialog.findViewById<View>(R.id.feedbackSubmit)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The failed save shows a generic error toast.
        assertEquals("An error occurred", ShadowToast.getTextOfLatestToast())
    }
}
