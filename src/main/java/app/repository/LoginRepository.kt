/*
 * Runs every sign-in request in the IO context and turns each NetworkResponse into a status enum,
 * a pair or a callback. Successful logins pass the access token to a callback before the status is
 * returned, so a caller that sees SUCCESS already has the token. Each call maps HTTP codes on its
 * own: 401 is a rejected secret, 404 is not found, 409 is a conflict, 429 is too many tries, and
 * anything else is a general error. A transport failure gets its own status where the enum has
 * one.
 */
package app.repository

import app.network.RestApi
import at.intros.api.NetworkResponse
import at.intros.api.models.responses.AuthTokenResponse
import loginstatus.BadgeVerificationStatus
import loginstatus.CreateAccountStatus
import loginstatus.EmailCheckStatus
import loginstatus.LoginStatus
import loginstatus.SsoInfoStatus
import loginstatus.SsoLoginStatus
import status.BadgeReminderStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** Signing in: password, badge, guest, SSO and SAML logins. */
interface LoginRepository {
    /** Signs in with e-mail and password; a success hands the access token to [onToken] first. */
    suspend fun login(email: String, password: String, onToken: (String) -> Unit): LoginStatus

    /** Sets the first password of the account that [badgeId] and [email] belong to. */
    suspend fun createAccount(email: String, password: String, badgeId: String): CreateAccountStatus

    /** Asks the backend whether [password] may be a new account's password: [onSuccess], or [onError] with its reason. */
    suspend fun loginWithPassword(password: String, onSuccess: () -> Unit, onError: (String) -> Unit)

    /** Signs in as a new anonymous user; a success hands the access token to [onAccessToken] first. */
    suspend fun autoLogin(onAccessToken: (String) -> Unit): LoginStatus

    /** The SAML login page: (true, its address, the headers to open it with); on ERROR and NETWORK_ERROR the address's place holds the message. */
    suspend fun getSSOLoginInfo(): Pair<SsoInfoStatus, Triple<Boolean, String, Map<String, String>>?>

    /** Checks that [badgeId] is the badge of [email]'s account and that the account has no password yet. */
    suspend fun verifyBadge(badgeId: String, email: String): BadgeVerificationStatus

    /** (the user's name, SUCCESS) for an account with a password; otherwise ([email], the status). */
    suspend fun checkEmail(email: String): Pair<Any?, EmailCheckStatus?>

    /**
     * Registers (or signs in again) the guest [email] in [containerId]; a success hands the access token to [onToken] first.
     * (true, "") on success, (false, message) on failure with [rateLimitMessage] for too many tries, (null, message)
     * when the e-mail belongs to a user who is not a guest.
     */
    suspend fun registerGuest(
        email: String,
        containerId: Long,
        registrationId: Int,
        name: String?,
        agreementId: Int,
        rateLimitMessage: String?,
        onToken: (String) -> Unit,
    ): Pair<Boolean?, String>

    /** Exchanges the token the IdP's login page gave for an access token, handed to [onToken]. */
    suspend fun loginWithSsoToken(token: String, containerId: String?, protocol: String?, idpName: String?, onToken: (String) -> Unit): SsoLoginStatus

    /** Signs in with the IdP's user name and password; the access token goes to [onToken]. */
    suspend fun loginWithSsoCredentials(username: String, password: String, protocol: String?, idpName: String?, onToken: (String) -> Unit): SsoLoginStatus

    /** Exchanges a SAML token for an access token, handed to [onToken]. */
    suspend fun loginWithSamlToken(token: String, onToken: (String) -> Unit): SsoLoginStatus

    /** Mails [email] a link that signs in and sets a new password. */
    suspend fun resetPassword(email: String): BadgeReminderStatus

    /** Mails [email] its badge id. */
    suspend fun sendBadgeReminder(email: String): BadgeReminderStatus
}

