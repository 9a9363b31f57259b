/*
 * Reads the default locale on every call, so changes show at once.
 */
package language

import java.util.Locale

object LanguageUtils {
    /** The device's language code, such as "en" or "de". */
    @JvmStatic
    fun getCurrentLanguage(): String = Locale.getDefault().language
}
