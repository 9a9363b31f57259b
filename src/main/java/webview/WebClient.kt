/*
 * Intercepts navigation in the web view. Main-frame http and https links go to UrlListener instead
 * of loading directly. Other schemes start an ACTION_VIEW intent. Sub-frame and scheme-less loads
 * are left to the web view. The connection callback runs after every finished page, but after an
 * error only for main-frame loads.
 */
package webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Web view client of the web view screen: web links go back to the screen through [urlListener]
 * (so PDFs open in the PDF viewer and pages load through the screen), other schemes (mail, phone,
 * app links) open outside; after each page and each failed page [onConnectionCheck] refreshes the
 * no-connection notice.
 */
class WebClient(
    private val onConnectionCheck: () -> Unit,
    private val urlListener: UrlListener,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url ?: return false
        // Lowercasing lets HTTPS and https take the same branch; true cancels the web view's own
        // load and false lets it go on.
        return when (uri.scheme?.lowercase()) {
            "http", "https" -> {
                // Sub-frame navigations stay inside the page.
                if (!request.isForMainFrame) return false
                urlListener.onUrlLoaded(uri.toString())
                true
            }
            null -> false
            else -> {
                try {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    // Nothing on the device handles the link; the page stays as it is.
                }
                // True even when no app took the link, so the web view never tries to load a
                // non-web scheme itself.
                true
            }
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        onConnectionCheck()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Failures of images or scripts inside a page do not trigger the check.
        if (request.isForMainFrame) onConnectionCheck()
    }
}
