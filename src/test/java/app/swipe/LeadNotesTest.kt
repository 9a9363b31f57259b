/*
 * Drives the notes page of a searched person's profile through Robolectric against a stub backend.
 * Each test starts the backend with an edited seed, then signs in, searches, opens the first
 * result and pages the profile to its notes fragment through openNotes. Assertions read both the
 * rows the list shows, laid out by hand so RecyclerView creates its children, and the records the
 * backend stored. The backend, the activity controller and, in the paging test, a local HTTP relay
 * are fields that the helpers share and that stop tears down after every test. relayToBackend has
 * to run before sign-in so that the app reads the relay's base URL.
 */
package app.swipe

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.chat.LeadNotesFragment
import app.session.ui2.ThingMainFragment
import app.ui.tabs.MainTabsFragment
import at.intros.api.models.teams.TeamMember
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenredor.R
import com.zenredor.ui.main.MainFragmentActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend
import testing.AppTests
import testing.AppTests.idleUntil

/** Anna's lead notes on Ben (event 101), where she and Dora are a team: the notes page of his profile. */
@RunWith(RobolectricTestRunner::class)
class LeadNotesTest {
    /**
     * Assigned by openNotes, which every test calls first; stop reads it without a check, so a
     * test that skipped openNotes would fail in teardown.
     */
    private lateinit var backend: StubBackend
    private lateinit var main: MainFragmentActivity
    /**
     * Stays unset when sign-in throws before assignment, which is why stop checks isInitialized
     * before passing it on.
     */
    private lateinit var controller: ActivityController<MainFragmentActivity>

    @After
    fun stop() {
        AppTests.finish(backend, if (::controller.isInitialized) controller else null)
        // Only the paging test creates a relay; a zero delay closes it at once without waiting for
        // open exchanges.
        relay?.stop(0)
    }

    private var relay: com.sun.net.httpserver.HttpServer? = null
    /**
     * Written on the test thread and read on the relay's executor threads, so the flag is volatile
     * to make each flip visible to the next forwarded request.
     */
    @Volatile private var cutNotesPage2 = false

    /**
     * Points the app at a relay to the stand-in backend that passes every call on, but drops the
     * connection of a request for the notes' second page while [cutNotesPage2] holds (the network failing).
     */
    private fun relayToBackend() {
        // One client is reused for every forwarded call, sharing its connection pool to the
        // backend.
        val client = OkHttpClient()
        // Port 0 lets the system choose a free port, which is read back when the base URL is set;
        // a backlog of 0 takes the system default.
        relay = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0).apply {
            // A cached pool lets a request that blocks on the backend run beside others instead of
            // queueing them behind it.
            executor = java.util.concurrent.Executors.newCachedThreadPool()
            createContext("/") { ex ->
                val uri = ex.requestURI.toString()
                // Closing the exchange before any response headers makes the app see a broken
                // connection. Only list requests for page 2 of events match, so the first page
                // still loads.
                if (cutNotesPage2 && uri.contains("/events?") && uri.contains("page=2")) return@createContext ex.close()
                val call = Request.Builder().url("http://127.0.0.1:${backend.port()}$uri")
                // Connection-level headers are left for OkHttp to set. Accept-Encoding is dropped
                // because OkHttp then handles compression itself and hands back a decoded body,
                // and the relay copies back only Content-Type.
                ex.requestHeaders.filterKeys { it.lowercase() !in setOf("host", "content-length", "connection", "accept-encoding") }
                    .forEach { (name, values) -> values.forEach { call.addHeader(name, it) } }
                val body = ex.requestBody.readBytes()
                // GET is sent with no body because OkHttp rejects one on that method; every other
                // method forwards the read bytes, even when they are empty.
                call.method(ex.requestMethod, if (ex.requestMethod == "GET") null else body.toRequestBody(ex.requestHeaders.getFirst("Content-Type")?.toMediaType()))
                client.newCall(call.build()).execute().use { r ->
                    val bytes = r.body!!.bytes()
                    r.header("Content-Type")?.let { ex.responseHeaders.add("Content-Type", it) }
                    // A length of -1 tells HttpServer that no body follows; 0 would mean a chunked
                    // body of unknown length.
                    ex.sendResponseHeaders(r.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                    if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
                    ex.close()
                }
            }
            start()
        }
        // The system property must be set before the app is opened; the trailing "/1/" is the path
        // prefix every API call is resolved against.
        System.setProperty("api.base.url", "http://127.0.0.1:${relay!!.address.port}/1/")
    }

