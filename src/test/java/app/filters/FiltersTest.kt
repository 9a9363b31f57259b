/*
 * Tests the filter and sort screens of the agenda, a native list and the meeting schedule under
 * Robolectric, against a seeded backend and through real views. The filter sheets are Compose
 * content in a window of their own. sheet() finds that window's root in WindowManagerGlobal's
 * private mViews list, lines() flattens every view under it into node text lines through
 * ComposeNodes, and shows and tap match on the quoted texts. RecyclerViews are measured and laid
 * out by hand at a large height so that every row gets a child view to read. Each step polls with
 * idleUntil, and teardown hands the backend and the controller to AppTests.finish.
 */
package app.filters

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.agenda.EventFilterFragment
import app.meeting.MeetingViewModel
import com.zenredor.ui.main.menu.schedule.meeting.MeetingListFragment
import java.time.Duration
import com.zenredor.R
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.ui.main.menu.schedule.eventProgram.EventProgramFragment
import console.ComposeNodes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.StubBackend
import testing.AppTests
import testing.MainScreens
import testing.AppTests.idleUntil

/** The filter sheets of the agenda, from Anna's session (event 101), through the app's view models, use cases, REST client and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class FiltersTest {
    private lateinit var backend: StubBackend
    private lateinit var controller: ActivityController<MainFragmentActivity>
    /**
     * A getter, so each use reads the current controller.
     */
    private val activity get() = controller.get()

    /**
     * The controller is unset when a test fails before opening a screen; AppTests.finish then
     * receives null.
     */
    @After
    fun stop() = AppTests.finish(backend, if (::controller.isInitialized) controller else null)

    /** Anna signed in with event 101, then the schedule tab's "Event Program". */
    private fun openAgenda(): EventProgramFragment {
        backend = AppTests.startBackend()
        // Touch mode is turned on before the activity is created.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        controller = MainScreens.open(backend, "anna@example.com", "secret1")
        // The tab button only exists once the main screen has loaded after sign-in.
        idleUntil { activity.findViewById<View>(R.id.event_program_tab_button) != null }
        activity.findViewById<View>(R.id.event_program_tab_button)!!.performClick()
        // Waits for the agenda's view and at least one laid-out session name.
        idleUntil { agenda()?.view != null && names().isNotEmpty() }
        return agenda()!!
    }

    /**
     * Depth first, each fragment before its children, across nested child managers, so fragments
     * inside pagers and hosts are found too.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Skips instances whose view is gone, so only a live agenda is returned.
     */
    private fun agenda(): EventProgramFragment? = all(activity.supportFragmentManager).filterIsInstance<EventProgramFragment>().firstOrNull { it.view != null }

    /** The session names laid out in the agenda. */
    private fun names(): List<String> {
        // Returns an empty list while the agenda has no view, so polling callers keep waiting
        // instead of failing.
        val list = agenda()?.view?.findViewById<RecyclerView>(R.id.results_list) ?: return emptyList()
        // measure(0, 0) passes UNSPECIFIED specs, and the 20000 px high layout makes the
        // RecyclerView bind a child for every row rather than only those on screen.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        // Rows show their name in speed_text or in title depending on their kind; rows with
        // neither are dropped.
        return (0 until list.childCount).mapNotNull { (list.getChildAt(it).findViewById<TextView>(R.id.speed_text) ?: list.getChildAt(it).findViewById(R.id.title))?.text?.toString() }
    }

    /** The sheet's window (the modal bottom sheet is a window of its own, above the activity's). */
    private fun sheet(): View? {
        // WindowManagerGlobal is the platform's internal registry of window root views, reached by
        // reflection.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        // The newest window is last; when it is the activity's own decor view, no sheet is open
        // and null is returned.
        return views.lastOrNull()?.takeIf { it !== activity.window.decorView }
    }

    /**
     * Empty when no sheet is open.
     */
    private fun lines(): List<String> = sheet()?.let { root -> tree(root).flatMap { ComposeNodes.lines(it) }.toList() } ?: emptyList()

    /**
     * Pre-order and lazy: the root, then each child's subtree in child order.
     */
    private fun tree(root: View): Sequence<View> = sequenceOf(root) +
        ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { tree(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * Matches the whole quoted text at a line's end, so "Track" does not match a line ending in
     * "Track 1 Selected".
     */
    private fun shows(text: String) = lines().any { it.endsWith("\"$text\"") }

    private fun tap(text: String) {
        idleUntil { shows(text) }
        // The failure message lists the sheet's lines to show what was there instead.
        assertTrue("no $text in ${lines()}", ComposeNodes.clickIn(sheet()!!, text))
    }

    private fun openSheet() {
        // a sheet still closing keeps its screen's tag, and the activity adds no second one while it stands
        idleUntil { sheet() == null && all(activity.supportFragmentManager).none { it is EventFilterFragment } }
        // Opens the agenda's filter sheet.
        agenda()!!.requireView().findViewById<View>(R.id.search_filter_filter_button)!!.performClick()
        // The prefix "Track matches both the plain and the counted category label, so this works
        // whether or not a value is applied.
        idleUntil { all(activity.supportFragmentManager).any { it is EventFilterFragment } && lines().any { it.contains("\"Track") } }
    }

    @Test
    fun aTrackValueAppliedNarrowsTheAgendaToItsSessions() {
        openAgenda()
        openSheet()
        // The categories include Location beside Track.
        assertTrue(lines().toString(), shows("Location"))
        tap("Track")
        tap("Keynotes")
        tap("Apply")
        // Only the session in the Keynotes track remains after Apply.
        idleUntil { names() == listOf("Opening Keynote") }
        assertEquals(listOf("Opening Keynote"), names())
    }

    @Test
    fun searchUnderThreeCharactersShowsTheHintAndFromThreeFindsTheValues() {
        openAgenda()
        openSheet()
        tap("Track")
        idleUntil { shows("Keynotes") }
        // typeIn finds the field by its shown text, the Search placeholder here; the next call
        // finds it by the "Ke" already typed.
        assertTrue(ComposeNodes.typeIn(sheet()!!, "Search", "Ke"))
        idleUntil { shows("Please enter at least 3 characters to search.") }
        assertTrue(lines().toString(), shows("Please enter at least 3 characters to search."))
        // From three characters the hint goes and the values are filtered.
        assertTrue(ComposeNodes.typeIn(sheet()!!, "Ke", "Key"))
        idleUntil { !shows("Design") && shows("Keynotes") }
        // Checks, in order, that the hint is gone, that the match is shown and that the
        // non-matching value is gone.
        assertEquals(listOf(false, true, false), listOf("Please enter at least 3 characters to search.", "Keynotes", "Design").map(::shows))
    }

    @Test
    fun closingWithoutApplyingKeepsTheAppliedSelectionAndClearAllResetsIt() {
        openAgenda()
        openSheet()
        tap("Track")
        tap("Keynotes")
        tap("Apply")
        idleUntil { names() == listOf("Opening Keynote") }
        val badge = agenda()!!.requireView().findViewById<TextView>(R.id.filter_count)!!
        idleUntil { badge.visibility == View.VISIBLE }
        // The filter button's badge counts the applied values.
        assertEquals("1", badge.text.toString())
        // a second choice, closed with "Done": the sheet opens again on the applied one
        openSheet()
        // The category label now carries the count of applied values.
        tap("Track 1 Selected")
        tap("Social")
        // Done closes the sheet without applying the Social pick.
        tap("Done")
        openSheet()
        // Reopened, the sheet shows only the applied selection, without the value picked before
        // Done.
        idleUntil { shows("Track 1 Selected") }
        assertTrue(lines().toString(), shows("Track 1 Selected"))
        tap("Clear All")
        idleUntil { shows("Track") }
        // Clear All resets the label to the bare category name.
        assertTrue(lines().toString(), shows("Track") && !shows("Track 1 Selected"))
        tap("Apply")
        idleUntil { names().size > 1 }
        // All three sessions return once the cleared filters are applied.
        assertEquals(listOf("Opening Keynote", "Kotlin Workshop", "Design Systems Panel"), names())
        // the filter button shows no count
        idleUntil { badge.visibility == View.GONE }
        assertEquals(View.GONE, badge.visibility)
    }

    @Test
    fun leavingTheScheduleTabClearsTheAgendasFilters() {
        openAgenda()
        openSheet()
        tap("Track")
        tap("Keynotes")
        tap("Apply")
        idleUntil { names() == listOf("Opening Keynote") }
        // The main screen's tab pager.
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)!!
        // Anna's tabs: swipe, schedule, notifications, more
        pager.currentItem = 3
        // Switching to the More tab, at index 3, leaves the schedule tab.
        idleUntil { pager.currentItem == 3 }
        pager.currentItem = 1
        // Back on the schedule tab at index 1, the agenda reloads without its filters.
        idleUntil { names().size > 1 }
        assertEquals(listOf("Opening Keynote", "Kotlin Workshop", "Design Systems Panel"), names())
    }

    @Test
    fun theAgendasSheetKeepsItsRootsWhenMySchedulesListLoadsBehindIt() {
        openAgenda()
        openSheet()
        // My Schedule loads again behind the sheet, as it does when a meeting is created or rated
        val schedule = ViewModelProvider(all(activity.supportFragmentManager).filterIsInstance<MeetingListFragment>().first())[MeetingViewModel::class.java]
        // This fragment result makes the schedule list load again, as a created or rated meeting
        // does.
        activity.supportFragmentManager.setFragmentResult(MeetingListFragment.GET_LIST_REQUEST_KEY, bundleOf(MeetingListFragment.GET_LIST_BUNDLE_KEY to true))
        idleUntil { AppTests.loadsEnded(schedule) }
        // Three 16 ms frames give the sheet time to recompose after the reload.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        // The sheet still shows the agenda's categories and not the schedule's.
        assertEquals(lines().toString(), listOf(true, false), listOf("Track", "Meeting Status").map(::shows))
    }

    /** Hugo signed in, then the home feed's "Exhibitors" block: native list 31 of event 103. */
    private fun openList(): app.nativelist.ListFragment {
        backend = AppTests.startBackend()
        // Signs in with event 103, whose home feed holds the list.
        controller = MainScreens.open(backend, "hugo@example.com", "secret4", 103)
        val feed = { all(activity.supportFragmentManager).filterIsInstance<app.home.UserFeedFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.list) }
        // The feed is complete at nine blocks.
        idleUntil { (feed()?.adapter?.itemCount ?: 0) == 9 }
        // Scrolls so that the holder at position 4 is bound; only bound holders have a view to
        // click.
        feed()!!.scrollToPosition(4)
        idleUntil { feed()!!.findViewHolderForAdapterPosition(4) != null }
        feed()!!.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // The list screen is added to the activity's top-level fragments, and it is fully loaded
        // at eight people.
        idleUntil { activity.supportFragmentManager.fragments.lastOrNull() is app.nativelist.ListFragment && people().size == 8 }
        // The list fragment waited for above, now on top.
        return activity.supportFragmentManager.fragments.last() as app.nativelist.ListFragment
    }

    /** The people the list has loaded, in order. */
    private fun people(): List<String> = (all(activity.supportFragmentManager).filterIsInstance<app.nativelist.ListFragment>().firstOrNull()
        ?.view?.findViewById<RecyclerView>(R.id.list_recycler_view)?.adapter as? app.nativelist.ListExpandedAdapter)
        ?.snapshot()?.items?.filterIsInstance<at.intros.api.models.ListExpandedModel.ListExpandedUser>()?.map { it.name.orEmpty() } ?: emptyList()

    @Test
    fun aNativeListsFilterValueAppliedReloadsTheListWithItsThings() {
        val list = openList()
        list.requireView().findViewById<View>(R.id.search_filter_filter_button)!!.performClick()
        // The native list opens its own filter fragment, whose sheet offers Country.
        idleUntil { all(activity.supportFragmentManager).any { it is filter.FilterFragment } && shows("Country") }
        tap("Country")
        tap("USA")
        tap("Apply")
        // Five people match the applied country.
        idleUntil { people().size == 5 }
        assertEquals(listOf("Globex", "Hooli", "Initech", "Stark Industries", "Wayne Enterprises"), people())

        // opened again, the sheet shows the applied value, and Apply keeps it
        idleUntil { all(activity.supportFragmentManager).none { it is filter.FilterFragment } }
        list.requireView().findViewById<View>(R.id.search_filter_filter_button)!!.performClick()
        idleUntil { all(activity.supportFragmentManager).any { it is filter.FilterFragment } && shows("Country 1 Selected") }
        // Reopened, the sheet shows the applied value's count.
        assertTrue(lines().toString(), shows("Country 1 Selected"))
        tap("Apply")
        // reloaded, the list pages three at a time: 3, 5 with the value kept, 3, 6, 8 without it
        val reloaded = System.currentTimeMillis() + 2000
        // Waits at least 2 s and until paging has settled on 5 or 8, so a reload that lost the
        // value would end at 8 and fail the assertion.
        idleUntil { System.currentTimeMillis() > reloaded && people().size in listOf(5, 8) }
        assertEquals(5, people().size)
    }

    @Test
    fun aNativeListValueClosedWithDoneIsNotAppliedToTheNextSearch() {
        val list = openList()
        list.requireView().findViewById<View>(R.id.search_filter_filter_button)!!.performClick()
        idleUntil { all(activity.supportFragmentManager).any { it is filter.FilterFragment } && shows("Country") }
        tap("Country")
        tap("USA")
        tap("Done")
        // Done closes the sheet without applying USA.
        idleUntil { all(activity.supportFragmentManager).none { it is filter.FilterFragment } }
        // "Booth 12" (Acme, Germany) and "Booth 1" (Stark, USA): a search that kept USA would drop Acme
        list.requireView().findViewById<android.widget.EditText>(R.id.list_search_input)!!.setText("booth 1")
        // The search alone matches two people, so nothing from the sheet was kept.
        idleUntil { people().size == 2 }
        assertEquals(listOf("Acme GmbH", "Stark Industries"), people())
    }

    @Test
    fun theSortScreenOffersNameAndTheListsFieldAndShowResultsSortsTheList() {
        val list = openList()
        // The sort button opens a separate screen added on top.
        list.requireView().findViewById<View>(R.id.sort_button)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.lastOrNull() is app.sortfilter.SortFilterFragment }
        val screen = activity.supportFragmentManager.fragments.last().requireView()
        val rows = screen.findViewById<RecyclerView>(R.id.recycler_add_copy)!!
        // Lays the rows out at a large height so that every option has a bound checkbox.
        fun options(): List<android.widget.CheckBox> {
            rows.measure(0, 0); rows.layout(0, 0, 1080, 5000)
            return (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<android.widget.CheckBox>(R.id.checkBox) }
        }
        idleUntil { options().size == 2 }
        // Two sort fields are offered; Name is checked first.
        assertEquals(listOf("Name" to true, "Country" to false), options().map { it.text.toString() to it.isChecked })
        // Tapping the second row switches the sort to Country, unchecking Name.
        rows.getChildAt(1).performClick()
        idleUntil { options().map { it.isChecked } == listOf(false, true) }
        // The install_toolbar view applies the sort and returns to the list.
        screen.findViewById<View>(R.id.install_toolbar)!!.performClick()
        // The third entry changing shows that the list was reloaded in the new order.
        idleUntil { people().size == 8 && people()[2] == "Umbrella" }
        assertEquals(listOf("Stark Industries", "Acme GmbH", "Umbrella", "Globex", "Hooli", "Initech", "Stark Industries", "Wayne Enterprises"), people())
    }

    @Test
    fun withoutANetworkTheSheetShowsTheConnectionText() {
        openAgenda()
        val manager = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        // With a null active network, the shadow ConnectivityManager reports no connection.
        shadowOf(manager).setActiveNetworkInfo(null)
        agenda()!!.requireView().findViewById<View>(R.id.search_filter_filter_button)!!.performClick()
        idleUntil { shows("No internet connection") }
        // The sheet shows the connection text instead of its categories.
        assertTrue(lines().toString(), shows("No internet connection") && !shows("Track"))
    }

    /** The meetings' statuses laid out in Ben's "my schedule" (the schedule tab's first list). */
    private fun statuses(): List<String> {
        val r = all(activity.supportFragmentManager).filterIsInstance<com.zenredor.ui.main.menu.schedule.meeting.MeetingListFragment>()
            .firstOrNull { it.view != null }?.view?.findViewById<RecyclerView>(R.id.recycler_view) ?: return emptyList()
        // The large layout height binds every meeting row.
        r.measure(0, 0); r.layout(0, 0, 1080, 30000)
        // Each meeting row shows its status in last_seen_text; rows without it are dropped.
        return (0 until r.childCount).mapNotNull { r.getChildAt(it).findViewById<TextView>(R.id.last_seen_text)?.text?.toString() }
    }

    @Test
    fun theScheduleFilterSheetNarrowsMyScheduleToAStatus() {
        backend = AppTests.startBackend()
        controller = MainScreens.open(backend, "ben@example.com", "secret2")
        // This user's schedule includes at least one pending meeting once it has loaded.
        idleUntil { "Pending" in statuses() }
        val header = { all(activity.supportFragmentManager).filterIsInstance<com.zenredor.ui.main.menu.schedule.meeting.MeetingListFragment>()
            .first { it.view != null }.requireView().findViewById<View>(R.id.included_header_row)!! }
        // Tapping the header row opens the schedule's filter sheet.
        header().performClick()
        idleUntil { all(activity.supportFragmentManager).any { it is filters.ScheduleFilterFragment } && shows("Meeting Status") }
        tap("Meeting Status")
        tap("Pending")
        tap("Apply")
        idleUntil { statuses().isNotEmpty() && statuses().all { it == "Pending" } }
        // Only pending meetings remain.
        assertEquals(listOf("Pending"), statuses().distinct())
        // "Clear All" brings every meeting back
        idleUntil { sheet() == null }
        header().performClick()
        tap("Clear All")
        tap("Apply")
        idleUntil { statuses().size > 1 }
        // Every status returns once the filters are cleared and applied.
        assertTrue(statuses().toString(), statuses().containsAll(listOf("Completed", "Confirmed", "Pending")))
    }
}
