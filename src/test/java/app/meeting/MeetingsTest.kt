package app.meeting

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.launcher.LauncherActivity
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.ui.main.menu.schedule.meeting.MeetingListFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend
import testing.AppTests
import testing.AppTests.idleUntil

/** Ben's meetings (event 101, with Dora) from the schedule tab through the app's screens, view models, repositories, REST client and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MeetingsTest {
    private lateinit var backend: StubBackend
    private lateinit var controller: ActivityController<MainFragmentActivity>
    private lateinit var token: String
    private val main get() = controller.get()
    private val http = OkHttpClient()

    @After
    fun stop() = AppTests.finish(backend, if (::controller.isInitialized) controller else null)

    /** Ben signed in: the launcher opens the main screen, whose schedule tab shows "my schedule" first; waits for its rows. */
    private fun openList(seed: ((JsonObject) -> Unit)? = null): MeetingListFragment {
        backend = AppTests.startBackend(seed)
        val login = Request.Builder().url(backend.baseUrl() + "auth/login")
            .post("""{"email":"ben@example.com","password":"secret2"}""".toRequestBody("application/json".toMediaType())).build()
        token = http.newCall(login).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        App.getInstance().encryptedPrefs.edit().putString("ACCESS_TOKEN", token).commit()
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        var next: Intent? = null
        idleUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        controller = Robolectric.buildActivity(MainFragmentActivity::class.java, next).setup()
        idleUntil { titles().isNotEmpty() }
        return list()!!
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun list(): MeetingListFragment? = all(main.supportFragmentManager).filterIsInstance<MeetingListFragment>().firstOrNull()

    private fun recycler(): RecyclerView? = list()?.view?.findViewById(R.id.recycler_view)

    /** The rows laid out: a header's text, or a meeting's names. */
    private fun rows(): List<View> {
        val r = recycler() ?: return emptyList()
        r.measure(0, 0); r.layout(0, 0, 1080, 30000)
        return (0 until r.childCount).map { r.getChildAt(it) }
    }

    private fun titles(): List<String> = rows().map { (it.findViewById<TextView>(R.id.following_text) ?: it as? TextView ?: it.findViewById(R.id.label))?.text?.toString() ?: "" }

    private fun row(title: String): View = rows().first { it.findViewById<TextView>(R.id.following_text)?.text?.toString() == title }

    /** The backend's view of Ben's schedule: id to item. */
    private fun schedule(): Map<String, JsonObject> {
        val req = Request.Builder().url(backend.baseUrl() + "containers/101/schedule").header("X-Access-Token", token).build()
        return http.newCall(req).execute().use { r -> JsonParser.parseString(r.body!!.string()).asJsonObject["items"].asJsonArray.associate { it.asJsonObject["id"].asString to it.asJsonObject } }
    }

    @Test
    fun theScheduleTabListsMeetingsUnderTheirHeadingsAndAnswersThem() {
        openList()
        println(titles())
        assertTrue(titles().containsAll(listOf("Happening now", "Upcoming")))
        val pending = row("Meeting: Dora Dietz")
        println(rows().map { it.findViewById<TextView>(R.id.last_seen_text)?.text })
        pending.findViewById<View>(R.id.first_button)!!.performClick()
        idleUntil { schedule()["901"]!!["status"].asString == "accepted" }
        assertEquals("accepted", schedule()["901"]!!["status"].asString)
    }
}
