/*
 * Each test starts the launcher, keeps the login intent it routes to, and only then makes Play
 * report an immediate update through the FakeAppUpdateManager the factory returns. openLogin
 * builds the login screen from that intent and waits until the fake shows its immediate flow.
 * Play's result is then handed to the screen by calling onActivityResult directly with
 * UpdateManager.REQUEST_CODE, and the tests check whether the screen finishes or stays with a
 * snackbar.
 */
package app.ui.update

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.update.UpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.zenredor.ui.launcher.LauncherActivity
import com.zenredor.ui.login.LoginActivity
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
import stubs.backend.StubBackend
import testing.AppTests
import testing.AppTests.idleUntil

/** Play's immediate update on the screens built on UpdateCheckActivity (here the login screen), with the library's FakeAppUpdateManager as Play. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckActivityTest {
    private lateinit var backend: StubBackend
    private lateinit var play: FakeAppUpdateManager
    /**
     * Captured in start from the launcher's first started activity and reused by openLogin.
     */
    private lateinit var login: Intent

    @Before
    fun start() {
        backend = AppTests.startBackend()
        // Created on the application context, so it is the same fake the screens get from the
        // factory.
        play = AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication()) as FakeAppUpdateManager
        // the launcher routes to the login screen; then Play has a required update
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // The also block stores the intent only when one was started, so the loop ends once login
        // holds it.
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { login = it } != null }
        play.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
    }

    @After
    fun stop() = AppTests.finish(backend)

    /** The login screen once Play shows its immediate update flow over it. */
    private fun openLogin(): LoginActivity {
        // AppTests.setUp brings the activity up; the wait below then needs the screen's own update
        // check to have started the flow.
        val screen = AppTests.setUp(Robolectric.buildActivity(LoginActivity::class.java, login))
        idleUntil { play.isImmediateFlowVisible }
        assertTrue(play.isImmediateFlowVisible)
        return screen
    }

    @Test
    fun aRequiredUpdateStartsTheImmediateFlowAndCancellingItClosesTheScreen() {
        val screen = openLogin()
        play.userRejectsUpdate()
        // Play's answer to the flow the screen started
        (screen as UpdateCheckActivity).onActivityResult(UpdateManager.REQUEST_CODE, Activity.RESULT_CANCELED, null)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aFailedImmediateUpdateTellsSoAndTheScreenStays() {
        val screen = openLogin()
        (screen as UpdateCheckActivity).onActivityResult(UpdateManager.REQUEST_CODE, Activity.RESULT_FIRST_USER, null)
        idleUntil { screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("Application update failed.", screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString())
        assertFalse(screen.isFinishing)
    }
}
