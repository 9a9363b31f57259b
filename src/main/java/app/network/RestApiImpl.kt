/*
 * Turns each backend endpoint into one suspend method that builds an HttpUrl from the base URL and
 * hands the request to get, send or getText. All three funnel into execute, which runs on the IO
 * context, adds the device headers and tokens, and makes the blocking OkHttp call. On success it
 * parses the text with the shared Gson into the declared type; otherwise it returns an ApiError or
 * NetworkError value instead of throwing. Along the way, 401, 402 and 403 on the user's own calls
 * are reported to the application callback, and IO failures ask the connectivity monitor to
 * refresh. The only state is the immutable client and Gson, so calls can run concurrently.
 */
package app.network

import android.util.Log
import app.callback.ApplicationCallback
import at.intros.api.NetworkResponse
import at.intros.api.models.ConfigCallResultApplication
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * The REST client: sends the device's identity with each request, reports 401, 402 and 403 to
 * the application callback, and asks the connectivity monitor to probe again when the backend
 * cannot be reached.
 */
class RestApiImpl @JvmOverloads constructor(
    private val deviceInfo: DeviceInfo,
    private val applicationCallback: ApplicationCallback,
    private val networkInfo: ConnectivityListener,
    private val logRequests: Boolean,
    private val baseUrl: String = ApiSettings.baseUrl,
    private val ioContext: CoroutineContext = Dispatchers.IO,
) : RestApi {

    /**
     * Shared by every call, so connections are pooled across all endpoints. Only the connect
     * timeout is set, to 10 seconds; read and write timeouts keep OkHttp's defaults.
     */
    private val client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build()
    /**
     * One Gson with default settings works in both directions: it writes request bodies in json
     * and parses every response in get and send. Under those defaults, null map entries are left
     * out of the written JSON, and model objects are written by their own field names or
     * annotations.
     */
    private val gson = Gson()

    /**
     * Goes through get without an app token, so a 401, 402 or 403 here is reported to the
     * application callback like any other user call.
     */
    override suspend fun getApplicationConfig(): NetworkResponse<ConfigCallResultApplication> =
        get(url("application/config"), ConfigCallResultApplication::class.java)

    /**
     * Translation downloads use getText with the app token, so they carry an X-App-Token header
     * and their error codes never reach the application callback. The body comes back as raw text,
     * unparsed. For locale "de" the request is GET translations/default?locale=de under the base
     * URL.
     */
    override suspend fun downloadDefaultTranslations(token: String, locale: String) =
        getText(url("translations/default") { addQueryParameter("locale", locale) }, token)

    /**
     * Same as the default download but with two query parameters, added in this order. HttpUrl
     * percent-encodes both values, so ids or locales with reserved characters need no escaping
     * here.
     */
    override suspend fun downloadPreferredTranslations(token: String, applicationId: String, locale: String) =
        getText(url("translations/preferred") {
            addQueryParameter("application_id", applicationId)
            addQueryParameter("locale", locale)
        }, token)

    /**
     * Differs from the default download only by path. The same token rules apply, so a rejected
     * token yields an ApiError with no callback report.
     */
    override suspend fun downloadSpecificTranslations(token: String, locale: String) =
        getText(url("translations/specific") { addQueryParameter("locale", locale) }, token)

    // -- users and sessions --

    override suspend fun login(email: String, password: String): NetworkResponse<at.intros.api.models.responses.AuthTokenResponse?> =
        send("POST", url("auth/login"), json(mapOf("email" to email, "password" to password)), at.intros.api.models.responses.AuthTokenResponse::class.java)

    /**
     * The map becomes a JSON object such as {"email":"…"}. A blank success body parses as null, so
     * a null payload is a valid successful answer.
     */
    override suspend fun checkEmail(email: String): NetworkResponse<at.intros.api.models.responses.EmailCheckResponse?> =
        send("POST", url("auth/email-check"), json(mapOf("email" to email)), at.intros.api.models.responses.EmailCheckResponse::class.java)

    /**
     * With the response type Any, a non-blank body becomes Gson's generic tree of maps, lists,
     * strings, doubles and booleans.
     */
    override suspend fun checkPassword(password: String): NetworkResponse<Any?> =
        send("POST", url("auth/password-check"), json(mapOf("password" to password)), Any::class.java)

    /**
     * The map keys are the wire names. Renaming a Kotlin parameter leaves the request unchanged,
     * but changing a key string changes what the backend receives.
     */
    override suspend fun verifyBadge(badgeId: String, email: String): NetworkResponse<Any?> =
        send("POST", url("auth/badge-verification"), json(mapOf("badge_id" to badgeId, "email" to email)), Any::class.java)

    override suspend fun createAccount(email: String, password: String, badgeId: String): NetworkResponse<Any?> =
        send("POST", url("auth/account"), json(mapOf("email" to email, "password" to password, "badge_id" to badgeId)), Any::class.java)

    /**
     * An empty map serializes to {}, so the POST always carries a JSON body even when there is
     * nothing to send.
     */
    override suspend fun loginAnonymously(): NetworkResponse<at.intros.api.models.responses.AuthTokenResponse?> =
        send("POST", url("auth/anonymous"), json(emptyMap<String, Any>()), at.intros.api.models.responses.AuthTokenResponse::class.java)

    /**
     * Gson's default drops null map values, so a null name leaves the name key out of the body
     * rather than sending name: null. The Long and Int ids are written as JSON numbers.
     */
    override suspend fun registerGuest(email: String, containerId: Long, registrationId: Int, name: String?, agreementId: Int): NetworkResponse<at.intros.api.models.responses.AuthTokenResponse?> =
        send("POST", url("auth/guest"), json(mapOf("email" to email, "container_id" to containerId, "registration_id" to registrationId, "agreement_id" to agreementId, "name" to name)), at.intros.api.models.responses.AuthTokenResponse::class.java)

    override suspend fun getSamlLoginInfo(): NetworkResponse<at.intros.api.models.responses.SamlLoginInfoResponse?> =
        get(url("auth/sso/saml-info"), at.intros.api.models.responses.SamlLoginInfoResponse::class.java)

    /**
     * Any of containerId, protocol and idpName that is null is dropped from the JSON body, so the
     * backend sees only the fields the caller supplied.
     */
    override suspend fun loginWithSsoToken(token: String, containerId: String?, protocol: String?, idpName: String?): NetworkResponse<at.intros.api.models.responses.AuthTokenResponse?> =
        send("POST", url("auth/sso/token"), json(mapOf("token" to token, "container_id" to containerId, "protocol" to protocol, "idp_name" to idpName)), at.intros.api.models.responses.AuthTokenResponse::class.java)

    /**
     * The password travels only in the JSON body and never in the URL, so the request log in
     * execute, which prints only method and URL, does not contain it.
     */
    override suspend fun loginWithSsoCredentials(username: String, password: String, protocol: String?, idpName: String?): NetworkResponse<at.intros.api.models.responses.AuthTokenResponse?> =
        send("POST", url("auth/sso/credentials"), json(mapOf("username" to username, "password" to password, "protocol" to protocol, "idp_name" to idpName)), at.intros.api.models.responses.AuthTokenResponse::class.java)

    override suspend fun loginWithSamlToken(token: String): NetworkResponse<at.intros.api.models.responses.AuthTokenResponse?> =
        send("POST", url("auth/sso/saml"), json(mapOf("token" to token)), at.intros.api.models.responses.AuthTokenResponse::class.java)

    override suspend fun requestPasswordReset(email: String): NetworkResponse<Any?> =
        send("POST", url("auth/password-reset"), json(mapOf("email" to email)), Any::class.java)

    override suspend fun sendBadgeReminder(email: String): NetworkResponse<Any?> =
        send("POST", url("auth/badge-reminder"), json(mapOf("email" to email)), Any::class.java)

    /**
     * A PUT with a JSON body. The answer is the updated session user, or null when the backend
     * replies with an empty body.
     */
    override suspend fun setCurrentContainer(containerId: Long): NetworkResponse<at.intros.api.models.responses.SessionUser?> =
        send("PUT", url("users/me/current-container"), json(mapOf("container_id" to containerId)), at.intros.api.models.responses.SessionUser::class.java)

    override suspend fun getMe(): NetworkResponse<at.intros.api.models.responses.SessionUser?> =
        get(url("users/me"), at.intros.api.models.responses.SessionUser::class.java)

    /**
     * A Class cannot carry a type argument, so the list type is built with getParameterized;
     * without it Gson would fill the list with generic maps instead of AdState objects. The
     * anonymous TypeToken subclasses used further down produce the same kind of Type.
     */
    override suspend fun getUserContainers(): NetworkResponse<List<app.ad.AdState>?> =
        get(url("users/me/containers"), com.google.gson.reflect.TypeToken.getParameterized(List::class.java, app.ad.AdState::class.java).type)

    /**
     * userId is placed into the path string before url() splits it into segments, so id 42 gives
     * GET users/42.
     */
    override suspend fun getUserById(userId: Long): NetworkResponse<at.intros.api.models.User?> =
        get(url("users/$userId"), at.intros.api.models.User::class.java)

    /**
     * The picture is the only part of a multipart/form-data body. container_id goes in the query
     * string, not in the form.
     */
    override suspend fun userPostImage(userId: Long, containerId: Long, picture: okhttp3.MultipartBody.Part): NetworkResponse<at.intros.api.models.responses.UrlResponse?> =
        send("POST", url("users/$userId/picture") { addQueryParameter("container_id", containerId.toString()) },
            okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addPart(picture).build(),
            at.intros.api.models.responses.UrlResponse::class.java)

    override suspend fun getOtpToken(): NetworkResponse<at.intros.api.models.responses.OtpTokenResponse?> =
        get(url("users/me/otp-token"), at.intros.api.models.responses.OtpTokenResponse::class.java)

    override suspend fun verifyOtp(phone: String, otp: String): NetworkResponse<Any?> =
        send("POST", url("users/me/otp-verification"), json(mapOf("phone" to phone, "otp" to otp)), Any::class.java)

    /** Its own 401 (a session already expired) is not reported: that report is what logs out. */
    override suspend fun logout(): NetworkResponse<Any?> =
        send("POST", url("auth/logout"), json(emptyMap<String, Any>()), Any::class.java, reportsSession = false)

    /**
     * A DELETE with a null body, which OkHttp accepts for DELETE. The Any result is null when the
     * backend answers with an empty body.
     */
    override suspend fun deleteUser(): NetworkResponse<Any?> =
        send("DELETE", url("users/me"), null, Any::class.java)

    override suspend fun calendarSync(userId: Long): NetworkResponse<at.intros.api.models.responses.UrlResponse?> =
        get(url("users/$userId/calendar"), at.intros.api.models.responses.UrlResponse::class.java)

    /**
     * Writes the whole PostMe through Gson, so every non-null field of it is sent. updateUser
     * below uses the same PATCH path but sends only the name.
     */
    override suspend fun patchMe(userId: Long, me: at.intros.api.models.postmodels.PostMe): NetworkResponse<at.intros.api.models.User?> =
        send("PATCH", url("users/$userId"), json(me), at.intros.api.models.User::class.java)

    override suspend fun updateUser(userId: Long, name: String): NetworkResponse<at.intros.api.models.User?> =
        send("PATCH", url("users/$userId"), json(mapOf("name" to name)), at.intros.api.models.User::class.java)

    override suspend fun getQRCodeScanId(userId: Long): NetworkResponse<at.intros.api.models.responses.ScanIdResponse?> =
        get(url("users/$userId/scan-id"), at.intros.api.models.responses.ScanIdResponse::class.java)

    /**
     * Same parameterized-list approach as the container list, so each element is parsed as an
     * Extension.
     */
    override suspend fun getExtensions(containerId: Long): NetworkResponse<List<extension.Extension>?> =
        get(url("containers/$containerId/extensions"),
            com.google.gson.reflect.TypeToken.getParameterized(List::class.java, extension.Extension::class.java).type)

    override suspend fun getSessionScans(containerId: Long): NetworkResponse<List<at.intros.api.models.SessionScanItem>?> =
        get(url("containers/$containerId/session-scans"),
            com.google.gson.reflect.TypeToken.getParameterized(List::class.java, at.intros.api.models.SessionScanItem::class.java).type)

    // -- things, connections and lists --

    override suspend fun getMeetingSlots(containerId: Long, otherId: Long, meetingId: Int?, timezone: String?): NetworkResponse<List<at.intros.api.models.meeting.MeetingDate>?> =
        get(url("containers/$containerId/meetings/slots") {
            // other_id is always sent; the two optional parameters below are added only when
            // present.
            addQueryParameter("other_id", otherId.toString())
            meetingId?.let { addQueryParameter("meeting_id", it.toString()) }
            // An empty timezone string is treated like null, so "" adds no parameter at all
            // instead of timezone= with no value.
            timezone?.takeIf { it.isNotEmpty() }?.let { addQueryParameter("timezone", it) }
        }, object : com.google.gson.reflect.TypeToken<List<at.intros.api.models.meeting.MeetingDate>>() {}.type)

    /**
     * A null message is dropped from the body by Gson's default null handling. Recipient and
     * timeslot ids are always present.
     */
    override suspend fun createMeeting(containerId: Long, recipientId: Long, timeslotId: Long, locationName: String, message: String?): NetworkResponse<at.intros.api.models.meeting.Meeting?> =
        send("POST", url("containers/$containerId/meetings"), json(mapOf("recipient_id" to recipientId, "timeslot_id" to timeslotId, "location_name" to locationName, "message" to message)), at.intros.api.models.meeting.Meeting::class.java)

    override suspend fun rescheduleMeeting(containerId: Long, meetingId: Int, timeslotId: Long, locationName: String, message: String?): NetworkResponse<at.intros.api.models.meeting.Meeting?> =
        send("POST", url("containers/$containerId/meetings/$meetingId/reschedule"), json(mapOf("timeslot_id" to timeslotId, "location_name" to locationName, "message" to message)), at.intros.api.models.meeting.Meeting::class.java)

    override suspend fun getChatList(containerId: Long, page: Int, query: String?): NetworkResponse<List<at.intros.api.models.ChatItem>?> =
        get(url("containers/$containerId/chats") {
            addQueryParameter("page", page.toString())
            // query is added only when non-null. An empty string still produces query= with an
            // empty value, unlike the timezone handling in the meeting slots call.
            query?.let { addQueryParameter("query", it) }
        }, object : com.google.gson.reflect.TypeToken<List<at.intros.api.models.ChatItem>>() {}.type)

    override suspend fun getChatMessages(containerId: Long, otherId: Long): NetworkResponse<List<at.intros.api.models.ChatMessage>?> =
        get(url("containers/$containerId/chats/$otherId/messages"), object : com.google.gson.reflect.TypeToken<List<at.intros.api.models.ChatMessage>>() {}.type)

    override suspend fun sendChatMessage(containerId: Long, otherId: Long, message: String): NetworkResponse<at.intros.api.models.ChatMessage?> =
        send("POST", url("containers/$containerId/chats/$otherId/messages"), json(mapOf("message" to message)), at.intros.api.models.ChatMessage::class.java)

    /**
     * page is sent as decimal text, for example page=2. No offset is applied here; the number goes
     * out exactly as the caller passes it.
     */
    override suspend fun getRecommendations(containerId: Long, page: Int): NetworkResponse<List<at.intros.api.models.User>?> =
        get(url("containers/$containerId/recommendations") { addQueryParameter("page", page.toString()) }, object : com.google.gson.reflect.TypeToken<List<at.intros.api.models.User>>() {}.type)

    /**
     * A null swipeToken is dropped from the JSON body; thing_id and answer are always present.
     */
    override suspend fun answerSwipe(containerId: Long, thingId: Long, answer: String, swipeToken: String?): NetworkResponse<Any?> =
        send("POST", url("containers/$containerId/swipes"), json(mapOf("thing_id" to thingId, "answer" to answer, "swipe_token" to swipeToken)), Any::class.java)

    override suspend fun sendIntroMessage(containerId: Long, otherId: Long, message: String): NetworkResponse<Any?> =
        send("POST", url("containers/$containerId/things/$otherId/intro-message"), json(mapOf("message" to message)), Any::class.java)

    /**
     * OkHttp rejects a POST without a body, so an empty JSON object {} is sent.
     */
    override suspend fun flagThing(containerId: Long, thingId: Long): NetworkResponse<Any?> =
        send("POST", url("containers/$containerId/things/$thingId/flag"), json(emptyMap<String, Any?>()), Any::class.java)

    /**
     * type becomes part of the path. Because url() splits on slashes, a type containing / turns
     * into extra path segments.
     */
    override suspend fun getProfileList(containerId: Long, type: String, page: Int, query: String?): NetworkResponse<List<at.intros.api.models.User>?> =
        get(url("containers/$containerId/profile-lists/$type") {
            addQueryParameter("page", page.toString())
            query?.let { addQueryParameter("query", it) }
        }, object : com.google.gson.reflect.TypeToken<List<at.intros.api.models.User>>() {}.type)

    override suspend fun getScan(containerId: Long, scanId: String): NetworkResponse<at.intros.api.models.responses.BadgeScanResponse?> =
        get(url("containers/$containerId/scans/$scanId"), at.intros.api.models.responses.BadgeScanResponse::class.java)

    /**
     * offline is sent as a JSON boolean next to the scan id.
     */
    override suspend fun uploadScan(containerId: Long, scanId: String, offline: Boolean): NetworkResponse<Any?> =
        send("POST", url("containers/$containerId/scans"), json(mapOf("scan_id" to scanId, "offline" to offline)), Any::class.java)

    /**
     * scannedAt is written as a plain JSON number, in whatever unit the caller uses.
     */
    override suspend fun scanSessionAttendee(containerId: Long, sessionId: Long, code: String, scannedAt: Long): NetworkResponse<at.intros.api.models.responses.SessionScanResponse?> =
        send("POST", url("containers/$containerId/sessions/$sessionId/scans"), json(mapOf("code" to code, "scanned_at" to scannedAt)), at.intros.api.models.responses.SessionScanResponse::class.java)

    override suspend fun getHomeFeed(containerId: Long): NetworkResponse<List<app.block.BlockEntity>?> =
        get(url("containers/$containerId/home-feed"), com.google.gson.reflect.TypeToken.getParameterized(List::class.java, app.block.BlockEntity::class.java).type)

    override suspend fun getListThings(containerId: Long, contextId: Long, page: Int, query: String?, sortKey: String?, groupKey: String?, filters: Map<String, List<String>>): NetworkResponse<List<at.intros.api.models.ListExpandedModel.ListExpandedUser>?> =
        get(url("containers/$containerId/lists/things") {
            // context_id and page are always sent; query, sort_key and group_key only when
            // non-null.
            addQueryParameter("context_id", contextId.toString())
            addQueryParameter("page", page.toString())
            query?.let { addQueryParameter("query", it) }
            sortKey?.let { addQueryParameter("sort_key", it) }
            groupKey?.let { addQueryParameter("group_key", it) }
            // Each filter key can carry several values, and each value becomes its own repeated
            // parameter. For example, {"country": ["AT","DE"]} adds filter[country]=AT and
            // filter[country]=DE. A key with an empty list adds nothing.
            filters.forEach { (key, values) -> values.forEach { addQueryParameter("filter[$key]", it) } }
        }, object : com.google.gson.reflect.TypeToken<List<at.intros.api.models.ListExpandedModel.ListExpandedUser>>() {}.type)

    /**
     * The container is given as a query parameter rather than in the path.
     */
    override suspend fun getThing(thingId: Long, containerId: Long): NetworkResponse<at.intros.api.models.User> =
        get(url("things/$thingId") { addQueryParameter("container_id", containerId.toString()) }, at.intros.api.models.User::class.java)

    override suspend fun getInterestedSearchList(query: String, containerId: Long, fields: String, page: Int): NetworkResponse<ArrayList<at.intros.api.models.ListExpandedModel.ListExpandedUser>?> =
        get(url("containers/$containerId/things/interested") {
            // All three parameters are always sent, even when query or fields is an empty string.
            // Here fields is a single value, unlike the repeated fields in getNativeList.
            addQueryParameter("query", query)
            addQueryParameter("fields", fields)
            addQueryParameter("page", page.toString())
        }, object : com.google.gson.reflect.TypeToken<ArrayList<at.intros.api.models.ListExpandedModel.ListExpandedUser>>() {}.type)

    override suspend fun ping(containerId: Long): NetworkResponse<Any?> =
        send("POST", url("containers/$containerId/ping"), json(emptyMap<String, Any>()), Any::class.java)

    override suspend fun getConnectionToUser(userId: Long, otherId: Long, containerId: Long): NetworkResponse<at.intros.api.models.Connection> =
        get(url("users/$userId/connections/$otherId") { addQueryParameter("container_id", containerId.toString()) }, at.intros.api.models.Connection::class.java)

    override suspend fun getNativeList(containerId: Long, companyId: Long, fields: List<String>, sort: String?, order: String?, filter: String?, limit: Int?): NetworkResponse<List<at.intros.api.models.ListExpandedModel.ListExpandedUser>?> =
        get(url("containers/$containerId/companies/$companyId/things") {
            // Each field name becomes its own repeated fields parameter, so [name, company]
            // becomes fields=name&fields=company. An empty list sends no fields parameter.
            fields.forEach { addQueryParameter("fields", it) }
            sort?.let { addQueryParameter("sort", it) }
            order?.let { addQueryParameter("order", it) }
            filter?.let { addQueryParameter("filter", it) }
            // limit is added only when given, so the backend's own default applies otherwise.
            limit?.let { addQueryParameter("limit", it.toString()) }
        }, object : com.google.gson.reflect.TypeToken<List<at.intros.api.models.ListExpandedModel.ListExpandedUser>>() {}.type)

    /**
     * checkApproval and getSubscriptionStatus send the same approval and reason body; only the
     * path segment after the thing id differs.
     */
    override suspend fun checkApproval(containerId: Long, approval: String, otherId: Long, reason: String): NetworkResponse<Any?> =
        send("POST", url("containers/$containerId/things/$otherId/approval"), json(mapOf("approval" to approval, "reason" to reason)), Any::class.java)

    override suspend fun getSubscriptionStatus(otherId: Long, containerId: Long, approval: String, reason: String): NetworkResponse<Any?> =
        send("POST", url("containers/$containerId/things/$otherId/subscription"), json(mapOf("approval" to approval, "reason" to reason)), Any::class.java)

    override suspend fun getMeetingsWithThing(containerId: Long, thingId: Long): NetworkResponse<List<at.intros.api.models.meeting.Meeting>?> =
        get(url("containers/$containerId/things/$thingId/meetings"),
            com.google.gson.reflect.TypeToken.getParameterized(List::class.java, at.intros.api.models.meeting.Meeting::class.java).type)

    override suspend fun getPendingMeetingCount(containerId: Long, meetingEvent: String): NetworkResponse<at.intros.api.models.meeting.MeetingLimitInfo> =
        get(url("containers/$containerId/meetings/pending-count") { addQueryParameter("meeting_event", meetingEvent) }, at.intros.api.models.meeting.MeetingLimitInfo::class.java)

    /**
     * A DELETE with container_id in the query, because the path names only the two users.
     */
    override suspend fun removeInterestedSwipe(userId: Long, otherId: Long, containerId: Long): NetworkResponse<Any?> =
        send("DELETE", url("users/$userId/swipes/interested/$otherId") { addQueryParameter("container_id", containerId.toString()) }, null, Any::class.java)

    override suspend fun removeSkippedSwipe(userId: Long, otherId: Long, containerId: Long): NetworkResponse<Any?> =
        send("DELETE", url("users/$userId/swipes/skipped/$otherId") { addQueryParameter("container_id", containerId.toString()) }, null, Any::class.java)

    override suspend fun deleteConnection(userId: Long, otherId: Long): NetworkResponse<Any?> =
        send("DELETE", url("users/$userId/connections/$otherId"), null, Any::class.java)

    override suspend fun getFilteredList(containerId: Long, page: Int, limit: Int, query: String, qualities: String, filterBy: List<Int>, presetEventId: String?, presetPurposeId: String?): NetworkResponse<List<at.intros.api.models.ListExpandedModel.ListExpandedUser>?> =
        get(url("containers/$containerId/things/filtered") {
            // page, limit, query and qualities are always sent, even when empty; the two preset
            // ids only when non-null.
            addQueryParameter("page", page.toString())
            addQueryParameter("limit", limit.toString())
            addQueryParameter("query", query)
            addQueryParameter("qualities", qualities)
            // Each id in filterBy becomes a repeated filter_by parameter, so [3, 7] gives
            // filter_by=3&filter_by=7.
            filterBy.forEach { addQueryParameter("filter_by", it.toString()) }
            presetEventId?.let { addQueryParameter("preset_event_id", it) }
            presetPurposeId?.let { addQueryParameter("preset_purpose_id", it) }
        }, object : com.google.gson.reflect.TypeToken<List<at.intros.api.models.ListExpandedModel.ListExpandedUser>>() {}.type)

    override suspend fun getContactInfo(otherId: Long, containerId: Long): NetworkResponse<List<at.intros.api.models.Rtm>?> =
        get(url("containers/$containerId/things/$otherId/contact-info"), object : com.google.gson.reflect.TypeToken<List<at.intros.api.models.Rtm>>() {}.type)

    override suspend fun getDynamicList(url: String): NetworkResponse<ArrayList<at.intros.api.models.ListExpandedModel.ListExpandedUser>?> {
        // the list URL comes from the server, relative to the base URL or absolute on its own scheme, host and port
        val base = baseUrl.toHttpUrl()
        // resolve applies the usual relative-reference rules against the base URL and returns null
        // when the string cannot be parsed. The result must also keep the base's scheme, host and
        // port. Port is compared as the effective port, so an absolute URL that names 443
        // explicitly matches an https base that omits it. Anything else returns a NetworkError
        // wrapping IllegalArgumentException, with no request sent and no connectivity refresh.
        val resolved = base.resolve(url)?.takeIf { it.scheme == base.scheme && it.host == base.host && it.port == base.port }
            ?: return NetworkResponse.Error.NetworkError(IllegalArgumentException("not a list URL: $url"))
        // The accepted URL goes through get unchanged, so it gets the same device headers, access
        // token and session reporting as every other call.
        return get(resolved, object : com.google.gson.reflect.TypeToken<ArrayList<at.intros.api.models.ListExpandedModel.ListExpandedUser>>() {}.type)
    }

    // -- teams and leads --

    override suspend fun getTeamToken(containerId: Long): NetworkResponse<at.intros.api.models.responses.TeamTokenResponse?> =
        get(url("teams/token") { addQueryParameter("container_id", containerId.toString()) },
            at.intros.api.models.responses.TeamTokenResponse::class.java)

    /**
     * Both the container id and the team user token are query parameters. On a get call, execute
     * adds no X-App-Token header because no app token is passed.
     */
    override suspend fun getTeamDetails(containerId: Long, teamUserToken: String): NetworkResponse<List<at.intros.api.models.responses.TeamDetails>?> =
        get(url("teams") {
            addQueryParameter("container_id", containerId.toString())
            addQueryParameter("team_user_token", teamUserToken)
        }, object : com.google.gson.reflect.TypeToken<List<at.intros.api.models.responses.TeamDetails>>() {}.type)

    override suspend fun getContactID(teamId: Long, eventId: Long, contactThingId: Long, teamUserToken: String): NetworkResponse<at.intros.api.models.responses.TeamContactResponse?> =
        get(url("teams/$teamId/contact") {
            addQueryParameter("event_id", eventId.toString())
            addQueryParameter("contact_thing_id", contactThingId.toString())
            addQueryParameter("team_user_token", teamUserToken)
        }, at.intros.api.models.responses.TeamContactResponse::class.java)

    override suspend fun createNote(teamId: Long, contactId: Long, eventId: Long, type: String, content: String): NetworkResponse<at.intros.api.models.responses.TeamNoteResponse?> =
        send("POST", url("teams/$teamId/notes"),
            json(mapOf("contact_id" to contactId, "event_id" to eventId, "type" to type, "content" to content)),
            at.intros.api.models.responses.TeamNoteResponse::class.java)

    /**
     * The response is kept as a raw JsonElement tree, so callers read whatever shape the backend
     * returns. A blank body gives null.
     */
    override suspend fun updateTeamEvent(teamId: Long, eventId: Long, contactId: Long, teamUserToken: String, teamEventId: Long): NetworkResponse<com.google.gson.JsonElement?> =
        send("PUT", url("teams/$teamId/events/$teamEventId"),
            json(mapOf("event_id" to eventId, "contact_id" to contactId, "team_user_token" to teamUserToken)),
            com.google.gson.JsonElement::class.java)

    /**
     * points is a Float and is written as a JSON number; visible_name is always present.
     */
    override suspend fun updateLeadScore(teamId: Long, userId: Long, eventId: Long, points: Float, visibleName: String): NetworkResponse<at.intros.api.models.responses.LeadScoreResponse?> =
        send("POST", url("teams/$teamId/scores"),
            json(mapOf("user_id" to userId, "event_id" to eventId, "points" to points, "visible_name" to visibleName)),
            at.intros.api.models.responses.LeadScoreResponse::class.java)

    /**
     * All five query parameters are always sent, in this order, with page and limit as decimal
     * text.
     */
    override suspend fun getTeamEvents(teamId: Long, eventId: Long, contactId: Long, teamUserToken: String, page: Int, limit: Int): NetworkResponse<List<at.intros.api.models.teams.TeamEvent>?> =
        get(url("teams/$teamId/events") {
            addQueryParameter("event_id", eventId.toString())
            addQueryParameter("contact_id", contactId.toString())
            addQueryParameter("team_user_token", teamUserToken)
            addQueryParameter("page", page.toString())
            addQueryParameter("limit", limit.toString())
        }, object : com.google.gson.reflect.TypeToken<List<at.intros.api.models.teams.TeamEvent>>() {}.type)

    // -- sessions, schedule and search --
    override suspend fun getEventProgram(containerId: Long, extensionId: Int?, query: String?, filters: Map<String, List<String>>, language: String, cacheBuster: Int?): NetworkResponse<List<at.intros.api.models.EventProgramItem>?> =
        get(url("containers/$containerId/sessions") {
            // extension_id and query are optional; language is always sent.
            extensionId?.let { addQueryParameter("extension_id", it.toString()) }
            query?.let { addQueryParameter("query", it) }
            filters.forEach { (key, values) -> values.forEach { addQueryParameter("filter[$key]", it) } }
            addQueryParameter("language", language)
            // cb is added only when cacheBuster is non-null. Each distinct value yields a distinct
            // URL, so any cache keyed by URL treats it as a separate request.
            cacheBuster?.let { addQueryParameter("cb", it.toString()) }
        }, com.google.gson.reflect.TypeToken.getParameterized(List::class.java, at.intros.api.models.EventProgramItem::class.java).type)

    /**
     * The results are parsed with a raw Map element type, so Gson builds each one as a map of
     * generic values. Nested objects become maps, arrays become lists, and every JSON number
     * becomes a Double, so an id 12 arrives as 12.0.
     */
    override suspend fun globalSearch(containerId: Long, query: String, page: Int): NetworkResponse<List<Map<String, Any?>>?> =
        get(url("containers/$containerId/search") {
            addQueryParameter("query", query)
            addQueryParameter("page", page.toString())
        }, com.google.gson.reflect.TypeToken.getParameterized(List::class.java, Map::class.java).type)

    /**
     * Returns a list even though the path names one session; the element type matches
     * getEventProgram.
     */
    override suspend fun getSessionDetails(sessionId: String, language: String): NetworkResponse<List<at.intros.api.models.EventProgramItem>?> =
        get(url("sessions/$sessionId") { addQueryParameter("language", language) },
            com.google.gson.reflect.TypeToken.getParameterized(List::class.java, at.intros.api.models.EventProgramItem::class.java).type)

    /**
     * acceptConflicts is sent as a JSON boolean under accept_conflicts.
     */
    override suspend fun updateSchedule(sessionId: String, userId: String, acceptConflicts: Boolean): NetworkResponse<Any?> =
        send("POST", url("users/$userId/schedule"),
            json(mapOf("session_id" to sessionId, "accept_conflicts" to acceptConflicts)), Any::class.java)

    override suspend fun removeFromSchedule(sessionId: String, userId: String): NetworkResponse<Any?> =
        send("DELETE", url("users/$userId/schedule/$sessionId"), null, Any::class.java)

    override suspend fun getSessionSponsor(sessionId: String): NetworkResponse<List<at.intros.api.models.SessionSpecialSponsor>?> =
        get(url("sessions/$sessionId/sponsors"),
            com.google.gson.reflect.TypeToken.getParameterized(List::class.java, at.intros.api.models.SessionSpecialSponsor::class.java).type)

    /**
     * feedback is written as a JSON number. user_id is written as a JSON string, because userId is
     * a String here.
     */
    override suspend fun postSessionFeedback(sessionId: String, userId: String, feedback: Int): NetworkResponse<Any?> =
        send("POST", url("sessions/$sessionId/feedback"),
            json(mapOf("user_id" to userId, "feedback" to feedback)), Any::class.java)

    // -- notifications and banners --
    override suspend fun getContainerAds(containerId: Long): NetworkResponse<List<at.intros.api.models.BannerAdInfo>?> =
        get(url("containers/$containerId/ads"), object : com.google.gson.reflect.TypeToken<List<at.intros.api.models.BannerAdInfo>>() {}.type)

    override suspend fun postBannerAdClick(containerId: Long, bannerId: Long, userId: Long, action: String, mediaType: String): NetworkResponse<ads.banner.MediaMetadata?> =
        send("POST", url("containers/$containerId/ads/$bannerId/clicks"),
            json(mapOf("user_id" to userId, "action" to action, "media_type" to mediaType)), ads.banner.MediaMetadata::class.java)
    override suspend fun getNotifications(userId: Long): NetworkResponse<at.intros.api.models.NotificationsArrayModel?> =
        get(url("users/$userId/notifications"), at.intros.api.models.NotificationsArrayModel::class.java)

    /**
     * json() takes only a non-null value, so this call serializes directly. Gson writes a null
     * action as the literal null, which then becomes the whole request body.
     */
    override suspend fun postNotificationAction(notificationId: Long, action: at.intros.api.models.postmodels.PostNotificationAction?): NetworkResponse<Any?> =
        send("POST", url("notifications/$notificationId/action"),
            gson.toJson(action).toRequestBody("application/json".toMediaType()), Any::class.java)

    // -- filters and native lists --

    override suspend fun getEventProgramFilters(containerId: Long, limit: Int, page: Int, types: String?): NetworkResponse<List<at.intros.api.models.RootFilterValue>?> =
        get(url("containers/$containerId/event-program/filters") {
            addQueryParameter("limit", limit.toString())
            addQueryParameter("page", page.toString())
            // types is added only when non-null; limit and page always go out.
            types?.let { addQueryParameter("types", it) }
        }, object : com.google.gson.reflect.TypeToken<List<at.intros.api.models.RootFilterValue>>() {}.type)

    override suspend fun getEventProgramFilterValues(containerId: Long, key: String, limit: Int?, lastValue: String?, search: String?, timezone: String?): NetworkResponse<List<at.intros.api.models.FilterValue>?> =
        get(url("containers/$containerId/event-program/filters") {
            // addPathSegment encodes key as exactly one segment, so a slash inside it is escaped
            // rather than splitting the path. With key "track" the path ends in
            // event-program/filters/track/values.
            addPathSegment(key)
            addPathSegment("values")
            limit?.let { addQueryParameter("limit", it.toString()) }
            lastValue?.let { addQueryParameter("last_value", it) }
            search?.let { addQueryParameter("search", it) }
            timezone?.let { addQueryParameter("timezone", it) }
        }, object : com.google.gson.reflect.TypeToken<List<at.intros.api.models.FilterValue>>() {}.type)

    override suspend fun getNativeListFilters(containerId: Long, contextId: Long, list: String, limit: Int): NetworkResponse<List<at.intros.api.models.RootFilterValue>?> =
        get(url("containers/$containerId/lists/filters") {
            // All three parameters are always sent; list is a free string chosen by the caller.
            addQueryParameter("context_id", contextId.toString())
            addQueryParameter("list", list)
            addQueryParameter("limit", limit.toString())
        }, object : com.google.gson.reflect.TypeToken<List<at.intros.api.models.RootFilterValue>>() {}.type)

    override suspend fun searchNativeListFilters(containerId: Long, keyword: String, limit: Int): NetworkResponse<List<at.intros.api.models.RootFilterValue>?> =
        get(url("containers/$containerId/search/filters") {
            addQueryParameter("keyword", keyword)
            addQueryParameter("limit", limit.toString())
        }, object : com.google.gson.reflect.TypeToken<List<at.intros.api.models.RootFilterValue>>() {}.type)

    override suspend fun getNativeListFilterValues(
        containerId: Long, key: String, contextId: String?, list: String?, keyword: String?, search: String?,
        level: Int?, sortKey: String?, lastValue: String?, limit: Int?,
    ): NetworkResponse<List<at.intros.api.models.FilterValue>?> =
        get(url("containers/$containerId/lists/filters") {
            // Same single-segment key handling as the event-program filter values, but under
            // lists/filters.
            addPathSegment(key)
            addPathSegment("values")
            // Each of the eight remaining parameters is optional and added only when non-null,
            // always in this fixed order.
            contextId?.let { addQueryParameter("context_id", it) }
            list?.let { addQueryParameter("list", it) }
            keyword?.let { addQueryParameter("keyword", it) }
            search?.let { addQueryParameter("search", it) }
            level?.let { addQueryParameter("level", it.toString()) }
            sortKey?.let { addQueryParameter("sort_key", it) }
            lastValue?.let { addQueryParameter("last_value", it) }
            limit?.let { addQueryParameter("limit", it.toString()) }
        }, object : com.google.gson.reflect.TypeToken<List<at.intros.api.models.FilterValue>>() {}.type)

    // -- tracking --

    override suspend fun trackCdpEvent(cdpToken: String?, event: String, properties: Map<String, Any?>): NetworkResponse<Any?> =
        send("POST", url("cdp/events"), json(mapOf("cdp_token" to cdpToken, "event" to event, "properties" to properties)), Any::class.java)

    // -- onboarding --

    override suspend fun getCpfMetadata(): NetworkResponse<List<at.intros.api.models.cpf.CpfData>?> =
        get(url("cpf/metadata"), object : com.google.gson.reflect.TypeToken<List<at.intros.api.models.cpf.CpfData>>() {}.type)

    override suspend fun getCpfMetadataValues(metadataId: Long, locale: String): NetworkResponse<List<at.intros.api.models.cpf.CpfDataValue>?> =
        get(url("cpf/metadata/$metadataId/values") { addQueryParameter("locale", locale) }, object : com.google.gson.reflect.TypeToken<List<at.intros.api.models.cpf.CpfDataValue>>() {}.type)

    /**
     * The values come back as a plain list of strings.
     */
    override suspend fun getUserCpfValues(userId: Long, metadataId: Long): NetworkResponse<List<String>?> =
        get(url("users/$userId/cpf/$metadataId"), object : com.google.gson.reflect.TypeToken<List<String>>() {}.type)

    /**
     * Writes the list as a JSON array under values, so an empty list sends "values": [].
     */
    override suspend fun putUserCpfValues(userId: Long, metadataId: Long, values: List<String>): NetworkResponse<Any?> =
        send("PUT", url("users/$userId/cpf/$metadataId"), json(mapOf("values" to values)), Any::class.java)

    override suspend fun getContactSharing(userId: Long): NetworkResponse<at.intros.api.models.ContactSharingInfo?> =
        get(url("users/$userId/contact-sharing"), at.intros.api.models.ContactSharingInfo::class.java)

    override suspend fun postOnboardingCompletion(userId: Long): NetworkResponse<Any?> =
        send("POST", url("users/$userId/onboarding-completion"), json(emptyMap<String, Any>()), Any::class.java)

    override suspend fun getSchedule(containerId: Long): NetworkResponse<at.intros.api.models.responses.ScheduleResponse?> =
        get(url("containers/$containerId/schedule"), at.intros.api.models.responses.ScheduleResponse::class.java)

    /**
     * action is appended as the last path segment and so picks the endpoint: action "accept" posts
     * to meetings/{id}/accept. Because url() splits on slashes, an action containing / adds
     * further segments.
     */
    override suspend fun postMeetingAction(containerId: Long, meetingId: String, action: String): NetworkResponse<Any?> =
        send("POST", url("containers/$containerId/meetings/$meetingId/$action"), json(emptyMap<String, Any>()), Any::class.java)

    /**
     * A DELETE on the recommended sub-resource of the meeting, sent with no body.
     */
    override suspend fun skipRecommendedMeeting(containerId: Long, meetingId: String): NetworkResponse<Any?> =
        send("DELETE", url("containers/$containerId/meetings/$meetingId/recommended"), null, Any::class.java)

    override suspend fun rateMeeting(containerId: Long, meetingId: String, rating: Int): NetworkResponse<Any?> =
        send("POST", url("containers/$containerId/meetings/$meetingId/rating"), json(mapOf("rating" to rating)), Any::class.java)

    override suspend fun getMeeting(containerId: Long, meetingId: String): NetworkResponse<at.intros.api.models.meeting.Meeting?> =
        get(url("containers/$containerId/meetings/$meetingId"), at.intros.api.models.meeting.Meeting::class.java)

    /**
     * The ids are joined into one comma-separated parameter, so [1, 2, 3] becomes type_ids with
     * value 1,2,3. An empty list sends an empty value.
     */
    override suspend fun getFeedbackReasons(containerId: Long, typeIds: List<Int>): NetworkResponse<List<at.intros.api.models.ExtendedFeedbackItem>?> =
        get(url("containers/$containerId/meetings/feedback-reasons") { addQueryParameter("type_ids", typeIds.joinToString(",")) },
            object : com.google.gson.reflect.TypeToken<List<at.intros.api.models.ExtendedFeedbackItem>>() {}.type)

    /**
     * Unlike the type ids in the feedback-reasons call, extendedFeedbackIds goes in the body as a
     * JSON array.
     */
    override suspend fun postMeetingFeedback(containerId: Long, meetingId: String, rating: Int, extendedFeedbackIds: List<Int>): NetworkResponse<Any?> =
        send("POST", url("containers/$containerId/meetings/$meetingId/feedback"),
            json(mapOf("rating" to rating, "extended_feedback_ids" to extendedFeedbackIds)), Any::class.java)

    override suspend fun getChatMeeting(containerId: Long, otherId: Long): NetworkResponse<at.intros.api.models.meeting.Meeting?> =
        get(url("containers/$containerId/chats/$otherId/meeting"), at.intros.api.models.meeting.Meeting::class.java)

    /**
     * Parses baseUrl again on every call. toHttpUrl throws IllegalArgumentException for an
     * unparseable base, and that happens while the arguments are built, before execute's error
     * handling. addPathSegments splits path on slashes and appends the pieces after the base path.
     * A trailing empty segment is replaced, so bases with and without a final slash give the same
     * result. The query lambda runs on the same builder, so any segments it adds come after the
     * given path.
     */
    private fun url(path: String, query: HttpUrl.Builder.() -> Unit = {}): HttpUrl =
        baseUrl.toHttpUrl().newBuilder().addPathSegments(path).apply(query).build()

    /**
     * The GET helper always reports session errors to the callback, and sends an app token only
     * when one is passed in.
     */
    private suspend fun <T> get(url: HttpUrl, type: Type, appToken: String? = null): NetworkResponse<T> =
        execute(Request.Builder().url(url).get(), appToken) { gson.fromJson<T>(it, type) }

    /** A call with a method and an optional body; an empty answer parses as null. */
    private suspend fun <T> send(method: String, url: HttpUrl, body: RequestBody?, type: Type, reportsSession: Boolean = true): NetworkResponse<T> =
        execute(Request.Builder().url(url).method(method, body), null, reportsSession) { text ->
            @Suppress("UNCHECKED_CAST")
            if (text.isBlank()) null as T else gson.fromJson<T>(text, type)
        }

    /** A JSON request body from any object. */
    private fun json(value: Any): RequestBody = gson.toJson(value).toRequestBody("application/json".toMediaType())

    /**
     * Returns the body verbatim as the success value. appToken is always non-null here, so errors
     * from these calls never reach the application callback.
     */
    private suspend fun getText(url: HttpUrl, appToken: String): NetworkResponse<String> =
        execute(Request.Builder().url(url).get(), appToken) { it }

    private suspend fun <T> execute(builder: Request.Builder, appToken: String?, reportsSession: Boolean = true, parse: (String) -> T): NetworkResponse<T> =
        withContext(ioContext) {
            // header() replaces any earlier value with the same name. Device values are read fresh
            // on every call, so a new access token takes effect on the next request.
            builder.header("User-Agent", deviceInfo.getUserAgent())
                .header("X-Device-Id", deviceInfo.getDeviceId())
                .header("X-Build-Type", deviceInfo.getBuildType())
            // Language, access token and app token are each optional. A null leaves that header
            // out entirely rather than sending an empty one.
            deviceInfo.getLanguage()?.let { builder.header("Accept-Language", it) }
            deviceInfo.getAccessToken()?.let { builder.header("X-Access-Token", it) }
            appToken?.let { builder.header("X-App-Token", it) }
            val request = builder.build()
            // Only the method and the full URL, query string included, are logged; headers and
            // bodies are not.
            if (logRequests) Log.d("RestApi", "${request.method} ${request.url}")
            try {
                // execute() blocks this thread until the response arrives. use closes the response
                // and releases the connection even when parsing throws.
                client.newCall(request).execute().use { response ->
                    val body = response.body?.string().orEmpty()
                    when {
                        // isSuccessful means a code from 200 to 299. parse runs inside the try, so
                        // malformed JSON throws a Gson exception, which is a RuntimeException and
                        // returns as a NetworkError without a connectivity refresh.
                        response.isSuccessful -> NetworkResponse.Success(parse(body))
                        else -> {
                            // only the user's own calls speak for the session
                            if (appToken == null && reportsSession) when (response.code) {
                                401 -> applicationCallback.onError(ApplicationCallback.ErrorType.AUTH_ERROR)
                                402 -> applicationCallback.onError(ApplicationCallback.ErrorType.ACCESS_ERROR)
                                403 -> applicationCallback.onError(ApplicationCallback.ErrorType.FORBIDDEN_ERROR)
                            }
                            // The caller always gets the status code; the message is the body's
                            // message field, or null.
                            NetworkResponse.Error.ApiError(response.code, messageOf(body))
                        }
                    }
                }
            } catch (e: IOException) {
                // IOException covers connect failures, timeouts and unreadable bodies. The
                // connectivity monitor is asked to probe again and the error is returned, with no
                // retry.
                networkInfo.refresh()
                NetworkResponse.Error.NetworkError(e)
            } catch (e: RuntimeException) {
                // Other runtime failures, such as parse errors, share the NetworkError type with
                // network failures; only the wrapped exception tells them apart. The monitor is
                // not refreshed for them.
                NetworkResponse.Error.NetworkError(e)
            }
        }

    /**
     * Reads the optional message string of a JSON object body: {"message":"Not found"} gives Not
     * found, and a missing or empty message gives null. A body that is not a JSON object, such as
     * HTML or an array, throws inside runCatching and also gives null.
     */
    private fun messageOf(body: String): String? =
        runCatching { JSONObject(body).optString("message").ifEmpty { null } }.getOrNull()
}
