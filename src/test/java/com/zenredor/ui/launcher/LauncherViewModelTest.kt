package com.zenredor.ui.launcher

import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenredor.App
import com.zenredor.data.SharedPref
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import java.io.File

/** The launcher's jobs through the Hilt-made view model, the app's repositories and REST client, and the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LauncherViewModelTest {
    private lateinit var backend: StubBackend

    /** A plain activity that hands out its Hilt activity component, as InjectingActivity does. */
    class HostActivity : ComponentActivity(), GeneratedComponentManager<Any> {
        private val manager by lazy { ActivityComponentManager(this) }
        override fun generatedComponent(): Any = manager.generatedComponent()
    }

    @Before
    fun startBackend() = start(null)

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty("api.base.url")
        System.clearProperty("stubs.data")
    }

    private fun start(data: File?) {
        if (data != null) System.setProperty("stubs.data", data.path)
        backend = StubBackend.start(0)
        System.setProperty("api.base.url", backend.baseUrl())
    }

    private fun viewModel(): LauncherViewModel {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val factory = DefaultViewModelFactories.getActivityFactory(activity, activity.defaultViewModelProviderFactory)
        return ViewModelProvider(activity, factory)[LauncherViewModel::class.java]
    }

    /** Runs the main looper until [done] holds, for at most 20 s (the app's calls run on other threads). */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun <T> await(live: LiveData<T>): T {
        idleUntil { live.value != null }
        return live.value ?: throw AssertionError("nothing posted")
    }

    private fun signIn(email: String, password: String) {
        val body = """{"email":"$email","password":"$password"}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(backend.baseUrl() + "auth/login").post(body).build()
        val token = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        storeToken(token)
    }

    private fun storeToken(token: String) {
        App.getInstance().encryptedPrefs.edit().putString("ACCESS_TOKEN", token).commit()
    }

    /** The CDP events received, once [count] have arrived (tracking runs beside the launch). */
    private fun events(count: Int): List<String> {
        idleUntil { backend.cdpEvents().size() >= count }
        return backend.cdpEvents().map { (it as JsonObject)["event"].asString }
    }

    @Test
    fun withoutASessionItLoadsConfigTranslationsAndTracksThenAsksForLogin() {
        val vm = viewModel()
        vm.initialize()

        assertEquals(LoginTypeResolver.LoginMode.REGULAR, await(vm.loginInfo))
        assertEquals(Color.parseColor("#4b1fcf"), vm.color.value)
        assertEquals(listOf("events.example"), SharedPref().applicationDomains)
        assertEquals("Loading the event app", await(vm.containers).splashLoadingText)
        assertEquals(listOf("app_info", "first_open"), events(2))

        val again = viewModel()
        again.initialize()
        await(again.loginInfo)
        assertEquals(listOf("app_info", "first_open", "app_info"), events(3))
    }

    @Test
    fun aSessionWithOneEventOpensTheMainScreen() {
        signIn("anna@example.com", "secret1")
        val vm = viewModel()
        vm.initialize()

        assertEquals(Unit, await(vm.navigation))
        assertNull(vm.status.value)
        val db = SQLiteDatabase.openDatabase(App.getInstance().getDatabasePath("grip_db").path, null, SQLiteDatabase.OPEN_READONLY)
        db.rawQuery("SELECT user.user_id, container.id FROM user, container", null).use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(listOf(1L, 101L), listOf(it.getLong(0), it.getLong(1)))
        }
        db.close()
    }

    @Test
    fun aSessionWithSeveralEventsOpensTheEventPicker() {
        signIn("ben@example.com", "secret2")
        val vm = viewModel()
        vm.initialize()

        assertEquals(Unit, await(vm.status))
        assertNull(vm.navigation.value)
    }

    @Test
    fun anExpiredTokenClearsTheSessionAndAsksForLogin() {
        storeToken("expired")
        val vm = viewModel()
        vm.initialize()

        assertEquals(LoginTypeResolver.LoginMode.REGULAR, await(vm.loginInfo))
        assertNull(App.getInstance().encryptedPrefs.getString("ACCESS_TOKEN", null))
        assertNull(vm.navigation.value)
    }

    @Test
    fun anUnusableSsoSetupGivesTheUnknownLoginMode() {
        backend.stop()
        val data = JsonParser.parseString(File("stubs/data/backend.json").readText()).asJsonObject
        data["application"].asJsonObject["sso_settings"].asJsonObject.apply {
            addProperty("sso", "1")
            addProperty("sso_protocol", "oidc")
        }
        start(File.createTempFile("backend", ".json").apply { writeText(data.toString()); deleteOnExit() })
        val vm = viewModel()
        vm.initialize()

        assertEquals(LoginTypeResolver.LoginMode.UNKNOWN, await(vm.loginInfo))
    }

    @Test
    fun anUnreachableBackendStillAsksForLogin() {
        backend.stop()
        val vm = viewModel()
        vm.initialize()

        await(vm.loginInfo)
        assertNull(vm.color.value)
    }

    @Test
    fun aConfigErrorStillAsksForLogin() {
        System.setProperty("api.base.url", backend.baseUrl().replace("/1/", "/2/"))
        val vm = viewModel()
        vm.initialize()

        await(vm.loginInfo)
        assertNull(vm.color.value)
    }
}
