/*
 * Exercises how the signed-in user (id 1) meets other people of container 101: a searched profile,
 * the swipe tab's card stack, the match screen and the profile's detail page, all run through
 * Robolectric against a stub backend. A default backend starts before every test, and tests that
 * need a different seed stop it and start their own. Helpers sign in, open a profile by search, or
 * wait for the swipe tab's two cards. Swipes are read back as "from>to:answer" strings in stored
 * order; the seed already holds a yes from user 2 to user 1. opened runs an action, records the
 * screen it pushed and pops it again, so a test can check several navigations from one screen.
 */
package app.swipe

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.meeting.CreateMeetingFragment
import app.session.ui2.ThingMainFragment
import app.session.ui2.UserDetailFragment
import app.ui.tabs.MainTabsFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorentzos.flingswipe.SwipeFlingAdapterView
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.main.MainFragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend
import testing.AppTests
import testing.AppTests.idleUntil
import java.time.Duration

/** People of event 101 as anna meets them: a searched profile, the swipe tab's cards and the match screen. */
@RunWith(RobolectricTestRunner::class)
class PeopleTest {
    /**
     * Replaced in several tests; whatever backend the field holds at the end is the one stop
     * finishes.
     */
    private lateinit var backend: StubBackend
    private lateinit var main: MainFragmentActivity
    /**
     * Unset if a test fails before sign-in, so stop checks isInitialized first.
     */
    private lateinit var controller: ActivityController<MainFragmentActivity>

    @Before
    fun start() {
        backend = startBackend()
    }

    /** The stand-in backend without otto, who has not finished onboarding, so Anna's cards are Ben and Dora. */
    private fun startBackend(edit: (JsonObject) -> Unit = {}) = AppTests.startBackend { seed ->
        seed.getAsJsonArray("users").removeAll { it.asJsonObject["email"].asString == "otto@example.com" }
        // One seeded user is removed first, then the test's own seed edit is applied.
        edit(seed)
    }

    @After
    fun stop() = AppTests.finish(backend, if (::controller.isInitialized) controller else null)

    /** Signs anna in with event 101 picked and opens the main screen the launcher routes to. */
    private fun signIn(): MainTabsFragment {
        // Sign-in goes through the launcher route with the fixed test credentials.
        controller = testing.MainScreens.open(backend, "anna@example.com", "secret1")
        main = controller.get()
        return main.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().first()
    }

    /**
     * The most recently added activity fragment is treated as the screen on top.
     */
    private fun top(): Fragment? = main.supportFragmentManager.fragments.lastOrNull()

