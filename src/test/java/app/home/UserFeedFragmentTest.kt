/*
 * Drives the home feed of event 103 end to end under Robolectric. start() launches a StubBackend
 * and stop() finishes it together with the activity, if one was opened. openFeed signs in and
 * returns the UserFeedFragment once its list holds nine rows. row, opened and blockRows then read
 * the laid-out rows, the back-stack entry and top fragment that a tap pushes, and the app's SQLite
 * block table. Tests compare these with what the backend recorded: row types, tap destinations,
 * refresh, screen_view and banner events, and ad clicks.
 */
package app.home

import testing.AppTests
import testing.AppTests.idleUntil
import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.main.MainFragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend
import app.agenda.AgendaViewModel
import app.nativelist.NativeListViewModel
import at.intros.api.models.AdLocation
import at.intros.api.models.BannerAdInfo
import androidx.lifecycle.ViewModelProvider
import android.view.ViewGroup
import com.zenredor.ui.main.other.bannerAd.BannerAdView

/** The home tab of a HOME_FEED event (103, hugo) through the app's screens, view models, repositories, REST client and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class UserFeedFragmentTest {
    /**
     * Reassigned by anUnreachableBackendKeepsTheStoredFeedAndStopsTheSpinner after it stops the
     * first one, so stop() always finishes whichever backend is current.
     */
    private lateinit var backend: StubBackend
    private lateinit var main: MainFragmentActivity
    /**
     * Set only by openFeed; stop() checks isInitialized, so a test that fails before opening the
     * feed still shuts the backend down.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainFragmentActivity>

    @Before
    fun start() {
        backend = AppTests.startBackend()
    }

    @After
    fun stop() = AppTests.finish(backend, if (::controller.isInitialized) controller else null)

    /** Signs hugo in, starts the launcher and the main screen it routes to, and waits for the feed. */
    private fun openFeed(): UserFeedFragment {
        // Signs in with the test account for event 103; MainScreens.open hands back the controller
        // of the main activity the launcher routes to.
        controller = testing.MainScreens.open(backend, "hugo@example.com", "secret4", 103)
        main = controller.get()
        // The nine rows are the count the first test checks. itemCount falls back to 0 while the
        // fragment, its view or the adapter is still null, so the wait keeps polling instead of
        // throwing.
        idleUntil { (feed()?.view?.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount ?: 0) == 9 }
        return feed()!!
    }

    /**
     * The feed sits one level down, in a child fragment manager of one of the activity's
     * fragments, so only that depth is searched; this returns null until the feed is attached.
     */
    private fun feed(): UserFeedFragment? = main.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<UserFeedFragment>().firstOrNull()

    private fun list(f: UserFeedFragment): RecyclerView = f.requireView().findViewById<RecyclerView>(R.id.list)!!

    /** The root view of feed row [position], scrolled into view. */
    private fun row(f: UserFeedFragment, position: Int): View {
        list(f).scrollToPosition(position)
        // scrollToPosition only asks for a layout, so the holder exists only after a later pass;
        // the wait polls until RecyclerView has bound it.
        idleUntil { list(f).findViewHolderForAdapterPosition(position) != null }
        return list(f).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Clicks [view], and answers the screen it pushed and that screen's arguments; then goes back. */
    private fun opened(view: View): Pair<String?, Fragment> {
        // The count before the click is the index the new entry gets: with 2 entries on the stack,
        // the pushed screen's entry is read at index 2.
        val before = main.supportFragmentManager.backStackEntryCount
        view.performClick()
        idleUntil { main.supportFragmentManager.backStackEntryCount > before }
        val entry = main.supportFragmentManager.getBackStackEntryAt(before).name
        // Read before popping, because popBackStackImmediate removes this fragment.
        val top = main.supportFragmentManager.fragments.last()
        // Going back restores the feed, so the next opened call on the same feed counts from the
        // same baseline.
        main.supportFragmentManager.popBackStackImmediate()
        return entry to top
    }

    /**
     * Opens the app's "grip_db" file directly and counts the block table, independent of what the
     * UI shows; use closes both the cursor and the database.
     */
    private fun blockRows(): Int = SQLiteDatabase.openDatabase(App.getInstance().getDatabasePath("grip_db").path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
        db.rawQuery("SELECT COUNT(*) FROM block", null).use { it.moveToFirst(); it.getInt(0) }
    }

    @Test
    fun theFeedShowsEveryBlockKindStoredFromTheBackend() {
        val f = openFeed()
        val adapter = list(f).adapter!!
        // string banner (the event's ad), collapsed, expanded, profile row, company grid, links, static banner, small and large carousel
        assertEquals((0..8).toList(), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        // Eight stored blocks against nine rows: the list also carries the event's ad banner at
        // position 0.
        assertEquals(8, blockRows())
        // Row 2 is the expanded block; its first section shows the upcoming session's title.
        assertEquals("Opening keynote", row(f, 2).findViewById<View>(R.id.expandedSection1)!!.findViewById<android.widget.TextView>(R.id.textTitle)!!.text.toString())
        // an in-person event's items are shown in their own zone (Europe/Berlin), as the agenda shows them
        assertEquals("30/09/2026, 12:00 - 13:00", row(f, 2).findViewById<View>(R.id.expandedSection1)!!.findViewById<android.widget.TextView>(R.id.textSubtitle)!!.text.toString())
    }

    @Test
    fun theUpNextSessionsDetailShowsItsDayAndTimeInTheEventsZone() {
        // Tapping the first expanded section pushes the session detail. time() reads the top
        // fragment, and a missing view gives the text "null", so idleUntil keeps polling rather
        // than failing.
        row(openFeed(), 2).findViewById<View>(R.id.expandedSection1)!!.performClick()
        fun time() = main.supportFragmentManager.fragments.last().view?.findViewById<android.widget.TextView>(R.id.session_time)?.text.toString()
        // The detail adds the weekday and the full date to the same time range the feed row shows.
        idleUntil { time() == "Wednesday 30 September 2026, 12:00 - 13:00" }
        assertEquals("Wednesday 30 September 2026, 12:00 - 13:00", time())
    }

    @Test
    fun blockAndItemTapsOpenTheirScreens() {
        val f = openFeed()
        // Row 1, the collapsed block, opens the agenda under the entry "Schedule", prefiltered by
        // extension 7.
        val (agenda, agendaScreen) = opened(row(f, 1))
        assertEquals("Schedule" to 7, agenda to agendaScreen.requireArguments().get("ARGS_PREFILTERED_AGENDA_EXTENSION_ID"))
        val (session, sessionScreen) = opened(row(f, 2).findViewById<View>(R.id.expandedSection1)!!)
        assertEquals("Session" to "521", session to sessionScreen.requireArguments().getString("ARGS_SESSION_ID"))
        // Row 3's cards are in a nested list that lays out on its own, so the wait targets its
        // second holder.
        val profiles = row(f, 3).findViewById<RecyclerView>(R.id.item_feed_link_profile_list)!!
        idleUntil { profiles.findViewHolderForAdapterPosition(1) != null }
        val (thing, thingScreen) = opened(profiles.findViewHolderForAdapterPosition(1)!!.itemView)
        // The second profile card opens the "Thing" screen with USER_ID 2.
        assertEquals("Thing" to 2L, thing to thingScreen.requireArguments().getLong("USER_ID"))
        // a company without its own thing id opens its entity
        val companies = row(f, 4).findViewById<RecyclerView>(R.id.item_feed_link_profile_list)!!
        idleUntil { companies.findViewHolderForAdapterPosition(0) != null }
        // The first company card still opens the profile screen, with USER_ID 42.
        assertEquals(42L, opened(companies.findViewHolderForAdapterPosition(0)!!.itemView).second.requireArguments().getLong("USER_ID"))
        // A tap on row 4 itself, outside its cards, opens the "NativeList" screen for list 31.
        val (list, listScreen) = opened(row(f, 4))
        assertEquals("NativeList" to 31L, list to listScreen.requireArguments().get("id"))
    }

    /** The name that the profile opened by a tap on [card] shows once loaded; then goes back. */
    private fun profileNameOf(card: View): String {
        val before = main.supportFragmentManager.backStackEntryCount
        card.performClick()
        val name = { main.supportFragmentManager.fragments.last().view?.findViewById<android.widget.TextView>(R.id.thing_name)?.text?.toString().orEmpty() }
        // The profile fills thing_name only after its load, so both the pushed entry and a
        // non-empty name are awaited; orEmpty turns a missing view into "", which keeps the wait
        // going.
        idleUntil { main.supportFragmentManager.backStackEntryCount > before && name().isNotEmpty() }
        // Pops after reading, so the next call starts from the feed again.
        return name().also { main.supportFragmentManager.popBackStackImmediate() }
    }

    @Test
    fun theProfileRowAndCompanyGridShowTheirThingsWhoseCardsOpenTheirProfiles() {
        val f = openFeed()
        // the feed rebinds its rows when the event or the translations arrive: the row is looked up again
        val profiles = { row(f, 3).findViewById<RecyclerView>(R.id.item_feed_link_profile_list)!! }
        // The cast below needs the holder at position 1 to be a ProfileCardViewHolder, so the wait
        // checks the type, not just presence.
        idleUntil { profiles().findViewHolderForAdapterPosition(1) is app.profile.blocks.ProfileCardAdapter.ProfileCardViewHolder }
        val ben = (profiles().findViewHolderForAdapterPosition(1) as app.profile.blocks.ProfileCardAdapter.ProfileCardViewHolder).binding
        // In this binding, dateView carries the person's name and nameView the role.
        assertEquals("Ben Berger" to "Designer", ben.dateView.text.toString() to ben.nameView.text.toString())
        val companies = { row(f, 4).findViewById<RecyclerView>(R.id.item_feed_link_profile_list)!! }
        idleUntil { companies().findViewHolderForAdapterPosition(1) is app.profile.blocks.ProfileBlockAdapter.ProfileBlockViewHolder }
        // The first two company holders, in list order.
        assertEquals(listOf("Acme GmbH", "Globex"), (0..1).map { (companies().findViewHolderForAdapterPosition(it) as app.profile.blocks.ProfileBlockAdapter.ProfileBlockViewHolder).binding.textTitle.text.toString() })
        // a company of the event's list, and a person the feed shows who is not in the event, open as profiles
        assertEquals("Acme GmbH", profileNameOf(companies().findViewHolderForAdapterPosition(0)!!.itemView))
        assertEquals("Anna Adler", profileNameOf(profiles().findViewHolderForAdapterPosition(0)!!.itemView))
    }

    @Test
    fun theSmallCarouselsCardShowsItsTextAndAFingersTapOpensItsScreen() {
        // a finger's device is in touch mode: the toolbar's search field takes no focus at the start
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val f = openFeed()
        (list(f).layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(7, 0)
        // Row 7 is the small carousel; its cards are a nested list under
        // item_feed_small_carousel_list.
        val cards = row(f, 7).findViewById<RecyclerView>(R.id.item_feed_small_carousel_list)!!
        idleUntil { cards.findViewHolderForAdapterPosition(0) != null }
        val card = cards.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Find people to meet", card.findViewById<android.widget.TextView>(R.id.item_feed_single_banner_description)!!.text.toString())
        // the card keeps its size without a picture, so a finger reaches it
        val before = main.supportFragmentManager.backStackEntryCount
        // A var, because the loop below may swap it for a rebound card.
        var tapped: View = card.findViewById(R.id.item_feed_single_banner_card)!!
        AppTests.tap(tapped)
        idleUntil {
            // a late rebind of the feed (notifyDataSetChanged) replaces the carousel's cards, and the click that the
            // tapped card posted goes with it: the finger taps the card shown now
            val shown = list(f).findViewHolderForAdapterPosition(7)?.itemView?.findViewById<RecyclerView>(R.id.item_feed_small_carousel_list)
                ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.item_feed_single_banner_card)
            // Retaps only once the first card is detached and a new attached card is shown, so one
            // pending click is never doubled by a second tap.
            if (!tapped.isAttachedToWindow && shown != null && shown.isAttachedToWindow) {
                tapped = shown
                AppTests.tap(tapped)
            }
            // The loop ends when the tap has pushed a screen.
            main.supportFragmentManager.backStackEntryCount > before
        }
        // The carousel card's screen is pushed under the entry "Swipe".
        assertEquals("Swipe", main.supportFragmentManager.getBackStackEntryAt(before).name)
    }

    @Test
    fun pullToRefreshReloadsTheFeedAndBecomingVisibleTracksTheScreen() {
        val f = openFeed()
        // Waits for the first screen_view, so the baseline counted next already includes the one
        // sent on opening.
        idleUntil { backend.cdpEvents().any { (it as JsonObject)["event"].asString == "screen_view" } }
        val views = backend.cdpEvents().count { (it as JsonObject)["event"].asString == "screen_view" }
        // Becoming visible must send exactly one more screen_view; the equality below rejects a
        // double send that the > wait would accept.
        f.setMenuVisibility(true)
        idleUntil { backend.cdpEvents().count { (it as JsonObject)["event"].asString == "screen_view" } > views }
        assertEquals(views + 1, backend.cdpEvents().count { (it as JsonObject)["event"].asString == "screen_view" })

        // Empties the stored blocks, so getting back to 8 can only come from the refresh's reload.
        SQLiteDatabase.openDatabase(App.getInstance().getDatabasePath("grip_db").path, null, SQLiteDatabase.OPEN_READWRITE).use { it.execSQL("DELETE FROM block") }
        val refresh = f.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh)!!
        // Reads SwipeRefreshLayout's private mListener by reflection, to run the fragment's
        // refresh handler without a swipe gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        // Both conditions are awaited: rows are rewritten and the spinner is turned off at
        // separate moments.
        idleUntil { blockRows() == 8 && !refresh.isRefreshing }
        assertEquals(8, blockRows())
        assertEquals(false, refresh.isRefreshing)
    }

    /** A banner as the lists and the agenda make it, with their view models' callbacks and the host's screens; attaching it loads its ad. */
    private fun banner(next: (AdLocation) -> BannerAdInfo?, log: (BannerAdInfo) -> Any, location: AdLocation): BannerAdView {
        // The callbacks route a banner's action to the host: a user's announcement by id, a
        // session detail by id, or a URL with its title.
        val view = BannerAdView(next, log, { id: Long -> main.openAnnouncementForUser(id) }, { id: String -> main.showSessionDetail(id, null) },
            { url: String, title: String -> main.openUrl(url, title) }, main, null, 0, 0)
        // The location is set before attaching, because attaching loads the ad for that location.
        view.setLocation(location)
        // Adding it under the content view attaches it to the window, which starts its load.
        main.findViewById<ViewGroup>(android.R.id.content)!!.addView(view)
        return view
    }

    /**
     * Reads the banner's private adInfo by reflection; null until an ad is loaded.
     */
    private fun adOf(view: BannerAdView) = BannerAdView::class.java.getDeclaredField("adInfo").apply { isAccessible = true }.get(view) as BannerAdInfo?

    private fun events(name: String) = backend.cdpEvents().count { (it as JsonObject)["event"].asString == name }

    @Test
    fun bannerAdsRotateOpenTheirLinkPostTheClickAndClose() {
        openFeed()
        // ViewModelProvider(main) yields the activity-scoped instances, the same ones the host
        // filled with the event's banners.
        val lists = ViewModelProvider(main)[NativeListViewModel::class.java]
        val agenda = ViewModelProvider(main)[AgendaViewModel::class.java]
        // the tab host loads the event's banners
        idleUntil { lists.requestBannerAd(AdLocation.EVENT_AGENDA) != null }

        val first = banner(lists::requestBannerAd, lists::trackBannerAd, AdLocation.LISTS)
        val second = banner(lists::requestBannerAd, lists::trackBannerAd, AdLocation.LISTS)
        val session = banner(agenda::getBannerAdd, agenda::trackBannerAdd, AdLocation.EVENT_AGENDA)
        // Two banners at the same LISTS location get different ads, 71 then 72, so each request
        // moves on to the next ad; the agenda's banner gets 73.
        assertEquals(listOf(71L, 72L, 73L), listOf(first, second, session).map { adOf(it)!!.id })
        // Each loaded banner reports an impression through its log callback.
        idleUntil { events("banner_impression") >= 3 }

        // A banner's first child is its tappable content; ad 71 opens a WebView with its URL.
        assertEquals("WebView" to "https://acme.example/", opened(first.getChildAt(0)).let { it.first to it.second.requireArguments().getString("url") })
        assertEquals("Thing" to 1L, opened(second.getChildAt(0)).let { it.first to it.second.requireArguments().getLong("USER_ID") })
        assertEquals("Session" to "521", opened(session.getChildAt(0)).let { it.first to it.second.requireArguments().getString("ARGS_SESSION_ID") })
        // Every click is posted twice, as an ad click record and as a banner_click event; the wait
        // covers both counts of three.
        idleUntil { backend.adClicks().size() == 3 && events("banner_click") == 3 }
        // Each click record carries the banner id, its action label and the media type, in click
        // order.
        assertEquals(listOf("71:Acme booth:image", "72:Meet Anna:image", "73:Keynote:image"), backend.adClicks().map {
            val o = it as JsonObject
            "${o["banner_id"].asLong}:${o["action"].asString}:${o["media_type"].asString}"
        })
        // All three clicks carry the same user_id, 8.
        assertEquals(listOf(8L, 8L, 8L), backend.adClicks().map { (it as JsonObject)["user_id"].asLong })

        first.findViewById<View>(2131296520)!!.performClick()
        // Closing hides the banner and sets its height to 0, so it no longer takes space in the
        // layout.
        assertEquals(View.GONE, first.visibility)
        assertEquals(0, first.layoutParams.height)
    }

    @Test
    fun anUnreachableBackendKeepsTheStoredFeedAndStopsTheSpinner() {
        val f = openFeed()
        // Stopped before the refresh, so the reload request fails.
        backend.stop()
        val refresh = f.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The spinner turns on at once, before the failure comes back.
        assertEquals(true, refresh.isRefreshing)
        idleUntil { !refresh.isRefreshing }
        assertEquals(false, refresh.isRefreshing)
        // The failed reload leaves the 8 stored blocks and the 9 rows untouched.
        assertEquals(8, blockRows())
        assertEquals(9, list(f).adapter!!.itemCount)
        // Starts a fresh backend so that stop() in @After has a running one to finish.
        backend = StubBackend.start(0)
    }
}
