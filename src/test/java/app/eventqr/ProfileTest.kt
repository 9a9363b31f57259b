/*
 * Tests My profile, the event QR screen, contact sharing and onboarding end to end under
 * Robolectric, against a backend started per test whose seed JSON a test may edit first. Each test
 * signs in through open(), moves between screens by clicking views, and waits with idleUntil for
 * the asynchronous loads and saves to land. It then checks the views and toasts, and separately
 * reads the backend's copy of the data over OkHttp with the access token the sign-in stored. The
 * fields backend, controller, main and flow are the shared state, and stop() tears them down after
 * each test. A test that edits the seed must assign backend before calling open(), because open()
 * starts a default backend only when none is set.
 */
package app.eventqr

import testing.AppTests
import testing.AppTests.idleUntil
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import java.io.File
import org.robolectric.shadows.ShadowToast
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.JsonParser
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.main.MainFragmentActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.StubBackend
import app.ui.tabs.MainTabsFragment
import android.view.ViewGroup
import com.zenredor.ui.onboarding.OnboardingFlowActivity
import com.zenredor.ui.onboarding.contactSharing.OnboardingContactSharingFragment
import org.junit.Assert.assertFalse

/** My profile, the event QR code, contact sharing and onboarding, from a signed-in start through the app's screens, view models, repositories, REST client and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Every test assigns this, either itself with a seed edit or through open(); stop() reads it,
     * so a test that never got this far would fail at teardown.
     */
    private lateinit var backend: StubBackend
    /**
     * Set by open() and handed to AppTests.finish in stop().
     */
    private var controller: ActivityController<MainFragmentActivity>? = null
    /**
     * The signed-in main activity; top(), view() and more() all read it, so they can only run
     * after open().
     */
    private lateinit var main: MainFragmentActivity

    /**
     * Set only by the onboarding tests; the onboarding activity is built by hand from the intent
     * the main screen started, because Robolectric records started activities rather than
     * launching them.
     */
    private var flow: ActivityController<OnboardingFlowActivity>? = null

    @After
    fun stop() {
        // The onboarding activity is taken down before the backend, and only when it is not
        // already destroyed, so its controller is not stepped through a lifecycle it has already
        // finished.
        flow?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        AppTests.finish(backend, controller)
    }

    /** Signs [email] in and opens the main screen the launcher routes to, once its tabs are set. */
    private fun open(email: String = "anna@example.com", password: String = "secret1"): MainFragmentActivity {
        // Keeps a backend that a test seeded before calling this; otherwise the default seed is
        // used.
        if (!::backend.isInitialized) backend = AppTests.startBackend()
        // main is read from the controller after it is assigned, so that stop() can still finish
        // the controller if a later step throws.
        controller = testing.MainScreens.open(backend, email, password)
        main = controller!!.get()
        return main
    }

    /** Opens the More tab. */
    private fun more() {
        // first throws if the tab host is not among the top-level fragments, which fails the test
        // at once instead of clicking on nothing.
        val tabs = main.supportFragmentManager.fragments.first { it is MainTabsFragment } as MainTabsFragment
        // The More tab is reached through this button in the tab host's binding; the !! fails the
        // test if the binding is already gone.
        MainTabsFragment.getBindingOf(tabs)!!.btnProfileLoyaltyIc.performClick()
        // The tab switch is a fragment transaction run later, so the test waits for the More
        // screen's QR row to appear in the hierarchy.
        idleUntil { main.findViewById<View>(R.id.more_qr_code) != null }
    }

    /** The text of the QR code drawn in [bitmap], read by ZXing. */
    private fun decode(bitmap: Bitmap): String {
        // getPixels fills the array row by row, with the bitmap's width as the stride; a 40 by 30
        // bitmap gives 1200 ARGB ints.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // The source turns the pixels into luminance, HybridBinarizer thresholds them to black and
        // white, and QRCodeReader throws when it finds no code, which fails the test.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    /**
     * The fragment in the main container is the screen being shown, so the tests compare its type
     * to see where navigation went.
     */
    private fun top(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.container)

    /**
     * The !! fails the test when the id is not in the current hierarchy.
     */
    private fun <T : View> view(id: Int): T = main.findViewById<T>(id)!!

    @Test
    fun theMoreTabsQrRowShowsTheUsersCodeWithTheEventNameAndCloseGoesBack() {
        open()
        more()
        view<View>(R.id.more_qr_code).performClick()
        // The image gets a BitmapDrawable only once the QR bitmap has been made and loaded, so
        // this waits for that rather than for the fragment alone.
        idleUntil { top()?.view?.findViewById<ImageView>(R.id.event_qr_image)?.drawable is BitmapDrawable }
        val qr = top()!!.requireView()
        assertTrue(top() is EventQrFragment)
        assertEquals("Your Spring Tech Summit QR Code", qr.findViewById<TextView>(R.id.event_qr_title)!!.text.toString())
        // the view shows the view model's QR bitmap, scaled by the image loader
        assertTrue(qr.findViewById<ImageView>(R.id.event_qr_image)!!.drawable is BitmapDrawable)
        // The view model's own bitmap is decoded, not the scaled drawable, and it must hold the
        // seeded user's scan id.
        assertEquals("SCAN-1", decode(EventQrFragment.getViewModelOf(top() as EventQrFragment).scanResult.value!!))
        qr.findViewById<View>(R.id.event_qr_close)!!.performClick()
        // Close pops back to the tab host; the wait covers the pending back-stack transaction.
        idleUntil { top() is MainTabsFragment }
        assertTrue(top() is MainTabsFragment)
    }

    @Test
    fun withoutAScanIdTheQrRowAsksToCreateTheCode() {
        // The first seeded user loses scan_id, so the app has no code to draw.
        backend = AppTests.startBackend { seed -> seed.getAsJsonArray("users")[0].asJsonObject.remove("scan_id") }
        open()
        more()
        view<View>(R.id.more_qr_code).performClick()
        // The toast is shown after an asynchronous check, so the test waits for it before reading
        // it.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please create your QR code", ShadowToast.getTextOfLatestToast())
        // No QR screen was pushed; the tabs stay on top.
        assertTrue(top() is MainTabsFragment)
    }

    /** Opens My profile from the More tab and waits until its form is filled from the backend. */
    private fun profile(): View {
        open()
        more()
        view<View>(R.id.more_profile).performClick()
        // The form is inflated empty first, so a non-empty first name shows that the backend's
        // data has been filled in.
        idleUntil { top()?.view?.findViewById<EditText>(R.id.profile_edit_first_name)?.text?.isNotEmpty() == true }
        return top()!!.requireView()
    }

    /**
     * The !! fails the test when the id is missing under root.
     */
    private fun text(root: View, id: Int): String = root.findViewById<TextView>(id)!!.text.toString()

    /** The signed-in user's profile as the backend holds it. */
    private fun stored(): JsonObject = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "things/1?container_id=101")
        .header("X-Access-Token", App.getInstance().encryptedPrefs.getString("ACCESS_TOKEN", null)!!).build()).execute()
        .use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    @Test
    fun myProfileShowsTheUsersDataChangesThePictureAndSavesWithItsMessage() {
        // The seeded job title gives the form a value to show and lets the save be checked for
        // keeping it (see the last assertion).
        backend = AppTests.startBackend { seed -> seed.getAsJsonArray("users")[0].asJsonObject.addProperty("job_title", "CTO") }
        val root = profile()
        assertTrue(top() is ProfileEditFragment)
        // The ids are listed in the same order as the expected values, so a mismatch names the
        // field by its position.
        assertEquals(listOf("Anna", "Adler", "Product lead", "CTO", "Acme GmbH", "Vienna", "Builds event apps."),
            listOf(R.id.profile_edit_first_name, R.id.profile_edit_last_name, R.id.profile_edit_headline, R.id.profile_edit_job_title, R.id.profile_edit_company, R.id.profile_edit_location, R.id.profile_edit_summary).map { text(root, it) })
        // The row joins its label with the user's current sharing choice from the seed.
        assertEquals("Contact Details & Visibility Settings: Connections Only", text(root, R.id.profile_edit_contact_sharing))

        // a picked picture is uploaded at once and becomes the stored user's picture; picked once the
        // start's fetches have stored the user (a later store would write the fetched picture over it)
        val vm = ViewModelProvider(top()!!)[ProfileViewModel::class.java]
        // Holds the time of the latest emission of the view model's user.
        var stored = 0L
        vm.user.observe(top()!!) { stored = System.currentTimeMillis() } // the stored user, read while the screen shows it
        // Waits for at least one emission and then two seconds with no new one; each emission
        // restarts the clock, so emissions at 0 ms and 500 ms allow the pick from 2500 ms on.
        idleUntil { stored > 0 && System.currentTimeMillis() - stored > 2000 }
        root.findViewById<View>(R.id.profile_edit_change_picture)!!.performClick()
        // Robolectric keeps the picker's intent instead of launching it;
        // nextStartedActivityForResult takes it from that record.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // A 40 by 30 red PNG in the cache dir gives the app a readable file Uri to upload.
        val file = File(main.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Delivers the pick back to the activity as if the picker had returned RESULT_OK with that
        // Uri.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Waits until the user's picture URL has the prefix the backend gives uploaded pictures,
        // so the upload has finished.
        idleUntil { vm.user.value?.pictureUrl?.startsWith("https://events-cdn.example/pictures/1-") == true }
        // The backend's stored URL must equal the view model's, so the upload was saved on the
        // backend and is not only held locally.
        assertEquals(stored()["picture_url"].asString, vm.user.value?.pictureUrl)

        root.findViewById<EditText>(R.id.profile_edit_headline)!!.setText("Head of product")
        root.findViewById<View>(R.id.profile_edit_save)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Profile updated successfully.", ShadowToast.getTextOfLatestToast())
        // The changed headline reached the backend.
        assertEquals("Head of product", stored()["headline"].asString)
        // The job title the form showed survives the save unchanged.
        assertEquals("CTO", stored()["job_title"].asString)
    }

    /** anna's values of CPF field [id] on the backend. */
    private fun cpf(id: Int): String = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "users/1/cpf/$id")
        .header("X-Access-Token", App.getInstance().encryptedPrefs.getString("ACCESS_TOKEN", null)!!).build()).execute().use { it.body!!.string() }

    @Test
    fun myProfileShowsTheActiveCpfFieldsAndSavesAChangedOneWithTheProfile() {
        // The first seeded user's CPF values give field 12 the value Design.
        backend = AppTests.startBackend { seed -> seed.getAsJsonArray("users")[0].asJsonObject.add("cpf", JsonParser.parseString("{\"12\": [\"Design\"]}")) }
        val fields = profile().findViewById<ViewGroup>(R.id.profile_edit_cpfs)!!
        // The rows are added after the CPF data loads, so the test waits for exactly two.
        idleUntil { fields.childCount == 2 }
        val rows = (0 until 2).map { fields.getChildAt(it) }
        // the event's inactive field (Ticket type) is left out
        assertEquals(listOf("Your role" to "", "Your interests" to "Design"), rows.map { text(it, R.id.profile_edit_cpf_label) to text(it, R.id.profile_edit_cpf_value) })
        assertEquals(View.VISIBLE, fields.visibility)

        // a value the single-choice field does not offer is refused
        rows[0].findViewById<EditText>(R.id.profile_edit_cpf_value)!!.setText("Astronaut")
        // Save with the refused value shown in the first row.
        top()!!.requireView().findViewById<View>(R.id.profile_edit_save)!!.performClick()
        // The inline error view becomes visible once the value has been refused.
        idleUntil { top()!!.requireView().findViewById<View>(R.id.profile_edit_error)!!.visibility == View.VISIBLE }
        // Field 11 still holds an empty array, and no success toast came, so nothing was saved.
        assertEquals("[]" to null, cpf(11) to ShadowToast.getTextOfLatestToast())

        rows[0].findViewById<EditText>(R.id.profile_edit_cpf_value)!!.setText("Seller")
        // Several values for one field are typed comma-separated; the backend ends up with each
        // one as its own array element, the space after the comma dropped.
        rows[1].findViewById<EditText>(R.id.profile_edit_cpf_value)!!.setText("Design, Robotics")
        top()!!.requireView().findViewById<View>(R.id.profile_edit_save)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Profile updated successfully.", ShadowToast.getTextOfLatestToast())
        // Each field is read back on its own from the backend's CPF endpoint.
        assertEquals(listOf("[\"Seller\"]", "[\"Design\",\"Robotics\"]"), listOf(cpf(11), cpf(12)))
    }

    @Test
    fun aProfileTheBackendRefusesShowsTheErrorAndKeepsTheStoredData() {
        val root = profile()
        // Only spaces in the first name makes the backend refuse the profile.
        root.findViewById<EditText>(R.id.profile_edit_first_name)!!.setText("  ")
        root.findViewById<View>(R.id.profile_edit_save)!!.performClick()
        idleUntil { root.findViewById<View>(R.id.profile_edit_error)!!.visibility == View.VISIBLE }
        assertEquals("An error occurred", text(root, R.id.profile_edit_error))
        // A null latest toast shows that no success message was shown.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        // The backend still holds the seeded first name.
        assertEquals("Anna", stored()["first_name"].asString)
    }

    /** Opens contact sharing from My profile and waits until the user's details are filled in. */
    private fun sharing(): View {
        profile().findViewById<View>(R.id.profile_edit_contact_sharing)!!.performClick()
        // The inputs start empty, so a non-empty e-mail shows the user's details have been filled
        // in.
        idleUntil { top()?.view?.findViewById<EditText>(R.id.contact_sharing_email_input)?.text?.isNotEmpty() == true }
        assertTrue(top() is ContactSharingFragment)
        return top()!!.requireView()
    }

    @Test
    fun contactSharingShowsTheChoiceAndDetailsAndSavesTheNewChoiceBackToTheProfile() {
        val root = sharing()
        // Phone and e-mail come from the seeded profile.
        assertEquals("+43 1 234 567" to "anna@example.com", text(root, R.id.contact_sharing_phone_input) to text(root, R.id.contact_sharing_email_input))
        assertTrue(text(root, R.id.contact_sharing_tooltip).startsWith("Your connections will see"))
        root.findViewById<View>(R.id.contact_sharing_public)!!.performClick()
        // The tooltip follows the selected option at once, with no wait, so it is updated in the
        // click handler.
        assertTrue(text(root, R.id.contact_sharing_tooltip).startsWith("Anyone in the event"))
        root.findViewById<EditText>(R.id.contact_sharing_email_input)!!.setText("anna.adler@example.com")

        root.findViewById<View>(R.id.contact_sharing_save)!!.performClick()
        // The profile can be back on top before its row is refreshed, so the wait also needs the
        // new choice in the row's text.
        idleUntil { top() is ProfileEditFragment && top()!!.view?.let { text(it, R.id.profile_edit_contact_sharing).endsWith("Public") } == true }
        assertEquals("Contact Details & Visibility Settings: Public", text(top()!!.requireView(), R.id.profile_edit_contact_sharing))
        // Both the sharing choice and the changed e-mail were saved on the profile.
        assertEquals("public" to "anna.adler@example.com", stored()["contact_sharing"].asString to stored()["contact_details"].asString)

        // opened again, the screen shows the saved e-mail
        top()!!.requireView().findViewById<View>(R.id.profile_edit_contact_sharing)!!.performClick()
        // Waits for the reopened screen to fill its input from the data loaded again.
        idleUntil { top() is ContactSharingFragment && top()!!.view?.findViewById<EditText>(R.id.contact_sharing_email_input)?.text?.isNotEmpty() == true }
        assertEquals("anna.adler@example.com", text(top()!!.requireView(), R.id.contact_sharing_email_input))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w412dp-h915dp-420dpi") // a phone's screen: the profile's save lies under the screen's empty area
    fun contactSharingTakesTheTapsOnItsEmptyAreaInsteadOfTheProfileBeneath() {
        val root = sharing()
        val profileSave = main.supportFragmentManager.fragments.filterIsInstance<ProfileEditFragment>().first().requireView().findViewById<View>(R.id.profile_edit_save)!!
        // the profile beneath is scrolled to its save button, where the finger taps
        profileSave.requestRectangleOnScreen(android.graphics.Rect(0, 0, profileSave.width, profileSave.height), true)
        // Runs the scroll's pending work before tapping, so the tap hits the button's new
        // position.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The tap goes to the position of the profile's save button, which the contact sharing
        // screen covers.
        AppTests.tap(profileSave)
        // A deadline two seconds ahead: a saved profile would show its toast within that time.
        val saved = System.currentTimeMillis() + 2000
        idleUntil { ShadowToast.getTextOfLatestToast() != null || System.currentTimeMillis() > saved }
        // No toast, so the profile beneath did not get the tap.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        // Contact sharing is still on top and shown.
        assertTrue(top() is ContactSharingFragment && root.isShown)
    }

    @Test
    fun contactSharingShowsOnlyTheEventsChoicesARefusedSaveShowsTheErrorAndBackReturns() {
        backend = AppTests.startBackend { seed ->
            val event = seed.getAsJsonArray("containers").map { it.asJsonObject }.first { it["id"].asLong == 101L }
            // Only private and public are offered, not connections only.
            event.getAsJsonObject("theme").add("sharing_options", JsonParser.parseString("[\"private\", \"public\"]"))
        }
        val root = sharing()
        // The connections-only option is hidden; the other two are shown.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), listOf(R.id.contact_sharing_private, R.id.contact_sharing_connections_only, R.id.contact_sharing_public).map { root.findViewById<View>(it)!!.visibility })
        // the user's choice, connections only, is no longer offered: the backend refuses it
        root.findViewById<View>(R.id.contact_sharing_save)!!.performClick()
        // The refusal is shown as a snackbar, so the test waits for the Material snackbar text
        // view.
        idleUntil { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("Error on saving data", main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString())
        // The backend keeps the user's earlier choice.
        assertEquals("connection", stored()["contact_sharing"].asString)
        // A refused save does not navigate back.
        assertTrue(top() is ContactSharingFragment)
        root.findViewById<View>(R.id.contact_sharing_header_previous)!!.performClick()
        // The header's back control pops to the profile after a pending transaction, hence the
        // wait.
        idleUntil { top() is ProfileEditFragment }
        assertTrue(top() is ProfileEditFragment)
    }

    /** Signs otto in (onboarding not completed, event 101): the main screen starts the onboarding, which is opened here. */
    private fun onboarding(seed: ((JsonObject) -> Unit)? = null): OnboardingFlowActivity {
        // A null seed is passed straight on, giving the default data.
        backend = AppTests.startBackend(seed)
        open("otto@example.com", "secret7")
        var next: Intent? = null
        // nextStartedActivity takes the intent out of Robolectric's record, so it is kept in next
        // within the same poll.
        idleUntil { next = shadowOf(main).nextStartedActivity; next != null }
        // The main screen must have started the onboarding activity and no other.
        assertEquals(OnboardingFlowActivity::class.java.name, next!!.component!!.className)
        // setup() drives the activity through create, start and resume; the controller is kept in
        // flow for stop().
        flow = Robolectric.buildActivity(OnboardingFlowActivity::class.java, next).setup()
        return flow!!.get()
    }

    /** The onboarding step shown. */
    private fun step(a: OnboardingFlowActivity) = a.supportFragmentManager.findFragmentById(R.id.onboarding_nav_host)?.childFragmentManager?.primaryNavigationFragment

    /** The views under [group] (by id) whose text is [label]. */
    private fun labelled(a: OnboardingFlowActivity, group: Int, label: String): View? = step(a)?.view?.findViewById<ViewGroup>(group)?.let { g ->
        (0 until g.childCount).map { g.getChildAt(it) }.firstOrNull { row -> row.findViewById<TextView>(if (group == R.id.onboarding_options) R.id.option_label else R.id.selected_value_text)?.text?.toString() == label }
    }

    /**
     * Each row's text is read from its option label, or from its selected-value text when it has
     * no option label; the !! fails the test if the row has neither.
     */
    private fun labels(a: OnboardingFlowActivity, group: Int): List<String> = step(a)!!.requireView().findViewById<ViewGroup>(group)!!.let { g ->
        (0 until g.childCount).map { (g.getChildAt(it).findViewById<TextView>(R.id.option_label) ?: g.getChildAt(it).findViewById<TextView>(R.id.selected_value_text))!!.text.toString() }
    }

    /** otto's data on the backend, through [path] below users/21. */
    private fun otto(path: String = ""): String = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "users/21" + path)
        .header("X-Access-Token", App.getInstance().encryptedPrefs.getString("ACCESS_TOKEN", null)!!).build()).execute().use { it.body!!.string() }

    @Test
    fun onboardingAsksEachQuestionThenContactSharingThenGoesOnIntoTheApp() {
        val a = onboarding()
        // step 1 of 3: "Your role", one choice among the options
        idleUntil { labelled(a, R.id.onboarding_selected_values, "Seller") != null }
        val progress = step(a)!!.requireView().findViewById<android.widget.ProgressBar>(R.id.onboarding_progress)!!
        // Progress starts on step 1 of a maximum of 3.
        assertEquals(1 to 3, progress.progress to progress.max)
        assertEquals("Your role (Single-Choice)", text(step(a)!!.requireView(), R.id.onboarding_label))
        labelled(a, R.id.onboarding_selected_values, "Seller")!!.performClick()
        labelled(a, R.id.onboarding_selected_values, "Press")!!.performClick()
        // On the single-choice field, picking Press replaces Seller, so only Press is picked.
        assertEquals(listOf("Press"), labels(a, R.id.onboarding_options))
        assertEquals(View.GONE, step(a)!!.requireView().findViewById<View>(R.id.onboarding_loading)!!.visibility) // Next is enabled, with no spinner
        step(a)!!.requireView().findViewById<View>(R.id.onboarding_next)!!.performClick()

        // step 2: "Your interests", several values and one of the user's own; the stored pick comes preselected
        idleUntil { progress.progress == 2 && labelled(a, R.id.onboarding_options, "Design") != null }
        val root = step(a)!!.requireView()
        root.findViewById<EditText>(R.id.onboarding_custom_value)!!.setText("Robotics")
        // The typed value is added to the picked list.
        root.findViewById<View>(R.id.onboarding_add)!!.performClick()
        labelled(a, R.id.onboarding_selected_values, "Engineering")!!.performClick()
        // The picked values keep their order: the preselected value, then the typed one, then the
        // tapped one.
        assertEquals(listOf("Design", "Robotics", "Engineering"), labels(a, R.id.onboarding_options))
        // a tap on a picked value takes it out again
        labelled(a, R.id.onboarding_options, "Design")!!.performClick()
        assertEquals(listOf("Robotics", "Engineering"), labels(a, R.id.onboarding_options))
        // down to the field's minimum of one, and not below it
        labelled(a, R.id.onboarding_options, "Robotics")!!.performClick()
        labelled(a, R.id.onboarding_options, "Engineering")!!.performClick()
        assertEquals(listOf("Engineering"), labels(a, R.id.onboarding_options))
        // With only one value picked, skip is disabled.
        assertFalse(root.findViewById<View>(R.id.onboarding_skip)!!.isEnabled)
        root.findViewById<View>(R.id.onboarding_next)!!.performClick()

        // then contact sharing, the user's choice marked
        idleUntil { step(a) is OnboardingContactSharingFragment && step(a)!!.view?.let { text(it, R.id.ocs_tooltip) }?.isNotEmpty() == true }
        val sharing = step(a)!!.requireView()
        assertEquals("Otto Ostermann" to "otto@example.com", text(sharing, R.id.ocs_name) to text(sharing, R.id.ocs_contact_details))
        // The tooltip matches the user's current choice.
        assertTrue(text(sharing, R.id.ocs_tooltip).startsWith("No one will be able"))
        sharing.findViewById<View>(R.id.ocs_public)!!.performClick()
        assertTrue(text(sharing, R.id.ocs_tooltip).startsWith("Anyone in the event"))
        sharing.findViewById<View>(R.id.ocs_submit)!!.performClick()

        // Submitting the last step ends the onboarding activity.
        idleUntil { a.isFinishing }
        assertTrue(a.isFinishing)
        // Both answers were saved to the user's CPF fields.
        assertEquals(listOf("[\"Press\"]", "[\"Engineering\"]"), listOf(otto("/cpf/11"), otto("/cpf/12")))
        val me = JsonParser.parseString(otto()).asJsonObject
        // The new choice was saved, and onboarding is marked completed.
        assertEquals("public" to true, me["contact_sharing"].asString to me["onboarding_completed"].asBoolean)
    }

    @Test
    fun anEventWithNothingToAskGoesStraightThrough() {
        // An empty field list for event 101 leaves the onboarding with no questions to ask.
        val a = onboarding { it.getAsJsonObject("cpf_metadata").add("101", com.google.gson.JsonArray()) }
        // The activity finishes with no input at all.
        idleUntil { a.isFinishing }
        assertTrue(a.isFinishing)
        // The backend marks onboarding as completed even so.
        assertTrue(JsonParser.parseString(otto()).asJsonObject["onboarding_completed"].asBoolean)
    }

    @Test
    fun skipGoesOnWithoutSavingAndAContactSharingChoiceTheEventDoesNotOfferIsRefused() {
        val a = onboarding { seed ->
            seed.getAsJsonObject("cpf_metadata").getAsJsonArray("101").remove(1)
            val event = seed.getAsJsonArray("containers").map { it.asJsonObject }.first { it["id"].asLong == 101L }
            // Offers connections only and public, not private.
            event.getAsJsonObject("theme").add("sharing_options", JsonParser.parseString("[\"connection\", \"public\"]"))
        }
        idleUntil { labelled(a, R.id.onboarding_selected_values, "Seller") != null }
        // Skip on the only question goes to contact sharing without saving.
        step(a)!!.requireView().findViewById<View>(R.id.onboarding_skip)!!.performClick()
        idleUntil { step(a) is OnboardingContactSharingFragment && step(a)!!.view?.let { text(it, R.id.ocs_tooltip) }?.isNotEmpty() == true }
        // Field 11 is still empty on the backend.
        assertEquals("[]", otto("/cpf/11"))
        val sharing = step(a)!!.requireView()
        // The private option is hidden; the other two are shown.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(R.id.ocs_private, R.id.ocs_connections, R.id.ocs_public).map { sharing.findViewById<View>(it)!!.visibility })
        // otto's choice, private, is no longer offered: the backend refuses it and the step stays
        sharing.findViewById<View>(R.id.ocs_submit)!!.performClick()
        // Submit shows again and the progress view hides once the refused request has come back.
        idleUntil { sharing.findViewById<View>(R.id.ocs_submit)!!.visibility == View.VISIBLE && sharing.findViewById<View>(R.id.ocs_progress)!!.visibility == View.GONE }
        // Runs any work still pending on the main looper, so a finish that was posted would
        // already have happened.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The activity stays open after the refusal.
        assertFalse(a.isFinishing)
        // The backend does not mark onboarding completed.
        assertFalse(JsonParser.parseString(otto()).asJsonObject["onboarding_completed"].asBoolean)
    }
}
