package app.network

import at.intros.api.NetworkResponse
import at.intros.api.models.ConfigCallResultApplication

/** The app's REST backend. Each call answers with the parsed body or the error. */
interface RestApi {
    suspend fun getApplicationConfig(): NetworkResponse<ConfigCallResultApplication>

    /** Translations as a JSON object of strings, optionally under "data". */
    suspend fun downloadDefaultTranslations(token: String, locale: String): NetworkResponse<String>

    suspend fun downloadPreferredTranslations(token: String, applicationId: String, locale: String): NetworkResponse<String>

    suspend fun downloadSpecificTranslations(token: String, locale: String): NetworkResponse<String>

    // -- users and sessions --

    // -- things, connections and lists --

    // -- teams and leads --

    // -- sessions, schedule and search --

    // -- notifications and banners --

    // -- filters and native lists --

    // -- onboarding --
}
