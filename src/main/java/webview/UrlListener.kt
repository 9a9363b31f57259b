/*
 * A fun interface, so a lambda can serve as the listener that WebClient calls.
 */
package webview

/** Told about each web link the user follows inside the web view (see [WebClient]). */
fun interface UrlListener {
    fun onUrlLoaded(url: String)
}
