/*
 * Drives the main screen's tab host under Robolectric against a StubBackend whose base URL reaches
 * the app through the api.base.url system property. Each test signs in through
 * testing.MainScreens, finds the MainTabsFragment in the activity's fragment manager, then reads
 * the pager's adapter and the view binding to check which pages a user and event get, and how tab
 * buttons, toolbar search and back behave. Navigation checks go through opens, which clicks, waits
 * for a new fragment in R.id.container, records it and pops back to the "Menu" back-stack entry,
 * so every click starts from the tabs. Teardown closes a live activity before finishing the
 * backend.
 */
package app.ui.tabs

import testing.AppTests
import testing.AppTests.idleUntil
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import about.AboutFragment
import app.chat2.ChatListFragment
import app.eventqr.EventQrFragment
import app.eventqr.ProfileEditFragment
import app.home.UserFeedFragment
import app.notifications2.NotificationsFragment
import app.session.ui.MoreFragment
import app.swipe.SwipeFragment
import app.viewmodel.EventProgramFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenredor.App
import com.zenredor.R
import com.zenredor.data.SharedPref
import com.zenredor.ui.launcher.LauncherActivity
import com.zenredor.ui.login.LoginActivity
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.ui.main.menu.schedule.eventProgram.EventProgramFragment as AgendaFragment
import hostedbuyer.HostedBuyerFragment
import notification.NotificationOptInFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pager.TabPagerAdapter
import app.barcode.ScanFragment
import stubs.backend.StubBackend
import switchevent.SwitchEventFragment
import java.io.File

