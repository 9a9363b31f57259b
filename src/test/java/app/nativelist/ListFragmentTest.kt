/*
 * Robolectric UI tests drive the real main screen against a stub backend. Each test starts a
 * backend and signs a user in through a launcher helper. It then taps views and polls the main
 * looper with idleUntil until adapters or the fragment back stack reach an expected state. The
 * list tests reach the paged list by scrolling the home feed to block 4 and tapping it, then
 * compare a flattened form of the adapter snapshot against expected strings. Teardown passes the
 * current backend and, if one was created, the activity controller to AppTests.finish.
 */
package app.nativelist

import testing.AppTests
import testing.AppTests.idleUntil
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import at.intros.api.models.ListExpandedModel
import com.google.gson.JsonParser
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
import stubs.backend.StubBackend
import java.time.Duration

/** The native list (exhibitors of event 103, hugo) opened from the home feed's list block. */
@RunWith(RobolectricTestRunner::class)
class ListFragmentTest {
    /**
     * One test stops the default backend and assigns a seeded one, so teardown always finishes
     * whichever backend is current at that point.
     */
    private lateinit var backend: StubBackend
    private lateinit var main: MainFragmentActivity
    /**
     * Only signIn assigns this, so a test that fails before signing in leaves it uninitialized.
     */
    private lateinit var controller: ActivityController<MainFragmentActivity>

    @Before
    fun start() {
        // A fresh stub backend per test keeps server-side state, such as recorded swipes, from
        // carrying over into the next test.
        backend = AppTests.startBackend()
    }

    /**
     * The isInitialized check passes null when no controller exists, so teardown does not throw on
     * the unset lateinit.
     */
    @After
    fun stop() = AppTests.finish(backend, if (::controller.isInitialized) controller else null)

    /** Signs the user in and starts the launcher and the main screen it routes to. */
    private fun signIn(email: String, password: String) {
        // anna's event is picked as the event picker would; hugo's stays his 103
        controller = testing.MainScreens.open(backend, email, password, if (email.startsWith("anna")) 101 else 103)
        // Every fragment lookup below goes through this activity's support fragment manager.
        main = controller.get()
    }

