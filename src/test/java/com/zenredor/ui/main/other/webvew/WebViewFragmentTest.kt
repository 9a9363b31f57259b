/*
 * Robolectric tests of the WebViewFragment screen. Each test starts a backend and signs in through
 * MainScreens first, and tears both down afterwards. openPage taps a More-tab tile and waits until
 * the fragment is on top with its binding in place. The tests then call the shadow WebView's
 * client and chrome client callbacks directly, as the device's web view would. They cover the
 * tokened page address, the two close controls, the offline error text, camera and microphone
 * grants, the image input's camera and library choices, and a linked PDF that is shown, saved and
 * linked back to the web view.
 */
package com.zenredor.ui.main.other.webvew

import android.content.Context
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.RectF
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import com.github.barteksc.pdfviewer.model.LinkTapEvent
import com.shockwave.pdfium.PdfDocument
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.net.ConnectivityManager
import android.webkit.WebView
import app.ui.tabs.MainTabsFragment
import com.zenredor.R
import com.zenredor.ui.main.MainFragmentActivity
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

/** The web view screen, opened from the More tab's event page tile of Anna's event (101). */
@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {
    private lateinit var backend: StubBackend
    private lateinit var controller: ActivityController<MainFragmentActivity>
    /**
     * A getter rather than a stored value, so every use reads the controller's activity as it is
     * at that moment.
     */
    private val main get() = controller.get()

    @Before
    fun start() {
        backend = AppTests.startBackend()
        // Signs in before each test, so every test begins on the main tabs with the signed-in
        // user's event already loaded.
        controller = MainScreens.open(backend, "anna@example.com", "secret1")
    }

    /**
     * Runs after every test, passed or failed, so no backend or activity outlives the test that
     * made it.
     */
    @After
    fun stop() = AppTests.finish(backend, controller)

    private fun openPage(): WebViewFragment {
        // Index 2 is the third row of the More tab's tiles. The wait needs a non-null binding as
        // well, because the fragment can be on top before bindingOf has a view binding to return.
        MainScreens.row(MainScreens.moreTab(main), R.id.more_tiles, 2).performClick()
        idleUntil { MainScreens.top(main) is WebViewFragment && WebViewFragment.bindingOf(MainScreens.top(main) as WebViewFragment) != null }
        return MainScreens.top(main) as WebViewFragment
    }

    /**
     * Goes through bindingOf on each call, so it always reads the web view of the page's current
     * binding.
     */
    private fun web(page: WebViewFragment): WebView = WebViewFragment.bindingOf(page).webView

    @Test
    fun theEventsOwnPageLoadsWithItsOneTimeTokenAndBackOrCloseReturnToTheTabs() {
        val page = openPage()
        // The page loads asynchronously, so the test waits for a first URL. The token is read back
        // from the fragment's own arguments, e.g. a token abc makes the expected address end in
        // ?otp=abc.
        idleUntil { shadowOf(web(page)).lastLoadedUrl != null }
        val token = page.requireArguments().getString("WEB_VIEW_ARG_OTP_TOKEN")!!
        assertEquals("https://events.example/spring?otp=$token", shadowOf(web(page)).lastLoadedUrl)

        // topBar and bottomBar each close the page back to the tabs. A second page is opened
        // between them, so each control is checked on a fresh fragment.
        WebViewFragment.bindingOf(page).topBar.performClick()
        idleUntil { MainScreens.top(main) is MainTabsFragment }
        WebViewFragment.bindingOf(openPage()).bottomBar.performClick()
        idleUntil { MainScreens.top(main) is MainTabsFragment }
        assertTrue(MainScreens.top(main) is MainTabsFragment)
    }

    @Test
    fun offlineThePageShowsTheConnectionErrorText() {
        // With no active network the fragment shows the error title before any page event arrives,
        // which is what the wait below relies on.
        shadowOf(main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val page = openPage()
        val binding = WebViewFragment.bindingOf(page)
        idleUntil { binding.titleText.text.toString() == "Whoops!" }
        // the page fails to load, as the device's web view reports it
        shadowOf(web(page)).webViewClient.onPageFinished(web(page), shadowOf(web(page)).lastLoadedUrl)
        // The error texts must still be in place after onPageFinished, so a finished load does not
        // replace them.
        assertEquals("Whoops!", binding.titleText.text.toString())
        // pdfHeader serves as the error panel here: its root view must be visible and its label
        // must carry the whole message, both paragraphs.
        assertEquals(android.view.View.VISIBLE, binding.pdfHeader.rootView.visibility)
        assertEquals("Lightning struck and no handshake could be made.\n\nMake sure you’re connected to the internet and please try again.", binding.pdfHeader.label.text.toString())
    }

    /** A page's request for devices, as the device's web view makes it (an online session's camera and microphone). */
    private class PageRequest(private vararg val wanted: String) : PermissionRequest() {
        /**
         * Stays null until grant() runs; deny() records nothing, so null after an answer means
         * nothing was granted.
         */
        var granted: List<String>? = null
        override fun getOrigin(): Uri = Uri.parse("https://events.example/")
        /**
         * The spread builds a new array on every call from the resources given to the constructor.
         */
        override fun getResources(): Array<String> = arrayOf(*wanted)
        override fun grant(resources: Array<String>) { granted = resources.toList() }
        override fun deny() {}
    }

    /** The web view's file chooser call for a page's image input. */
    private class ImageInput : WebChromeClient.FileChooserParams() {
        /**
         * A single-image input without capture: the case whose chooser dialog the tests drive with
         * its positive and negative buttons.
         */
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf("image/*")
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        /**
         * The tests expect the fragment to start ACTION_IMAGE_CAPTURE or ACTION_PICK_IMAGES, so
         * this intent is never asserted on.
         */
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
    }

    /** The user's answer to the permission request on screen. */
    private fun answer(vararg results: Int) {
        // Waits until the activity has asked for permissions, then returns the request's own code
        // and names with [results], one result per requested name in the same order.
        idleUntil { shadowOf(main).lastRequestedPermission != null }
        val request = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
    }

    /** Opens the page's image input; answers what the page's input receives (null until answered). */
    private fun chooseFile(page: WebViewFragment): () -> List<Uri>? {
        var chosen: List<Uri>? = null
        var answered = false
        // The callback records both that it ran and what it got, so a cancelled input (null or
        // empty) can be told apart from one not answered yet.
        shadowOf(web(page)).webChromeClient!!.onShowFileChooser(web(page), { answered = true; chosen = it?.toList() }, ImageInput())
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Null while unanswered; an answer of null becomes an empty list, e.g. a cancelled chooser
        // reads as emptyList(), never null.
        return { if (answered) chosen ?: emptyList() else null }
    }

    private fun nextStartedForResult(action: String): org.robolectric.shadows.ShadowActivity.IntentForResult {
        // Peeks first so that the intent is not taken off the queue until it has [action]; the
        // read after the wait then consumes it.
        idleUntil { shadowOf(main).peekNextStartedActivityForResult()?.intent?.action == action }
        return shadowOf(main).nextStartedActivityForResult
    }

    @Test
    fun aPagesCameraAndMicrophoneRequestIsGrantedOnceTheUserAllowsThem() {
        val page = openPage()
        val request = PageRequest(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE)
        shadowOf(web(page)).webChromeClient!!.onPermissionRequest(request)
        // The page's resources map to Android permissions in the same order: video capture to
        // CAMERA, audio capture to RECORD_AUDIO.
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED)
        // The grant arrives after the permission result has been handled, so the test waits for it
        // and then checks both resources in request order.
        idleUntil { request.granted != null }
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE), request.granted)
    }

    @Test
    fun aRefusedMicrophoneClosesThePage() {
        val page = openPage()
        val request = PageRequest(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE)
        shadowOf(web(page)).webChromeClient!!.onPermissionRequest(request)
        // One denial out of two is enough: the page closes back to the tabs with a toast, and
        // granted stays null.
        answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)
        idleUntil { MainScreens.top(main) is MainTabsFragment }
        assertEquals("Permissions denied!", ShadowToast.getTextOfLatestToast())
        assertNull(request.granted)
    }

    @Test
    fun aPhotoTakenWithTheCameraGoesToThePagesFileInput() {
        // FileProvider keeps its folders per authority in a static cache: an earlier test's app folders would not match this one's
        @Suppress("UNCHECKED_CAST")
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<String, *>).clear()
        val chosen = chooseFile(openPage())
        // positive_button is the camera choice; the CAMERA permission is answered before the
        // capture intent is expected.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button)!!.performClick() // camera
        answer(PackageManager.PERMISSION_GRANTED)
        val capture = nextStartedForResult(MediaStore.ACTION_IMAGE_CAPTURE)
        // the camera app writes the photo to the file the intent hands it (Android moves EXTRA_OUTPUT into the clip)
        val photo = capture.intent.clipData!!.getItemAt(0).uri
        // The photo file lies in the app's cache under web_uploads, handed to the camera as a
        // content URI.
        assertTrue(photo.toString().startsWith("content://at.intros.pwmeglme.provider/cache/web_uploads/"))
        // RESULT_OK with no data: the photo is already in that file, so the input receives the
        // file's own URI.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null)
        idleUntil { chosen() != null }
        assertEquals(listOf(photo), chosen())
    }

    @Test
    fun withoutAPhotoFileTheCameraAppsChosenFileGoesToThePagesFileInput() {
        val page = openPage()
        // A plain file where the folder would be means the folder cannot be made, so the capture
        // runs without a photo file of the app's.
        java.io.File(main.cacheDir, "web_uploads").apply { deleteRecursively(); writeText("") } // no folder, so no photo file
        val chosen = chooseFile(page)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button)!!.performClick() // camera
        answer(PackageManager.PERMISSION_GRANTED)
        val capture = nextStartedForResult(MediaStore.ACTION_IMAGE_CAPTURE)
        val picture = Uri.parse("content://media/external/images/media/42")
        // Unlike the photo-file case, this result carries data, and that URI (media/42 here) is
        // what the input receives.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, Intent().setData(picture))
        idleUntil { chosen() != null }
        assertEquals(listOf(picture), chosen())
    }

    @Test
    fun aPictureFromTheLibraryGoesToThePagesFileInputAndACancelledChooserSendsNone() {
        val page = openPage()
        val chosen = chooseFile(page)
        // negative_button is the library choice; no permission answer comes before the photo
        // picker starts.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.negative_button)!!.performClick() // library
        val pick = nextStartedForResult(MediaStore.ACTION_PICK_IMAGES)
        val picture = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/42")
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        idleUntil { chosen() != null }
        assertEquals(listOf(picture), chosen())

        val again = chooseFile(page)
        // Cancelling the dialog still answers the input, with an empty list, so the page is not
        // left waiting.
        ShadowDialog.getLatestDialog().cancel()
        idleUntil { again() != null }
        assertEquals(emptyList<Uri>(), again())
    }

    @Test
    fun aLinkedPdfShowsInThePdfViewIsSavedToTheDownloadsAndItsLinkOpensThePage() {
        // the document's host, outside the app's backend
        val pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj 3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n".toByteArray()
        // Port 0 lets the system pick a free port, read back from host.address.port for the link.
        // The one path answers with the bytes and their exact length.
        val host = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/docs/guide.pdf") { ex -> ex.sendResponseHeaders(200, pdf.size.toLong()); ex.responseBody.use { it.write(pdf) } }
            start()
        }
        try {
            val page = openPage()
            idleUntil { shadowOf(web(page)).lastLoadedUrl != null }
            val link = Uri.parse("http://127.0.0.1:${host.address.port}/docs/guide.pdf")
            // True means the fragment takes the PDF link itself instead of letting the web view
            // load it.
            assertTrue(shadowOf(web(page)).webViewClient.shouldOverrideUrlLoading(web(page), object : WebResourceRequest {
                override fun getUrl() = link
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = true
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }))
            val binding = WebViewFragment.bindingOf(page)
            // The PDF view replaces the web view: one becomes visible, the other gone.
            idleUntil { binding.pdfView.visibility == View.VISIBLE }
            assertEquals(View.GONE, binding.webView.visibility)
            // storage needs no permission from Android 13 on: the PDF is saved at once
            val saved = File(Environment.getExternalStorageDirectory(), "Download/guide.pdf")
            // Waits on the file's length, since the file can exist before all its bytes are
            // written, and only then compares the contents.
            idleUntil { saved.length() == pdf.size.toLong() }
            assertTrue(pdf.contentEquals(saved.readBytes()))

            // a tap on the document's link to a page (the viewer's part: its renderer does not load here)
            val token = page.requireArguments().getString("WEB_VIEW_ARG_OTP_TOKEN")!!
            // The link carries only an address. The web view returns and loads it with the same
            // ?otp= token appended, as for the event page itself.
            page.handleLinkEvent(LinkTapEvent(0f, 0f, 0f, 0f, RectF(), PdfDocument.Link(RectF(), null, "https://events.example/hall-b")))
            idleUntil { binding.webView.visibility == View.VISIBLE }
            assertEquals(View.GONE, binding.pdfView.visibility)
            assertEquals("https://events.example/hall-b?otp=$token", shadowOf(web(page)).lastLoadedUrl)
        } finally {
            // In finally, so the server's port is freed even when an assertion fails.
            host.stop(0)
        }
    }
}