/** The main screen's tab host and its More tab, from a signed-in start through the app's own classes and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MainTabsFragmentTest {
    /**
     * Set in start and replaced by startBackend when a test restarts the backend with its own seed
     * data.
     */
    private lateinit var backend: StubBackend
    private lateinit var screen: MainFragmentActivity
    /**
     * Kept so stop can drive the lifecycle itself; a test that fails before open never sets it,
     * hence the isInitialized check there.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainFragmentActivity>
    /**
     * Found once in open; the binding getter and pages read through it.
     */
    private lateinit var tabs: MainTabsFragment

    @Before
    fun start() {
        // a finger works the screen: in touch mode a cleared search field keeps no focus
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // With null the stubs.data property is left as it is and the backend starts on its usual
        // data.
        startBackend(null)
    }

    /**
     * The data path is put into stubs.data before StubBackend.start runs, and the URL is taken
     * from the started backend rather than built from the port argument.
     */
    private fun startBackend(data: File?) {
        if (data != null) System.setProperty("stubs.data", data.path)
        backend = StubBackend.start(0)
        System.setProperty("api.base.url", backend.baseUrl())
    }

    @After
    fun stop() {
        // The session scanner's camera, which this machine lacks, may fail as the screen closes.
        if (::controller.isInitialized && !screen.isDestroyed) runCatching { controller.pause().stop().destroy() }
        // Runs whether or not the activity teardown above threw, since runCatching swallows that
        // failure.
        AppTests.finish(backend)
    }

    /** Signs in as [email] with [event] picked (what a login stores) and opens the main screen that the launcher routes to, once its tabs are set. */
    private fun open(email: String, password: String, event: Long) {
        controller = testing.MainScreens.open(backend, email, password, event)
        screen = controller.get()
        // first throws when no MainTabsFragment is attached, so a screen that never set up its
        // tabs fails here rather than at a later assertion.
        tabs = screen.supportFragmentManager.fragments.first { it is MainTabsFragment } as MainTabsFragment
    }

    /**
     * Gives null when the binding or its pager adapter is absent, or when the adapter is not a
     * TabPagerAdapter.
     */
    private fun adapterOf(f: MainTabsFragment) = MainTabsFragment.getBindingOf(f)?.viewPager?.adapter as? TabPagerAdapter

    /**
     * Read anew on every access rather than cached, so it always reflects the fragment's current
     * view.
     */
    private val binding get() = MainTabsFragment.getBindingOf(tabs)

    /**
     * Maps each position from 0 until itemCount to the class of the fragment the adapter holds
     * there; for event 101 that yields four classes with the More page last. A missing adapter or
     * page fails the test through the !! calls.
     */
    private fun pages(): List<Class<*>> = adapterOf(tabs)!!.let { a -> (0 until a.itemCount).map { a.getFragment(it)!!.javaClass } }

    /**
     * Is the tabs fragment itself whenever nothing has been opened over it.
     */
    private fun top(): Fragment? = screen.supportFragmentManager.findFragmentById(R.id.container)

    /** Clicks [view] and returns the screen it opens over the tabs, then goes back to the tabs. */
    private fun opens(view: View): Fragment? {
        view.performClick()
        // Waits for the click's fragment transaction to replace the tabs as the container's
        // fragment.
        idleUntil { top() !is MainTabsFragment }
        val opened = top()
        // With flags 0, popBackStack removes every entry above the one named "Menu" and keeps that
        // entry, which is what brings the tabs back.
        screen.supportFragmentManager.popBackStack("Menu", 0)
        idleUntil { top() is MainTabsFragment }
        return opened
    }

    /** The fragment results sent under [key] on the activity's manager. */
    private fun results(key: String, bundleKey: String): MutableList<String?> {
        val sent = mutableListOf<String?>()
        // The activity is the lifecycle owner, and a listener set under the same key replaces the
        // earlier one. A result without bundleKey adds null. The list is returned live and fills
        // as the app sends results.
        screen.supportFragmentManager.setFragmentResultListener(key, screen) { _, b -> sent.add(b.getString(bundleKey)) }
        return sent
    }

    @Test
    fun aRegularEventHasTheSwipeTabFirstAndNoChatATabClickSelectsAndColoursItAndBackReturnsToTheFirst() {
        open("anna@example.com", "secret1", 101)
        // A regular event gives four pages and no chat page.
        assertEquals(listOf(SwipeFragment::class.java, EventProgramFragment::class.java, NotificationsFragment::class.java, MoreFragment::class.java), pages())
        // The chat tab button is hidden because this event has no chat page.
        assertEquals(View.GONE, binding.btnDelivery.visibility)

        // This button selects the last page, index 3, which is the More tab.
        binding.btnProfileLoyaltyIc.performClick()
        // Runs the work the click posted to the main looper before the pager is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, binding.viewPager.currentItem)
        // the tab bar's active tab takes the event's background colour, the others its text colour
        assertEquals(Color.WHITE, binding.btnProfileTxt.currentTextColor)
        assertEquals(Color.parseColor("#111111"), binding.buttonsMenu.currentTextColor)

        screen.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // Back from a later tab selects the first page rather than leaving the screen.
        assertEquals(0, binding.viewPager.currentItem)
        assertEquals(Color.WHITE, binding.buttonsMenu.currentTextColor)
        // The back press was taken by the tabs, so the activity is not closing.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aHomeFeedEventWithChatHasTheChatTabWhoseSearchGoesToTheChats() {
        open("eva@example.com", "secret6", 102)
        // With chat, the feed takes the first page and the chat list sits at index 1, which moves
        // every later page up by one.
        assertEquals(listOf(UserFeedFragment::class.java, ChatListFragment::class.java, EventProgramFragment::class.java, NotificationsFragment::class.java, MoreFragment::class.java), pages())
        assertEquals(View.VISIBLE, binding.btnDelivery.visibility)

        binding.btnDelivery.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, binding.viewPager.currentItem)
        val chat = results("SEARCH_CHAT_REQUEST_KEY", "SEARCH_CHAT_BUNDLE_KEY")
        // Both listeners are registered before any text is typed, so only what the field sends
        // from here on is recorded.
        val global = results("GLOBAL_SEARCH_REQUEST_KEY", "GLOBAL_SEARCH_BUNDLE_KEY")
        // Three characters reach the send threshold; with the chat page selected they go only to
        // the chat key, so the global list stays empty.
        binding.toolbarPanelBinding.globalSearch.setText("ada")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<String?>("ada"), chat)
        assertTrue(global.isEmpty())
    }

    @Test
    fun aHostedBuyerBeforeTheEventGetsTheHostedBuyerPagesAndMore() {
        open("hana@example.com", "secret5", 104)
        // Event 104 gives three hosted-buyer pages and keeps More as the last page.
        assertEquals(listOf(HostedBuyerFragment::class.java, HostedBuyerFragment::class.java, HostedBuyerFragment::class.java, MoreFragment::class.java), pages())
    }

    @Test
    fun openingTheNotificationsMarksThemReadHidesTheBadgeAndOffersTheOptIn() {
        open("anna@example.com", "secret1", 101)
        // The unread badge appears only after the notifications have loaded, so the test waits for
        // it first.
        idleUntil { binding.btnWalletProfileIc.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.btnWalletProfileIc.visibility)

        // This button selects the notifications page, index 2, and opening it stores a read time,
        // hides the badge and places the opt-in screen over the tabs.
        binding.btnHomeLoyaltyIc.performClick()
        idleUntil { top() is NotificationOptInFragment }
        assertEquals(2, binding.viewPager.currentItem)
        assertTrue(SharedPref().notificationReadTime > 0)
        assertEquals(View.GONE, binding.btnWalletProfileIc.visibility)
        assertTrue(top() is NotificationOptInFragment)
    }

    @Test
    fun theToolbarSearchSendsThreeOrMoreCharactersOrEmptyAndBackClosesItBeforeTheTabsTheBadgeOpensTheProfile() {
        open("anna@example.com", "secret1", 101)
        val sent = results("GLOBAL_SEARCH_REQUEST_KEY", "GLOBAL_SEARCH_BUNDLE_KEY")
        // Opening notifications first and popping its opt-in leaves index 2 selected, which the
        // back check below relies on.
        binding.btnHomeLoyaltyIc.performClick()
        idleUntil { top() is NotificationOptInFragment }
        screen.supportFragmentManager.popBackStack("Menu", 0)
        idleUntil { top() is MainTabsFragment }

        val field = binding.toolbarPanelBinding.globalSearch
        // Focus shows the cancel button and hides the profile icon.
        field.requestFocus()
        assertEquals(View.VISIBLE, binding.toolbarPanelBinding.cancelSearch.visibility)
        assertEquals(View.GONE, binding.layProfileIcon.visibility)
        // Two characters send nothing, three send the text and clearing sends an empty string, so
        // the recorded list is "ada" then "".
        field.setText("ad")
        field.setText("ada")
        field.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<String?>("ada", ""), sent)

        // The first back closes the search: the profile icon returns and the selected tab stays at
        // index 2.
        screen.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.layProfileIcon.visibility)
        assertEquals(2, binding.viewPager.currentItem)

        assertTrue(opens(binding.layProfileIcon) is ProfileEditFragment)
    }

    @Test
    fun theScheduleOverlayShowsOnceHoldsBackUntilDismissed() {
        open("anna@example.com", "secret1", 101)
        // This button selects the schedule page, index 1; on a first visit its header overlay is
        // shown.
        binding.layHistory.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, binding.viewPager.currentItem)
        assertEquals(View.VISIBLE, binding.headerBinding.root.visibility)
        // the schedule has its own toolbar
        assertEquals(View.GONE, binding.layoutBottom.visibility)

        // Back while the overlay is showing leaves the schedule selected.
        screen.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, binding.viewPager.currentItem)

        // Dismissing hides the overlay and clears isFirstTimeOnMeetings, so it stays hidden on the
        // next visit.
        binding.headerBinding.dismissButton.performClick()
        assertEquals(View.GONE, binding.headerBinding.root.visibility)
        assertFalse(SharedPref().isFirstTimeOnMeetings)
        // Another tab button and then the schedule button again, to check the overlay does not
        // come back.
        binding.btnOptionMenu.performClick()
        binding.layHistory.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, binding.headerBinding.root.visibility)
    }

    /** The More tab's view, with its lists loaded. */
    private fun moreTab(): View {
        binding.btnProfileLoyaltyIc.performClick()
        // The More page is the last one, so its index comes from the page count; requireView
        // throws if its view is not yet created.
        val more = adapterOf(tabs)!!.getFragment(pages().size - 1)!!.requireView()
        // Waits until the session scan list has items and exactly three tiles are laid out,
        // because row needs bound view holders.
        idleUntil { (more.list(R.id.more_session_scans).adapter?.itemCount ?: 0) > 0 && more.list(R.id.more_tiles).childCount == 3 }
        return more
    }

    private fun View.list(id: Int): RecyclerView = findViewById(id)!!

    private fun View.at(id: Int): View = findViewById(id)!!

    /**
     * findViewHolderForAdapterPosition gives null for a position not yet laid out; the !! then
     * fails the test.
     */
    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun theMoreTabsTilesSessionScansAndQrCodeOpenTheirTargets() {
        open("anna@example.com", "secret1", 101)
        val more = moreTab()
        val tiles = more.list(R.id.more_tiles)

        val agenda = opens(row(tiles, 0))
        assertTrue(agenda is AgendaFragment)
        // The first tile opens the agenda prefiltered to extension 11 from the backend data.
        assertEquals(11, agenda!!.requireArguments().get("ARGS_PREFILTERED_AGENDA_EXTENSION_ID"))
        val plan = opens(row(tiles, 1))!!
        // The floor plan tile may open either of two screens, each keeping its URL under a
        // different argument key, so either key is accepted.
        assertEquals("https://events.example/floorplan/101", plan.requireArguments().getString("url") ?: plan.requireArguments().getString("ENABLE_LOCATION_OPT_IN_FRAGMENT_ARGS_URL"))
        // a page of the app's own domains opens with a one-time token
        val site = opens(row(tiles, 2))!!.requireArguments()
        assertEquals("https://events.example/spring", site.getString("url"))
        assertTrue(site.getString("WEB_VIEW_ARG_OTP_TOKEN")!!.isNotEmpty())

        val qr = opens(more.at(R.id.more_qr_code))
        assertTrue(qr is EventQrFragment)
        // The QR entry passes the user's scan id; the last test removes that id to reach the other
        // branch.
        assertEquals("SCAN-1", qr!!.requireArguments().getString("ARGS_SCAN_ID"))

        // the scanner starts the camera, which this device lacks (CameraX has no camera set up here)
        val failure = runCatching { row(more.list(R.id.more_session_scans), 0).performClick(); idleUntil { top() is ScanFragment } }.exceptionOrNull()
        // Passes when nothing threw or when the camera start failed with that message; the scanner
        // is still on top either way.
        assertTrue(failure == null || failure.message!!.startsWith("CameraX is not configured"))
        val scanner = top()
        assertTrue(scanner is ScanFragment)
        // The scanner gets the session scan id and title of the first session scan row.
        assertEquals(501L, scanner!!.requireArguments().get("ARGS_SESSION_SCAN_ID"))
        assertEquals("Opening Keynote", scanner.requireArguments().getString("ARGS_BARCODE_TITLE"))
    }

    @Test
    fun theMoreTabsEntriesOpenProfileSwitchEventCalendarSyncAboutAndLogOut() {
        open("anna@example.com", "secret1", 101)
        val more = moreTab()
        assertTrue(opens(more.at(R.id.more_profile)) is ProfileEditFragment)
        assertTrue(opens(more.at(R.id.more_switch_event)) is SwitchEventFragment)
        assertTrue(opens(more.at(R.id.more_about)) is AboutFragment)

        more.at(R.id.more_calendar_sync).performClick()
        // Calendar sync opens a bottom sheet dialog rather than a new screen.
        assertTrue(ShadowDialog.getLatestDialog() is BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing)
        // its deny button is outlined: the label, in the button colour, stands on the sheet and not on a fill of that colour
        val deny = ShadowDialog.getLatestDialog().findViewById<com.google.android.material.button.MaterialButton>(R.id.positive_button)!!
        // Label and fill are compared as one pair, so a failure shows both. The fill counts as
        // absent when its tint's alpha, for the button's current state, is below 0x40.
        assertEquals("Not interested" to true, deny.text.toString() to (android.graphics.Color.alpha(deny.backgroundTintList!!.getColorForState(deny.drawableState, 0)) < 0x40))
        ShadowDialog.getLatestDialog().dismiss()

        // The token is read before logging out so it can be tried against the backend afterwards.
        val token = App.getInstance().encryptedPrefs.getString("ACCESS_TOKEN", null)
        more.at(R.id.more_logout).performClick()
        // On this dialog the negative button confirms the logout.
        testing.AppTests.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.negative_button)!!)
        var next: Intent? = null
        // nextStartedActivity hands over each recorded start once, so the loop waits until the
        // logout starts the launcher.
        idleUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        assertEquals(LauncherActivity::class.java.name, next!!.component!!.className)
        assertTrue(screen.isFinishing)
        // the session has ended at the backend and in the store, so the launcher opens the login screen
        val me = Request.Builder().url(backend.baseUrl() + "users/me").header("X-Access-Token", token!!).build()
        assertEquals(401, OkHttpClient().newCall(me).execute().use { it.code })
        assertEquals(null, App.getInstance().encryptedPrefs.getString("ACCESS_TOKEN", null))
        // The launcher is started from the intent the logout sent, and the loop below skips
        // further launcher starts until another screen is routed to.
        Robolectric.buildActivity(LauncherActivity::class.java, next).setup()
        idleUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null && next!!.component!!.className != LauncherActivity::class.java.name }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun withoutAScanIdTheQrEntryAsksForOneAndCancellingTheLogoutKeepsTheSession() {
        // The default backend is stopped so a new one can start on edited data.
        backend.stop()
        // Read relative to the working directory in which the tests run.
        val seed = JsonParser.parseString(File("stubs/data/backend.json").readText()).asJsonObject
        (seed.getAsJsonArray("users")[0] as JsonObject).remove("scan_id")
        // The temporary file is deleted on JVM exit; startBackend points stubs.data at it.
        startBackend(File.createTempFile("backend", ".json").apply { deleteOnExit(); writeText(seed.toString()) })
        open("anna@example.com", "secret1", 101)
        val more = moreTab()

        more.at(R.id.more_qr_code).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please create your QR code", ShadowToast.getTextOfLatestToast())
        // Without a scan id only the toast appears and nothing is opened over the tabs.
        assertTrue(top() is MainTabsFragment)

        more.at(R.id.more_logout).performClick()
        // The positive button cancels the logout, so the dialog closes and the screen stays.
        testing.AppTests.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button)!!)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