    /** Signs anna in (event 101), searches "ber", opens Ben's profile and swipes to its notes page. */
    private fun openNotes(beforeStart: () -> Unit = {}, edit: (JsonObject) -> Unit = {}): LeadNotesFragment {
        // One seeded user is removed before the test's own edit runs, so the search and team data
        // hold only the remaining users.
        backend = AppTests.startBackend { seed -> seed.getAsJsonArray("users").removeAll { it.asJsonObject["email"].asString == "otto@example.com" }; edit(seed) }
        // Runs after the backend is up, so the relay can read its port, and before sign-in, so the
        // app already uses the relay's address.
        beforeStart()
        controller = testing.MainScreens.open(backend, "anna@example.com", "secret1")
        main = controller.get()
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().first()
        // The search list exists only after a container is loaded and the tab's content fragment
        // has a view.
        idleUntil { main.viewModel.getContainerFlow().value != null && tabs.childFragmentManager.findFragmentById(R.id.fragmentContainer)?.view != null }
        val results = tabs.childFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView().findViewById<RecyclerView>(R.id.list)!!
        tabs.requireView().findViewById<EditText>(R.id.globalSearch)!!.apply { requestFocus(); setText("ber") }
        idleUntil { results.findViewHolderForAdapterPosition(0) != null }
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { top() is ThingMainFragment && top()!!.view != null }
        val profile = top() as ThingMainFragment
        // Page 0 of the profile pager is the notes page.
        profile.requireView().findViewById<ViewPager2>(R.id.thing_pages)!!.currentItem = 0
        // ViewPager2 resumes only its current page, so a resumed notes fragment means the page is
        // the one shown.
        idleUntil { profile.childFragmentManager.fragments.any { it is LeadNotesFragment && it.isResumed } }
        return profile.childFragmentManager.fragments.filterIsInstance<LeadNotesFragment>().first()
    }

    /**
     * The most recently added fragment of the activity is treated as the screen on top.
     */
    private fun top(): Fragment? = main.supportFragmentManager.fragments.lastOrNull()

