/*
 * Brings a test to the main screen the way a signed-in user reaches it. signIn logs in over HTTP
 * and stores the token where the app reads it. open then picks the event on the backend and starts
 * LauncherActivity. It catches the intent the launcher fires and builds MainFragmentActivity from
 * it, then waits for the tabs and for all loads of both view models to end. moreTab, row and top
 * read that screen, and all waiting runs through AppTests.idleUntil, so a backend from
 * AppTests.startBackend must be running first.
 */
package testing

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.tabs.MainTabsFragment
import com.google.gson.JsonParser
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.launcher.LauncherActivity
import com.zenredor.ui.main.MainFragmentActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import pager.TabPagerAdapter
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.StubBackend
import testing.AppTests.idleUntil

/** The main screen as a signed-in user reaches it, and its More tab. */
object MainScreens {
    /** Signs [email] in with [event] picked (what a login stores), starts the launcher and the main screen it routes to, once its tabs are set. */
    fun open(backend: StubBackend, email: String, password: String, event: Long = 101): ActivityController<MainFragmentActivity> {
        val token = signIn(backend, email, password)
        // The event id is written into the JSON as a bare number, so any Long works here.
        val pick = """{"container_id":$event}""".toRequestBody("application/json".toMediaType())
        // The token goes in X-Access-Token. The response is closed without being read, which frees
        // the connection.
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "users/me/current-container").header("X-Access-Token", token).put(pick).build()).execute().close()
        // The launcher is built only so that it routes. Its controller is dropped, and where it
        // routes to is read from the application's started-activity queue.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        var next: Intent? = null
        // nextStartedActivity removes the intent from Robolectric's queue, so the first intent
        // found is kept in next and used once.
        idleUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        // Built with the launcher's own intent, so the main screen gets whatever extras the
        // launcher set.
        val controller = Robolectric.buildActivity(MainFragmentActivity::class.java, next).setup()
        // getBindingOf can answer null before the tabs' view exists, hence the safe call. The wait
        // also needs the pager's adapter, which is set later.
        idleUntil { controller.get().supportFragmentManager.fragments.any { it is MainTabsFragment && MainTabsFragment.getBindingOf(it)?.viewPager?.adapter != null } }
        // the start's loads end before a test acts: the user reloads (each stored user sends the event
        // again, which resets the tabs) and the banner ads that each sending reloads
        val tabs = controller.get().supportFragmentManager.fragments.first { it is MainTabsFragment } as MainTabsFragment
        // Each view model must have no active child job. The wait ends only when both are idle at
        // the same check.
        idleUntil { listOf(controller.get().viewModel, MainTabsFragment.getViewModelOf(tabs)).all(AppTests::loadsEnded) }
        return controller
    }

    /** Stores the session token of [email] from [backend], as the login does. */
    fun signIn(backend: StubBackend, email: String, password: String): String {
        // The email and password are placed into the JSON unescaped, so they must contain no quote
        // or backslash.
        val login = """{"email":"$email","password":"$password"}""".toRequestBody("application/json".toMediaType())
        val token = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "auth/login").post(login).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        // commit writes synchronously, so the token is stored before open starts the launcher.
        App.getInstance().encryptedPrefs.edit().putString("ACCESS_TOKEN", token).commit()
        return token
    }

    /** The screen on top of the main screen's container. */
    fun top(main: MainFragmentActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.container)

    /** Taps the More tab and answers its view once its lists are loaded. */
    fun moreTab(main: MainFragmentActivity): View {
        val tabs = main.supportFragmentManager.fragments.first { it is MainTabsFragment } as MainTabsFragment
        // This button of the tabs' binding is what switches to the More tab.
        MainTabsFragment.getBindingOf(tabs).btnProfileLoyaltyIc.performClick()
        val pages = MainTabsFragment.getBindingOf(tabs).viewPager.adapter as TabPagerAdapter
        // The More page is taken to be the pager's last page. The !! fails when the adapter has
        // not yet created a fragment for that position.
        val more = pages.getFragment(pages.itemCount - 1)!!.requireView()
        // Waits for at least one session scan and for three laid-out tile views.
        // findViewHolderForAdapterPosition answers null for an item that is not laid out, which
        // row would turn into a failure.
        idleUntil { (more.findViewById<RecyclerView>(R.id.more_session_scans)!!.adapter?.itemCount ?: 0) > 0 && more.findViewById<RecyclerView>(R.id.more_tiles)!!.childCount == 3 }
        return more
    }

    /** Row [position] of the list [id] in [view]. */
    fun row(view: View, id: Int, position: Int): View = view.findViewById<RecyclerView>(id)!!.findViewHolderForAdapterPosition(position)!!.itemView
}
