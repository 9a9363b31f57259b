/*
 * Checks the floor plan's path from the More tab on a signed-in main screen. The first tile tap
 * shows a location opt-in whose button asks for the permission. A denial still leads to the plan
 * and sets the opt-in flag in SharedPref. A tap on the first exhibitor row opens a profile screen
 * for user 2. Back and the plan's icon return to the tabs, and the tile then opens the plan at
 * once because the flag is kept. Each test gets a fresh StubBackend and main screen in start, and
 * stop closes both.
 */
package floorplan

import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.session.ui2.ThingMainFragment
import app.ui.tabs.MainTabsFragment
import com.expofp.fplan.FplanView
import com.zenredor.R
import com.zenredor.data.SharedPref
import com.zenredor.ui.main.MainFragmentActivity
import location.EnableLocationOptInFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.StubBackend
import testing.AppTests
import testing.AppTests.idleUntil
import testing.MainScreens

/** The floor plan of Anna's event (101), opened from the More tab's tile, with the stand-in plan SDK. */
@RunWith(RobolectricTestRunner::class)
class FloorPlanFragmentTest {
    private lateinit var backend: StubBackend
    private lateinit var controller: ActivityController<MainFragmentActivity>
    /**
     * A getter rather than a stored value, so it always answers the activity the controller
     * currently holds.
     */
    private val main get() = controller.get()

    @Before
    fun start() {
        backend = AppTests.startBackend()
        controller = MainScreens.open(backend, "anna@example.com", "secret1")
    }

    @After
    fun stop() = AppTests.finish(backend, controller)

    /**
     * Row 1 of the tiles list is the plan tile. The wait ends at the first new screen on top that
     * is not the tabs, which is the opt-in on the first tap and the plan itself once the opt-in
     * has been shown.
     */
    private fun tapPlanTile() {
        val before = MainScreens.top(main)
        MainScreens.row(MainScreens.moreTab(main), R.id.more_tiles, 1).performClick()
        idleUntil { MainScreens.top(main) !== before && MainScreens.top(main) !is MainTabsFragment }
    }

    /**
     * The FplanView's first child is the vertical list it builds with one TextView per exhibitor,
     * so its childCount is the number of exhibitors shown.
     */
    private fun rows(plan: FloorPlanFragment): ViewGroup =
        (plan.requireView().findViewById<View>(R.id.fplan_map) as FplanView).getChildAt(0) as ViewGroup

    @Test
    fun theOptInComesOnceBeforeThePlanWhoseExhibitorOpensTheProfile() {
        tapPlanTile()
        assertTrue(MainScreens.top(main) is EnableLocationOptInFragment)
        main.findViewById<View>(R.id.opt_in_button)!!.performClick()
        // the user declines the location permission: the plan opens all the same
        val request = shadowOf(main).lastRequestedPermission
        // Every permission in the last request is answered as denied under that request's code, so
        // the activity goes through the path taken when the user declines.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idleUntil { MainScreens.top(main) is FloorPlanFragment }
        assertTrue(SharedPref().isFloorPlanOptInShown)

        val plan = MainScreens.top(main) as FloorPlanFragment
        // The plan loads after the fragment is on top, so its rows are awaited before the first is
        // read.
        idleUntil { rows(plan).childCount == 2 }
        assertEquals("Ben Berger · Booth A1", (rows(plan).getChildAt(0) as TextView).text.toString())
        rows(plan).getChildAt(0).performClick()
        idleUntil { MainScreens.top(main) is ThingMainFragment }
        assertEquals(2L, MainScreens.top(main)!!.requireArguments().getLong("USER_ID"))

        // back to the plan, whose back icon returns to the tabs; the plan now opens at once
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { MainScreens.top(main) is FloorPlanFragment }
        main.findViewById<View>(R.id.fplan_icon)!!.performClick()
        idleUntil { MainScreens.top(main) is MainTabsFragment }
        tapPlanTile()
        // No further wait is needed here: with the flag set, tapPlanTile's own wait already ends
        // on the plan.
        assertTrue(MainScreens.top(main) is FloorPlanFragment)
    }
}