    /** The shown notes as "author: text". */
    private fun LeadNotesFragment.notes(): List<String> = requireView().findViewById<RecyclerView>(R.id.notes_list)!!.let { list ->
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.note_text) != null }
            .map { row -> "${row.findViewById<TextView>(R.id.note_user)!!.text}: ${row.findViewById<TextView>(R.id.note_text)!!.text}" }
    }

    /**
     * Soft-deleted entries are left out, so a deleted note lowers the count the delete test waits
     * for.
     */
    private fun events() = backend.people("team_events").map { (it as JsonObject) }.filter { !(it.has("deleted") && it["deleted"].asBoolean) }

    @Test
    fun theNotesPageListsWritesWithAMentionScoresAndDeletes() {
        // a member whose name begins another's, listed first
        val f = openNotes(edit = { seed ->
            val team = seed.getAsJsonArray("teams")[0].asJsonObject
            team.add("members", JsonArray().apply { add(JsonParser.parseString("""{"user_id": 9, "name": "Anna", "event": [{"event_id": 501, "event_container_id": 101, "event_thing_id": 9}]}""")); addAll(team.getAsJsonArray("members")) })
        })
        // The seed holds one note, written by a team member, whose mention is shown as the
        // member's name.
        idleUntil { f.notes().isNotEmpty() }
        assertEquals(listOf("Dora Dietz: Wants a demo next week, @Anna Adler please follow up"), f.notes())
        val rating = f.requireView().findViewById<RatingBar>(R.id.notes_rating)!!
        assertEquals(3f, rating.rating)

        // "@" opens the team list; picking Anna puts her name in, and the note goes out with her tag
        val input = f.requireView().findViewById<EditText>(R.id.notes_input)!!
        input.requestFocus()
        // The popup lives in a private field that is read by reflection; it stays null until the
        // input contains "@".
        val mentionPopup = f.javaClass.getDeclaredField("mentionPopup").apply { isAccessible = true }
        input.setText("Call back")
        // Idling runs any pending text-change handling before the null check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(mentionPopup.get(f)) // text without "@" opens no team list
        input.setText("Call back @An")
        var popup: ListPopupWindow? = null
        // More than one entry means both members whose names start with "An" were listed.
        idleUntil { popup = mentionPopup.get(f) as ListPopupWindow?; (popup?.listView?.adapter?.count ?: 0) > 1 }
        // The row is found by name, not position, because the added member is listed first.
        popup!!.listView!!.let { l -> l.adapter.getView((0 until l.adapter.count).first { (l.adapter.getItem(it) as TeamMember).name == "Anna Adler" }, null, l).performClick() }
        assertEquals("Call back @Anna Adler ", input.text.toString())
        f.requireView().findViewById<View>(R.id.notes_send)!!.performClick()
        idleUntil { events().size == 2 && f.notes().size == 2 }
        // The stored note carries a tag with the picked member's user id (1) in place of the name,
        // while the list shows the name again.
        assertEquals("Call back @[user:id:1]", events().last()["content"].asString.trim())
        // The new note is listed first, above the seeded one.
        assertEquals("Anna Adler: Call back @Anna Adler", f.notes().first().trim())

        // a score of 4.5 stars is rounded up and stored
        rating.onRatingBarChangeListener.onRatingChanged(rating, 4.5f, true)
        // The bar is disabled while the score is being saved, so waiting for it to be enabled
        // again also waits for the save to end; 4.5 is stored as 5.
        idleUntil { backend.people("team_contacts")[0].asJsonObject["score"].asInt == 5 && rating.isEnabled }
        assertEquals(5f, rating.rating)

        // the first note's menu deletes it after the confirmation
        f.notes()
        val list = f.requireView().findViewById<RecyclerView>(R.id.notes_list)!!
        (0 until list.childCount).firstNotNullOf { list.getChildAt(it).findViewById<View>(R.id.note_menu) }.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        menu.dismiss() // a chosen item closes the menu, as on a device
        // In this confirmation dialog the negative button is the one that confirms the delete.
        testing.AppTests.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.negative_button)!!)
        idleUntil { events().size == 1 && f.notes().size == 1 }
        assertEquals(listOf("Dora Dietz: Wants a demo next week, @Anna Adler please follow up"), f.notes())
    }

    @Test
    fun withoutATeamTheNotesPageSaysSo() {
        // An empty teams array leaves the signed-in user without a team.
        val f = openNotes { seed -> seed.add("teams", com.google.gson.JsonArray()) }
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Team user token not found", ShadowToast.getTextOfLatestToast())
        // Without a team no notes are loaded, so the list stays empty.
        assertEquals(listOf<String>(), f.notes())
    }

    /** The notes page of the profile on top, once resumed. */
    private fun shownNotes(): LeadNotesFragment {
        // Several profiles can be on the back stack, each with its own notes fragment, so only the
        // resumed one is taken.
        idleUntil { top() is ThingMainFragment && top()!!.view != null }
        val profile = top() as ThingMainFragment
        profile.requireView().findViewById<ViewPager2>(R.id.thing_pages)!!.currentItem = 0
        idleUntil { profile.childFragmentManager.fragments.any { it is LeadNotesFragment && it.isResumed && it.view != null } }
        return profile.childFragmentManager.fragments.filterIsInstance<LeadNotesFragment>().first { it.isResumed }
    }

    private fun LeadNotesFragment.input() = requireView().findViewById<EditText>(R.id.notes_input)!!

    @Test
    fun aNoteCopiesItsTextItsAuthorsNameOpensTheirProfileAndEachProfileKeepsItsOwnDraft() {
        val f = openNotes()
        idleUntil { f.notes().isNotEmpty() }
        f.input().setText("Ask Ben about pricing")
        // Only rows holding note text count, so other row types in the list are skipped.
        val row = f.requireView().findViewById<RecyclerView>(R.id.notes_list)!!.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.first { it.findViewById<View>(R.id.note_text) != null } }

        // a long press copies the note's text and says so
        row.findViewById<View>(R.id.note_text)!!.performLongClick()
        val clip = RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("Wants a demo next week, @Anna Adler please follow up", clip.getItemAt(0).text.toString())
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()!!
        assertEquals("Note Copied", shadowOf(dialog).message.toString())
        dialog.dismiss()

        // the author's name opens Dora's profile, whose notes field is empty: the draft stays Ben's
        row.findViewById<View>(R.id.note_user)!!.performClick()
        // User 4 is the author of the seeded note; the wait ends once that user's profile is on
        // top.
        idleUntil { (top() as? ThingMainFragment)?.arguments?.getLong("USER_ID") == 4L }
        val dora = shownNotes()
        assertEquals("", dora.input().text.toString())
        dora.input().setText("Dora's own")
        // Going back shows the first profile again, and its notes input still holds its own draft.
        main.supportFragmentManager.popBackStackImmediate()
        assertEquals("Ask Ben about pricing", shownNotes().input().text.toString())
    }

    @Test
    fun aLeadScoreTheBackendDoesNotTakeSaysItFailedAndFreesTheBar() {
        val f = openNotes()
        val rating = f.requireView().findViewById<RatingBar>(R.id.notes_rating)!!
        idleUntil { f.notes().isNotEmpty() && rating.rating == 3f }
        // With the backend stopped, the score request fails.
        backend.stop()
        // 3.5 is rounded up to 4 for display, as the final assertion shows, while the stored score
        // stays 3.
        rating.onRatingBarChangeListener.onRatingChanged(rating, 3.5f, true)
        idleUntil { ShadowToast.showedToast("Lead score update failed!") && rating.isEnabled }
        assertEquals(true to 3, ShadowToast.showedToast("Lead score update failed!") to backend.people("team_contacts")[0].asJsonObject["score"].asInt)
        // the bar is free again and keeps the chosen (unsaved) score
        assertEquals(true to 4f, rating.isEnabled to rating.rating)
    }

    @Test
    fun aNotesPageThatFailsShowsTheRetryRowAndRetryLoadsIt() {
        // Set before the app starts, so the first request for page 2 is already cut off.
        cutNotesPage2 = true
        // twelve notes on Ben: the backend gives ten a page
        val f = openNotes(::relayToBackend) { seed -> (2..12).forEach { n -> seed.getAsJsonArray("team_events").add(JsonParser.parseString(
            """{"id": $n, "team_id": 1, "contact_id": 1, "event_id": 501, "type": "note", "content": "Note $n", "created_at": ${1767000000 + n}, "author_id": 4}""")) } }
        val list = f.requireView().findViewById<RecyclerView>(R.id.notes_list)!!
        // The notes adapter is the second adapter in the concat adapter.
        val notes = (list.adapter as androidx.recyclerview.widget.ConcatAdapter).adapters[1]
        // A very tall layout creates every row, including the load-state row with the retry
        // button, which is returned only while it is visible.
        val retry = { list.measure(0, 0); list.layout(0, 0, 1000, 100000)
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.load_state_retry) }.firstOrNull { it.visibility == View.VISIBLE } }
        idleUntil { retry() != null }
        // Only the first page arrived.
        assertEquals(10, notes.itemCount)
        cutNotesPage2 = false
        // The relay now forwards page 2, so the retry can load it.
        retry()!!.performClick()
        idleUntil { notes.itemCount == 12 && retry() == null }
        assertEquals(12 to null, notes.itemCount to retry())
        // After the retry the seeded note is the last item, so the second page's items come before
        // it.
        assertEquals("Wants a demo next week, @Anna Adler please follow up", (notes as app.chat.MessageListAdapter).snapshot().items.last()!!.text)
    }
}
