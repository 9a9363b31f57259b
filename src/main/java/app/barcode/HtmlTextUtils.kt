/*
 * Puts an HTML string on a TextView through ColorParser.parseHtml, so the markup shows as styled
 * text.
 */
package app.barcode

import android.widget.TextView
import ui.tint.ColorParser

/** Shows HTML (a scan notice's description) as styled text in a text view. */
object HtmlTextUtils {
    /** Sets [html] on [view] with its markup applied; null shows nothing. */
    @JvmStatic
    fun set(view: TextView, html: String?) {
        view.text = ColorParser.parseHtml(html)
    }
}
