package com.zenredor.ui.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenredor.R
import com.zenredor.ui.launcher.LauncherActivity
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

    @Test
    fun aKnownEmailAndItsPasswordOpenTheMainScreen() {
        assertEquals("Welcome to Example Events. Please log in below to get started.", text(R.id.grip_text))
        submitEmail("anna@example.com")
        idleUntil { view<EditText>(R.id.password_input) != null }
        view<EditText>(R.id.password_input)!!.setText("secret1")
        view<View>(R.id.button_login)!!.performClick()

        var next: android.content.Intent? = null
        idleUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        assertEquals(MainFragmentActivity::class.java.name, next!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anUnknownEmailShowsTheErrorAndStaysOnTheEmailStep() {
        submitEmail("nobody@example.com")
        idleUntil { view<TextView>(R.id.subtitle)?.text?.isNotEmpty() == true }

        assertEquals("Email address not registered for this event.", text(R.id.subtitle))
        assertNull(view<View>(R.id.password_input))
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndLogsNobodyIn() {
        submitEmail("anna@example.com")
        idleUntil { view<EditText>(R.id.password_input) != null }
        view<EditText>(R.id.password_input)!!.setText("wrong")
        view<View>(R.id.button_login)!!.performClick()
        idleUntil { view<TextView>(R.id.form_error)?.text?.isNotEmpty() == true }

        assertEquals("Invalid password. Please try again", text(R.id.form_error))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }
}
