/*
 * Fetches translations over a REST API, publishes them through a LiveData and caches the
 * translation map in shared preferences. loadAllTranslations tries the preferred source for each
 * supported locale and stops at the first success. Only if every locale fails there does it try
 * the default source the same way. A successful sync parses a base set, merges in a specific set,
 * then caches and publishes it; a failed sync publishes the cached map instead.
 */
package com.zenredor.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.RestApi
import at.intros.api.NetworkResponse
import com.zenredor.data.model.Parser
import com.zenredor.data.model.Translation
import locale.LocaleProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class TranslationRepository(
    private val languageRepository: LocaleProvider,
    private val sharedPref: SharedPref,
    private val properties: AppConfig,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO
) {

    /**
     * Starts as an empty Translation, so observers get a value before any load, and it stays that
     * way if the locale list is empty.
     */
    private val mutableTranslations = MutableLiveData<Translation>(Translation())
    val translations: LiveData<Translation> = mutableTranslations

    /** A body that is no JSON object counts as missing. */
    private fun parseJson(body: String): JSONObject? = try { JSONObject(body) } catch (e: JSONException) { null }

    /**
     * ApiError and NetworkError both become null, so callers cannot tell a server rejection from a
     * lost connection.
     */
    private suspend fun fetchDefaultTranslations(token: String, locale: String) = withContext(ioCoroutineContext) {
        when (val result = restApi.downloadDefaultTranslations(token, locale)) {
            is NetworkResponse.Success -> result.body
            is NetworkResponse.Error.ApiError -> null
            is NetworkResponse.Error.NetworkError -> null
        }
    }

    private suspend fun fetchPreferredTranslations(token: String, applicationId: String, locale: String) =
        withContext(ioCoroutineContext) {
            when (val result =
                restApi.downloadPreferredTranslations(token, applicationId, locale)) {
                is NetworkResponse.Success -> result.body
                is NetworkResponse.Error.ApiError -> null
                is NetworkResponse.Error.NetworkError -> null
            }
        }

    private suspend fun fetchSpecificTranslations(token: String, locale: String) =
        withContext(ioCoroutineContext) {
            when (val result = restApi.downloadSpecificTranslations(token, locale)) {
                is NetworkResponse.Success -> result.body
                is NetworkResponse.Error.ApiError -> null
                is NetworkResponse.Error.NetworkError -> null
            }
        }


    private suspend fun syncPreferredTranslations(
        token: String,
        applicationId: String,
        locale: String
    ): Boolean {
        val defaultTranslations = fetchPreferredTranslations(
            token, applicationId,
            locale
        )?.let {
            parseJson(it)
        }?.let {
            Parser.parseTranslation(it)
        }
        // Null covers a failed request, a body that is not a JSON object, or a null from
        // Parser.parseTranslation. In each case the cached map, or an empty map if none is stored,
        // is published, and false lets the caller try the next locale.
        if (defaultTranslations == null) {
            val translation = Translation()
            translation.translationMap = sharedPref.getMap("SHARED_PREFS_TRANSLATIONS")
                ?: hashMapOf()
            mutableTranslations.value = translation
            return false
        }

        val specificTranslations = fetchSpecificTranslations(token, locale)
            ?.let {
                parseJson(it)
            }
        // A missing or unparsable specific set is skipped, and the base set is still cached and
        // published. The return value of mergeTranslation is not used; what gets stored is
        // defaultTranslations.translationMap.
        specificTranslations?.let { Parser.mergeTranslation(it, defaultTranslations) }
        sharedPref.putMap("SHARED_PREFS_TRANSLATIONS", defaultTranslations.translationMap)
        // LiveData.setValue must run on the main thread, and withContext returns to the caller's
        // context, so loadAllTranslations is expected to run in a main-thread coroutine.
        mutableTranslations.value = defaultTranslations
        return true
    }

    private suspend fun syncDefaultTranslations(
        token: String,
        locale: String
    ): Boolean {
        val defaultTranslations = fetchDefaultTranslations(
            token, locale
        )?.let { parseJson(it) }?.let { Parser.parseTranslation(it) }
        if (defaultTranslations == null) {
            val translation = Translation()
            translation.translationMap = sharedPref.getMap("SHARED_PREFS_TRANSLATIONS")
                ?: hashMapOf()
            mutableTranslations.value = translation
            return false
        }

        val specificTranslations = fetchSpecificTranslations(token, locale)
            ?.let { parseJson(it) }
        specificTranslations?.let {
            Parser.mergeTranslation(it, defaultTranslations)
        }
        sharedPref.putMap("SHARED_PREFS_TRANSLATIONS", defaultTranslations.translationMap)
        mutableTranslations.value = defaultTranslations
        return true
    }

    suspend fun loadAllTranslations() {
        val token = properties.token
        val applicationId = properties.applicationId
        val locales = languageRepository.getSupportedLocales()

        // Without a token, an application id or a locale list, nothing is fetched or published.
        if (token == null || applicationId == null || locales == null) {
            return
        }

        // 1. Synchronize preferred, specific and cached translations
        for (locale in locales) {
            // Example: with locales de and en, if de fails and en succeeds, the cache is published
            // for de, then en's data is published, and the function returns without trying the
            // default source.
            if (syncPreferredTranslations(token, applicationId, locale)) {
                return
            }
        }
        // 2. Synchronize default, specific and cached translations
        for (locale in locales) {
            if (syncDefaultTranslations(token, locale)) {
                // If every default sync also fails, the published value is the cached map set by
                // the last failure.
                break
            }
        }
    }
}
