/*
 * Walks LoginActivity through its login paths under Robolectric against a StubBackend started
 * before each test: e-mail and password, the event picker, guest access, badge claims, SSO in a
 * WebView, and offline behaviour. Every test first runs the launcher through openLogin, which
 * takes the routed intent from the application's started-activity queue and builds LoginActivity
 * from it, so the screen sees the config the launcher loaded. Helpers then find views by id on the
 * current activity, or Compose nodes by their text through ComposeNodes. idleUntil waits out each
 * step because backend calls finish on other threads. Outcomes are read from started intents,
 * dialogs, the stored ACCESS_TOKEN and the mail the backend recorded.
 */
package com.zenredor.ui.login

import testing.AppTests
import testing.AppTests.idleUntil
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import console.AppConsole
import console.ComposeNodes
import android.widget.EditText
import android.widget.TextView
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.launcher.LauncherActivity
import com.zenredor.ui.login.sso.LoginSsoErrorFragment
import app.login.LoginFragment as SsoDialog
import com.zenredor.ui.main.MainFragmentActivity
import android.net.ConnectivityManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend

/** The regular login path from the start: launcher, landing screen, e-mail step, password step, main screen. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * Restarted on the same port in the offline-banner test; stop finishes whichever instance is
     * current.
     */
    private lateinit var backend: StubBackend
    /**
     * Set by openLogin and replaced each time it runs, so tests that call it twice work on the
     * newest login screen.
     */
    private lateinit var activity: LoginActivity

    @Before
    fun start() {
        backend = AppTests.startBackend()
    }

    /** The login screen as the launcher opens it (the launcher loads the config it reads). */
    private fun openLogin() {
        // setup runs the launcher through resume, which starts its config load and routing.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        var login: android.content.Intent? = null
        idleUntil { login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; login != null }
        // AppTests.setUp builds the login screen from the routed intent, so it carries the
        // launcher's extras.
        activity = AppTests.setUp(Robolectric.buildActivity(LoginActivity::class.java, login))
        // The landing screen's Login button appears only once the screen has rendered from the
        // config.
        idleUntil { view<View>(R.id.primary_button) != null }
    }

    @After
    fun stop() = AppTests.finish(backend)

    /**
     * Returns null while the current step has no such view, which the idleUntil conditions rely
     * on.
     */
    private fun <T : View> view(id: Int): T? = activity.findViewById(id)

    private fun text(id: Int): String = view<TextView>(id)!!.text.toString()

    /** Taps Login on the landing screen and enters [email] on the e-mail step. */
    private fun submitEmail(email: String) {
        view<View>(R.id.primary_button)!!.performClick()
        // The e-mail step replaces the landing screen after the tap, so the test waits for its
        // input before typing.
        idleUntil { view<EditText>(R.id.input) != null }
        view<EditText>(R.id.input)!!.setText(email)
        view<View>(R.id.action_button)!!.performClick()
    }

    /** Enters [email] on the e-mail step, then [password] on the password step, and logs in. */
    private fun logIn(email: String, password: String) {
        submitEmail(email)
        // The password step appears only after the backend answers the e-mail lookup.
        idleUntil { view<EditText>(R.id.password_input) != null }
        view<EditText>(R.id.password_input)!!.setText(password)
        view<View>(R.id.button_login)!!.performClick()
    }

    /** The activity that the login screen leaves for, once started. */
    private fun started(): Intent? {
        var next: Intent? = null
        // Returns null on timeout instead of failing, so callers apply !! to turn a missing
        // routing into an error.
        idleUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        return next
    }

    @Test
    fun aKnownEmailAndItsPasswordOpenTheMainScreen() {
        openLogin()
        assertEquals("Welcome to Example Events. Please log in below to get started.", text(R.id.grip_text))
        logIn("anna@example.com", "secret1")

        assertEquals(MainFragmentActivity::class.java.name, started()!!.component!!.className)
        // A successful login finishes the login screen as it routes to the main screen.
        assertTrue(activity.isFinishing)
    }

    /** Taps the Compose node with this text anywhere on the screen; false while there is none. */
    private fun tapCompose(key: String): Boolean = ComposeNodes.clickIn(activity.window.decorView, key)

    @Test
    fun aLoginWithSeveralEventsOpensTheEventPickerWhosePickOpensTheMainScreen() {
        openLogin()
        logIn("ben@example.com", "secret2")
        // clickIn returns false until the picker shows a node labelled 102, so idleUntil retries
        // the tap until it lands.
        idleUntil { tapCompose("102") }

        assertEquals(MainFragmentActivity::class.java.name, started()!!.component!!.className)
    }

    /** Logs in with [email] and [password] and waits for the event picker's Select buttons (or its empty state). */
    private fun openPicker(email: String, password: String) {
        openLogin()
        logIn(email, password)
        // Either text ends the wait, so the helper also serves accounts that have no events.
        idleUntil { composeTexts().contains("compose \"Select\"") || composeTexts().contains("No available events") }
    }

    /** The texts of every Compose node and text view on the screen, one per line. */
    private fun composeTexts(): String {
        // Depth-first over the view tree: each view adds its Compose node lines, then its own text
        // when it is a TextView, then its children's texts.
        fun walk(v: View): List<String> = ComposeNodes.lines(v) + listOfNotNull((v as? TextView)?.text?.toString()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList())
        return walk(activity.window.decorView).joinToString("\n")
    }

    private fun typeCompose(key: String, text: String) {
        // The node is found by its current text, which is why a later call uses the typed word
        // rather than the placeholder as its key.
        assertTrue(ComposeNodes.typeIn(activity.window.decorView, key, text))
        // Idled once so the typed text reaches the screen before the next lookup.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thePickersSearchFiltersTheEventsAndClearOrCancelShowsAllAgain() {
        openPicker("ben@example.com", "secret2")
        // Tapping the search field first puts the picker into search mode.
        assertTrue(tapCompose("Search for Events"))
        typeCompose("Search for Events", "design")
        // The filter is known to have applied once the other event disappears; only then is the
        // matching event checked.
        idleUntil { !composeTexts().contains("Spring Tech Summit") }
        assertTrue(composeTexts().contains("Design Days"))

        // The field now shows design, so that word is the key used to type over it.
        typeCompose("design", "nothing like it")
        idleUntil { composeTexts().contains("Couldn't find any community by that name.") }
        // Clearing restores the full list from the no-match state.
        assertTrue(tapCompose("Clear search"))
        idleUntil { composeTexts().contains("Spring Tech Summit") }
        assertTrue(composeTexts().contains("Design Days"))

        typeCompose("Search for Events", "spring")
        idleUntil { !composeTexts().contains("Design Days") }
        // Cancel, like Clear search, brings back every event.
        assertTrue(tapCompose("Cancel"))
        idleUntil { composeTexts().contains("Design Days") }
        assertTrue(composeTexts().contains("Spring Tech Summit"))
    }

    @Test
    fun aUserWithoutEventsSeesThePickersEmptyState() {
        openPicker("cara@example.com", "secret3")
        idleUntil { composeTexts().contains("No available events") }

        assertTrue(composeTexts().contains("No available events"))
    }

    @Test
    fun offlineThePickerRefusesTheSelection() {
        openPicker("ben@example.com", "secret2")
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // Null capabilities make the active network look unconnected.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        assertTrue(tapCompose("102"))

        assertEquals("No internet connection", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The refused selection starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun thePickersSignOutAsksThenLogsOutToTheLanding() {
        openLogin()
        logIn("ben@example.com", "secret2")
        // Sign Out is retried until the picker has rendered it.
        idleUntil { tapCompose("Sign Out") }

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Are you sure you want to log out?", dialog.findViewById<TextView>(R.id.message)!!.text.toString())
        // The positive button only closes the dialog: the picker stays, and its Sign Out can be
        // tapped again.
        testing.AppTests.tap(dialog.findViewById<View>(R.id.positive_button)!!)
        assertFalse(dialog.isShowing)
        assertTrue(tapCompose("Sign Out"))
        // In this dialog the negative button is the one that logs out and returns to the landing
        // screen.
        testing.AppTests.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.negative_button)!!)
        idleUntil { view<View>(R.id.primary_button) != null }

        assertEquals("Login", text(R.id.primary_button))
        // Logging out removes the stored token.
        assertNull(App.getInstance().encryptedPrefs.getString("ACCESS_TOKEN", null))
    }

    @Test
    fun anUnknownEmailShowsTheErrorAndStaysOnTheEmailStep() {
        openLogin()
        submitEmail("nobody@example.com")
        // The error shows in the subtitle once the lookup fails.
        idleUntil { view<TextView>(R.id.subtitle)?.text?.isNotEmpty() == true }

        assertEquals("Email address not registered for this event.", text(R.id.subtitle))
        // No password step follows an unknown e-mail.
        assertNull(view<View>(R.id.password_input))
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndLogsNobodyIn() {
        openLogin()
        logIn("anna@example.com", "wrong")
        idleUntil { view<TextView>(R.id.form_error)?.text?.isNotEmpty() == true }

        assertEquals("Invalid password. Please try again", text(R.id.form_error))
        // No activity starts and the screen stays open, so no session was set.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theMagicLinkSendsTheMailAndItsScreenLeadsBackToTheLanding() {
        openLogin()
        submitEmail("anna@example.com")
        // password_helper on the password step is the entry point for the magic link.
        idleUntil { view<View>(R.id.password_helper) != null }
        view<View>(R.id.password_helper)!!.performClick()
        // The mail confirmation is recognised by its caption.
        idleUntil { view<TextView>(R.id.caption)?.text?.toString() == "Email sent your way" }

        assertTrue(text(R.id.title).contains("anna@example.com"))
        val mail = backend.sentMails()[0].asJsonObject
        // The backend recorded a mail of type password_reset sent to the submitted address.
        assertEquals(listOf("password_reset", "anna@example.com"), listOf(mail["type"].asString, mail["to"].asString))
        // The confirmation's action button returns to the landing screen.
        view<View>(R.id.action_button)!!.performClick()
        idleUntil { view<View>(R.id.primary_button) != null }
        assertEquals("Login", text(R.id.primary_button))
    }

    @Test
    fun aGuestEmailOrAnAnonymousLoginOpensTheMainScreen() {
        openLogin()
        // On the landing screen, action_button leads to the guest form rather than the e-mail
        // step.
        view<View>(R.id.action_button)!!.performClick()
        idleUntil { view<EditText>(R.id.form_email) != null }
        view<EditText>(R.id.form_email)!!.setText("guest1@example.com")
        // A guest e-mail submitted with button_guest logs in.
        view<View>(R.id.button_guest)!!.performClick()
        assertEquals(MainFragmentActivity::class.java.name, started()!!.component!!.className)

        // A second launcher run yields a fresh login screen, which replaces activity.
        openLogin()
        view<View>(R.id.action_button)!!.performClick()
        idleUntil { view<View>(R.id.button_login) != null }
        // button_login on the same form, with no e-mail typed, logs in without an address.
        view<View>(R.id.button_login)!!.performClick()
        assertEquals(MainFragmentActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun anAccountWithoutPasswordIsClaimedByBadgeThenGetsItsPassword() {
        openLogin()
        submitEmail("dora@example.com")
        // An account without a password lands on the badge step instead of the password step.
        idleUntil { view<EditText>(R.id.badge_input) != null }
        view<EditText>(R.id.badge_input)!!.setText("BADGE-9999")
        view<View>(R.id.badge_submit)!!.performClick()
        // frame_container becomes visible when the message for the badge answer is shown.
        idleUntil { view<View>(R.id.frame_container)!!.visibility == View.VISIBLE }
        assertEquals("Badge / Registration ID not recognized.", text(R.id.text_message))
        view<EditText>(R.id.badge_input)!!.setText("BADGE-1004")
        view<View>(R.id.badge_submit)!!.performClick()
        // A recognised badge leads to the create-password form along with a success message.
        idleUntil { view<EditText>(R.id.create_password_input) != null }
        assertEquals("Success", text(R.id.text_message))

        view<EditText>(R.id.create_password_input)!!.setText("secret4444")
        view<EditText>(R.id.repeat_password_input)!!.setText("secret5555")
        view<View>(R.id.create_password_button)!!.performClick()
        idleUntil { view<TextView>(R.id.form_error)?.text?.isNotEmpty() == true }
        // Mismatched entries keep the user on the form with this error.
        assertEquals("Password doesn't match, try again", text(R.id.form_error))

        view<EditText>(R.id.repeat_password_input)!!.setText("secret4444")
        view<View>(R.id.create_password_button)!!.performClick()
        // Matching entries finish the claim and open the main screen.
        assertEquals(MainFragmentActivity::class.java.name, started()!!.component!!.className)
    }

    /** Taps Login in SSO mode, signs in (or cancels) at the stand-in sign-in provider and hands its redirect to the dialog's WebClient. */
    private fun ssoSignIn(form: String, protocol: String = "proprietary"): Boolean {
        // Sets the backend's SSO mode with the given protocol before the launcher loads the
        // config, so Login on the landing screen opens the SSO dialog.
        backend.useStandInSso(protocol)
        openLogin()
        view<View>(R.id.primary_button)!!.performClick()
        var dialog: SsoDialog? = null
        idleUntil {
            // The dialog sits inside nested fragments, so child managers are searched two levels
            // deep.
            dialog = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<SsoDialog>().firstOrNull()
            // The wait ends once the dialog has a view, since the WebView lives in it.
            dialog?.view != null
        }
        val webView = dialog!!.requireView().findViewById<WebView>(R.id.web_page_view)!!
        // The WebView's first page must be the backend's IdP login URL.
        assertEquals(backend.idpLoginUrl(), shadowOf(webView).lastLoadedUrl)

        // redirectOf builds the redirect that the sign-in form leads to, and handOn gives it to
        // the WebView's client; the result is true for a sign-in and false for a cancel.
        return AppConsole.handOn(webView, AppConsole.redirectOf(webView, form))
    }

    @Test
    fun anSsoSignInLogsInAndOpensTheMainScreen() {
        assertTrue(ssoSignIn("username=anna.sso&password=idp-secret1"))

        assertEquals(MainFragmentActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun aSamlSignInLogsInAndOpensTheMainScreen() {
        assertTrue(ssoSignIn("username=anna.sso&password=idp-secret1", "saml"))

        assertEquals(MainFragmentActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun theSsoPassScreenSignsInWithTheProvidersUserNameAndPassword() {
        // This mode shows the in-app user name and password screen instead of the WebView.
        backend.useStandInSsoPass()
        openLogin()
        view<View>(R.id.primary_button)!!.performClick()
        idleUntil { view<EditText>(R.id.sso_username_input) != null }
        view<EditText>(R.id.sso_username_input)!!.setText("anna.sso")
        view<EditText>(R.id.sso_password_input)!!.setText("wrong")
        view<View>(R.id.sso_login_button)!!.performClick()
        idleUntil { view<TextView>(R.id.form_error)?.text?.isNotEmpty() == true }
        // A wrong password yields this message on the form.
        assertEquals("EventAppID is not valid, please contact event organiser.", text(R.id.form_error))

        view<EditText>(R.id.sso_password_input)!!.setText("idp-secret1")
        view<View>(R.id.sso_login_button)!!.performClick()
        assertEquals(MainFragmentActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun anUnknownLoginModeCancelsTheLoginScreen() {
        // With an unrecognised protocol, the launcher shows a dialog instead of routing.
        backend.useStandInSso("other")
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Built without the launcher's intent, the login screen cancels itself.
        val cancelled = AppTests.setUp(Robolectric.buildActivity(LoginActivity::class.java))

        assertTrue(cancelled.isFinishing)
        // It finishes with RESULT_CANCELED as its result.
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(cancelled).resultCode)
    }

    @Test
    fun theLandingScreensLoginAlertsWhenOffline() {
        openLogin()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // The device is offline before the tap, so Login shows the alert and never moves to the
        // e-mail step.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        view<View>(R.id.primary_button)!!.performClick()
        val alert = ShadowDialog.getLatestDialog()
        assertEquals("An error occurred. Please check your internet connection.", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertNull(view<EditText>(R.id.input))
    }

    @Test
    fun aCancelledSsoSignInOpensTheSsoErrorScreen() {
        // A cancel makes handOn return false.
        assertFalse(ssoSignIn("cancel=1"))
        // The error screen is a child fragment of the login screen's fragments.
        idleUntil { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is LoginSsoErrorFragment } }

        assertTrue(activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is LoginSsoErrorFragment })
        // Nothing is started after a cancel.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun theLandingScreensPrivacyLinkOpensTheEventsPrivacyPage() {
        openLogin()
        view<View>(R.id.privacy_policy)!!.performClick()
        var page: com.zenredor.ui.main.other.webvew.WebViewFragment? = null
        // The privacy page opens as a WebViewFragment among the child fragments.
        idleUntil { page = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<com.zenredor.ui.main.other.webvew.WebViewFragment>().firstOrNull(); page != null }

        // The page receives the privacy URL as its url argument.
        assertEquals("https://events.example/en/privacy", page!!.requireArguments().getString("url"))
    }

    @Test
    fun aSessionWithSeveralEventsRelaunchedOpensItsCurrentEvent() {
        openPicker("ben@example.com", "secret2")
        // Only the picker was reached and no event was tapped, yet relaunching the launcher still
        // routes to the main screen.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()

        assertEquals(MainFragmentActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun thePickerShowsTheOfflineBannerThenBackOnline() {
        openPicker("ben@example.com", "secret2")
        assertFalse(composeTexts().contains("Back Online"))
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // The port is kept so that the backend restarts where the app's base URL already points.
        val port = backend.port()
        backend.stop()
        // Calling onLost on every registered callback makes the app see the network drop.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
        idleUntil { composeTexts().contains("No internet connection") }
        assertTrue(composeTexts().contains("No internet connection"))

        // Restarted on the same port; onAvailable then tells the app the network is back.
        backend = StubBackend.start(port)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        idleUntil { composeTexts().contains("Back Online") }
        assertTrue(composeTexts().contains("Back Online"))
    }

    @Test
    fun aFailedSelectionLogsOutToTheLanding() {
        openPicker("ben@example.com", "secret2")
        // With the backend down the selection fails, which leads to a logout.
        backend.stop()
        assertTrue(tapCompose("102"))
        idleUntil { view<View>(R.id.primary_button) != null }

        assertEquals("Login", text(R.id.primary_button))
        // That logout clears the token.
        assertNull(App.getInstance().encryptedPrefs.getString("ACCESS_TOKEN", null))
    }

    @Test
    fun aPullToRefreshLoadsTheEventsAgain() {
        openPicker("ben@example.com", "secret2")
        // The stored events are gone: a search cleared again shows the empty store.
        android.database.sqlite.SQLiteDatabase.openDatabase(activity.getDatabasePath("grip_db").path, null, 0).use { it.execSQL("DELETE FROM container") }
        // A search followed by a clear reads the emptied store, so the empty state appears.
        assertTrue(tapCompose("Search for Events"))
        typeCompose("Search for Events", "design")
        idleUntil { composeTexts().contains("Couldn't find any community by that name.") }
        assertTrue(tapCompose("Clear search"))
        idleUntil { composeTexts().contains("No available events") }
        // Pulling down by 400 from the empty state triggers a refresh that reloads the events from
        // the backend.
        assertTrue(ComposeNodes.pullDownIn(activity.window.decorView, "No available events", 400f))
        // The reload brings back both events.
        idleUntil { composeTexts().contains("Design Days") }

        assertTrue(composeTexts().contains("Spring Tech Summit"))
    }
}
