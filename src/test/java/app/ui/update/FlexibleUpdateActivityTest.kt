/*
 * Each test signs in through MainScreens and takes the FakeAppUpdateManager that
 * AppUpdateManagerFactory returns in this build, then plays Play's side of an update step by step.
 * The cast in start fails if the factory returns another manager. The main screen's answer is read
 * from the Material snackbar, found through the library's own view IDs.
 */
package app.ui.update

import android.view.View
import android.widget.TextView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.zenredor.ui.main.MainFragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.backend.StubBackend
import testing.AppTests
import testing.AppTests.idleUntil
import testing.MainScreens

/** Play's in-app updates on the main screen (FlexibleUpdateActivity), with the library's FakeAppUpdateManager as Play. */
@RunWith(RobolectricTestRunner::class)
class FlexibleUpdateActivityTest {
    private lateinit var backend: StubBackend
    private lateinit var controller: ActivityController<MainFragmentActivity>
    private lateinit var play: FakeAppUpdateManager
    /**
     * Read from the controller on each access, so it is always the activity under test.
     */
    private val main get() = controller.get()

    @Before
    fun start() {
        backend = AppTests.startBackend()
        controller = MainScreens.open(backend, "anna@example.com", "secret1")
        play = AppUpdateManagerFactory.create(main) as FakeAppUpdateManager
    }

    @After
    fun stop() = AppTests.finish(backend, controller)

    /**
     * Null while no snackbar is shown.
     */
    private fun snackbarText(): TextView? = main.findViewById(com.google.android.material.R.id.snackbar_text)

    /** Play's part: an update of [type] the user accepted is being downloaded. */
    private fun updateInProgress(type: Int) {
        // The first argument is the available version code; the steps follow the fake's order of
        // offering, starting the flow, accepting and downloading.
        play.setUpdateAvailable(2, type)
        // Request code 1 is only passed to the fake here; the flow is started before the user can
        // accept it.
        play.startUpdateFlowForResult(play.appUpdateInfo.result, type, main, 1)
        play.userAcceptsUpdate()
        play.downloadStarts()
    }

    @Test
    fun aDownloadedFlexibleUpdateOffersTheRestartThatInstallsIt() {
        updateInProgress(AppUpdateType.FLEXIBLE)
        play.downloadCompletes()
        idleUntil { snackbarText() != null }
        assertEquals("An update has just been downloaded.", snackbarText()!!.text.toString())
        main.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        // The install splash shows once the snackbar's action has asked Play to complete the
        // update.
        assertTrue(play.isInstallSplashScreenVisible)
    }

    @Test
    fun withoutAnUpdateNothingShows() {
        play.setUpdateNotAvailable()
        // Pausing and resuming the screen after Play reports no update checks that a fresh resume
        // still shows nothing.
        controller.pause().resume()
        // Twenty idle passes let any posted callbacks run before asserting that no snackbar
        // appeared.
        repeat(20) { idleUntil { true } }
        assertEquals(null, snackbarText())
        assertFalse(main.isFinishing)
    }
}
