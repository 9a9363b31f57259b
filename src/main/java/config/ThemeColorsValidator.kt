package config

import app.ad.ThemeColors

/** Tells whether a container's theme carries the CrowdConnected keys that indoor location needs. */
object ThemeColorsValidator {
    /** True when the app id, API key and client id are all given and not blank. */
    @JvmStatic
    fun isValid(themeColors: ThemeColors): Boolean =
        listOf(themeColors.appId, themeColors.apiKey, themeColors.clientId).all { !it.isNullOrBlank() }
}
