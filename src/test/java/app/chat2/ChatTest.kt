/*
 * Robolectric tests of the chat list, the chat screen and the notifications tab, driven through
 * the real main activity against a StubBackend whose seed a test may edit before start. open signs
 * in, keeps the access token from encrypted preferences and waits for both tab fragments' views;
 * openChats also waits for the chat list to settle. Results are read from views and RecyclerView
 * adapters, and backend state is checked with direct OkHttp calls carrying the same token. Tests
 * that go offline simply stop the backend.
 */
package app.chat2

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.notifications2.NotificationsFragment
import app.ui.tabs.MainTabsFragment
import chat.ChatFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.main.MainFragmentActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.backend.StubBackend
import testing.AppTests
import testing.AppTests.idleUntil

/** Eva's chats and notifications (event 102) through the tabs, the chat screen, their view models, repositories, REST client and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private lateinit var backend: StubBackend
    private lateinit var controller: ActivityController<MainFragmentActivity>
    private lateinit var main: MainFragmentActivity
    /**
     * The signed-in access token, reused as X-Access-Token for the test's own requests to the
     * backend.
     */
    private lateinit var token: String

    /**
     * Passes null when open never ran, because reading an unset lateinit controller would throw.
     */
    @After
    fun stop() = AppTests.finish(backend, if (::controller.isInitialized) controller else null)

    /** Signs eva in on the (optionally changed) seed and opens the main screen the launcher routes to. */
    private fun open(seed: ((JsonObject) -> Unit)? = null) {
        backend = AppTests.startBackend(seed)
        controller = testing.MainScreens.open(backend, "eva@example.com", "secret6", 102)
        // !! fails the test at once if sign-in stored no token.
        token = App.getInstance().encryptedPrefs.getString("ACCESS_TOKEN", null)!!
        main = controller.get()
        // Both tabs must have views before any test reads them; tab finds them one level below the
        // activity's fragments.
        idleUntil { tab<ChatListFragment>()?.view != null && tab<NotificationsFragment>()?.view != null }
    }

    /**
     * Opens the main screen and waits until its chat list shows both chats and has not been rebuilt
     * for 2 s: the list takes a new adapter, loaded afresh, on each emission of the event's theme,
     * and these come while the start's fetches are stored.
     */
    private fun openChats(seed: ((JsonObject) -> Unit)? = null) {
        open(seed)
        var adapter: Any? = null
        var since = 0L
        idleUntil {
            val now = chats().adapter
            // A new adapter restarts the 2 s clock, so the wait ends only after one adapter has
            // held two items for over 2 s.
            if (now !== adapter) { adapter = now; since = System.currentTimeMillis() }
            now?.itemCount == 2 && System.currentTimeMillis() - since > 2000
        }
    }

    /**
     * Searches only the child managers of the activity's fragments and returns the first of type
     * T, or null before the tabs exist.
     */
    private inline fun <reified T : Fragment> tab(): T? = main.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().firstOrNull()

    /**
     * The container holds the screen on top: the tabs, or a chat or other screen pushed over them.
     */
    private fun top(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.container)

    private fun chats(): RecyclerView = tab<ChatListFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!

    private fun RecyclerView.row(position: Int): View {
        // A row not yet bound has no view holder, so the wait lasts until RecyclerView binds that
        // position.
        idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

    private fun chatScreen(): ChatFragment {
        // Waits for a ChatFragment with at least one message row; the elvis binds before the
        // comparison, so a missing view or adapter counts as 0.
        idleUntil { top() is ChatFragment && top()!!.view?.findViewById<RecyclerView>(R.id.chat_messages)?.adapter?.itemCount ?: 0 > 0 }
        return top() as ChatFragment
    }

    /**
     * Each message becomes "< text" when its left container is visible and "> text" otherwise, so
     * the expected lists read as received and sent lines.
     */
    private fun messages(f: Fragment): List<String> = f.requireView().findViewById<RecyclerView>(R.id.chat_messages)!!.let { list ->
        (0 until list.adapter!!.itemCount).map { list.row(it).let { r -> if (r.findViewById<View>(R.id.message_left_container)!!.visibility == View.VISIBLE) "< " + r.text(R.id.message_left_text) else "> " + r.text(R.id.message_right_text) } }
    }

    @Test
    fun theChatTabListsTheChatsAndATapMarksTheChatReadAndOpensIt() {
        openChats()
        val ben = chats().row(0)
        assertEquals(listOf("Ben Berger", "Great, see you after it", "1"), listOf(ben.text(R.id.label1), ben.text(R.id.label2), ben.text(R.id.label4)))
        assertEquals(App.getInstance().latoBold, ben.findViewById<TextView>(R.id.label1)!!.typeface)
        assertEquals("Finn Fischer", chats().row(1).text(R.id.label1))

        ben.performClick()
        val chat = chatScreen()
        assertEquals(2L, chat.requireArguments().getLong("USER_ID"))
        assertEquals(listOf("< Hi Eva, are you at the design sprint talk?", "> Yes, second row!", "< Great, see you after it"), messages(chat))
        // Opening the chat marks it read; the wait fetches the row again each time instead of
        // reusing the earlier row view, which may have been rebound.
        idleUntil { chats().row(0).findViewById<View>(R.id.label4)!!.visibility == View.GONE }
        assertEquals(View.GONE, chats().row(0).findViewById<View>(R.id.label4)!!.visibility)
    }

    @Test
    fun theSearchNarrowsTheChatsAnEmptyResultShowsTheTextAndPullToRefreshReloads() {
        openChats()
        // The query arrives as a fragment result under SEARCH_CHAT_BUNDLE_KEY; the lower-case
        // query still finds the capitalised name.
        main.supportFragmentManager.setFragmentResult("SEARCH_CHAT_REQUEST_KEY", bundleOf("SEARCH_CHAT_BUNDLE_KEY" to "finn"))
        idleUntil { chats().adapter?.itemCount == 1 && chats().findViewHolderForAdapterPosition(0)?.itemView?.text(R.id.label1) == "Finn Fischer" }
        assertEquals("Finn Fischer", chats().row(0).text(R.id.label1))
        main.supportFragmentManager.setFragmentResult("SEARCH_CHAT_REQUEST_KEY", bundleOf("SEARCH_CHAT_BUNDLE_KEY" to "nobody"))
        idleUntil { chats().adapter?.itemCount == 0 }
        // With no match the list view itself is hidden, not just left empty.
        assertEquals(View.GONE, chats().visibility)

        val refresh = tab<ChatListFragment>()!!.requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        // SwipeRefreshLayout has no getter for its listener, so reflection reads the private
        // mListener field to start a refresh the way a pull would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        idleUntil { chats().adapter?.itemCount == 2 }
        assertEquals(2, chats().adapter!!.itemCount)

        // a refresh that fails stops the spinner
        var failed = false
        (chats().adapter as ChatListAdapter).addLoadStateListener { failed = failed || it.refresh is LoadState.Error }
        backend.stop()
        listener.onRefresh()
        idleUntil { failed }
        // The spinner stops after a failed refresh as well as after a successful one.
        assertFalse(refresh!!.isRefreshing)
    }

    @Test
    fun theChatSendsATypedMessageAndNotABlankOne() {
        openChats()
        chats().row(0).performClick()
        val chat = chatScreen()
        val input = chat.requireView().findViewById<EditText>(R.id.chat_input)!!
        // A blank message must add nothing; the count of 4 awaited below is three seeded messages
        // plus the one real send.
        input.setText("   ")
        chat.requireView().findViewById<View>(R.id.chat_send)!!.performClick()
        // Surrounding spaces are trimmed before sending, as the last row and the clipboard text
        // show.
        input.setText(" Coffee at 3? ")
        chat.requireView().findViewById<View>(R.id.chat_send)!!.performClick()
        idleUntil { chat.view?.findViewById<RecyclerView>(R.id.chat_messages)?.adapter?.itemCount == 4 }
        assertEquals("> Coffee at 3?", messages(chat).last())
        // The input is cleared once the message is sent.
        assertEquals("", input.text.toString())
        // a long press copies the message
        val list = chat.requireView().findViewById<RecyclerView>(R.id.chat_messages)!!
        // Row 3 is the fourth message, the one just sent.
        list.row(3).performLongClick()
        val clipboard = main.getSystemService(android.content.ClipboardManager::class.java)!!
        assertEquals("Coffee at 3?", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // back on the chat list, Ben's row shows the last message sent
        input.setText("Or at 4")
        chat.requireView().findViewById<View>(R.id.chat_send)!!.performClick()
        idleUntil { chat.view?.findViewById<RecyclerView>(R.id.chat_messages)?.adapter?.itemCount == 5 }
        chat.requireView().findViewById<View>(R.id.chat_back)!!.performClick()
        // Waits both for the chat to close and for the list's first row to show the newest
        // message, since the row updates after the screen changes.
        idleUntil { top() !is ChatFragment && chats().findViewHolderForAdapterPosition(0)?.itemView?.text(R.id.label2) == "Or at 4" }
        assertEquals(listOf("Ben Berger", "Or at 4"), listOf(chats().row(0).text(R.id.label1), chats().row(0).text(R.id.label2)))
    }

    /** Opens the chat with finn, who said yes to eva: the chat shows his connection request card. */
    private fun requestCard(): View {
        openChats()
        chats().row(1).performClick()
        val card = chatScreen().requireView().findViewById<View>(R.id.chat_request_card)!!
        idleUntil { card.visibility == View.VISIBLE }
        return card
    }

    /**
     * Asks the backend directly for the connection at this path in event 102 and returns its
     * status, or null when the field is JSON null.
     */
    private fun connection(): String? = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "users/6/connections/9?container_id=102").header("X-Access-Token", token).build()).execute()
        .use { JsonParser.parseString(it.body!!.string()).asJsonObject["status"].let { s -> if (s.isJsonNull) null else s.asString } }

    @Test
    fun theConnectionRequestCardMakesItAHandshake() {
        val card = requestCard()
        assertEquals(listOf("Connect with Finn", "Finn is interested in you. You can make it a handshake or send him a message right away to  connect."), listOf(card.text(R.id.first_title), card.text(R.id.first_info)))
        // No connection status exists before the confirm tap, so the handshake is what creates it.
        assertEquals(null, connection())
        card.findViewById<View>(R.id.confirm_button)!!.performClick()
        idleUntil { card.findViewById<View>(R.id.confirm_text)!!.visibility == View.VISIBLE }
        assertEquals("Handshake!", card.text(R.id.confirm_text))
        assertEquals("connected", connection())
    }

    @Test
    fun aDeclineThatCannotBeSentShowsTheCardAgain() {
        val card = requestCard()
        // The decline request then fails, and the card's content is shown again instead of the
        // card being removed.
        backend.stop() // offline
        card.findViewById<View>(R.id.decline_button)!!.performClick()
        idleUntil { card.findViewById<View>(R.id.card_potentials_content)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, card.visibility)
    }

    @Test
    fun theRequestAMeetingCardOfSomeoneWhoCanMeetOpensTheMeetingRequest() {
        openChats()
        chats().row(0).performClick()
        val card = chatScreen().requireView().findViewById<View>(R.id.chat_meeting_card)!!
        idleUntil { card.visibility == View.VISIBLE }
        assertEquals("Request a Meeting", card.text(R.id.request_text))
        card.findViewById<View>(R.id.request_text)!!.let { it.parent as View }.performClick()
        // Checks the newest back stack entry, so an older entry with another name does not end the
        // wait.
        idleUntil { main.supportFragmentManager.backStackEntryCount > 0 && main.supportFragmentManager.getBackStackEntryAt(main.supportFragmentManager.backStackEntryCount - 1).name == "CreateMeeting" }
        // getParcelable without a class argument is deprecated on newer Android versions, hence
        // the suppression.
        @Suppress("DEPRECATION")
        assertEquals(2L, top()!!.requireArguments().getParcelable<at.intros.api.models.User>("user")!!.id)
    }

    @Test
    fun aChatWithSomeoneOutsideTheEventShowsTheError() {
        open()
        main.openChatForUser(1, false) // anna is not at event 102: the backend answers 404
        idleUntil { top() is ChatFragment && top()!!.view?.findViewById<View>(R.id.chat_error)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, top()!!.requireView().findViewById<View>(R.id.chat_error)!!.visibility)
    }

    private fun notifications(): RecyclerView = tab<NotificationsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.notifications_list)!!

    @Test
    fun theNotificationsListTheirRowsAndATapPostsTheActionAndOpensTheChatOrTheSchedule() {
        open()
        // Both seeded notifications must be bound before their rows are read.
        idleUntil { notifications().adapter?.itemCount == 2 }
        assertEquals("Ben Berger sent you a message", notifications().row(0).text(R.id.txt_notification_title))
        assertEquals("Your agenda for Design Days is ready", notifications().row(1).text(R.id.txt_notification_title))
        // the person's name in the title is bold, also at its start
        val title = notifications().row(0).findViewById<TextView>(R.id.txt_notification_title)!!.text as android.text.Spanned
        // Exactly one StyleSpan, from 0 to 10, the length of the sender's name at the start of the
        // title.
        assertEquals(0 to 10, title.getSpans(0, title.length, android.text.style.StyleSpan::class.java).single().let { title.getSpanStart(it) to title.getSpanEnd(it) })

        notifications().row(0).performClick()
        idleUntil { top() is ChatFragment }
        assertEquals(2L, top()!!.requireArguments().getLong("USER_ID"))
        // the backend has the tap's action and the notification read
        val stored = { OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "users/6/notifications").header("X-Access-Token", token).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["notifications"].asJsonArray.map { n -> n.asJsonObject }.first { n -> n["id"].asLong == 903L } } }
        // last_action appears once the app has posted the tap's action; only then is is_read
        // checked.
        idleUntil { stored().has("last_action") }
        assertTrue(stored()["is_read"].asBoolean)

        main.supportFragmentManager.popBackStackImmediate()
        idleUntil { top() is MainTabsFragment }
        notifications().row(1).performClick()
        // Page index 2 of the tab pager is where the agenda notification leads.
        idleUntil { MainTabsFragment.getBindingOf(top() as MainTabsFragment)!!.viewPager.currentItem == 2 }
        assertEquals(2, MainTabsFragment.getBindingOf(top() as MainTabsFragment)!!.viewPager.currentItem)
    }

    @Test
    fun withoutNotificationsTheEmptyTextShowsAndAFailedFetchIsAToast() {
        // Removes every seeded notification whose user_id is 6 before the backend starts, leaving
        // the list this test opens empty.
        open { it.getAsJsonArray("notifications").removeAll { n -> n.asJsonObject["user_id"].asLong == 6L } }
        val empty = tab<NotificationsFragment>()!!.requireView().findViewById<View>(R.id.empty_notification_screen)!!
        idleUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        // No toast yet, so the toast awaited below can only come from the failed refresh.
        assertFalse(ShadowToast.shownToastCount() > 0)

        backend.stop() // offline: the refresh fails
        val refresh = tab<NotificationsFragment>()!!.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        idleUntil { ShadowToast.shownToastCount() > 0 }
        // Only a non-empty text is required; the wording is not checked.
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }

    /** The backend's meeting 900 (Finn and Eva) as Eva sees it. */
    private fun meeting900(): JsonObject = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "containers/102/meetings/900").header("X-Access-Token", token).build())
        .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** Opens the chat with finn, whose meeting request to eva shows as the meeting card. */
    private fun meetingCard(seed: ((JsonObject) -> Unit)? = null): View {
        openChats(seed)
        chats().row(1).performClick()
        val card = chatScreen().requireView().findViewById<View>(R.id.chat_meeting_card)!!
        // The wait ends once the card shows its meeting item, marked by the status view.
        idleUntil { card.findViewById<View>(R.id.meeting_item_status) != null }
        return card
    }

    @Test
    fun theMeetingCardOfARequestAcceptsIt() {
        val card = meetingCard()
        assertEquals(listOf("Pending", "Booth 7"), listOf(card.text(R.id.meeting_item_status), card.text(R.id.meeting_item_location)))
        // For the recipient of a request, accept is shown and reschedule is hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.meeting_item_accept, R.id.meeting_item_reschedule).map { card.findViewById<View>(it)!!.visibility })
        card.findViewById<View>(R.id.meeting_item_accept)!!.performClick()
        // Waits for both the backend's status and the card's label, since the card changes only
        // after the server answers.
        idleUntil { meeting900()["status"].asString == "accepted" && card.findViewById<TextView>(R.id.meeting_item_status)?.text?.toString() == "Scheduled" }
        assertEquals(View.GONE, card.findViewById<View>(R.id.meeting_item_buttons)!!.visibility)
    }

    @Test
    fun aDeclinedMeetingLeavesTheChat() {
        val card = meetingCard()
        card.findViewById<View>(R.id.meeting_item_decline)!!.performClick()
        // The card hides once the decline is done, while the meeting stays on the backend with the
        // declined status.
        idleUntil { card.visibility == View.GONE }
        assertEquals("declined", meeting900()["status"].asString)
    }

    @Test
    fun theRequestorsCardOffersCancelAndRescheduleAndATapOpensTheMeeting() {
        // Sets meeting 900's requestor to 6 and recipient to 9 in the seed, which gives the card
        // the requestor's view that the assertions expect.
        val card = meetingCard { seed -> seed.getAsJsonArray("meetings").map { it.asJsonObject }.first { it["id"].asString == "900" }.apply { addProperty("requestor_id", 6); addProperty("recipient_id", 9) } }
        assertEquals(listOf("Awaiting response", "Cancel"), listOf(card.text(R.id.meeting_item_status), card.text(R.id.meeting_item_decline)))
        card.findViewById<View>(R.id.meeting_item_reschedule)!!.performClick()
        idleUntil { top() !is ChatFragment && top()?.arguments?.getBoolean("reschedule") == true }
        // The reschedule screen receives the meeting id as an Int, while the detail screen below
        // receives it as a String.
        assertEquals(900, top()!!.requireArguments().getInt("ARGS_MEETING_ID"))
        main.supportFragmentManager.popBackStackImmediate()
        // Popping back rebuilds the chat screen's views, so the card is looked up again.
        val again = chatScreen().requireView().findViewById<View>(R.id.chat_meeting_card)!!
        idleUntil { again.findViewById<View>(R.id.meeting_item_content) != null }
        again.findViewById<View>(R.id.meeting_item_content)!!.let { it.parent as View }.performClick()
        idleUntil { top() is app.meeting.MeetingDetailFragment }
        assertEquals("900", top()!!.requireArguments().getString("ARGS_MEETING_ID"))
    }
}
