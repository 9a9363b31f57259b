package ui.tint

import android.util.Base64

object ColorParser {
    /** The text as URL-safe Base64, the form the image CDN takes its JSON request in. */
    @JvmStatic
    fun encode(text: String): String =
        Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
}