    /**
     * Advances the main looper in 16 ms steps so animations and delayed posts run frame by frame;
     * the default 400 ms is 25 steps.
     */
    private fun idle(ms: Long = 400) = repeat((ms / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    /**
     * Kept after openProfile so a test can go back and open the same search result again.
     */
    private lateinit var results: RecyclerView

    /** Searches [query] ("ber": Ben) in the toolbar and opens the first person found. */
    private fun openProfile(query: String = "ber"): ThingMainFragment {
        val tabs = signIn()
        val search = tabs.requireView().findViewById<EditText>(R.id.globalSearch)!!
        // The search list exists only once a container is loaded and the tab's content fragment
        // has a view.
        idleUntil { main.viewModel.getContainerFlow().value != null && tabs.childFragmentManager.findFragmentById(R.id.fragmentContainer)?.view != null }
        results = tabs.childFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView().findViewById<RecyclerView>(R.id.list)!!
        search.requestFocus()
        search.setText(query)
        idleUntil { results.findViewHolderForAdapterPosition(0) != null }
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A non-empty name shows that the profile's data has loaded, not just its view.
        idleUntil { (top() as? ThingMainFragment)?.view?.findViewById<TextView>(R.id.thing_name)?.text?.isNotEmpty() == true }
        return top() as ThingMainFragment
    }

    private fun Fragment.text(id: Int): String = requireView().findViewById<TextView>(id)!!.text.toString()

    private fun Fragment.shown(id: Int): Boolean = requireView().findViewById<View>(id)!!.visibility == View.VISIBLE

    /**
     * Each child of the layout must be a TextView; any other child would fail the cast.
     */
    private fun Fragment.rows(id: Int): List<String> = requireView().findViewById<LinearLayout>(id)!!.let { l ->
        (0 until l.childCount).map { (l.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * Only swipes of container 101 are kept, in stored order. For example, a record from 2 to 1
     * answering yes becomes "2>1:yes".
     */
    private fun swipes(): List<String> = backend.people("swipes").filter { (it as JsonObject)["container_id"].asLong == 101L }.map { (it as JsonObject).let { s -> "${s["from"].asLong}>${s["to"].asLong}:${s["answer"].asString}" } }

    @Test
    fun aSearchedPersonsProfileShowsThemAndInterestConnects() {
        val f = openProfile()
        assertEquals("Ben Berger", f.text(R.id.thing_name))
        assertEquals(listOf("CTO", "Berger AG", "Vienna"), listOf(f.text(R.id.thing_headline), f.text(R.id.thing_company), f.text(R.id.thing_location)))
        // Before any answer the profile offers interest and hides chat.
        assertEquals(true to false, f.shown(R.id.thing_interested) to f.shown(R.id.thing_chat))

        f.requireView().findViewById<View>(R.id.thing_interested)!!.performClick()
        idleUntil { swipes().size == 2 }
        // The seeded yes from user 2 is followed by the new yes from user 1.
        assertEquals(listOf("2>1:yes", "1>2:yes"), swipes())
        // Ben had said yes: opened again, the profile shows the two connected, with his contact details
        main.supportFragmentManager.popBackStackImmediate()
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { (top() as? ThingMainFragment)?.rows(R.id.thing_contact)?.isNotEmpty() == true }
        val again = top() as ThingMainFragment
        assertEquals(listOf("E-mail: ben@example.com"), again.rows(R.id.thing_contact))
        assertEquals(true to false, again.shown(R.id.thing_chat) to again.shown(R.id.thing_interested))
    }

    @Test
    fun anInterestTakenBackWithUndoCanBeGivenAgainAndShowsAtOnce() {
        // The default backend is replaced by one whose seed adds user 1's yes to user 4.
        backend.stop()
        backend = startBackend { it.getAsJsonArray("swipes").add(JsonParser.parseString("""{"from":1,"to":4,"container_id":101,"answer":"yes"}""")) }
        val f = openProfile("die") // Dora, whom Anna has shown interest, without an answer
        idleUntil { f.shown(R.id.thing_undo) }
        f.requireView().findViewById<View>(R.id.thing_undo)!!.performClick()
        // Undo removes user 1's swipe, leaving only the seeded one, and the interest button
        // returns.
        idleUntil { swipes() == listOf("2>1:yes") && f.shown(R.id.thing_interested) }
        assertEquals(listOf(true, false), listOf(f.shown(R.id.thing_interested), f.shown(R.id.thing_undo)))
        // shown again, the interest shows at once, over the connection reloaded after the undo
        f.requireView().findViewById<View>(R.id.thing_interested)!!.performClick()
        idleUntil { f.shown(R.id.thing_undo) }
        assertEquals(listOf("2>1:yes", "1>4:yes"), swipes())
        // After the second interest, undo and the status are shown while the interest button is
        // hidden.
        assertEquals(listOf(false, true, true), listOf(f.shown(R.id.thing_interested), f.shown(R.id.thing_undo), f.shown(R.id.thing_status)))
    }

    private fun swipeTab(): SwipeFragment {
        val tabs = signIn()
        // The tab is ready once the fling view's adapter holds both cards.
        idleUntil { tabs.childFragmentManager.fragments.filterIsInstance<SwipeFragment>().firstOrNull()?.view?.findViewById<SwipeFlingAdapterView>(R.id.swipeView)?.adapter?.count == 2 }
        return tabs.childFragmentManager.fragments.filterIsInstance<SwipeFragment>().first()
    }

    private fun SwipeFragment.stack(): SwipeFlingAdapterView = requireView().findViewById(R.id.swipeView)!!

    /**
     * The adapter's item names in order, with the top card first.
     */
    private fun SwipeFragment.cards(): List<String> = (stack().adapter as SwipeCardsAdapter).let { a -> (0 until a.count).map { a.getItem(it)!!.name!! } }

    /** The top card's button [id] (Skip or Interest). */
    private fun SwipeFragment.press(id: Int) {
        // Pressing a button on the top card is followed by 400 ms of frames so its animation and
        // any dialog can run.
        stack().selectedView!!.findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun dialogButton(id: Int) {
        val d: Dialog = ShadowDialog.getLatestDialog()
        // Tapped through AppTests rather than performClick.
        AppTests.tap(d.findViewById<View>(id)!!)
        // the card had a dialog's width: half the screen or more
        org.junit.Assert.assertTrue(d.window!!.decorView.width * 2 >= d.context.resources.displayMetrics.widthPixels)
        idle()
    }

    @Test
    fun theSwipeTabShowsTheCardsAndAMutualYesOpensTheMatchScreen() {
        val f = swipeTab()
        assertEquals(listOf("Ben Berger", "Dora Dietz"), f.cards())
        // The content frame stays hidden while there are cards to show.
        assertEquals(false, f.shown(R.id.content_frame))
        assertEquals(true, f.shown(R.id.swipeView))
        // the top card draws its picture (placeholder), name and buttons within it; the answer overlays stay clear until a swipe
        val card = f.stack().selectedView!!
        // The card's bottom edge in window coordinates; each checked child must have a height and
        // end at or above it.
        val cardBottom = IntArray(2).also { card.getLocationInWindow(it) }[1] + card.height
        assertEquals(listOf(true, true, true, true), listOf(R.id.swipe_card_image, R.id.swipe_card_name, R.id.swipe_card_skip, R.id.swipe_card_interest).map { id ->
            card.findViewById<View>(id)!!.let { it.height > 0 && IntArray(2).also { at -> it.getLocationInWindow(at) }[1] + it.height <= cardBottom }
        })
        // Both answer overlays start fully transparent.
        assertEquals(listOf(0f, 0f), listOf(R.id.swipe_reject, R.id.swipe_like).map { card.findViewById<View>(it)!!.alpha })
        // the first interest explains itself; cancelling keeps the card
        f.press(R.id.swipe_card_interest)
        // In the first-interest explanation the negative button carries the "Show Interest" label.
        assertEquals("Show Interest", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.negative_button)!!.text.toString())
        // The positive button cancels here, so no swipe from user 1 is recorded and both cards
        // remain.
        dialogButton(R.id.positive_button)
        assertEquals(listOf<String>(), swipes().filter { it.startsWith("1>") })
        assertEquals(listOf("Ben Berger", "Dora Dietz"), f.cards())
        // the next one answers; Ben had said yes, so the match screen congratulates
        f.press(R.id.swipe_card_interest)
        idleUntil { f.childFragmentManager.fragments.any { it is MatchFragment && it.view != null } }
        assertEquals(listOf("2>1:yes", "1>2:yes"), swipes())
        // The answered card leaves the stack.
        assertEquals(listOf("Dora Dietz"), f.cards())
        val match = f.childFragmentManager.fragments.filterIsInstance<MatchFragment>().first()
        assertEquals("Handshake!", match.binding.titleText.text.toString())
        // below the limit its meeting button opens the meeting request to Ben
        idleUntil { match.binding.thirdButton.visibility == View.VISIBLE }
        val (screen, args) = opened { match.binding.thirdButton.performClick() }
        assertEquals("CreateMeeting" to 2L, screen to (args.getSerializable("user") as at.intros.api.models.User).id)
        // Opening the meeting request also removes the match screen.
        assertEquals(false, match.isAdded)
    }

    /** Taps the top card: a touch down and up in place. */
    private fun SwipeFragment.tapCard() {
        val card = stack().selectedView!!
        val t = android.os.SystemClock.uptimeMillis()
        // Down and up at the same point 50 ms apart, with no movement between them, so the fling
        // view takes it as a tap and not a swipe.
        card.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        card.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 10f, 10f, 0))
        idle()
    }

    /** Runs [action] and answers the back-stack name and arguments of the screen it pushed; then goes back. */
    private fun opened(action: () -> Unit): Pair<String?, android.os.Bundle> {
        // The count before the action is the index the pushed entry will take.
        val before = main.supportFragmentManager.backStackEntryCount
        action()
        idleUntil { main.supportFragmentManager.backStackEntryCount > before }
        val entry = main.supportFragmentManager.getBackStackEntryAt(before).name
        // Arguments are read before popping, while the pushed screen is still on top.
        val args = top()!!.requireArguments()
        main.supportFragmentManager.popBackStackImmediate()
        return entry to args
    }

    @Test
    fun aCardTapOpensTheProfileAndItsMeetingButtonTheMeetingRequest() {
        val f = swipeTab()
        // Tapping the card opens the profile screen for user 2.
        assertEquals("Thing" to 2L, opened { f.tapCard() }.let { it.first to it.second.getLong("USER_ID") })
        val (screen, args) = opened { f.press(R.id.swipe_card_request_meeting) }
        assertEquals("CreateMeeting" to 2L, screen to (args.getSerializable("user") as at.intros.api.models.User).id)
    }

    @Test
    fun theIntroSheetSendsTheMessageAndTheMatchScreenTheEditedHandshake() {
        backend.stop()
        // Chat is switched on for the container so that cards offer a send-message button.
        backend = startBackend { it.getAsJsonArray("containers")[0].asJsonObject.add("chat_settings", JsonParser.parseString("""{"enabled":true}""")) }
        // Marks the first right swipe as already explained, so no explanation dialog comes before
        // the answer.
        App.getInstance().encryptedPrefs.edit().putBoolean("FIRST_SWIPE_RIGHT", false).commit()
        val f = swipeTab()
        f.press(R.id.swipe_card_send_message)
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.sheet_input)!!.setText("Hello Ben")
        // Sending the intro message both stores it and records a yes, which meets user 2's seeded
        // yes and opens the match screen.
        sheet.findViewById<View>(R.id.sheet_send)!!.performClick()
        idleUntil { f.childFragmentManager.fragments.any { it is MatchFragment && it.view != null } }
        idleUntil { backend.people("intro_messages").size() == 1 }
        assertEquals("Hello Ben", (backend.people("intro_messages")[0] as JsonObject)["message"].asString)
        assertEquals(listOf("2>1:yes", "1>2:yes"), swipes())

        val match = f.childFragmentManager.fragments.filterIsInstance<MatchFragment>().first()
        val b = match.binding
        assertEquals("Ben Berger and you want to talk to each other", b.subtitleText.text.toString())
        // The match screen fills its input with a greeting built from the other person's name.
        assertEquals("Hi Ben Berger, great to meet you!", b.inputField.text.toString())
        idleUntil { b.thirdButton.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, b.secondButton.visibility)
        b.inputField.setText("See you at the bar")
        // The second button sends the edited text as a second intro message.
        b.secondButton.performClick()
        idleUntil { backend.people("intro_messages").size() == 2 }
        assertEquals("See you at the bar", (backend.people("intro_messages")[1] as JsonObject)["message"].asString)
        idle()
        // After sending, the match screen is removed.
        assertEquals(false, match.isAdded)
    }

    @Test
    fun atTheMeetingLimitTheCardAndTheMatchScreenShowTheLimit() {
        backend.stop()
        // A limit of 0 pending meetings means the limit is already reached.
        backend = startBackend { it.getAsJsonArray("containers")[0].asJsonObject.addProperty("pending_meetings_limit", 0) }
        App.getInstance().encryptedPrefs.edit().putBoolean("FIRST_SWIPE_RIGHT", false).commit()
        val f = swipeTab()
        val before = main.supportFragmentManager.backStackEntryCount
        // At the limit, the meeting button shows a dialog instead of pushing a screen.
        f.press(R.id.swipe_card_request_meeting)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val limit = "You have reached the limit of 0 pending meeting requests. Please cancel an existing meeting request and try again."
        assertEquals(limit, ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The back stack is unchanged, so no meeting screen opened.
        assertEquals(before, main.supportFragmentManager.backStackEntryCount)
        ShadowDialog.getLatestDialog().dismiss()

        f.press(R.id.swipe_card_interest)
        // the match screen is a dialog too: the wait is for the limit's message, shown once the limit is loaded
        idleUntil { f.childFragmentManager.fragments.any { it is MatchFragment && it.view != null } && ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString() == limit }
        val match = f.childFragmentManager.fragments.filterIsInstance<MatchFragment>().first()
        // At the limit the match screen hides its meeting button.
        assertEquals(View.GONE, match.binding.thirdButton.visibility)
        assertEquals(limit, ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // keep swiping closes it
        match.binding.firstButton.performClick()
        idle()
        assertEquals(false, match.isAdded)
    }

    @Test
    fun skippingExplainsItselfOnceThenAnswersNoUntilNoCardsAreLeft() {
        val f = swipeTab()
        f.press(R.id.swipe_card_skip)
        // confirming the explanation skips the card
        dialogButton(R.id.negative_button)
        idleUntil { swipes().size == 2 }
        // The skip is stored as a no from user 1 to user 2.
        assertEquals(listOf("2>1:yes", "1>2:no"), swipes())
        assertEquals(listOf("Dora Dietz"), f.cards())
        // the next skip answers at once; with no cards left the overlay says so, and a refresh finds none
        f.press(R.id.swipe_card_skip)
        idleUntil { swipes().size == 3 }
        assertEquals("1>4:no", swipes().last())
        idleUntil { f.shown(R.id.overlayFrame) }
        // Both people have been answered, so a refresh returns no cards and the overlay stays.
        f.refresh()
        idle()
        assertEquals(listOf<String>(), f.cards())
        assertEquals(true, f.shown(R.id.overlayFrame))
    }

    @Test
    fun theProfileSkipsUndoesFlagsAndAtTheLimitRefusesAMeeting() {
        backend.stop()
        backend = startBackend { it.getAsJsonArray("containers")[0].asJsonObject.addProperty("pending_meetings_limit", 0) }
        val f = openProfile()
        // A skip from the profile stores a no and offers undo.
        f.requireView().findViewById<View>(R.id.thing_skip)!!.performClick()
        idleUntil { swipes().size == 2 && f.shown(R.id.thing_undo) }
        assertEquals("1>2:no", swipes().last())
        f.requireView().findViewById<View>(R.id.thing_undo)!!.performClick()
        // Undo removes the no and brings the interest button back.
        idleUntil { swipes().size == 1 && f.shown(R.id.thing_interested) }
        assertEquals(listOf("2>1:yes"), swipes())

        f.requireView().findViewById<View>(R.id.thing_flag)!!.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { backend.people("flags").size() == 1 }
        assertEquals(2L, (backend.people("flags")[0] as JsonObject)["to"].asLong)

        assertEquals(true, f.shown(R.id.thing_meeting))
        f.requireView().findViewById<View>(R.id.thing_meeting)!!.performClick()
        // At a limit of 0 the meeting button shows the limit message instead of opening the
        // request.
        idleUntil { (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.contains("limit of 0") == true }
        // The profile is still the top screen.
        assertEquals(ThingMainFragment::class.java, top()!!.javaClass)
    }

    @Test
    fun withoutTheBackendAnAnswerShowsItsErrorOnTheProfileAndTheSwipeTab() {
        // Marks the first left swipe as explained, so the later skip answers without a dialog.
        App.getInstance().encryptedPrefs.edit().putBoolean("FIRST_SWIPE_LEFT", false).commit()
        val f = openProfile()
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().first()
        val swipe = { tabs.childFragmentManager.fragments.filterIsInstance<SwipeFragment>().first() }
        // The swipe tab is loaded while the backend still runs, so its cards are there after the
        // backend stops.
        idleUntil { (swipe().stack().adapter?.count ?: 0) == 2 }
        backend.stop()
        f.requireView().findViewById<View>(R.id.thing_interested)!!.performClick()
        // The failed answer shows an error text on the profile and keeps the interest button.
        idleUntil { f.shown(R.id.thing_error) }
        assertEquals(true, f.text(R.id.thing_error).isNotEmpty())
        assertEquals(true, f.shown(R.id.thing_interested))

        main.supportFragmentManager.popBackStackImmediate()
        // The same failure shows a snackbar on the swipe tab.
        swipe().press(R.id.swipe_card_skip)
        val snackbar = { main.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        idleUntil { snackbar() != null }
        assertEquals(true, snackbar()!!.text.isNotEmpty())
        // A fresh backend on a free port replaces the stopped one, so teardown has a running
        // backend to finish.
        backend = StubBackend.start(0)
    }

    /** The profile's user detail page, once its sections have arrived. */
    private fun ThingMainFragment.detail(): UserDetailFragment {
        val d = { childFragmentManager.fragments.filterIsInstance<UserDetailFragment>().firstOrNull() }
        // The extra list becomes visible only after the detail sections have arrived.
        idleUntil { d()?.view?.findViewById<View>(R.id.extraList)?.visibility == View.VISIBLE }
        return d()!!
    }

    /**
     * Measured and laid out by hand so the list creates its row children before they are read or
     * clicked.
     */
    private fun Fragment.list(id: Int): RecyclerView = requireView().findViewById<RecyclerView>(id)!!.apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    /** The texts shown under [view], depth first. */
    private fun texts(view: View): List<String> = when {
        // Hidden views, and everything under them, add nothing; empty texts are dropped as well.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theProfilesDetailPageShowsItsSectionsAndItsRowsOpenWhatTheyName() {
        val d = openProfile().detail()
        // The header text together with two rows in the extra list.
        assertEquals("Contributor at" to 2, d.text(R.id.detailText) to d.list(R.id.extraList).adapter!!.itemCount)
        assertEquals(listOf("Colleagues", "Dora Dietz", "Designer"), texts(d.list(R.id.thirdList)))
        assertEquals(listOf("City", "Vienna, AT", "Blog", "Ben's notes"), texts(d.list(R.id.fourthList)) + texts(d.list(R.id.firstList)))
        assertEquals(listOf("Description", "Builds event apps."), listOf(d.text(R.id.errorText), d.text(R.id.emptyText)))
        val links = d.requireView().findViewById<LinearLayout>(R.id.scrollBottomLayout)!!
        assertEquals(listOf("Links", "Website", "LinkedIn", "Twitter", "Facebook"), listOf(d.text(R.id.sectionTitleText)) + texts(links))
        // With no meetings yet, the meetings list stays hidden.
        assertEquals(false, d.shown(R.id.secondList)) // no meetings with Ben yet
        val url = { row: View -> opened { row.performClick() }.let { it.first to it.second.getString("url") } }
        // Children 2 and 3 of the links layout open the WebView screen with that link's url.
        assertEquals("WebView" to "https://twitter.example/ben", url(links.getChildAt(2)))
        assertEquals("WebView" to "https://facebook.example/ben", url(links.getChildAt(3)))
        assertEquals("WebView" to "https://ben.example/blog", url(d.list(R.id.firstList).getChildAt(0)))
        // Child 0 of the third list is its heading, so child 1 is the colleague row, which opens
        // user 4's profile under the back-stack name "Thing4".
        assertEquals("Thing4" to 4L, opened { d.list(R.id.thirdList).getChildAt(1).performClick() }.let { it.first to it.second.getLong("USER_ID") })
        // The first extra row opens the session with id 501.
        assertEquals("Session" to "501", opened { d.list(R.id.extraList).getChildAt(0).performClick() }.let { it.first to it.second.getString("ARGS_SESSION_ID") })
    }

    @Test
    fun aPersonWithoutDetailsShowsNoDetailSections() {
        backend.stop()
        // The seed loses profile "2" and every session's roles, so nothing is left to fill the
        // detail sections.
        backend = startBackend { seed -> seed.getAsJsonObject("profiles").remove("2"); seed.getAsJsonArray("sessions").forEach { it.asJsonObject.add("roles", com.google.gson.JsonArray()) } }
        val f = openProfile()
        val d = { f.childFragmentManager.fragments.filterIsInstance<UserDetailFragment>().first() }
        // The top layout is hidden once the empty details have been applied.
        idleUntil { d().view?.findViewById<View>(R.id.topLayout)?.visibility == View.GONE }
        assertEquals(listOf(false, false, false), listOf(R.id.extraList, R.id.thirdList, R.id.sectionTitleText).map { d().shown(it) })
    }

    /** Picks the row with [label] in the option picker showing (OptionPickerDialog). */
    private fun pick(label: String) {
        // Walks the dialog's view tree level by level: generateSequence yields each level's
        // children, and ifEmpty ends the walk at an empty level. The first RecyclerView found is
        // laid out, and the row whose texts include the label is returned.
        fun row(d: android.app.Dialog): View? = (d.window!!.decorView as android.view.ViewGroup).let { root ->
            generateSequence(listOf<View>(root)) { level -> level.filterIsInstance<android.view.ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }
                .flatten().filterIsInstance<RecyclerView>().firstOrNull() }?.let { rows ->
            rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
            (0 until rows.childCount).map(rows::getChildAt).firstOrNull { label in texts(it) } }
        // The last showing dialog that holds a matching row; earlier dialogs that are still
        // showing are passed over.
        val picker = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && row(it) != null } }
        idleUntil { picker() != null }
        val dialog = picker()!!
        row(dialog)!!.performClick()
        // Choosing a row closes the picker, which the next step waits for.
        idleUntil { !dialog.isShowing }
    }

    @Test
    fun aMeetingRequestedFromTheProfileShowsOnItsDetailPageWithItsStatus() {
        val f = openProfile()
        val d = f.detail()
        f.requireView().findViewById<View>(R.id.thing_meeting)!!.performClick()
        idleUntil { (top() as? CreateMeetingFragment)?.view?.findViewById<TextView>(R.id.label_middle)?.text?.startsWith("Table") == true } // the slots are loaded
        val create = top()!!
        create.requireView().findViewById<View>(R.id.panel_middle)!!.performClick()
        // The day picker's rows are labelled by AppTests.seedDay, so the label is built the same
        // way.
        pick(AppTests.seedDay(1))
        create.requireView().findViewById<View>(R.id.panel_extra)!!.performClick()
        pick("10:00 - 10:30")
        create.requireView().findViewById<View>(R.id.action_button)!!.performClick() // at the slot's first place
        // Sending returns to the profile, and the detail page then shows its meetings list.
        idleUntil { top() is ThingMainFragment && d.shown(R.id.secondList) }
        assertEquals("Meetings", d.text(R.id.footerText))
        // The row's second text is left out; time, table and status are checked.
        assertEquals(listOf("10:00 - 10:30", "Table 1", "Pending"), texts(d.list(R.id.secondList)).filterIndexed { i, _ -> i != 1 })
    }
}
