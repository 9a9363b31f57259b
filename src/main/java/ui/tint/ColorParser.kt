/*
 * Stateless helpers that turn backend strings into colours, styled text, link spans and Base64
 * request strings. The colour helpers build on parseColorOrNull, which both the string extension
 * and the black-defaulting variant call.
 */
package ui.tint

import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Base64
import android.webkit.URLUtil
import androidx.core.text.HtmlCompat

/** Turns the backend's texts into what views show: colour strings, HTML, link texts, encoded requests. */
object ColorParser {
    /** The text as URL-safe Base64, the form the image CDN takes its JSON request in. */
    @JvmStatic
    fun encode(text: String): String =
        Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)

    /**
     * A colour string as the backend sends it ("#RRGGBB", "#AARRGGBB", the same without "#", or a
     * colour name such as "red"), or null when it is empty or no colour.
     */
    @JvmStatic
    fun parseColorOrNull(value: String?): Int? {
        // Whitespace is trimmed first, so "  " and "" both give null without reaching the parser.
        val text = value?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        // The raw text is tried first, which covers colour names and values already starting with
        // #. The text is then tried with # added, so "ff0000" fails once and then parses as
        // "#ff0000".
        for (candidate in listOf(text, "#$text")) {
            try {
                return Color.parseColor(candidate)
            } catch (e: IllegalArgumentException) {
                // not this form; try the next
            }
        }
        // Neither form parsed, e.g. "blue-ish" or "#12345" (five digits).
        return null
    }

    /** Like [parseColorOrNull], with black for a missing or unreadable colour. */
    @JvmStatic
    fun parseColor(value: String?): Int = parseColorOrNull(value) ?: Color.BLACK

    /** HTML text (links, bold, line breaks) as styled text; null gives empty text. */
    @JvmStatic
    fun parseHtml(html: String?): Spanned =
        HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** Text from the backend that may hold HTML entities or tags, as plain display text. */
    @JvmStatic
    fun formatText(text: String): String = parseHtml(text).toString().trim()

    /** [text] made one link: a tap anywhere on it runs [span]. */
    @JvmStatic
    fun createLinkText(text: String, span: ClickableSpan): SpannableString =
        SpannableString(text).apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    /** Whether [url] is an http or https address (one the in-app web view can open). */
    @JvmStatic
    fun isWebUrl(url: String?): Boolean = URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)

    /**
     * Whether [url] is a link the in-app web view cannot open and another app must: it names a
     * scheme other than http and https (mailto:, tel:, sms:, geo:, market:, an app's own scheme).
     * Text without a scheme is no link at all, so false.
     */
    @JvmStatic
    fun isExternalLink(url: String?): Boolean {
        val scheme = url?.trim()?.let { Uri.parse(it).scheme }?.lowercase() ?: return false
        // An empty scheme is no link; http and https stay in the web view.
        return scheme.isNotEmpty() && scheme != "http" && scheme != "https"
    }
}

/** The colour this string names, black when it names none; see [ColorParser.parseColor]. */
fun String?.parseColor(): Int = ColorParser.parseColor(this)
