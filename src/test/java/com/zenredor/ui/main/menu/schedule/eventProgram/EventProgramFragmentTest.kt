/*
 * Robolectric tests that sign in, open the event's agenda list and check what its rows, day
 * picker, search, calendar icons and session detail show and what their taps change on the
 * backend. Each test first starts a backend, optionally editing its JSON seed, then opens the main
 * screen, which sets controller and token, and waits with idleUntil for asynchronous loads before
 * asserting. Backend state is read back over HTTP with the same access token the app stored.
 * Helpers find fragments through nested child managers, force layout on recycler views so their
 * rows exist, and walk view trees for texts, types and clickable ancestors.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram

import testing.AppTests
import testing.AppTests.idleUntil
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.platform.app.InstrumentationRegistry
import androidx.lifecycle.ViewModelProvider
import app.agenda.AgendaViewModel
import app.feedback.RatingDialog
import app.session2.SessionDetailFragment
import app.session2.SessionDetailViewModel
import at.intros.api.models.EventProgramItem
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.ui.main.other.bannerAd.BannerAdView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.robolectric.android.controller.ActivityController
import stubs.backend.StubBackend

/** The agenda of the schedule tab and the session detail, from Anna's session (event 101) through the app's view models, repositories, REST client and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class EventProgramFragmentTest {
    /**
     * Every test calls backend() before anything else; the After hook reads this property without
     * a check, so a test skipping that call would fail in teardown.
     */
    private lateinit var backend: StubBackend
    /**
     * Set only by openMain; stop() tests isInitialized so a test that fails before the activity
     * exists still shuts the backend down.
     */
    private lateinit var controller: ActivityController<MainFragmentActivity>
    /**
     * Copied from encrypted prefs after sign-in and sent as X-Access-Token on the direct requests,
     * so those requests see the same user's data as the app.
     */
    private lateinit var token: String
    /**
     * A getter rather than a stored value, so each use reads the controller's current activity.
     */
    private val activity get() = controller.get()
    private val http = OkHttpClient()

    /**
     * The seed callback edits the JSON in place before the backend starts; null keeps the default
     * data.
     */
    private fun backend(seed: ((JsonObject) -> Unit)? = null) {
        backend = AppTests.startBackend(seed)
    }

    @After
    fun stop() = AppTests.finish(backend, if (::controller.isInitialized) controller else null)

    /** Anna signed in with event 101: the launcher opens the main screen. */
    private fun openMain() {
        // Touch mode is set before the activity launches so every screen opened afterwards starts
        // in it.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        controller = testing.MainScreens.open(backend, "anna@example.com", "secret1")
        // The !! makes the test fail right here if sign-in stored no access token.
        token = App.getInstance().encryptedPrefs.getString("ACCESS_TOKEN", null)!!
        // The tab bar is built after launch, so helpers that click it must wait for the button to
        // exist.
        idleUntil { activity.findViewById<View>(R.id.event_program_tab_button) != null }
    }

    /** The main screen, then the schedule tab's "Event Program". */
    private fun openAgenda(): EventProgramFragment {
        openMain()
        activity.findViewById<View>(R.id.event_program_tab_button)!!.performClick()
        idleUntil { agenda()?.view != null }
        return agenda()!!
    }

    /**
     * The agenda can sit inside a child fragment manager, so the search covers every nesting
     * level; null until the tab has created it.
     */
    private fun agenda(): EventProgramFragment? = all(activity.supportFragmentManager).filterIsInstance<EventProgramFragment>().firstOrNull()

    /**
     * Pre-order: each fragment is followed by all its descendants, so firstOrNull above returns
     * the shallowest match in that order.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * requireView throws once the fragment's view is destroyed, so this only works while the
     * agenda is shown.
     */
    private val EventProgramFragment.list get() = requireView().findViewById<RecyclerView>(R.id.results_list)!!

    /** The session names of the rows laid out in the agenda (a day's rows, or search results). */
    private fun names(f: EventProgramFragment): List<String> {
        // Measuring with spec 0 (unspecified) and laying out at 1080 by 20000 pixels makes the
        // list bind every row of a short agenda, not only those a phone screen would hold. Rows
        // with neither a speed_text nor a title view, such as a banner row, are dropped by
        // mapNotNull and so never appear in the names.
        f.list.measure(0, 0); f.list.layout(0, 0, 1080, 20000)
        return (0 until f.list.childCount).map { f.list.getChildAt(it) }
            .mapNotNull { (it.findViewById<TextView>(R.id.speed_text) ?: it.findViewById(R.id.title))?.text?.toString() }
    }

    private fun row(f: EventProgramFragment, name: String): View {
        // Called only for its layout side effect, so the rows read below are bound.
        names(f)
        // Matches speed_text only, so title-only rows can't be picked; first() throws if no row
        // has that name.
        return (0 until f.list.childCount).map { f.list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.speed_text)?.text?.toString() == name }
    }

    /** The session ids the backend has Anna attending, from her schedule. */
    private fun attending(): List<String> {
        // Asks the backend directly, bypassing the app's caches, for the event 101 schedule of the
        // signed-in user.
        val req = Request.Builder().url(backend.baseUrl() + "containers/101/schedule").header("X-Access-Token", token).build()
        // use closes the response; the body must be an object whose items array holds objects with
        // an id, read as strings such as "502".
        return http.newCall(req).execute().use { r -> JsonParser.parseString(r.body!!.string()).asJsonObject["items"].asJsonArray.map { it.asJsonObject["id"].asString } }
    }

    /**
     * Depth-first: the view itself wins if it matches, otherwise the first match in child order,
     * or null.
     */
    private fun find(view: View, type: Class<*>): View? = when {
        type.isInstance(view) -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), type) }.firstOrNull()
        else -> null
    }

    @Test
    fun theAgendaShowsTheSessionsOfTheSelectedDayAndRefreshes() {
        backend()
        val agenda = openAgenda()
        idleUntil { names(agenda).isNotEmpty() }

        // the next day with sessions comes first: tomorrow, in time order (of yesterday, today, tomorrow and the day after)
        assertEquals(listOf("Opening Keynote", "Kotlin Workshop", "Design Systems Panel"), names(agenda))
        val days = agenda.requireView().findViewById<RecyclerView>(R.id.filter_list)!!
        // Four entries, from the yesterday, today, tomorrow and day-after sessions in the default
        // seed.
        assertEquals(4, days.adapter!!.itemCount)
        // The wide layout lets all four day chips be bound, so getChildAt(3) exists.
        days.measure(0, 0); days.layout(0, 0, 2000, 200)
        days.getChildAt(3).performClick() // the day after tomorrow
        idleUntil { names(agenda).contains("Closing Party") }
        assertEquals(listOf("Closing Party", "Speakers Briefing"), names(agenda))

        // pull to refresh loads again and keeps the day
        val refresh = agenda.requireView().findViewById<SwipeRefreshLayout>(R.id.results_refresh_layout)!!
        // SwipeRefreshLayout has no getter for its listener, so the next line reads the private
        // mListener field and calls it directly; calling it does not show the spinner, so
        // isRefreshing is set by hand and the wait below relies on the fragment clearing it when
        // the reload ends.
        refresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idleUntil { !refresh.isRefreshing }
        // The same two sessions prove the reload kept the day-after-tomorrow selection instead of
        // jumping back to tomorrow.
        assertEquals(listOf("Closing Party", "Speakers Briefing"), names(agenda))
    }

    @Test
    fun anEventWithAgendaAdsShowsABannerRowAfterTheSessions() {
        // banner_ads is keyed by event id; the ad's display_location marks it for the agenda.
        backend { seed -> seed.getAsJsonObject("banner_ads").add("101", JsonParser.parseString(
            """[{"id":74,"name":"Agenda ad","url":"https://events-cdn.example/ads/agenda.png","link":"https://acme.example/","link_type":"url","content_type":"image","display_location":"event_agenda"}]""")) }
        val agenda = openAgenda()
        idleUntil { names(agenda).isNotEmpty() }
        // the ads load with the main screen; when the agenda was laid out first, pull to refresh shows them
        val refresh = agenda.requireView().findViewById<SwipeRefreshLayout>(R.id.results_refresh_layout)!!
        refresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // All three conditions are awaited together because the banner row can be bound after the
        // session rows and the refresh flag.
        idleUntil { !refresh.isRefreshing && names(agenda).isNotEmpty() && find(agenda.list, BannerAdView::class.java) != null }

        // The banner row has neither speed_text nor title, so the names stay the three sessions.
        assertEquals(listOf("Opening Keynote", "Kotlin Workshop", "Design Systems Panel"), names(agenda))
        val last = agenda.list.getChildAt(agenda.list.childCount - 1)
        // The last laid-out child holds the banner, which places it after every session row.
        assertTrue(find(last, BannerAdView::class.java) != null)
    }

    @Test
    fun anEventWithoutSessionsShowsTheEmptyState() {
        // With the sessions key removed the backend has no sessions for the event.
        backend { it.remove("sessions") }
        val agenda = openAgenda()
        val empty = agenda.requireView().findViewById<View>(R.id.included_search_header)!!
        idleUntil { empty.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, empty.visibility)
        // The ?: 0 counts a list whose adapter was never set as empty too.
        assertEquals(0, agenda.list.adapter?.itemCount ?: 0)
    }

    @Test
    fun aRowOpensTheSessionDetail() {
        backend()
        val agenda = openAgenda()
        idleUntil { names(agenda).isNotEmpty() }

        row(agenda, "Opening Keynote").performClick()
        // The detail is pushed on the activity's own manager, so no nested search is needed here.
        idleUntil { activity.supportFragmentManager.fragments.any { it is SessionDetailFragment && it.view != null } }
        // single() also asserts that exactly one detail screen exists.
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<SessionDetailFragment>().single().requireView()
        // Name and location are checked only after the sponsor text is bound, so all three come
        // from the loaded session.
        idleUntil { detail.findViewById<TextView>(R.id.session_sponsor)!!.text.contains("Acme Cloud") }
        assertEquals("Opening Keynote", detail.findViewById<TextView>(R.id.session_name)!!.text.toString())
        assertEquals("Main Hall", detail.findViewById<TextView>(R.id.session_location)!!.text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.session_sponsor)!!.text.contains("Acme Cloud"))

        // its custom fields (text, tags, links), each laid out by the screen (the last below the fold), and speakers;
        // a link opens the web view, a speaker the profile
        val fields = detail.findViewById<RecyclerView>(R.id.session_custom_fields)!!
        // Three field rows: Level, Topics and Slides, whose texts are listed below.
        idleUntil { fields.childCount == 3 }
        val texts = texts(fields)
        assertTrue(texts.toString(), texts.containsAll(listOf("Level", "Beginner", "Topics", "Kotlin", "Design", "Material", "Slides", "The keynote slides")))
        // Starts at the Slides text and climbs to the nearest view, itself included, that has a
        // click listener, since the link's listener can sit on a row container.
        val link = generateSequence(textView(fields, "Slides") as View) { it.parent as? View }.first { it.hasOnClickListeners() }
        // The pushed screen is named WebView in the back stack and receives the session's slides
        // address as its url argument.
        assertEquals("WebView" to "https://events.example/slides/501.pdf", opened(link) { it.requireArguments().getString("url") })
        val speakers = detail.findViewById<RecyclerView>(R.id.session_people)!!
        // Laying out the speakers list binds its rows so getChildAt(0) exists.
        speakers.measure(0, 0); speakers.layout(0, 0, 1080, 20000)
        // Empty TextViews are filtered out, leaving the single speaker's name.
        assertEquals(listOf("Ben Berger"), texts(speakers).filter { it.isNotEmpty() })
        // A speaker row pushes a screen named Thing whose USER_ID argument is the speaker's id, 2.
        assertEquals("Thing" to 2L, opened(speakers.getChildAt(0)) { it.requireArguments().getLong("USER_ID") })

        // added to the schedule, the detail binds its fields again: each tag still shows once
        val button = detail.findViewById<TextView>(R.id.session_schedule_button)!!
        button.performClick()
        idleUntil { button.text.toString() == "Remove from schedule" }
        // Read from the backend, so this checks the join was sent and not only shown.
        assertTrue(attending().contains("501"))
        // Each tag appearing exactly once shows the rebind after the join replaced the tag views
        // rather than adding to them.
        assertEquals(listOf("Kotlin", "Design"), texts(fields).filter { it == "Kotlin" || it == "Design" })
    }

    /**
     * Depth-first collection in child order; an EditText counts as a TextView, so its text is
     * included too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Exact text match only, returning the first in depth-first order or null.
     */
    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /** Clicks [view]; answers the name of the screen it pushed and [read] of that screen, then goes back. */
    private fun <T> opened(view: View, read: (Fragment) -> T): Pair<String?, T> {
        // The entry count before the click is the index the new entry will get: with one entry
        // before, the pushed screen is entry 1.
        val fm = activity.supportFragmentManager
        val before = fm.backStackEntryCount
        view.performClick()
        // Waits until the click has added a back stack entry, so the read below sees the pushed
        // screen.
        idleUntil { fm.backStackEntryCount > before }
        // The newest fragment in the manager is taken as the pushed screen when read is applied.
        val result = fm.getBackStackEntryAt(before).name to read(fm.fragments.last())
        // Popped immediately, not queued, so the caller's next steps see the previous screen
        // again.
        fm.popBackStackImmediate()
        return result
    }

    @Test
    fun theCalendarIconAddsAndRemovesWithinTheLimitsAndTracksIt() {
        backend()
        val agenda = openAgenda()
        idleUntil { names(agenda).isNotEmpty() }

        row(agenda, "Kotlin Workshop").findViewById<View>(R.id.status_icon)!!.performClick()
        // The toast is awaited as well as the server state so the app has finished handling the
        // answer before the toast is reset.
        idleUntil { attending().contains("502") && ShadowToast.getTextOfLatestToast() != null }
        assertTrue(attending().contains("502"))
        // Cleared so the overlap check below can't see the earlier toast.
        ShadowToast.reset()

        // the panel overlaps the workshop: the backend says 409, nothing is added and its message shows
        row(agenda, "Design Systems Panel").findViewById<View>(R.id.status_icon)!!.performClick()
        // The change signal and the toast together show the app has handled the 409 answer before
        // its message is read.
        idleUntil { ViewModelProvider(agenda)[AgendaViewModel::class.java].itemChangedLiveData.value != null && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The session overlaps Kotlin Workshop", ShadowToast.getTextOfLatestToast())
        assertFalse(attending().contains("503"))

        // Only once the row's bound item says attending does the next tap remove rather than add.
        idleUntil { (row(agenda, "Kotlin Workshop").getTag(R.id.program_item_id) as EventProgramItem).isAttending } // the app has the join too
        row(agenda, "Kotlin Workshop").findViewById<View>(R.id.status_icon)!!.performClick()
        idleUntil { !attending().contains("502") }
        assertFalse(attending().contains("502"))
        // each change is tracked with the session and the agenda as its source
        val tracked = { backend.cdpEvents().map { it.asJsonObject }.filter { it["event"].asString.startsWith("schedule_") } }
        idleUntil { tracked().size == 2 }
        assertEquals(listOf("schedule_added", "schedule_removed"), tracked().map { it["event"].asString })
        // Only the first event's source is checked here.
        assertEquals("event_agenda", tracked()[0].getAsJsonObject("properties")["source"].asString)
    }

    @Test
    fun aMandatorySessionAsksBeforeItJoinsTheSchedule() {
        // Marks only session 502, the workshop, as mandatory; single() fails if the seed lacks it
        // or holds it twice.
        backend { seed -> seed.getAsJsonArray("sessions").map { it.asJsonObject }.single { it["id"].asString == "502" }.addProperty("is_mandatory", true) }
        val agenda = openAgenda()
        idleUntil { names(agenda).isNotEmpty() }

        // the workshop is mandatory: its icon asks first; cancel keeps the schedule, confirm adds it
        row(agenda, "Kotlin Workshop").findViewById<View>(R.id.status_icon)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        var popup = ShadowDialog.getLatestDialog()!!
        // button_second is the cancel choice, so the schedule must stay unchanged.
        popup.findViewById<View>(R.id.button_second)!!.performClick()
        idleUntil { !popup.isShowing }
        assertFalse(attending().contains("502"))
        row(agenda, "Kotlin Workshop").findViewById<View>(R.id.status_icon)!!.performClick()
        // The identity check keeps the closed first dialog from satisfying the wait for the second
        // one.
        idleUntil { ShadowDialog.getLatestDialog() !== popup && ShadowDialog.getLatestDialog()?.isShowing == true }
        popup = ShadowDialog.getLatestDialog()!!
        // button_first confirms, which sends the join.
        popup.findViewById<View>(R.id.button_first)!!.performClick()
        idleUntil { attending().contains("502") }
        assertTrue(attending().contains("502"))
    }

    @Test
    fun aSpeakerCannotRemoveTheirOwnSessionAndIsToldWhy() {
        backend { seed ->
            val workshop = seed.getAsJsonArray("sessions").map { it.asJsonObject }.single { it["id"].asString == "502" }
            // The seed puts user 1 among the workshop's attendees and, below, in its roles, so the
            // workshop starts in the schedule with that user as a speaker.
            workshop.add("attendee_ids", JsonParser.parseString("[1]"))
            workshop.add("roles", JsonParser.parseString("""[{"things": [{"id": 1, "type": "user", "name": "Anna Adler"}], "is_sponsor": false}]"""))
        }
        val agenda = openAgenda()
        idleUntil { names(agenda).isNotEmpty() }

        row(agenda, "Kotlin Workshop").findViewById<View>(R.id.status_icon)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You cannot remove this Session from your schedule"))
        // The tap removed nothing: the session is still in the backend schedule.
        assertTrue(attending().contains("502"))
    }

    @Test
    fun theMoreTabsAgendaTileOpensItsTitledAgendaWhoseSyncButtonOpensTheCalendarSheetAndBackReturns() {
        backend()
        openMain()
        // The More tab's tiles are shown on the main screen without picking the schedule tab.
        val tiles = activity.findViewById<RecyclerView>(R.id.more_tiles)!!
        idleUntil { (tiles.adapter?.itemCount ?: 0) > 0 }
        // Layout binds the tiles so the Agenda tile's text view can be found.
        tiles.measure(0, 0); tiles.layout(0, 0, 1080, 2000)
        val fm = activity.supportFragmentManager
        // Clicks the nearest clickable ancestor of the tile's text, the text view included.
        generateSequence(textView(tiles, "Agenda") as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // This agenda is pushed on the activity's manager, so it is the last fragment there once
        // its view exists.
        idleUntil { fm.fragments.lastOrNull() is EventProgramFragment && fm.fragments.last().view != null }
        val agenda = fm.fragments.last() as EventProgramFragment
        idleUntil { names(agenda).isNotEmpty() }

        assertEquals("Schedule", fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name)
        assertEquals("Agenda", agenda.requireView().findViewById<TextView>(R.id.title_text)!!.text.toString())
        // the extension's sessions of every day, as one list
        assertEquals(listOf("Spring Preview", "Amber talks", "Opening Keynote", "Kotlin Workshop", "Design Systems Panel", "Closing Party", "Speakers Briefing"), names(agenda))
        // the sync button shows until it is used, and opens the calendar sheet
        val sync = agenda.requireView().findViewById<View>(R.id.included_panel)!!
        assertEquals(View.VISIBLE, sync.visibility)
        sync.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
        // The sync panel hides once it has been used.
        assertEquals(View.GONE, sync.visibility)
        ShadowDialog.getLatestDialog()!!.dismiss()
        // its back button returns to the More tab
        val depth = fm.backStackEntryCount
        // On this pushed agenda the search_image view acts as the back button.
        agenda.requireView().findViewById<View>(R.id.search_image)!!.performClick()
        idleUntil { fm.backStackEntryCount == depth - 1 }
        assertTrue(fm.fragments.none { it is EventProgramFragment && it.isAdded && it.isVisible })
    }

    @Test
    fun searchNarrowsTheAgendaAndClearingBringsTheDayBack() {
        backend()
        val agenda = openAgenda()
        idleUntil { names(agenda).isNotEmpty() }

        // The search field is the EditText found inside the included search header.
        val field = find(agenda.requireView().findViewById(R.id.included_search_and_filter)!!, EditText::class.java) as EditText
        field.setText("party") // the agenda searches while typing: one request, whose answer cannot come after the clear's
        idleUntil { names(agenda) == listOf("Closing Party") }
        assertEquals(listOf("Closing Party"), names(agenda))

        agenda.requireView().findViewById<View>(R.id.search_filter_clear_button)!!.performClick()
        // Three names mean the cleared search restored tomorrow's rows.
        idleUntil { names(agenda).size == 3 }
        assertEquals(listOf("Opening Keynote", "Kotlin Workshop", "Design Systems Panel"), names(agenda))
    }

    private fun pickDay(agenda: EventProgramFragment, position: Int) {
        val days = agenda.requireView().findViewById<RecyclerView>(R.id.filter_list)!!
        // Same wide layout as the first test, so positions 0 to 3 all have bound chips.
        days.measure(0, 0); days.layout(0, 0, 2000, 200)
        days.getChildAt(position).performClick()
    }

    /**
     * Null when no detail is open or its view is destroyed, which lets tests wait for it to close.
     */
    private fun detail(): View? = activity.supportFragmentManager.fragments.filterIsInstance<SessionDetailFragment>().firstOrNull()?.view

    @Test
    fun pastFullAndSpeakerOnlySessionsAreRefused() {
        backend()
        val agenda = openAgenda()
        idleUntil { names(agenda).isNotEmpty() }

        pickDay(agenda, 0) // yesterday, over: its icon is off though a place is left
        idleUntil { "Spring Preview" in names(agenda) }
        assertFalse(row(agenda, "Spring Preview").findViewById<View>(R.id.status_icon)!!.isEnabled)

        pickDay(agenda, 3) // the day after tomorrow: the party is full, a tap on its icon sends nothing
        idleUntil { names(agenda).contains("Closing Party") }
        val full = row(agenda, "Closing Party").findViewById<View>(R.id.status_icon)!!
        assertFalse(full.isEnabled)
        full.performClick()
        // No event marks a request that was never sent, so the looper is advanced 40 times by 16
        // ms with 5 ms sleeps, about 640 ms of looper time, before the schedule is checked.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); Thread.sleep(5) } // time for a request, were one sent
        assertFalse(attending().contains("504"))

        // the detail's button asks the backend, which answers 409 (full): its message shows
        row(agenda, "Closing Party").performClick()
        idleUntil { detail()?.findViewById<TextView>(R.id.session_name)?.text?.toString() == "Closing Party" }
        // Unlike the row's disabled icon, the detail's button asks the backend.
        detail()!!.findViewById<View>(R.id.session_schedule_button)!!.performClick()
        val message = detail()!!.findViewById<TextView>(R.id.session_message)!!
        idleUntil { message.text.toString() == "The session is full" }
        assertEquals("The session is full", message.text.toString())
        assertFalse(attending().contains("504"))
        // Back goes through the dispatcher, as a system back press would, and the wait below
        // confirms the detail closed.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { detail() == null }

        // only its speakers may see the briefing (403)
        row(agenda, "Speakers Briefing").performClick()
        // Opening the briefing is enough: its 403 message shows on the detail without any tap.
        idleUntil { detail()?.findViewById<TextView>(R.id.session_message)?.text?.toString() == "This session is for its speakers only." }
        assertEquals("This session is for its speakers only.", detail()!!.findViewById<TextView>(R.id.session_message)!!.text.toString())
    }

    @Test
    fun aPastAttendedSessionIsRatedFromItsCardsDialog() {
        backend()
        val agenda = openAgenda()
        idleUntil { names(agenda).isNotEmpty() }
        pickDay(agenda, 0)
        idleUntil { "Spring Preview" in names(agenda) }

        row(agenda, "Spring Preview").performClick()
        idleUntil { detail()?.findViewById<TextView>(R.id.session_name)?.text?.toString() == "Spring Preview" }
        val card = detail()!!.findViewById<View>(R.id.session_rating_card)!!
        idleUntil { card.visibility == View.VISIBLE }
        // the detail's own load of the session ends before the rating (a later end would bind its older answer)
        val detailModel = ViewModelProvider(activity.supportFragmentManager.fragments.filterIsInstance<SessionDetailFragment>().first())[SessionDetailViewModel::class.java]
        // loading stays false only after the detail's own session load has ended.
        idleUntil { detailModel.loading.value == false }
        assertEquals("How would you rate the session Spring Preview?", card.findViewById<TextView>(R.id.main_card_text)!!.text.toString())
        // The top card, which shows a given rating, is hidden while the session is unrated.
        assertEquals(View.GONE, card.findViewById<View>(R.id.top_card)!!.visibility)

        // its "good" icon opens the dialog with good chosen; "bad" chosen there and submitted is sent, and the card shows it
        card.findViewById<View>(R.id.icon_three)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is RatingDialog }
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.findViewById<View>(R.id.rating_good)!!.isSelected)
        dialog.findViewById<View>(R.id.rating_bad)!!.performClick()
        dialog.findViewById<View>(R.id.rating_submit)!!.performClick()
        val status = card.findViewById<TextView>(R.id.status_text)!!
        // Both the status text and the top card are awaited, since the card updates after the
        // submitted rating is answered.
        idleUntil { status.text.toString() == "Bad" && card.findViewById<View>(R.id.top_card)!!.visibility == View.VISIBLE }

        // After rating, the top card shows the result and the bottom card is hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.top_card, R.id.bottom_card).map { card.findViewById<View>(it)!!.visibility })
        assertFalse(dialog.isShowing)
        val req = Request.Builder().url(backend.baseUrl() + "containers/101/sessions").header("X-Access-Token", token).build()
        // The rating is read from the backend's session list, where single() also proves session
        // 506 appears once.
        val stored = http.newCall(req).execute().use { r -> JsonParser.parseString(r.body!!.string()).asJsonArray.map { it.asJsonObject }.single { it["id"].asString == "506" } }
        // The stored feedback for a bad rating is 1.
        assertEquals(1, stored["feedback"].asInt)
    }
}
