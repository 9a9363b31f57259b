/*
 * Tests MainFragmentActivity under Robolectric. The screen is reached through a real launcher run,
 * with a session made against a StubBackend, and then checked for its fragment back stack, status
 * bar colour, onboarding, logout on an expired token, push-notification taps, deep-link extras and
 * the calendar sync sheet. open logs in over HTTP, picks event 101, stores the token and routes
 * through the launcher; showMain builds the activity from the routed intent and waits until the
 * event and the tabs are ready. Pushes reach PushNotificationsHandler as proxy objects and are
 * stored in SharedPref; the activity acts on them when it resumes, after which storedPush reads
 * null. Fragment state is checked through the container's top fragment and the names of the
 * back-stack entries.
 */
package com.zenredor.ui.main

import testing.AppTests
import testing.AppTests.idleUntil
import about.AboutFragment
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import app.dialog.ActionDialog
import app.schedule.time.TimeDateRepository
import app.session.ui2.ThingMainFragment
import app.session2.SessionDetailFragment
import app.ui.tabs.MainTabsFragment
import chat.ChatFragment
import notification.NotificationOptInFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationClickEvent
import com.zenredor.App
import com.zenredor.R
import com.zenredor.data.SharedPref
import com.zenredor.external.onesignal.PushNotificationsHandler
import com.zenredor.ui.launcher.LauncherActivity
import com.zenredor.ui.login.LoginActivity
import com.zenredor.ui.main.other.webvew.WebViewFragment
import com.zenredor.ui.onboarding.OnboardingFlowActivity
import console.ComposeNodes
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend
import java.io.File
import java.lang.reflect.Proxy

