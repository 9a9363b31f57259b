/*
 * Drives LauncherActivity under Robolectric against a StubBackend started fresh for every test,
 * and checks where the launcher routes for each session state and backend answer. Each test starts
 * the backend, may seed a token through signIn or storeToken, launches the activity, then waits
 * with idleUntil, because the app's network calls run off the main thread while Robolectric
 * advances the main looper only when asked. Routing is read from the application's queue of
 * started intents, which routed drains one intent at a time. The api.base.url and stubs.data
 * system properties are the shared state that ties each backend to the app.
 */
package com.zenredor.ui.launcher

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenredor.App
import com.zenredor.R
import com.zenredor.data.SharedPref
import com.zenredor.ui.login.LoginActivity
import com.zenredor.ui.main.MainFragmentActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import app.ui.tabs.MainTabsFragment
import app.update.UpdateManager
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
import testing.AppTests
import java.io.File

/** The launcher's jobs through the real App, LauncherActivity, its Hilt-made view model, the app's repositories and REST client, and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    /**
     * Replaced by start, and restarted in the middle of the SSO and unreachable tests; stopBackend
     * finishes whichever instance is current.
     */
    private lateinit var backend: StubBackend

    @Before
    fun startBackend() = start(null)

    @After
    fun stopBackend() = AppTests.finish(backend)

    private fun start(data: File?) {
        // Set before StubBackend.start so the data file is in place when the backend starts; a
        // null argument leaves the property untouched.
        if (data != null) System.setProperty("stubs.data", data.path)
        backend = StubBackend.start(0)
        // Written only after start, because the URL comes from the running backend; launches made
        // afterwards are expected to talk to this instance.
        System.setProperty("api.base.url", backend.baseUrl())
    }

    /**
     * setup drives create, start and resume, so the launcher begins its config and session work at
     * once.
     */
    private fun launch(): LauncherActivity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    /** Runs the main looper until [done] holds, for at most 20 s (the app's calls run on other threads). */
    private fun idleUntil(done: () -> Boolean) {
        // The loop stops when done holds or when the deadline passes; on timeout it returns
        // silently, so the caller's next assertion reports the failure.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives the app's worker threads time between passes of the main
            // looper.
            Thread.sleep(5)
        }
    }

    /** The activity that the launcher routes to. */
    private fun routed(): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call to routed consumes
        // exactly one routing and a later launch yields its own.
        idleUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        return next ?: throw AssertionError("nothing started")
    }

    private fun signIn(email: String, password: String) {
        val body = """{"email":"$email","password":"$password"}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(backend.baseUrl() + "auth/login").post(body).build()
        // Logs in with a plain OkHttp client, outside the app, and keeps only the token field of
        // the JSON reply; use closes the response.
        val token = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        storeToken(token)
    }

    private fun storeToken(token: String) {
        // commit writes synchronously, so the token is stored before the launcher reads it.
        App.getInstance().encryptedPrefs.edit().putString("ACCESS_TOKEN", token).commit()
    }

    /** The CDP events received, once [count] have arrived (tracking runs beside the launch). */
    private fun events(count: Int): List<String> {
        // Waits until at least count events have arrived, then returns all of them, so an
        // unexpected extra event would show up in the comparison.
        idleUntil { backend.cdpEvents().size() >= count }
        return backend.cdpEvents().map { (it as JsonObject)["event"].asString }
    }

    @Test
    fun withoutASessionTheLauncherLoadsConfigAndTranslationsThenOpensLogin() {
        val activity = launch()
        val login = routed()

        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The default of true makes this pass only when the extra is present and false; a missing
        // extra would read as true.
        assertEquals(false, login.extras!!.getBoolean("start-event-picker", true))
        assertTrue(activity.isFinishing)
        // The login screen built from the routed intent must stay open, which shows the intent
        // carries what LoginActivity needs.
        assertFalse(AppTests.setUp(Robolectric.buildActivity(LoginActivity::class.java, login)).isFinishing)
        val vm = LauncherActivity.obtainViewModel(activity)
        assertEquals(Color.parseColor("#4b1fcf"), vm.color.value)
        assertEquals(listOf("events.example"), SharedPref().applicationDomains)
        // A first start sends app_info and then first_open, in that order.
        assertEquals(listOf("app_info", "first_open"), events(2))

        // the next start paints the splash with the translations that the first one merged and cached
        val again = launch()
        // Drains the second routing so that nothing stale is left in the queue.
        routed()
        assertEquals("Loading the event app", again.findViewById<TextView>(R.id.title_view)!!.text.toString())
        // The second start adds only app_info and does not send first_open again, giving three
        // events in all.
        assertEquals(listOf("app_info", "first_open", "app_info"), events(3))
    }

    @Test
    fun aSessionWithOneEventOpensTheMainScreen() {
        signIn("anna@example.com", "secret1")
        launch()
        val main = routed()

        assertEquals(MainFragmentActivity::class.java.name, main.component!!.className)
        // Exact equality: the intent must carry these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, main.flags)
        val screen = AppTests.setUp(Robolectric.buildActivity(MainFragmentActivity::class.java, main))
        idleUntil { screen.supportFragmentManager.fragments.any { it is MainTabsFragment } }
        assertTrue(screen.supportFragmentManager.fragments.any { it is MainTabsFragment })
        // Opened read-only straight from the app's database file to see what the session stored.
        val db = SQLiteDatabase.openDatabase(App.getInstance().getDatabasePath("grip_db").path, null, SQLiteDatabase.OPEN_READONLY)
        // The cross join yields one row only when each table holds exactly one row: one user times
        // one container.
        db.rawQuery("SELECT user.user_id, container.id FROM user, container", null).use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(listOf(1L, 101L), listOf(it.getLong(0), it.getLong(1)))
        }
        db.close()
    }

    @Test
    fun aSessionWithSeveralEventsAndOnePickedOpensTheMainScreen() {
        signIn("ben@example.com", "secret2")
        launch()

        assertEquals(MainFragmentActivity::class.java.name, routed().component!!.className)
    }

    @Test
    fun aSessionWithoutAPickedEventOpensLoginWithTheEventPicker() {
        signIn("cara@example.com", "secret3")
        launch()
        val login = routed()

        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertTrue(login.extras!!.getBoolean("start-event-picker"))
    }

    @Test
    fun anExpiredTokenClearsTheSessionAndOpensLogin() {
        storeToken("expired")
        launch()
        val login = routed()

        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertFalse(login.extras!!.getBoolean("start-event-picker", true))
        assertNull(App.getInstance().encryptedPrefs.getString("ACCESS_TOKEN", null))
    }

    @Test
    fun anUnusableSsoSetupShowsTheDialogWhoseCloseFinishes() {
        // Stopped first so that start can bring up a new backend that reads the edited seed.
        backend.stop()
        val data = JsonParser.parseString(File("stubs/data/backend.json").readText()).asJsonObject
        data["application"].asJsonObject["sso_settings"].asJsonObject.apply {
            addProperty("sso", "1")
            addProperty("sso_protocol", "oidc")
        }
        // The edited seed goes to a temp file passed through stubs.data; deleteOnExit removes it
        // when the JVM ends.
        start(File.createTempFile("backend", ".json").apply { writeText(data.toString()); deleteOnExit() })
        val activity = launch()
        // This SSO setup leads to a dialog rather than a routing, so the wait is on the dialog.
        idleUntil { ShadowDialog.getLatestDialog() != null }

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("SSO login not available! Please contact support", dialog.findViewById<TextView>(R.id.message)!!.text.toString())
        assertFalse(activity.isFinishing)
        testing.AppTests.tap(dialog.findViewById<Button>(R.id.negative_button)!!)
        assertTrue(activity.isFinishing)
        // Closing the dialog finishes the launcher without routing anywhere.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun anUnreachableBackendOrAConfigErrorStillOpensLogin() {
        // With no backend running, the launcher's calls fail, yet it still routes to login.
        backend.stop()
        launch()
        assertEquals(LoginActivity::class.java.name, routed().component!!.className)

        start(null)
        // Swaps a path segment of the base URL, so the app's requests reach the new backend under
        // a path that yields no config; login opens anyway.
        System.setProperty("api.base.url", backend.baseUrl().replace("/1/", "/2/"))
        val activity = launch()
        assertEquals(LoginActivity::class.java.name, routed().component!!.className)
        // No config arrived, so the view model never set a colour.
        assertNull(LauncherActivity.obtainViewModel(activity).color.value)
    }

    @Test
    fun aFailedUpdateShowsTheSnackbarAndACancelledOneFinishes() {
        // Only create runs, without start or resume, so no routing happens and the update result
        // is the only thing handled.
        val failed = Robolectric.buildActivity(LauncherActivity::class.java).create().get()
        result(failed, Activity.RESULT_FIRST_USER)
        // The snackbar is shown through the main looper, so the looper is idled once before the
        // view is read.
        shadowOf(Looper.getMainLooper()).idle()
        val snackbar = failed.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        assertEquals("Application update failed.", snackbar.text.toString())
        assertFalse(failed.isFinishing)

        val cancelled = Robolectric.buildActivity(LauncherActivity::class.java).create().get()
        result(cancelled, Activity.RESULT_CANCELED)
        assertTrue(cancelled.isFinishing)
    }

    /** The result of the Play update flow that the launcher started, as Android hands it back. */
    private fun result(activity: Activity, resultCode: Int) {
        // onActivityResult is protected, hence the reflection; it is looked up on Activity, but
        // invoke dispatches to LauncherActivity's override.
        val method = Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
        method.isAccessible = true
        // Delivers the result under UpdateManager.REQUEST_CODE with no data intent, as the update
        // flow's answer.
        method.invoke(activity, UpdateManager.REQUEST_CODE, resultCode, null)
    }
}
