/*
 * Builds lowercase language tags from the device's default locale on each call, so a change of
 * device language is picked up without a restart.
 */
package app.config

import java.util.Locale

/**
 * The device's language, in the lowercase forms the event's supported locales use ("de-at" and
 * "de"), read when called.
 */
object LocaleConfig {
    /** Language and country, such as "en-gb"; the language alone when the device sets no country. */
    @JvmStatic
    fun getDeviceLangLocale(): String {
        val locale = Locale.getDefault()
        val language = getDeviceLang()
        // Example: German in Austria gives "de-at". Locale.ROOT keeps the case conversion
        // independent of the device's own locale rules.
        return if (locale.country.isEmpty()) language else "$language-${locale.country.lowercase(Locale.ROOT)}"
    }

    /** The language alone, such as "en". */
    @JvmStatic
    fun getDeviceLang(): String = Locale.getDefault().language.lowercase(Locale.ROOT)
}
