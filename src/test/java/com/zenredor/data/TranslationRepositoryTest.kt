/*
 * Builds a TranslationRepository on the real RestApiImpl against a StubBackend started per test,
 * with the application id choosing which translations the backend serves. loadAllTranslations is
 * run blocking, and the result is read both from the repository's translations value and from the
 * map cached in SharedPref. A wrap function can replace single RestApi calls by delegation, and
 * the last test stops the backend to read the cache back.
 */
package com.zenredor.data

import app.callback.ApplicationCallbackImpl
import app.connectivity.ConnectivityMonitor
import app.network.RestApi
import app.network.RestApiImpl
import at.intros.api.NetworkResponse
import com.zenredor.App
import kotlinx.coroutines.runBlocking
import locale.DeviceLocaleProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
class TranslationRepositoryTest {
    private lateinit var backend: StubBackend
    /**
     * Read on each access from Robolectric's running application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun startBackend() {
        backend = StubBackend.start(0)
        System.setProperty("api.base.url", backend.baseUrl())
    }

    @After
    fun stopBackend() {
        backend.stop()
        // The property is cleared after the backend stops, so a later test does not reach a
        // stopped backend through it.
        System.clearProperty("api.base.url")
    }

    private fun repository(applicationId: String, wrap: (RestApi) -> RestApi = { it }): TranslationRepository {
        // AppConfig is a shared instance; each call overwrites its token and applicationId. Id 42
        // gives preferred translations and 43 gives none.
        val config = AppConfig.getInstance().apply { token = "app-token-42"; this.applicationId = applicationId }
        // The default locale is en-gb, and the config lists en-gb and de as supported.
        val locales = DeviceLocaleProvider("en-gb", "en").apply {
            applyConfig(mapOf("default_locale" to "en-gb", "supported_locales" to "[en-gb,de]"))
        }
        val callback = ApplicationCallbackImpl()
        val api = RestApiImpl(DeviceInfoProvider(app, locales), callback, ConnectivityMonitor(app, callback), false)
        // wrap receives the real API and returns what the repository uses; the default returns it
        // unchanged.
        return TranslationRepository(locales, SharedPref(), config, wrap(api))
    }

    @Test
    fun preferredTranslationsAreMergedWithSpecificOnesAndCached() {
        val repository = repository("42")
        // loadAllTranslations suspends, so runBlocking waits for both downloads and the cache
        // write.
        runBlocking { repository.loadAllTranslations() }

        val translation = repository.translations.value!!
        assertEquals("Loading the event app", translation.splashLoadingText)
        assertEquals("Done", translation.utilClose)
        // The merged set, specific values included, is what gets written to the translations
        // cache.
        assertEquals("Done", SharedPref().getMap("SHARED_PREFS_TRANSLATIONS")!!["utilClose"])
    }

    @Test
    fun aSpecificSetThatIsNoJsonLeavesThePreferredSetPublishedAndCached() {
        val repository = repository("42") { api ->
            object : RestApi by api {
                override suspend fun downloadSpecificTranslations(token: String, locale: String) = NetworkResponse.Success("<html>")
            }
        }
        runBlocking { repository.loadAllTranslations() }

        assertEquals("Loading the event app", repository.translations.value!!.splashLoadingText)
        assertEquals("Loading the event app", SharedPref().getMap("SHARED_PREFS_TRANSLATIONS")!!["splashLoadingText"])
    }

    @Test
    fun withoutPreferredTranslationsTheDefaultOnesAreUsed() {
        val repository = repository("43")
        runBlocking { repository.loadAllTranslations() }

        val translation = repository.translations.value!!
        assertEquals("Loading Your Experience", translation.splashLoadingText)
        // A key absent from the typed fields is still read from the default set through getString.
        assertEquals("Event password", translation.getString("loginPasswordPlaceholder"))
    }

    @Test
    fun anUnreachableBackendPublishesTheCachedTranslations() {
        // A first load on a reachable backend fills the cache that the offline repository reads.
        runBlocking { repository("42").loadAllTranslations() }
        backend.stop()

        // A new repository, so the value can only come from the cache written above.
        val offline = repository("42")
        runBlocking { offline.loadAllTranslations() }
        assertEquals("Loading the event app", offline.translations.value!!.getString("splashLoadingText"))
    }
}
