package com.zenredor.ui.main.other.webvew

import android.content.Context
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
    private val main get() = controller.get()

    @Before
    fun start() {
        backend = AppTests.startBackend()
        controller = MainScreens.open(backend, "anna@example.com", "secret1")
    }

    @After
    fun stop() = AppTests.finish(backend, controller)

    private fun openPage(): WebViewFragment {
        MainScreens.row(MainScreens.moreTab(main), R.id.more_tiles, 2).performClick()
        idleUntil { MainScreens.top(main) is WebViewFragment && WebViewFragment.bindingOf(MainScreens.top(main) as WebViewFragment) != null }
        return MainScreens.top(main) as WebViewFragment
    }

    private fun web(page: WebViewFragment): WebView = WebViewFragment.bindingOf(page).webView

    @Test
    fun theEventsOwnPageLoadsWithItsOneTimeTokenAndBackOrCloseReturnToTheTabs() {
        val page = openPage()
        idleUntil { shadowOf(web(page)).lastLoadedUrl != null }
        val token = page.requireArguments().getString("WEB_VIEW_ARG_OTP_TOKEN")!!
        assertEquals("https://events.example/spring?otp=$token", shadowOf(web(page)).lastLoadedUrl)

        WebViewFragment.bindingOf(page).topBar.performClick()
        idleUntil { MainScreens.top(main) is MainTabsFragment }
        WebViewFragment.bindingOf(openPage()).bottomBar.performClick()
        idleUntil { MainScreens.top(main) is MainTabsFragment }
        assertTrue(MainScreens.top(main) is MainTabsFragment)
    }

    @Test
    fun offlineThePageShowsTheConnectionErrorText() {
        shadowOf(main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val page = openPage()
        val binding = WebViewFragment.bindingOf(page)
        idleUntil { binding.titleText.text.toString() == "Whoops!" }
        // the page fails to load, as the device's web view reports it
        shadowOf(web(page)).webViewClient.onPageFinished(web(page), shadowOf(web(page)).lastLoadedUrl)
        assertEquals("Whoops!", binding.titleText.text.toString())
        assertEquals(android.view.View.VISIBLE, binding.pdfHeader.rootView.visibility)
        assertEquals("Lightning struck and no handshake could be made.\n\nMake sure you’re connected to the internet and please try again.", binding.pdfHeader.label.text.toString())
    }
}
