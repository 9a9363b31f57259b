package com.zenredor.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import console.ComposeNodes
import android.widget.EditText
import android.widget.TextView
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.launcher.LauncherActivity
import com.zenredor.ui.login.sso.LoginSsoErrorFragment
import app.login.LoginFragment as SsoDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.zenredor.ui.main.MainFragmentActivity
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
    private lateinit var backend: StubBackend
    private lateinit var activity: LoginActivity

    @Before
    fun start() {
        backend = StubBackend.start(0)
        System.setProperty("api.base.url", backend.baseUrl())
    }

    /** The login screen as the launcher opens it (the launcher loads the config it reads). */
    private fun openLogin() {
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        var login: android.content.Intent? = null
        idleUntil { login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; login != null }
        activity = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        idleUntil { view<View>(R.id.primary_button) != null }
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("api.base.url")
    }

    /** Runs the main looper until [done] holds, for at most 20 s (the app's calls run on other threads). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun <T : View> view(id: Int): T? = activity.findViewById(id)

    private fun text(id: Int): String = view<TextView>(id)!!.text.toString()

    /** Taps Login on the landing screen and enters [email] on the e-mail step. */
    private fun submitEmail(email: String) {
        view<View>(R.id.primary_button)!!.performClick()
        idleUntil { view<EditText>(R.id.input) != null }
        view<EditText>(R.id.input)!!.setText(email)
        view<View>(R.id.action_button)!!.performClick()
    }

    /** The activity that the login screen leaves for, once started. */
    private fun started(): Intent? {
        var next: Intent? = null
        idleUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        return next
    }

    @Test
    fun aKnownEmailAndItsPasswordOpenTheMainScreen() {
        openLogin()
        assertEquals("Welcome to Example Events. Please log in below to get started.", text(R.id.grip_text))
        submitEmail("anna@example.com")
        idleUntil { view<EditText>(R.id.password_input) != null }
        view<EditText>(R.id.password_input)!!.setText("secret1")
        view<View>(R.id.button_login)!!.performClick()

        assertEquals(MainFragmentActivity::class.java.name, started()!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** Taps the Compose node with this text anywhere on the screen; false while there is none. */
    private fun tapCompose(key: String): Boolean {
        fun walk(v: View): Boolean = ComposeNodes.click(v, key) || (v is ViewGroup && (0 until v.childCount).any { walk(v.getChildAt(it)) })
        return walk(activity.window.decorView)
    }

    @Test
    fun aLoginWithSeveralEventsOpensTheEventPickerWhosePickOpensTheMainScreen() {
        openLogin()
        submitEmail("ben@example.com")
        idleUntil { view<EditText>(R.id.password_input) != null }
        view<EditText>(R.id.password_input)!!.setText("secret2")
        view<View>(R.id.button_login)!!.performClick()
        idleUntil { tapCompose("102") }

        assertEquals(MainFragmentActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun thePickersSignOutAsksThenLogsOutToTheLanding() {
        openLogin()
        submitEmail("ben@example.com")
        idleUntil { view<EditText>(R.id.password_input) != null }
        view<EditText>(R.id.password_input)!!.setText("secret2")
        view<View>(R.id.button_login)!!.performClick()
        idleUntil { tapCompose("Sign Out") }

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Are you sure you want to log out?", dialog.findViewById<TextView>(R.id.message)!!.text.toString())
        dialog.findViewById<View>(R.id.positive_button)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(tapCompose("Sign Out"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.negative_button)!!.performClick()
        idleUntil { view<View>(R.id.primary_button) != null }

        assertEquals("Login", text(R.id.primary_button))
        assertNull(App.getInstance().encryptedPrefs.getString("ACCESS_TOKEN", null))
    }

    @Test
    fun anUnknownEmailShowsTheErrorAndStaysOnTheEmailStep() {
        openLogin()
        submitEmail("nobody@example.com")
        idleUntil { view<TextView>(R.id.subtitle)?.text?.isNotEmpty() == true }

        assertEquals("Email address not registered for this event.", text(R.id.subtitle))
        assertNull(view<View>(R.id.password_input))
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndLogsNobodyIn() {
        openLogin()
        submitEmail("anna@example.com")
        idleUntil { view<EditText>(R.id.password_input) != null }
        view<EditText>(R.id.password_input)!!.setText("wrong")
        view<View>(R.id.button_login)!!.performClick()
        idleUntil { view<TextView>(R.id.form_error)?.text?.isNotEmpty() == true }

        assertEquals("Invalid password. Please try again", text(R.id.form_error))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theMagicLinkSendsTheMailAndItsScreenLeadsBackToTheLanding() {
        openLogin()
        submitEmail("anna@example.com")
        idleUntil { view<View>(R.id.password_helper) != null }
        view<View>(R.id.password_helper)!!.performClick()
        idleUntil { view<TextView>(R.id.caption)?.text?.toString() == "Email sent your way" }

        assertTrue(text(R.id.title).contains("anna@example.com"))
        val mail = backend.sentMails()[0].asJsonObject
        assertEquals(listOf("password_reset", "anna@example.com"), listOf(mail["type"].asString, mail["to"].asString))
        view<View>(R.id.action_button)!!.performClick()
        idleUntil { view<View>(R.id.primary_button) != null }
        assertEquals("Login", text(R.id.primary_button))
    }

    @Test
    fun aGuestEmailOrAnAnonymousLoginOpensTheMainScreen() {
        openLogin()
        view<View>(R.id.action_button)!!.performClick()
        idleUntil { view<EditText>(R.id.form_email) != null }
        view<EditText>(R.id.form_email)!!.setText("guest1@example.com")
        view<View>(R.id.button_guest)!!.performClick()
        assertEquals(MainFragmentActivity::class.java.name, started()!!.component!!.className)

        openLogin()
        view<View>(R.id.action_button)!!.performClick()
        idleUntil { view<View>(R.id.button_login) != null }
        view<View>(R.id.button_login)!!.performClick()
        assertEquals(MainFragmentActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun anAccountWithoutPasswordIsClaimedByBadgeThenGetsItsPassword() {
        openLogin()
        submitEmail("dora@example.com")
        idleUntil { view<EditText>(R.id.badge_input) != null }
        view<EditText>(R.id.badge_input)!!.setText("BADGE-1004")
        view<View>(R.id.badge_submit)!!.performClick()
        idleUntil { view<EditText>(R.id.create_password_input) != null }

        view<EditText>(R.id.create_password_input)!!.setText("secret4444")
        view<EditText>(R.id.repeat_password_input)!!.setText("secret5555")
        view<View>(R.id.create_password_button)!!.performClick()
        idleUntil { view<TextView>(R.id.form_error)?.text?.isNotEmpty() == true }
        assertEquals("Password doesn't match, try again", text(R.id.form_error))

        view<EditText>(R.id.repeat_password_input)!!.setText("secret4444")
        view<View>(R.id.create_password_button)!!.performClick()
        assertEquals(MainFragmentActivity::class.java.name, started()!!.component!!.className)
    }

    /** Taps Login in SSO mode, signs in (or cancels) at the stand-in sign-in provider and hands its redirect to the dialog's WebClient. */
    private fun ssoSignIn(form: String): Boolean {
        backend.useStandInSso("proprietary")
        openLogin()
        view<View>(R.id.primary_button)!!.performClick()
        var dialog: SsoDialog? = null
        idleUntil {
            dialog = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<SsoDialog>().firstOrNull()
            dialog?.view != null
        }
        val webView = dialog!!.requireView().findViewById<WebView>(R.id.web_page_view)!!
        assertEquals(backend.idpLoginUrl(), shadowOf(webView).lastLoadedUrl)

        val post = Request.Builder().url(backend.idpLoginUrl())
            .post(form.toRequestBody("application/x-www-form-urlencoded".toMediaType())).build()
        val redirect = OkHttpClient.Builder().followRedirects(false).build().newCall(post).execute().use { it.header("Location")!! }
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(redirect)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        return shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
    }

    @Test
    fun anSsoSignInLogsInAndOpensTheMainScreen() {
        assertTrue(ssoSignIn("username=anna.sso&password=idp-secret1"))

        assertEquals(MainFragmentActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun aCancelledSsoSignInOpensTheSsoErrorScreen() {
        assertFalse(ssoSignIn("cancel=1"))
        idleUntil { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is LoginSsoErrorFragment } }

        assertTrue(activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is LoginSsoErrorFragment })
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
