/*
 * Robolectric tests that drive the scanner screen through the app's real tabs against a
 * StubBackend. Each test signs in, opens the scanner from the More tab, hands a generated QR image
 * to StandInCamera and reads the card that appears in the bottom panel. Offline behaviour is
 * checked by stopping the backend and reading the scan ids kept in encrypted preferences.
 * Permission paths are checked by answering the activity's camera request by hand. idleUntil is
 * the only synchronisation, so every step that waits on the UI or the network loops on a
 * condition.
 */
package app.barcode

import android.Manifest
import android.content.pm.PackageManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.ui.main.other.webvew.WebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.StubBackend
import stubs.camera.StandInCamera
import testing.AppTests
import testing.MainScreens
import app.ui.tabs.MainTabsFragment
import app.session.ui2.ThingMainFragment
import testing.AppTests.idleUntil
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The badge and session scanner, reached from the More tab of Anna's event (101), with the stand-in camera and ZXing decoding. */
@RunWith(RobolectricTestRunner::class)
class ScanFragmentTest {
    private lateinit var backend: StubBackend
    private lateinit var controller: ActivityController<MainFragmentActivity>
    private val main get() = controller.get()

    /**
     * The seed lambda edits the JSON before the backend serves anything, so every test sees the
     * changed attendee list; first throws if no session has id 501.
     */
    @Before
    fun start() {
        // Ben attends the keynote (501), so his code checks him in there
        backend = AppTests.startBackend { seed -> seed.getAsJsonArray("sessions").map { it as JsonObject }.first { it["id"].asString == "501" }.getAsJsonArray("attendee_ids").add(2) }
    }

    /**
     * controller stays unset when a test fails before open, so the isInitialized check passes null
     * instead of throwing.
     */
    @After
    fun stop() = AppTests.finish(backend, if (::controller.isInitialized) controller else null)

    private fun open() {
        controller = MainScreens.open(backend, "anna@example.com", "secret1")
    }

    private fun top(): Fragment? = MainScreens.top(main)

    /** Opens the More tab and taps its badge scan entry or its first session scan row, until the scanner shows. */
    private fun openScanner(session: Boolean = false): ScanFragment {
        // With session set, row 0 of the session scans list is tapped instead of the badge entry;
        // the !! fails the test at once if the entry is missing.
        val more = MainScreens.moreTab(main)
        (if (session) MainScreens.row(more, R.id.more_session_scans, 0) else more.findViewById<View>(R.id.more_scan_badge)!!).performClick()
        idleUntil { top() is ScanFragment }
        return top() as ScanFragment
    }

    /** A QR code of [text] as an image file, what the camera sees. */
    private fun qr(text: String): File {
        // The image takes the matrix's own width and height below, so it follows whatever size the
        // writer returns for the requested 240 by 240.
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val img = BufferedImage(m.width, m.height, BufferedImage.TYPE_INT_RGB)
        // Set bits become black (0) and clear bits white (0xffffff), dark modules on a light
        // ground.
        for (x in 0 until m.width) for (y in 0 until m.height) img.setRGB(x, y, if (m[x, y]) 0 else 0xffffff)
        // deleteOnExit removes the temporary file when the test JVM ends.
        return File.createTempFile("badge", ".png").apply { deleteOnExit(); ImageIO.write(img, "png", this) }
    }

    private fun panel(f: ScanFragment): ViewGroup = f.requireView().findViewById<ViewGroup>(R.id.bottomPanel)!!

    /** Shows [code] to the camera and waits for the scanner's card. */
    private fun scan(f: ScanFragment, code: String): View {
        val image = qr(code)
        // Retried because idleUntil loops until show reports true.
        idleUntil { StandInCamera.show(image) }
        // The wait ends as soon as any child appears; the card is taken as the first one.
        idleUntil { panel(f).childCount > 0 }
        return panel(f).getChildAt(0)
    }