    /**
     * The feed fragment sits inside a top-level fragment's child manager, so all children are
     * flattened before filtering. The result is null until the fragment and its view exist, which
     * lets idleUntil poll it.
     */
    private fun feed(): RecyclerView? = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<app.home.UserFeedFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.list)

    /** Signs hugo in and waits for his home feed's nine blocks. */
    private fun openFeed() {
        signIn("hugo@example.com", "secret4")
        // Waiting for exactly nine items means every block is bound before a test picks one by
        // position. A missing feed or adapter counts as zero.
        idleUntil { (feed()?.adapter?.itemCount ?: 0) == 9 }
    }

    /** The feed's block at [position], scrolled into view. */
    private fun feedRow(position: Int): View {
        // RecyclerView creates holders only for laid-out positions, so the row is scrolled to and
        // the looper idled until a holder for it exists.
        feed()!!.scrollToPosition(position)
        idleUntil { feed()!!.findViewHolderForAdapterPosition(position) != null }
        return feed()!!.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Signs hugo in, opens the main screen and taps the feed's "Exhibitors" block. */
    private fun openList(): ListFragment {
        openFeed()
        // Position 4 is the list block; the opened list becomes the last fragment of the top-level
        // manager.
        feedRow(4).performClick()
        idleUntil { main.supportFragmentManager.fragments.lastOrNull() is ListFragment }
        return main.supportFragmentManager.fragments.last() as ListFragment
    }

    /**
     * A missing id throws at the lookup, so a wrong layout id fails at this call rather than
     * later.
     */
    private fun <T : View> ListFragment.v(id: Int): T = requireView().findViewById<T>(id)!!

    private fun rows(f: ListFragment) = f.v<RecyclerView>(R.id.list_recycler_view)

    /** The loaded rows: user names, headers as "#title", the ad row as "+". */
    private fun shown(f: ListFragment): List<String> = (rows(f).adapter as ListExpandedAdapter).snapshot().items.map {
        // A user maps to its name, or an empty string if that is null. A header gets a "#" prefix
        // so it cannot be mistaken for a name. Anything else is the ad row "+". For example, the
        // ad, header A and one user read as ["+", "#A", name].
        when (it) {
            is ListExpandedModel.ListExpandedUser -> it.name ?: ""
            is ListExpandedModel.ListExpandedHeader -> "#" + it.title
            else -> "+"
        }
    }

    /**
     * idleUntil only polls; the assertion afterwards reports expected against shown rows if the
     * wait ended without a match.
     */
    private fun waitFor(f: ListFragment, rows: List<String>) {
        idleUntil { shown(f) == rows }
        assertEquals(rows, shown(f))
    }

    /**
     * The ad row comes first, then one featured entry, then six letter headers each followed by
     * one entry. The featured entry appears a second time under its own letter.
     */
    private val all = listOf("+", "Stark Industries", "#A", "Acme GmbH", "#G", "Globex", "#H", "Hooli", "#I", "Initech",
        "#S", "Stark Industries", "#U", "Umbrella", "#W", "Wayne Enterprises")

    @Test
    fun theFeedsListBlockShowsTheListsThingsPagedWithHeadersAndAnAdRow() {
        val f = openList()
        // The tapped block passes the list id as a Long argument under "id".
        assertEquals(31L, f.requireArguments().get("id"))
        // the backend pages three at a time; the pager reads on until an empty page
        waitFor(f, all)
    }

    @Test
    fun theListsFeaturedThingsComeFirstBeforeTheHeadersAndOpenTheirProfile() {
        val f = openList()
        waitFor(f, all)
        // the featured block (the list URL's premium things) stands before the first header and
        // the same thing is listed again under its letter
        val items = (rows(f).adapter as ListExpandedAdapter).snapshot().items
        // Index 1 is the featured copy and index 11 the same entry under its letter, so only the
        // first carries the featured flag.
        assertEquals(listOf(true, false), listOf(1, 11).map { (items[it] as ListExpandedModel.ListExpandedUser).isFeaturedThing })
        idleUntil { rows(f).findViewHolderForAdapterPosition(1) != null }
        // opened pops the pushed screen again, leaving the list in place.
        val (entry, args) = opened(rows(f).findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals("Thing" to 46L, entry to args.getLong("USER_ID"))
    }

    @Test
    fun searchRunsFromThreeCharactersAndClearOrRefreshReloadsAll() {
        val f = openList()
        waitFor(f, all)
        val input = f.v<EditText>(R.id.list_search_input)
        input.setText("gl")
        // Twenty 16 ms steps advance the main looper by 320 ms. The unchanged list shows that two
        // characters typed into the field start no search.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        assertEquals(all, shown(f))
        input.setText("glo")
        waitFor(f, listOf("+", "#G", "Globex"))
        assertEquals(View.VISIBLE, f.v<View>(R.id.list_clear_button).visibility)
        input.setText("ini")
        waitFor(f, listOf("+", "#I", "Initech"))
        // Deleting the third character leaves two. Unlike typing two characters at the start, this
        // shortened query is searched and matches two entries.
        input.text.delete(2, 3) // a backspace to two characters searches those two
        waitFor(f, listOf("+", "#I", "Initech", "#S", "Stark Industries"))
        input.setText("booth 1")
        // A query can match on text other than the name, here a booth, and still return entries
        // grouped under their headers.
        waitFor(f, listOf("+", "#A", "Acme GmbH", "#S", "Stark Industries"))
        f.v<View>(R.id.list_clear_button).performClick()
        waitFor(f, all)
        // Refresh after clearing reloads the unfiltered list.
        f.refresh()
        waitFor(f, all)
    }

    @Test
    fun aSearchWithoutMatchesShowsTheNoResultsViewAndARowOpensTheProfile() {
        val f = openList()
        waitFor(f, all)
        f.v<EditText>(R.id.list_search_input).setText("zzz")
        // With no matches, only the ad row remains in the adapter.
        waitFor(f, listOf("+"))
        f.v<EditText>(R.id.list_search_input).setText("")
        // Emptying the text and then tapping clear both lead back to the full list.
        f.v<View>(R.id.list_clear_button).performClick()
        waitFor(f, all)
        val list = rows(f)
        idleUntil { list.findViewHolderForAdapterPosition(3) != null }
        // The back-stack count before the tap is the index where the pushed entry will land.
        val before = main.supportFragmentManager.backStackEntryCount
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        idleUntil { main.supportFragmentManager.backStackEntryCount > before }
        assertEquals("Thing", main.supportFragmentManager.getBackStackEntryAt(before).name)
        // Position 3 is the first entry under the first header; its profile receives USER_ID 42.
        assertEquals(42L, main.supportFragmentManager.fragments.last().requireArguments().getLong("USER_ID"))
        // the company, not a person, is served as a profile
        val name = { main.supportFragmentManager.fragments.last().view?.findViewById<android.widget.TextView>(R.id.thing_name)?.text?.toString().orEmpty() }
        // The name view fills after the fragment's view exists, so the test waits for non-empty
        // text before comparing.
        idleUntil { name().isNotEmpty() }
        assertEquals("Acme GmbH", name())
    }

    /** Clicks [view], answers the pushed screen's back-stack name and arguments, and goes back. */
    private fun opened(view: View): Pair<String?, android.os.Bundle> {
        // The count before the click is the index of the new entry. The immediate pop runs
        // synchronously, so the caller can open another row straight away.
        val before = main.supportFragmentManager.backStackEntryCount
        view.performClick()
        idleUntil { main.supportFragmentManager.backStackEntryCount > before }
        val entry = main.supportFragmentManager.getBackStackEntryAt(before).name
        // The last fragment is taken as the pushed screen, which holds as long as the push adds
        // one fragment on top.
        val args = main.supportFragmentManager.fragments.last().requireArguments()
        main.supportFragmentManager.popBackStackImmediate()
        return entry to args
    }

    @Test
    fun theToolbarSearchShowsPeopleAndSessionsThatOpenTheirScreens() {
        signIn("anna@example.com", "secret1")
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<app.ui.tabs.MainTabsFragment>().first()
        val search = tabs.requireView().findViewById<EditText>(R.id.globalSearch)!!
        // Results live in a child fragment of the tabs fragment. Both that view and the current
        // container must be ready before typing, or the search has nothing to run against.
        idleUntil { main.viewModel.getContainerFlow().value != null && tabs.childFragmentManager.findFragmentById(R.id.fragmentContainer)?.view != null }
        val results = tabs.childFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView().findViewById<RecyclerView>(R.id.list)!!
        val adapter = results.adapter as app.globalsearch.GlobalSearchAdapter
        search.requestFocus()
        search.setText("be")
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        // Two characters leave the results empty even after 320 ms of looper time.
        assertEquals(0, adapter.itemCount)
        search.setText("ber")
        idleUntil { adapter.itemCount == 2 }
        assertEquals(View.VISIBLE, tabs.requireView().findViewById<View>(R.id.fragmentContainer)!!.visibility)
        // Results mix user and session items; the cast fails the test if an item is neither.
        assertEquals(listOf("Ben Berger", "Amber talks"), adapter.snapshot().items.map {
            (it as? at.intros.api.models.UserSearchItem)?.name ?: (it as at.intros.api.models.SessionSearchItem).name })
        idleUntil { results.findViewHolderForAdapterPosition(1) != null }
        val (thing, thingArgs) = opened(results.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("Thing" to 2L, thing to thingArgs.getLong("USER_ID"))
        val (session, sessionArgs) = opened(results.findViewHolderForAdapterPosition(1)!!.itemView)
        // Sessions open with a String id under ARGS_SESSION_ID, while people get a Long USER_ID.
        assertEquals("Session" to "511", session to sessionArgs.getString("ARGS_SESSION_ID"))
        // clearing the field searches for nothing
        search.setText("")
        // An empty query clears the results.
        idleUntil { adapter.itemCount == 0 }
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun aSearchTheBackendRefusesShowsItsMessage() {
        signIn("anna@example.com", "secret1")
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<app.ui.tabs.MainTabsFragment>().first()
        idleUntil { main.viewModel.getContainerFlow().value != null && tabs.childFragmentManager.findFragmentById(R.id.fragmentContainer)?.view != null }
        // the stored session points at an event anna is no member of
        android.database.sqlite.SQLiteDatabase.openDatabase(App.getInstance().getDatabasePath("grip_db").path, null, android.database.sqlite.SQLiteDatabase.OPEN_READWRITE)
            .use { it.execSQL("UPDATE user SET current_container_id = ?", arrayOf<Any>(103)) }
        tabs.requireView().findViewById<EditText>(R.id.globalSearch)!!.setText("ber")
        // The backend's refusal reaches the user as an alert dialog carrying its message text.
        idleUntil { org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()!!
        assertEquals("Not a member of this container", shadowOf(dialog).message.toString())
        dialog.dismiss()
    }

    @Test
    fun theFeedsPeopleBlockOpensTheInterestedListAndItsSearch() {
        openFeed()
        // Position 3 is the people block; tapping it opens the interested list.
        feedRow(3).performClick()
        idleUntil { main.supportFragmentManager.fragments.lastOrNull() is app.profile.InterestedListFragment }
        val f = main.supportFragmentManager.fragments.last()
        val adapter = f.requireView().findViewById<RecyclerView>(R.id.interested_list)!!.adapter as app.profile.InterestedUserAdapter
        val names = { adapter.snapshot().items.map { it.name } }
        idleUntil { names() == listOf("Ida Imhof", "Jonas Jung") }
        assertEquals(listOf("Ida Imhof", "Jonas Jung"), names())
        // Three characters filter the list down to one name.
        f.requireView().findViewById<EditText>(R.id.interested_search)!!.setText("jon")
        idleUntil { names() == listOf("Jonas Jung") }
        assertEquals(listOf("Jonas Jung"), names())
    }

    @Test
    fun aPersonShownInterestInFromTheFeedsPeopleBlockJoinsTheInterestedList() {
        openFeed()
        // The people block holds its own nested RecyclerView, whose third item is scrolled into
        // view before it is tapped.
        val people = feedRow(3).findViewById<RecyclerView>(R.id.item_feed_link_profile_list)!!
        people.scrollToPosition(2)
        idleUntil { people.findViewHolderForAdapterPosition(2) != null }
        people.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // Lena, an attendee hugo has not answered
        val interested = { (main.supportFragmentManager.fragments.last() as? app.session.ui2.ThingMainFragment)?.view?.findViewById<View>(R.id.thing_interested) }
        idleUntil { interested()?.visibility == View.VISIBLE }
        interested()!!.performClick()
        // The backend records swipes, and the wait ends once one targets user 13. This proves the
        // tap reached the server before the list is reopened.
        idleUntil { backend.people("swipes").any { (it as com.google.gson.JsonObject)["to"].asLong == 13L } }
        main.supportFragmentManager.popBackStackImmediate()
        // Reopening the block loads a fresh list, which now ends with the new interest.
        feedRow(3).performClick()
        idleUntil { main.supportFragmentManager.fragments.lastOrNull() is app.profile.InterestedListFragment }
        val adapter = main.supportFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.interested_list)!!.adapter as app.profile.InterestedUserAdapter
        idleUntil { adapter.snapshot().items.map { it.name } == listOf("Ida Imhof", "Jonas Jung", "Lena Lang") }
        assertEquals(listOf("Ida Imhof", "Jonas Jung", "Lena Lang"), adapter.snapshot().items.map { it.name })
    }

    @Test
    fun theScanListsShowTheirTitleAndPeopleATapOpensTheProfileAndInterestedInYouItsProfileWithoutChat() {
        // This test needs scan seed data, so the default backend is replaced by one seeded with
        // two scan records.
        backend.stop()
        // anna scanned Ben's badge and Dora anna's; Ben's yes to anna is the seed's
        backend = AppTests.startBackend { it.add("scans", JsonParser.parseString("""[{"user_id": 1, "container_id": 101, "scan_id": "SCAN-2"}, {"user_id": 4, "container_id": 101, "scan_id": "SCAN-1"}]""")) }
        signIn("anna@example.com", "secret1")
        val fm = main.supportFragmentManager
        // Waits for the row to exist and taps it. It then waits until the interested list has at
        // least one item and returns the label text and names.
        fun open(row: Int): Pair<String, List<String?>> {
            idleUntil { main.findViewById<View>(row) != null }
            main.findViewById<View>(row)!!.performClick()
            idleUntil { fm.fragments.lastOrNull() is app.profile.InterestedListFragment }
            val f = fm.fragments.last()
            val adapter = f.requireView().findViewById<RecyclerView>(R.id.interested_list)!!.adapter as app.profile.InterestedUserAdapter
            idleUntil { adapter.snapshot().items.isNotEmpty() }
            return f.requireView().findViewById<TextView>(R.id.interested_label)!!.text.toString() to adapter.snapshot().items.map { it.name }
        }
        assertEquals("Your Scan List" to listOf("Ben Berger"), open(R.id.more_scanned_list))
        val list = fm.fragments.last().requireView().findViewById<RecyclerView>(R.id.interested_list)!!
        // Measuring and laying out the list by hand at 1080 by 2000 gives it child views, so
        // getChildAt(0) returns the first row.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        list.getChildAt(0).performClick()
        // A top back-stack entry named "Thing" means the profile was pushed.
        idleUntil { fm.getBackStackEntryAt(fm.backStackEntryCount - 1).name == "Thing" }
        assertEquals(2L, fm.fragments.last().requireArguments().getLong("USER_ID"))
        // Two pops remove the profile and then the scan list, returning to the screen that holds
        // the rows.
        fm.popBackStackImmediate(); fm.popBackStackImmediate()
        assertEquals("Your Scanned By List" to listOf("Dora Dietz"), open(R.id.more_scanned_by_list))
        fm.popBackStackImmediate()
        // The interested-in-you list is opened through the activity's own method rather than by
        // tapping a view.
        main.openInterestedInYou()
        idleUntil { (fm.fragments.last() as? app.profile.InterestedListFragment)?.view?.findViewById<RecyclerView>(R.id.interested_list)?.adapter?.itemCount == 1 }
        val interested = fm.fragments.last().requireView().findViewById<RecyclerView>(R.id.interested_list)!!
        interested.measure(0, 0); interested.layout(0, 0, 1080, 2000)
        interested.getChildAt(0).performClick()
        // Tapping the row opens the user's profile screen, since this event has no chat.
        idleUntil { fm.fragments.last() is app.session.ui2.ThingMainFragment } // event 101 has no chat: its profile
        assertEquals(2L, fm.fragments.last().requireArguments().getLong("USER_ID"))
    }
}