class LoginRepositoryImpl @JvmOverloads constructor(
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : LoginRepository {

    // The calls run on the IO context, the callbacks on the caller's (they may set LiveData values).

    override suspend fun login(email: String, password: String, onToken: (String) -> Unit): LoginStatus =
        when (val response = io { restApi.login(email, password) }) {
            is NetworkResponse.Success -> if (handToken(response, onToken)) LoginStatus.SUCCESS else LoginStatus.UNKNOWN
            is NetworkResponse.Error.ApiError -> when (response.code) {
                401 -> LoginStatus.LOGIN_PASSWORD_INVALID
                // Every other code, a network failure and a success without a token all give
                // UNKNOWN, so LoginStatus does not say which of them happened.
                404 -> LoginStatus.USER_NOT_FOUND
                429 -> LoginStatus.TOO_MANY_REQUESTS
                else -> LoginStatus.UNKNOWN
            }
            is NetworkResponse.Error.NetworkError -> LoginStatus.UNKNOWN
        }

    /**
     * Only 401 gives WRONG_COMBO; every other code gives ERROR, and ERROR_NETWORK is kept for
     * transport failures.
     */
    override suspend fun createAccount(email: String, password: String, badgeId: String): CreateAccountStatus =
        when (val response = io { restApi.createAccount(email, password, badgeId) }) {
            is NetworkResponse.Success -> CreateAccountStatus.SUCCESS
            is NetworkResponse.Error.ApiError ->
                if (response.code == 401) CreateAccountStatus.WRONG_COMBO else CreateAccountStatus.ERROR
            is NetworkResponse.Error.NetworkError -> CreateAccountStatus.ERROR_NETWORK
        }

    /**
     * Reports through callbacks instead of a status; a missing error message reaches onError as an
     * empty string.
     */
    override suspend fun loginWithPassword(password: String, onSuccess: () -> Unit, onError: (String) -> Unit) {
        when (val response = io { restApi.checkPassword(password) }) {
            is NetworkResponse.Success -> onSuccess()
            is NetworkResponse.Error -> onError(response.message.orEmpty())
        }
    }

    /**
     * Unlike login, only 429 is mapped here; a 401 or 404 comes back as UNKNOWN.
     */
    override suspend fun autoLogin(onAccessToken: (String) -> Unit): LoginStatus =
        when (val response = io { restApi.loginAnonymously() }) {
            is NetworkResponse.Success -> if (handToken(response, onAccessToken)) LoginStatus.SUCCESS else LoginStatus.UNKNOWN
            is NetworkResponse.Error.ApiError ->
                if (response.code == 429) LoginStatus.TOO_MANY_REQUESTS else LoginStatus.UNKNOWN
            is NetworkResponse.Error.NetworkError -> LoginStatus.UNKNOWN
        }

    /**
     * The Boolean in the triple is true in every result, so callers tell outcomes apart by the
     * status. For example, a 500 with message "down" gives (ERROR, (true, "down", {})).
     */
    override suspend fun getSSOLoginInfo(): Pair<SsoInfoStatus, Triple<Boolean, String, Map<String, String>>?> =
        when (val response = io { restApi.getSamlLoginInfo() }) {
            is NetworkResponse.Success -> {
                val url = response.body?.url
                // A missing or blank url counts as SSO_MISSING, the same as a 404. A non-blank url
                // implies there is a body, and missing headers become an empty map.
                if (url.isNullOrBlank()) Pair(SsoInfoStatus.SSO_MISSING, null)
                else Pair(SsoInfoStatus.SUCCESS, Triple(true, url, response.body.headers.orEmpty()))
            }
            is NetworkResponse.Error.ApiError ->
                if (response.code == 404) Pair(SsoInfoStatus.SSO_MISSING, null)
                else Pair(SsoInfoStatus.ERROR, Triple(true, response.message.orEmpty(), emptyMap()))
            is NetworkResponse.Error.NetworkError ->
                Pair(SsoInfoStatus.NETWORK_ERROR, Triple(true, response.message.orEmpty(), emptyMap()))
        }

    override suspend fun verifyBadge(badgeId: String, email: String): BadgeVerificationStatus =
        when (val response = io { restApi.verifyBadge(badgeId, email) }) {
            is NetworkResponse.Success -> BadgeVerificationStatus.VERIFIED
            is NetworkResponse.Error.ApiError -> when (response.code) {
                // Each of these codes keeps its own status; any other code gives ERROR, and only
                // transport failures give ERROR_NETWORK.
                404 -> BadgeVerificationStatus.BADGE_NOT_FOUND
                409 -> BadgeVerificationStatus.BADGE_CLAIMED
                429 -> BadgeVerificationStatus.TOO_MANY_REQUESTS
                else -> BadgeVerificationStatus.ERROR
            }
            is NetworkResponse.Error.NetworkError -> BadgeVerificationStatus.ERROR_NETWORK
        }

    /**
     * The first element is Any? because it holds either the user's name or the e-mail that was
     * passed in; for example, an unknown address gives (email, EMAIL_NOT_FOUND).
     */
    override suspend fun checkEmail(email: String): Pair<Any?, EmailCheckStatus?> =
        when (val response = io { restApi.checkEmail(email) }) {
            is NetworkResponse.Success -> {
                val body = response.body
                when {
                    // A success without a body cannot say whether the account is activated, so it
                    // is treated as UNKNOWN.
                    body == null -> Pair(email, EmailCheckStatus.UNKNOWN)
                    // Only an activated account returns its name; an account that is not activated
                    // returns the e-mail with EMAIL_FOUND_NOT_ACTIVATED.
                    body.activated -> Pair(body.name, EmailCheckStatus.SUCCESS)
                    else -> Pair(email, EmailCheckStatus.EMAIL_FOUND_NOT_ACTIVATED)
                }
            }
            is NetworkResponse.Error.ApiError -> when (response.code) {
                404 -> Pair(email, EmailCheckStatus.EMAIL_NOT_FOUND)
                // Network failures also fall into UNKNOWN, because this status has no separate
                // network case here.
                429 -> Pair(email, EmailCheckStatus.TOO_MANY_REQUESTS)
                else -> Pair(email, EmailCheckStatus.UNKNOWN)
            }
            is NetworkResponse.Error.NetworkError -> Pair(email, EmailCheckStatus.UNKNOWN)
        }

    /**
     * A success whose body has no token gives false with a fixed English message instead of a
     * message from the server.
     */
    override suspend fun registerGuest(
        email: String,
        containerId: Long,
        registrationId: Int,
        name: String?,
        agreementId: Int,
        rateLimitMessage: String?,
        onToken: (String) -> Unit,
    ): Pair<Boolean?, String> =
        when (val response = io { restApi.registerGuest(email, containerId, registrationId, name, agreementId) }) {
            is NetworkResponse.Success ->
                if (handToken(response, onToken)) Pair(true, "") else Pair(false, "No access token received")
            is NetworkResponse.Error.ApiError -> when (response.code) {
                // 409 is the only case whose first element is null, which separates it from an
                // ordinary failure.
                409 -> Pair(null, response.message.orEmpty())
                // rateLimitMessage takes precedence over the server's message; when both are null,
                // the result is (false, "").
                429 -> Pair(false, rateLimitMessage ?: response.message.orEmpty())
                else -> Pair(false, response.message.orEmpty())
            }
            is NetworkResponse.Error.NetworkError -> Pair(false, response.message.orEmpty())
        }

    /**
     * All three SSO logins go through ssoStatus, so they map codes the same way: 401 gives
     * NOT_VALID, and a success without a token gives ERROR.
     */
    override suspend fun loginWithSsoToken(token: String, containerId: String?, protocol: String?, idpName: String?, onToken: (String) -> Unit): SsoLoginStatus =
        ssoStatus(io { restApi.loginWithSsoToken(token, containerId, protocol, idpName) }, onToken)

    override suspend fun loginWithSsoCredentials(username: String, password: String, protocol: String?, idpName: String?, onToken: (String) -> Unit): SsoLoginStatus =
        ssoStatus(io { restApi.loginWithSsoCredentials(username, password, protocol, idpName) }, onToken)

    override suspend fun loginWithSamlToken(token: String, onToken: (String) -> Unit): SsoLoginStatus =
        ssoStatus(io { restApi.loginWithSamlToken(token) }, onToken)

    override suspend fun resetPassword(email: String): BadgeReminderStatus =
        mailStatus(io { restApi.requestPasswordReset(email) })

    override suspend fun sendBadgeReminder(email: String): BadgeReminderStatus =
        mailStatus(io { restApi.sendBadgeReminder(email) })

    /**
     * withContext suspends the caller until the request completes and then resumes it in its own
     * context, which keeps the status mapping and every callback out of the IO context.
     */
    private suspend fun <T> io(call: suspend () -> T): T = withContext(ioCoroutineContext) { call() }

    /** Hands a login answer's access token to [onToken]; false when the answer holds none. */
    private fun handToken(response: NetworkResponse.Success<AuthTokenResponse?>, onToken: (String) -> Unit): Boolean {
        val token = response.body?.token
        // A null or empty token counts as no token: onToken is not called and the caller returns
        // its failure value, for example UNKNOWN from login or (false, "No access token received")
        // from registerGuest.
        if (token.isNullOrEmpty()) return false
        // onToken runs before the caller returns its status, so the token is already delivered
        // when SUCCESS is seen.
        onToken(token)
        return true
    }

    /**
     * Unlike login, 404 and 429 are not mapped here; both give ERROR.
     */
    private fun ssoStatus(response: NetworkResponse<AuthTokenResponse?>, onToken: (String) -> Unit): SsoLoginStatus =
        when (response) {
            is NetworkResponse.Success -> if (handToken(response, onToken)) SsoLoginStatus.SUCCESS else SsoLoginStatus.ERROR
            is NetworkResponse.Error.ApiError -> if (response.code == 401) SsoLoginStatus.NOT_VALID else SsoLoginStatus.ERROR
            is NetworkResponse.Error.NetworkError -> SsoLoginStatus.NETWORK_ERROR
        }

    /**
     * Shared by resetPassword and sendBadgeReminder, which is why a password reset also returns a
     * BadgeReminderStatus; only 429 gets its own status.
     */
    private fun mailStatus(response: NetworkResponse<Any?>): BadgeReminderStatus =
        when (response) {
            is NetworkResponse.Success -> BadgeReminderStatus.SUCCESS
            is NetworkResponse.Error.ApiError ->
                if (response.code == 429) BadgeReminderStatus.TOO_MANY_REQUESTS else BadgeReminderStatus.ERROR
            is NetworkResponse.Error.NetworkError -> BadgeReminderStatus.ERROR_NETWORK
        }
}