/** The main screen's own jobs, from a session through the launcher, with the app's view model, repositories, REST client and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MainFragmentActivityTest {
    private lateinit var backend: StubBackend
    /**
     * Media type shared by the login and event-pick request bodies.
     */
    private val JSON = "application/json".toMediaType()
    private lateinit var controller: ActivityController<MainFragmentActivity>
    /**
     * A getter, so it always reads the controller set by the latest showMain.
     */
    private val activity get() = controller.get()

    /** Starts the backend, on a copy of the seed changed by [seed] when given. */
    private fun backend(seed: ((JsonObject) -> Unit)? = null) {
        // AppTests.startBackend applies seed to a copy of the seed data; each test calls this
        // itself, because there is no @Before.
        backend = AppTests.startBackend(seed)
    }

    @After
    fun stop() = AppTests.finish(backend, if (::controller.isInitialized) controller else null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun started(): Intent? {
        var next: Intent? = null
        // Pops the next started intent, or returns null on timeout.
        idleUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        return next
    }

    /** Anna's session with event 101 picked before: the launcher opens the main screen (with [extras]), shown once the event is loaded. */
    private fun open(extras: Intent.() -> Unit = {}) {
        val client = OkHttpClient()
        // Signs in outside the app to get a token.
        val login = Request.Builder().url(backend.baseUrl() + "auth/login").post("""{"email":"anna@example.com","password":"secret1"}""".toRequestBody(JSON)).build()
        val token = client.newCall(login).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        // Sets container 101 as the account's current event, with the token in X-Access-Token, so
        // the launcher routes straight to the main screen.
        val pick = Request.Builder().url(backend.baseUrl() + "users/me/current-container").header("X-Access-Token", token).put("""{"container_id":101}""".toRequestBody(JSON)).build()
        // close releases the response, whose body is not needed.
        client.newCall(pick).execute().close()
        App.getInstance().encryptedPrefs.edit().putString("ACCESS_TOKEN", token).commit()
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // extras is applied to the routed intent before the main screen is built, so tests can add
        // deep-link data.
        showMain(started()!!.apply(extras))
    }

    private fun showMain(intent: Intent) {
        assertEquals(MainFragmentActivity::class.java.name, intent.component!!.className)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true) // a phone's user taps
        controller = Robolectric.buildActivity(MainFragmentActivity::class.java, intent).setup()
        // Both the event in the view model and the tab fragment's view must exist before tests
        // touch the screen.
        idleUntil { activity.viewModel.getContainerFlow().value != null && tabs()?.view != null }
    }

    private fun top(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun tabs(): MainTabsFragment? = activity.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().firstOrNull()

    /**
     * The names of the back-stack entries from bottom to top; the tabs form the Menu entry.
     */
    private fun backStackNames() = (0 until activity.supportFragmentManager.backStackEntryCount).map { activity.supportFragmentManager.getBackStackEntryAt(it).name }

    private fun back() {
        // Goes through the dispatcher so that registered callbacks, such as the tabs', take the
        // press first.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** A tap on a push notification with [payload] (OneSignal hands its data to the app's handler), then the app comes to the front. */
    private fun tapPush(payload: String) {
        // The proxy answers getAdditionalData with the payload parsed as JSON; every other method
        // of the interface returns null.
        val notification = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INotification::class.java)) { _, m, _ ->
            if (m.name == "getAdditionalData") JSONObject(payload) else null
        }
        // The click event hands out that notification through getNotification.
        val event = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INotificationClickEvent::class.java)) { _, m, _ ->
            if (m.name == "getNotification") notification else null
        } as INotificationClickEvent
        // The handler is built directly with a new SharedPref, where it stores the push for the
        // main screen.
        PushNotificationsHandler(SharedPref()).onClick(event)
        // The main screen reads the stored push and acts on it during this resume.
        controller.pause().resume()
    }

    /**
     * Null once the main screen has consumed the push.
     */
    private fun storedPush(): String? = SharedPref().prefs.value!!.getString("PUSH_NOTIFICATION", null)

    private fun dialogView(text: String): View? = ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it, text) }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    @Test
    fun theStartShowsTheTabsInTheEventsStatusBarColourAndFormats() {
        backend()
        open()

        assertTrue(top() is MainTabsFragment)
        // At start, only the tabs' Menu entry is on the back stack.
        assertEquals(listOf("Menu"), backStackNames())
        assertEquals(Color.parseColor("#8060e6"), activity.window.statusBarColor)
        // timeDateRepository is private in the view model, hence the reflection.
        val formats = activity.viewModel.javaClass.getDeclaredField("timeDateRepository").apply { isAccessible = true }.get(activity.viewModel) as TimeDateRepository
        // Formatting a fixed epoch second in UTC checks the date format that the event set.
        assertEquals("01.05.2026", formats.formatMeetingDate(1777622400, "UTC"))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) // onboarding is done
    }

    @Test
    fun anUnfinishedOnboardingOpensTheOnboardingFlow() {
        // The first seeded user gets onboarding_completed set to false.
        backend { it.getAsJsonArray("users")[0].asJsonObject.addProperty("onboarding_completed", false) }
        open()

        assertEquals(OnboardingFlowActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun moreOpensAboutOnceAndBackPopsItThenTheLastEntryFinishes() {
        backend()
        open()
        activity.findViewById<View>(R.id.more_about)!!.performClick()
        idleUntil { top() is AboutFragment }
        activity.findViewById<View>(R.id.more_about)!!.performClick() // a second tap adds no second copy
        idle()

        // There is a single About entry, and it can also be found by its tag.
        assertEquals(listOf("Menu", "About"), backStackNames())
        assertEquals(top(), activity.supportFragmentManager.findFragmentByTag("About"))
        back()
        assertTrue(top() is MainTabsFragment)
        assertEquals(listOf("Menu"), backStackNames())
        assertFalse(activity.isFinishing)
        // With only Menu left, back finishes the activity.
        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theTabsTakeABackPressOnAnotherTab() {
        backend()
        open()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)!!
        activity.findViewById<View>(R.id.btnProfileLoyaltyIc)!!.performClick() // the More tab
        // The test waits until the pager has left page 0 and stopped scrolling.
        idleUntil { pager.currentItem > 0 && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        // The tabs take this press and return to the first page, rather than popping Menu or
        // finishing.
        back()
        idleUntil { pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }

        assertEquals(0, pager.currentItem)
        assertFalse(activity.isFinishing)
        assertEquals(listOf("Menu"), backStackNames())
    }

    @Test
    fun anExpiredSessionLogsOutAndRestartsAtTheLauncher() {
        backend()
        open()
        // The token is swapped for one the backend rejects.
        App.getInstance().encryptedPrefs.edit().putString("ACCESS_TOKEN", "expired").commit()
        // The resume triggers the session check.
        controller.pause().resume()

        val restart = started()!!
        assertEquals(LauncherActivity::class.java.name, restart.component!!.className)
        // Exact flags: only FLAG_ACTIVITY_CLEAR_TOP.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.flags)
        assertTrue(activity.isFinishing)
        // The logout clears the stored token.
        assertNull(App.getInstance().encryptedPrefs.getString("ACCESS_TOKEN", null))
    }

    @Test
    fun aPushOfAnEventTheUserIsNotInShowsTheForbiddenDialog() {
        backend()
        open()
        // Event 102 is not among this account's events, so the push is refused.
        tapPush("""{"action":"view_session","session_id":"s1","container_id":102}""")
        idleUntil { ShadowDialog.getLatestDialog() is ActionDialog }

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The dialog shows the permission-forbidden text from the event's dictionary.
        assertTrue(dialogView(activity.viewModel.getDictionaryFlow().value!!.permissionForbiddenMessage) != null)
        // No screen was opened for the refused push.
        assertTrue(top() is MainTabsFragment)
    }

    @Test
    fun anUnpaidTicketShowsTheAccessSheetWhoseLinkOpensTheTicketPageSignedIn() {
        backend()
        open()
        // Event 103 leads to the access sheet instead of the session.
        tapPush("""{"action":"view_session","session_id":"s1","container_id":103}""")
        idleUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog }

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(dialogView("Your ticket") != null && dialogView("Your ticket for this event is not active yet.") != null)
        // The link opens the ticket page inside the app.
        dialogView("Get a ticket")!!.performClick()
        idleUntil { top() is WebViewFragment }
        val args = top()!!.requireArguments()
        assertEquals("https://events.example/tickets/101", args.getString("url"))
        val otp = args.getString("WEB_VIEW_ARG_OTP_TOKEN")!!
        // The one-time token passed as an argument is kept in the fragment's private otpToken
        // field.
        assertEquals(otp, top()!!.javaClass.getDeclaredField("otpToken").apply { isAccessible = true }.get(top()))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The selected id is cleared, so the push is still pending.
        assertNull(activity.viewModel.getSelectedIdFlow().value)

        controller.pause().resume() // the push still waits for its event: the sheet again
        idleUntil { ShadowDialog.getLatestDialog().isShowing }
        // Log in again leaves for the login screen.
        dialogView("Log in again")!!.performClick()
        assertEquals(LoginActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun theCalendarSyncSheetOpensTheUsersCalendarInTheCalendarApp() {
        backend()
        open()
        // A calendar activity is registered so that the VIEW intent for text/calendar resolves to
        // it.
        val calendarApp = ComponentName("org.example.calendar", "org.example.calendar.ImportActivity")
        shadowOf(activity.packageManager).addActivityIfNotPresent(calendarApp)
        shadowOf(activity.packageManager).addIntentFilterForActivity(calendarApp, IntentFilter(Intent.ACTION_VIEW, "text/calendar"))
        activity.findViewById<View>(R.id.more_calendar_sync)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.negative_button)!!.performClick() // Synchronize

        val view = started()!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("text/calendar", view.type)
        assertEquals(calendarApp, view.component)
        // The file named by the intent's URI lies in the downloads folder of the cache and holds
        // the exported calendar.
        val ics = File(activity.cacheDir, "downloads/" + view.data!!.lastPathSegment).readText()
        assertTrue(ics.startsWith("BEGIN:VCALENDAR") && ics.contains("SUMMARY:Spring Tech Summit"))
        // Synchronizing marks the sheet as shown.
        assertTrue(SharedPref().isCalendarSyncShown)
    }

    @Test
    fun theCalendarSyncSheetsFilledButtonWearsTheEventsPrimaryColour() {
        // Seeds a primary colour into the theme of event 101.
        backend { seed -> seed.getAsJsonArray("containers").map { it.asJsonObject }.first { it["id"].asLong == 101L }.getAsJsonObject("theme").addProperty("primary_color", "#1f8f4b") }
        open()
        activity.findViewById<View>(R.id.more_calendar_sync)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        val synchronize = ShadowDialog.getLatestDialog().findViewById<View>(R.id.negative_button)!!
        // The button's tint uses that colour.
        assertEquals(Color.parseColor("#1f8f4b"), synchronize.backgroundTintList!!.defaultColor)
    }

    @Test
    fun pushTapsOpenTheirScreensOnceAndAreConsumed() {
        backend()
        open()
        // no_action opens the notifications tab, which asks for notification permission first.
        tapPush("""{"action":"no_action","container_id":101}""")
        idleUntil { top() is NotificationOptInFragment }
        assertTrue(tabs()!!.currentTabFragment!!.javaClass.simpleName.contains("Notification"))
        assertEquals(listOf("Menu", "NotificationOnboarding"), backStackNames()) // the tab asks for notifications first
        // Pops the opt-in screen before the next push.
        back()

        tapPush("""{"action":"view_session","session_id":"s1","container_id":101}""")
        idleUntil { top() is SessionDetailFragment }
        assertEquals("s1", top()!!.requireArguments().getString("ARGS_SESSION_ID"))
        assertEquals(listOf("Menu", "Session"), backStackNames())
        // The push is consumed once it has been handled.
        assertNull(storedPush())
        // A further resume repeats nothing, and the back stack stays the same.
        controller.pause().resume()
        idle()
        assertEquals(listOf("Menu", "Session"), backStackNames())

        // view_profile opens a ThingMainFragment for thing_id on top of the session.
        tapPush("""{"action":"view_profile","type":"announce","thing_id":2,"container_id":101}""")
        idleUntil { top() is ThingMainFragment }
        assertEquals(2L, top()!!.requireArguments().getLong("USER_ID"))
        assertEquals(listOf("Menu", "Session", "Thing"), backStackNames())

        tapPush("""{"action":"view_website","url":"https://example.org/news","container_id":101}""")
        idleUntil { top() is WebViewFragment }
        assertEquals("https://example.org/news", top()!!.requireArguments().getString("url"))
        // An outside URL gets no one-time token.
        assertNull(top()!!.requireArguments().getString("WEB_VIEW_ARG_OTP_TOKEN"))
    }

    @Test
    fun aPushOfTheUsersOtherEventSwitchesToItFirst() {
        backend()
        // This test logs in through the screens with the several-events account and picks event
        // 101.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val login = AppTests.setUp(Robolectric.buildActivity(LoginActivity::class.java, started()))
        idleUntil { login.findViewById<View>(R.id.primary_button) != null }
        login.findViewById<View>(R.id.primary_button)!!.performClick()
        idleUntil { login.findViewById<View>(R.id.input) != null }
        login.findViewById<TextView>(R.id.input)!!.text = "ben@example.com"
        login.findViewById<View>(R.id.action_button)!!.performClick()
        idleUntil { login.findViewById<View>(R.id.password_input) != null }
        login.findViewById<TextView>(R.id.password_input)!!.text = "secret2"
        login.findViewById<View>(R.id.button_login)!!.performClick()
        // Retries until the picker shows event 101 and the tap lands.
        idleUntil { ComposeNodes.clickIn(login.window.decorView, "101") }
        showMain(started()!!)

        // The push names event 102, which this account also has.
        tapPush("""{"action":"view_session","session_id":"s2","container_id":102}""")
        idleUntil { top() is SessionDetailFragment }
        // The main screen switched its event to 102 before opening the session.
        assertEquals(102L, activity.viewModel.getContainerFlow().value!!.id)
        assertEquals("s2", top()!!.requireArguments().getString("ARGS_SESSION_ID"))
        assertNull(storedPush())
    }

    @Test
    fun deeplinkExtrasOpenTheChatAndBranchDataTheProfile() {
        // Turns chat on for the first seeded event.
        backend { seed -> seed.getAsJsonArray("containers")[0].asJsonObject.add("chat_settings", JsonParser.parseString("""{"enabled":true}""")) }
        // branch_data carries a JSON string whose branch_data field holds the profile id.
        open { putExtra("branch_data", """{"branch_data":"4"}""") }
        idleUntil { top() is ThingMainFragment }
        assertEquals(4L, top()!!.requireArguments().getLong("USER_ID"))
        assertEquals(listOf("Menu", "Thing"), backStackNames())

        // The new extras are put on the activity's intent, and the resume below acts on them.
        activity.intent = activity.intent.putExtra("BUNDLE_DEEPLINK_TYPE", 1001).putExtra("BUNDLE_ID", 2L)
        controller.pause().resume()
        idleUntil { top() is ChatFragment }
        assertEquals(2L, top()!!.requireArguments().getLong("USER_ID"))
        // The deep-link type extra is removed once handled, so another resume would not reopen the
        // chat.
        assertFalse(activity.intent.hasExtra("BUNDLE_DEEPLINK_TYPE"))
        assertNotEquals(null, activity.supportFragmentManager.findFragmentByTag("Chat"))
    }
}