    /**
     * Collects the text of every TextView under v, depth first in child order, so assertions can
     * look for a line without knowing the card's layout.
     */
    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString()) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    @Test
    fun aBadgeScanShowsThePersonsCardWhoseActionOpensTheProfile() {
        // Granted before the screen opens, so no permission request has to be answered in this
        // test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        open()
        val scanner = openScanner()
        val card = scan(scanner, "SCAN-2")
        // A single scan yields exactly one card.
        assertEquals(1, panel(scanner).childCount)
        assertTrue(texts(card).contains("You scanned Ben Berger"))
        AppTests.tap(card)
        // Waits until the top screen's thing_name shows the scanned name, proving the tap opened
        // that person's profile.
        idleUntil { (top() as? ThingMainFragment)?.view?.findViewById<TextView>(R.id.thing_name)?.text?.toString() == "Ben Berger" }
        // the confirmed scan is recorded: the More tab's scan list holds Ben
        main.supportFragmentManager.popBackStackImmediate()
        // The two pops leave the profile and then the scanner, so the More tab can be reached
        // again.
        main.supportFragmentManager.popBackStackImmediate()
        MainScreens.moreTab(main).findViewById<View>(R.id.more_scanned_list)!!.performClick()
        // Reads the names from the interested list's paging adapter snapshot; null while that
        // screen or its adapter is not shown yet, so the wait keeps looping.
        val names = { (top() as? app.profile.InterestedListFragment)?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.interested_list)
            ?.let { (it.adapter as app.profile.InterestedUserAdapter).snapshot().items.map { u -> u.name } } }
        idleUntil { names() == listOf("Ben Berger") }
        assertEquals(listOf("Ben Berger"), names())

        // a scanner opened anew handles the code in view, the one the badge scanner took included
        while (top() !is app.ui.tabs.MainTabsFragment) main.supportFragmentManager.popBackStackImmediate()
        // A second ScanFragment, reached from the session scans row instead of the badge entry.
        val sessions = openScanner(session = true)
        assertTrue(texts(scan(sessions, "SCAN-2")).contains("You scanned Ben Berger"))
    }

    @Test
    fun offlineABadgeScanIsStoredAndUploadedWhenTheAppResumes() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        open()
        val scanner = openScanner()
        // Kept so startAgain brings the backend back on the same port the app already talks to.
        val port = backend.port()
        backend.stop() // offline
        assertTrue(texts(scan(scanner, "SCAN-2")).containsAll(listOf("Badge id scanned successful", "Saved for later until connection is back")))
        // The offline scan's id is kept for later upload instead of being dropped.
        assertEquals(setOf("SCAN-2"), stored())

        backend = backend.startAgain(port) // online again
        // A click on controlsPanel closes the scanner, as the wait for the tabs below expects.
        scanner.requireView().findViewById<View>(R.id.controlsPanel)!!.performClick()
        idleUntil { top() is MainTabsFragment }
        // Pausing and resuming the activity is what sends the stored scans; the kept set is
        // emptied afterwards.
        controller.pause().resume()
        idleUntil { stored().isEmpty() }
        // single fails unless exactly one badge scan reached the backend; that scan must carry the
        // offline flag.
        val upload = backend.badgeScans().single().asJsonObject
        assertEquals("SCAN-2", upload["scan_id"].asString)
        assertTrue(upload["offline"].asBoolean)
    }

    @Test
    fun offlineWithAHundredScansStoredTheScannerAsksForANetwork() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        open()
        // commit writes synchronously, so the hundred old ids are in place before the scanner
        // opens.
        App.getInstance().encryptedPrefs.edit().putStringSet("barcode_scan_id", (1..100).map { "OLD-$it" }.toSet()).commit()
        val scanner = openScanner()
        backend.stop()
        // With a hundred ids already kept, the new offline scan is refused rather than stored, and
        // the card asks for a network instead.
        assertTrue(texts(scan(scanner, "SCAN-2")).containsAll(listOf("Unable to use Badge Scanner", "Please connect to a network in order to continue scanning")))
        assertEquals(100, stored().size)
        assertTrue("SCAN-2" !in stored())
    }

    @Test
    fun aCameraDeniedOnceClosesTheScannerWithoutTheSettings() {
        open()
        openScanner()
        // The permission was not granted, so the scanner asks for it; the wait ends once the
        // shadow activity has recorded that request.
        idleUntil { shadowOf(main).lastRequestedPermission != null }
        // the user may still be asked again
        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val request = shadowOf(main).lastRequestedPermission
        // Answers the recorded request as the system would, with a denial for its single
        // permission.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idleUntil { top() is MainTabsFragment }
        assertTrue(top() is MainTabsFragment)
        // Drains every activity started so far and keeps their actions; with a rationale still
        // possible the settings screen must be absent.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.map { it.action }.toList()
        assertTrue(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS !in started)
    }

    @Test
    fun aPinchZoomsTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Reset before opening, since zoomRatio lives on StandInCamera and is shared across tests.
        StandInCamera.zoomRatio = 1f
        open()
        val scanner = openScanner()
        // An all-black 240 by 240 image holds no code, so showing it waits for the camera without
        // producing a card.
        val blank = File.createTempFile("blank", ".png").apply { deleteOnExit(); ImageIO.write(BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB), "png", this) }
        idleUntil { StandInCamera.show(blank) } // the camera is bound
        // two fingers spread from 200 to 800 px apart: the first move starts the gesture, the second doubles the span
        val preview = scanner.requireView().findViewById<View>(R.id.previewView)!!
        val t = android.os.SystemClock.uptimeMillis()
        preview.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_DOWN, 400f))
        // ACTION_POINTER_DOWN with pointer index 1 shifted into the action adds the second finger
        // at 600, giving a span of 200.
        preview.dispatchTouchEvent(fingers(t, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400f, 600f))
        preview.dispatchTouchEvent(fingers(t + 20, MotionEvent.ACTION_MOVE, 300f, 700f))
        preview.dispatchTouchEvent(fingers(t + 40, MotionEvent.ACTION_MOVE, 100f, 900f))
        // The first move (span 200 to 400) only begins the scale gesture; the second scales 400 to
        // 800, a factor of 2, so the ratio goes from 1 to 2.
        assertEquals(2f, StandInCamera.zoomRatio, 0.01f)
    }

    @Test
    fun helpOpensTheScanHelpPageAndTheBackButtonClosesTheScanner() {
        open()
        val scanner = openScanner()
        scanner.requireView().findViewById<View>(R.id.torchIcon)!!.performClick()
        idleUntil { top() is WebViewFragment }
        // The help screen is a WebViewFragment whose page and title arrive as the url and title
        // arguments.
        assertEquals("https://support.eventapp.example/how-to-scan-badges-and-export-them", top()!!.requireArguments().getString("url"))
        assertEquals("Scan Help", top()!!.requireArguments().getString("title"))
        // Back leaves the help page and shows the scanner again, not the tabs.
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { top() is ScanFragment }
        (top() as ScanFragment).requireView().findViewById<View>(R.id.controlsPanel)!!.performClick()
        idleUntil { top() is MainTabsFragment }
        assertTrue(top() is MainTabsFragment)
    }

    /** A touch event of fingers at [xs] on one line (y 500). */
    private fun fingers(time: Long, action: Int, vararg xs: Float): MotionEvent {
        // Pointer ids follow array order (0, 1, ...), so a finger keeps the same id across the
        // events of one gesture.
        val props = xs.indices.map { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }.toTypedArray()
        val coords = xs.map { MotionEvent.PointerCoords().apply { x = it; y = 500f; pressure = 1f; size = 1f } }.toTypedArray()
        // Down time is 40 ms before the event time, the pointer count is the number of xs, and the
        // source marks the events as touchscreen input.
        return MotionEvent.obtain(time - 40, time, action, xs.size, props, coords, 0, 0, 1f, 1f, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0)
    }

    /** The badge codes kept for upload. */
    private fun stored(): Set<String> = App.getInstance().encryptedPrefs.getStringSet("barcode_scan_id", emptySet())!!

    @Test
    fun aSessionScanShowsItsYesOrNoNotice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        open()
        val scanner = openScanner(session = true)
        assertTrue(texts(scan(scanner, "SCAN-2")).contains("You scanned Ben Berger"))
        // the notice clears after 3 s and the next code is taken
        idleUntil { panel(scanner).childCount == 0 }
        // A second code in the same scanner gives the failure notice, showing that codes are taken
        // again once the earlier notice has cleared.
        assertTrue(texts(scan(scanner, "SCAN-1")).containsAll(listOf("Session scan failed", "Anna Adler is not registered for Opening Keynote")))
    }

    @Test
    fun aDeniedCameraSendsTheUserToTheSettingsAndClosesTheScanner() {
        open()
        openScanner()
        idleUntil { shadowOf(main).lastRequestedPermission != null }
        val request = shadowOf(main).lastRequestedPermission
        // Unlike the once-denied test, no rationale flag is set, and the settings screen is the
        // next activity started.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idleUntil { top() !is ScanFragment }
        assertTrue(top() is MainTabsFragment)
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
    }
}
