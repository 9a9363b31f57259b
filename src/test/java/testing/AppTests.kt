/*
 * Gives the screen tests their shared lifecycle: startBackend runs a StubBackend, optionally on an
 * edited copy of its seed data, and publishes its address through the "api.base.url" system
 * property. idleUntil and tap drive Robolectric's paused main looper while the app's network calls
 * finish on other threads. setUp records the activity controllers a test builds in the screens
 * list. finish must be called at the end of each test: it destroys those screens, drains pending
 * frames, stops the backend and clears both system properties. seedTime and seedDay turn the
 * seed's relative day offsets into values measured from seedBase, which startBackend resets.
 */
package testing

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.StubBackend
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Job

/** What the app's screen tests share: the stand-in backend they start and stop, and waiting on the main looper. */
object AppTests {
    /** The day (UTC) the last started backend resolved its seed's "day+N" times against; a run may cross midnight. */
    private var seedBase = java.time.LocalDate.now(java.time.ZoneOffset.UTC)

    /** Starts the stand-in backend, on a copy of the seed changed by [seed] when given, and points the app at it. */
    fun startBackend(seed: ((JsonObject) -> Unit)? = null): StubBackend {
        // With no seed, "stubs.data" is left untouched. finish clears it, so a seeded test never
        // passes its file on to the next test.
        if (seed != null) {
            // The seed function edits a parsed copy, so the data file on disk is never written.
            // The copy goes to a temp file that is deleted when the JVM exits.
            val data = JsonParser.parseString(File("stubs/data/backend.json").readText()).asJsonObject.also(seed)
            val file = File.createTempFile("backend", ".json").apply { deleteOnExit(); writeText(data.toString()) }
            System.setProperty("stubs.data", file.path)
        }
        // Reset right before the backend starts, so seedTime and seedDay count from the same UTC
        // day that this backend uses, even when an earlier test ran before midnight.
        seedBase = java.time.LocalDate.now(java.time.ZoneOffset.UTC)
        val backend = StubBackend.start(0)
        // The app finds the backend through this property, so it must be set before any screen is
        // built.
        System.setProperty("api.base.url", backend.baseUrl())
        return backend
    }

    /** A time of the seed's "day+N HH:MM" form: epoch seconds of the seed's day (UTC) plus [days] days, at [hour]:[minute]. */
    fun seedTime(days: Int, hour: Int = 0, minute: Int = 0): Long =
        seedBase.plusDays(days.toLong()).atTime(hour, minute).toEpochSecond(java.time.ZoneOffset.UTC)

    /** The meeting pickers' label of the seed's day [days] after the seed's own day, e.g. "Thursday 02.05.2030". */
    fun seedDay(days: Int): String = java.time.format.DateTimeFormatter.ofPattern("EEEE dd.MM.yyyy", java.util.Locale.ENGLISH)
        .format(seedBase.plusDays(days.toLong()))

    /** Runs the main looper until [done] holds, for at most 20 s (the app's calls run on other threads). */
    fun idleUntil(done: () -> Boolean) {
        // The 20 s limit is wall-clock time. When done never holds, the loop ends without an error
        // and the caller's next assertion is what fails.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each pass advances the paused looper by one 16 ms frame and runs what falls due. The
            // 5 ms sleep lets other threads finish their HTTP calls and post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
    }

    /** True when no load that [viewModel] started is still running. */
    fun loadsEnded(viewModel: ViewModel): Boolean = viewModel.viewModelScope.coroutineContext[Job]!!.children.none { it.isActive }

    /**
     * A finger's tap at the centre of [view] where its window shows it: down and up through that
     * window, so the view in front at that point takes it. A view its window does not show is not reached.
     */
    fun tap(view: android.view.View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) // a frame lays out a window just shown
        val shown = android.graphics.Rect()
        // getGlobalVisibleRect gives the visible part in the root's coordinates, the same ones the
        // root's dispatchTouchEvent takes. Its centre therefore reaches this view unless another
        // view covers that point.
        org.junit.Assert.assertTrue("not shown: $view", view.getGlobalVisibleRect(shown))
        // Both events carry this down time, which ties them into one gesture.
        val down = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, shown.exactCenterX(), shown.exactCenterY(), 0)
            event.source = android.view.InputDevice.SOURCE_TOUCHSCREEN
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        // A view posts its click on ACTION_UP instead of running it, so this idle makes the
        // click's effect visible to the caller.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * This list lives in the object across tests, so finish must empty it each time.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Sets up the screen of [controller] for [finish] to close: a Compose screen left open can keep
     * a frame pending that the next test's looper drops, which stalls the later Compose screens.
     */
    fun <T : Activity> setUp(controller: ActivityController<T>): T = controller.also { screens += it }.setup().get()

    /**
     * Ends a test: closes [screen] and the screens of [setUp] first, so work that ends after the
     * test lays out no view of it; lets the main looper run for a moment (Compose's frame dispatch left queued would be dropped
     * with the looper and stall the next test's screens); then stops [backend] and clears the settings.
     */
    fun finish(backend: StubBackend, screen: ActivityController<*>? = null) {
        (screens + listOfNotNull(screen)).filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        // Emptied so the next test does not close these controllers again.
        screens.clear()
        // Thirty frames of 16 ms each give the looper about half a second to run queued frame
        // work.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        backend.stop()
        // Both properties are cleared so the next startBackend sets the address and data file
        // afresh.
        System.clearProperty("api.base.url")
        System.clearProperty("stubs.data")
    }
}
