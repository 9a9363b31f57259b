package com.zenredor.ui.login

import status.BadgeReminderStatus
import loginstatus.BadgeVerificationStatus
import status.ContainerStatus
import loginstatus.CreateAccountStatus
import loginstatus.EmailCheckStatus
import loginstatus.LoginStatus
import loginstatus.SsoInfoStatus
import loginstatus.SsoLoginStatus
import app.launch.ApplicationUseCase
import app.container.ContainerRepository
import app.repository.LoginRepository
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zenredor.App
import com.zenredor.data.AppConfig
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import com.zenredor.ui.launcher.LoginTypeResolver
import app.tracking.CdpTrackingAppInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.containerpicker.ContainerPickerUseCase
import numberutil.NumberUtils

/**
 * Drives the login screens: each public action runs through launchSuspendTask, calls one
 * LoginRepository method, and maps the returned status onto one of the private MutableLiveData
 * values, which are exposed read-only through their LiveData twins. Every path that signs the user
 * in writes the access token to encrypted preferences through saveAccessToken and then hands off
 * to resolveContainer, which either picks the only container or asks the user to choose one.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val loginInfoProvider: LoginTypeResolver,
    private val applicationUseCase: ApplicationUseCase,
    private val cdpTrackingAppInfoUseCase: CdpTrackingAppInfoUseCase,
    private val loginRepository: LoginRepository,
    private val containerPickerUseCase: ContainerPickerUseCase,
    containerRepository: ContainerRepository,
    val properties: AppConfig,
    dictionary: TranslationRepository
) : ViewModel() {
    /**
     * asLiveData collects the repository's flow only while the LiveData has an active observer, so
     * the container value is not tracked when no screen is observing it.
     */
    val containerLive =
        containerRepository.observeContainer().asLiveData()
    /**
     * Holds the checked email and the payload that checkEmail got back with a SUCCESS status.
     */
    private val emailCheckSuccessMutable = MutableLiveData<Pair<String, Any?>>()
    val emailCheckSuccess: LiveData<Pair<String, Any?>> = emailCheckSuccessMutable
    /**
     * sendBadgeReminder sets this to false before its autoLogin call and to true after handling
     * the status, so observers can tell whether that call is still running.
     */
    private val verifyResultMutable = MutableLiveData<Boolean?>()
    val verifyResult: LiveData<Boolean?> = verifyResultMutable
    /**
     * Fired just before resolveContainer in the email login, autoLogin and guest registration
     * paths, but not in the three SSO paths.
     */
    private val getVerifyResultMutable = MutableLiveData<Unit>()
    val progressVisible: LiveData<Unit> = getVerifyResultMutable
    /**
     * Fired when the picker returns any container count other than one, including zero.
     */
    private val containerSelectionTrigger = MutableLiveData<Unit>()
    val containerSelection: LiveData<Unit> = containerSelectionTrigger
    /**
     * Fired only after the single returned container has been selected.
     */
    private val loginCompleteTrigger = MutableLiveData<Unit>()
    val loginComplete: LiveData<Unit> = loginCompleteTrigger

    /**
     * launchSuspendTask sets LOADING when a task starts and IDLE when it ends; several success
     * paths also set IDLE early, so the container step is not run behind the spinner.
     */
    private val _loading =
        MutableLiveData<LoadingState>()

    val loadingState: LiveData<LoadingState> = _loading

    /**
     * Receives the whole repository result, payload and status together, whenever checkEmail gets
     * a status other than SUCCESS.
     */
    private val emailCheckErrorMutable =
        MutableLiveData<Pair<Any?, EmailCheckStatus?>>()
    val emailCheckError: LiveData<Pair<Any?, EmailCheckStatus?>> = emailCheckErrorMutable
    private val emailFieldErrorMutable = MutableLiveData<String?>()
    val emailFieldError: LiveData<String?> = emailFieldErrorMutable
    /**
     * Shared by most flows; values are either translations, which are null if no Translation has
     * loaded yet, or fixed English text.
     */
    private val errorMessageMutable = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = errorMessageMutable
    private val badgeReminderSentMutable = MutableLiveData<Boolean>()
    val badgeReminderSent: LiveData<Boolean> = badgeReminderSentMutable
    /**
     * Carries the badge verification outcome together with the badge id that was checked, so the
     * screen can branch on VERIFIED, BADGE_NOT_FOUND or BADGE_CLAIMED.
     */
    private val accountCreatedMutable = MutableLiveData<Pair<BadgeVerificationStatus, String>>()
    val accountCreated: LiveData<Pair<BadgeVerificationStatus, String>> = accountCreatedMutable
    private val loginSuccessMutable = MutableLiveData<Unit>()
    val loginSuccess: LiveData<Unit> = loginSuccessMutable
    /**
     * Receives the string that the repository passes to the failure callback of loginWithPassword.
     */
    private val tokenMutable = MutableLiveData<String>()
    val token: LiveData<String> = tokenMutable
    /**
     * Fired once account creation succeeds, before the follow-up credential login starts.
     */
    private val loginMessageMutable = MutableLiveData<Unit>()
    val loginMessage: LiveData<Unit> = loginMessageMutable
    private val createAccountErrorMutable =
        MutableLiveData<String?>()
    val createAccountError: LiveData<String?> = createAccountErrorMutable
    private val emailErrorMutable = MutableLiveData<String?>()
    val emailErrorLive: LiveData<String?> = emailErrorMutable
    /**
     * Read once when the ViewModel is built; nothing here updates it later.
     */
    private val appInfoMutable = MutableLiveData<String?>(applicationUseCase.getAppInfo())
    val appInfo: LiveData<String?> = appInfoMutable
    /**
     * Starts as null; startSso fills it with a flag, a string and a parameter map, either built
     * locally or taken from the repository's SSO info.
     */
    private val verifyResultLive =
        MutableLiveData<Triple<Boolean, String, Map<String, String>>?>(null)
    val ssoLoginInfo: LiveData<Triple<Boolean, String, Map<String, String>>?> = verifyResultLive
    /**
     * Error handlers read this with getValue at the moment of the error, so they see whichever
     * Translation was loaded last.
     */
    val translation: LiveData<Translation> = dictionary.translations

    enum class LoadingState { IDLE, LOADING }

    /**
     * Asks the picker for containers and stops early unless the status is SUCCESS or
     * NETWORK_ERROR; the four named error statuses set a message and refresh the session first,
     * while any other status returns without feedback. For example, a result with three containers
     * fires containerSelection, and a result with exactly one selects it by id and fires
     * loginComplete.
     */
    private suspend fun resolveContainer() {
        val result = containerPickerUseCase.pickContainer()

        when (result.status) {
            ContainerStatus.SUCCESS,
            ContainerStatus.NETWORK_ERROR -> {
                // Tracking also runs after NETWORK_ERROR, and the count check below then works on
                // whatever containers that result holds.
                cdpTrackingAppInfoUseCase.trackAppInfo()
            }
            ContainerStatus.TOKEN_EXPIRED -> {
                errorMessageMutable.value = "Unable to get user token, Please try later."
                // The message is set before the session refresh, so the screen has the error text
                // even if the refresh changes what it shows next.
                applicationUseCase.refreshSession()
                return
            }
            ContainerStatus.PERMISSIONS_ERROR -> {
                errorMessageMutable.value = "Unable to get permissions, Please try later."
                applicationUseCase.refreshSession()
                return
            }
            ContainerStatus.USER_ERROR -> {
                errorMessageMutable.value = "Unable to get user data, Please try later."
                applicationUseCase.refreshSession()
                return
            }
            ContainerStatus.NO_CURRENT_CONTAINER -> {
                errorMessageMutable.value = "Unable to get container, Please try later."
                applicationUseCase.refreshSession()
                return
            }
            else -> return
        }

        // A single container is selected right away; otherwise the user picks one
        if (result.containers.size != 1) {
            containerSelectionTrigger.value = Unit
        } else {
            containerPickerUseCase.selectContainer(result.containers[0].id)
            loginCompleteTrigger.value = Unit
        }
    }

    /**
     * viewModelScope runs on the main dispatcher, which lets the block assign LiveData values
     * directly; the task is cancelled when the ViewModel is cleared. IDLE is written only after
     * the block returns.
     */
    private fun launchSuspendTask(block: suspend () -> Unit) {
        viewModelScope.launch {
            _loading.value = LoadingState.LOADING
            block()
            _loading.value = LoadingState.IDLE
        }
    }

    /**
     * The repository gets a callback that persists whatever access token it hands back; onSuccess
     * runs only for SUCCESS. The four listed failures become errorMessage values, and any other
     * status is ignored.
     */
    private suspend fun loginWithCredentials(email: String, password: String, onSuccess: suspend () -> Unit) {
        val status = loginRepository.login(email, password) { accessToken ->
            saveAccessToken(accessToken)
        }

        when (status) {
            LoginStatus.SUCCESS -> onSuccess()
            LoginStatus.LOGIN_PASSWORD_INVALID ->
                errorMessageMutable.value = translation.getValue()?.loginPasswordInvalid
            LoginStatus.USER_NOT_FOUND ->
                errorMessageMutable.value = translation.getValue()?.newLoginUserNotFound
            LoginStatus.TOO_MANY_REQUESTS ->
                errorMessageMutable.value = translation.getValue()?.tooManyRequestsError
            LoginStatus.UNKNOWN ->
                errorMessageMutable.value = "Unknown error occurred."
            else -> {}
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after this call already sees the new token.
     */
    private fun saveAccessToken(accessToken: String) {
        val editor: SharedPreferences.Editor =
            App.instance.encryptedPrefs.edit()
        editor.putString("ACCESS_TOKEN", accessToken)
        editor.apply()
    }

    /**
     * Clears a one-off event (a navigation or an error) once a screen has handled it, so that the
     * screen's recreated view, or the next screen observing the same activity-scoped value, does
     * not handle it again; observers skip the null.
     */
    fun consume(event: LiveData<*>) {
        // Only values that are MutableLiveData are cleared; other LiveData are left as they are.
        // Generics are erased at runtime, so null is written even to values declared non-null,
        // such as loadingState, and observers must expect it.
        @Suppress("UNCHECKED_CAST")
        (event as? MutableLiveData<Any?>)?.value = null
    }

    /**
     * Sets LOADING without a matching reset; the next task started through launchSuspendTask sets
     * IDLE when it finishes.
     */
    fun showLoading() {
        _loading.setValue(LoadingState.LOADING)
    }

    private fun onPasswordError(token: String) {
        tokenMutable.setValue(token)
    }

    private fun onPasswordSuccess() {
        loginSuccessMutable.setValue(Unit)
    }

    /**
     * On SUCCESS the same email and password are used to sign in right away, so the account is
     * created and logged in in one action. Creation failures go to createAccountError, while
     * failures of the follow-up login go to errorMessage.
     */
    fun createAccount(email: String, password: String, badgeId: String) {
        launchSuspendTask {
            val status = loginRepository.createAccount(email, password, badgeId)
            when (status) {
                CreateAccountStatus.SUCCESS -> {
                    loginMessageMutable.value = Unit
                    loginWithCredentials(email, password) {
                        // Cleared before container resolution so a container picker opened by
                        // resolveContainer is not shown under the spinner; launchSuspendTask sets
                        // IDLE again at the end.
                        _loading.value = LoadingState.IDLE
                        resolveContainer()
                    }
                }
                CreateAccountStatus.WRONG_COMBO ->
                    createAccountErrorMutable.value = translation.getValue()?.loginEmailBadgeComboError
                CreateAccountStatus.ERROR ->
                    createAccountErrorMutable.value = "Create account error."
                CreateAccountStatus.ERROR_NETWORK ->
                    createAccountErrorMutable.value = "Create account network error."
                else -> {}
            }
        }
    }

    /**
     * The repository reports through two callbacks instead of a status: success fires loginSuccess
     * and failure publishes a token string.
     */
    fun loginWithPassword(password: String) {
        launchSuspendTask {
            loginRepository.loginWithPassword(password, ::onPasswordSuccess, ::onPasswordError)
        }
    }

    /**
     * On success the order is progress signal, then IDLE, then container resolution, the same
     * sequence used by autoLogin and guest registration.
     */
    fun loginWithEmail(email: String, password: String) {
        launchSuspendTask {
            loginWithCredentials(email, password) {
                getVerifyResultMutable.value = Unit
                _loading.value = LoadingState.IDLE
                resolveContainer()
            }
        }
    }

    /**
     * Despite its name, this signs in through autoLogin and stores any returned token. Only
     * SUCCESS and TOO_MANY_REQUESTS produce output; any other status just flips verifyResult back
     * to true.
     */
    fun sendBadgeReminder() {
        launchSuspendTask {
            verifyResultMutable.value = false
            val status = loginRepository.autoLogin(onAccessToken = { token ->
                saveAccessToken(token)
            })
            when (status) {
                LoginStatus.SUCCESS -> {
                    getVerifyResultMutable.value = Unit
                    _loading.value = LoadingState.IDLE
                    resolveContainer()
                }
                LoginStatus.TOO_MANY_REQUESTS ->
                    errorMessageMutable.value = translation.getValue()?.tooManyRequestsError
                else -> {}
            }
            verifyResultMutable.value = true
        }
    }

    /**
     * Without SAML, the configured server URL is published with a false flag and an empty map, and
     * a null URL becomes an error. With SAML, the repository returns a status plus a nullable
     * triple, and on SUCCESS that triple, even if null, is published as is.
     */
    fun startSso() {
        launchSuspendTask {
            if (!loginInfoProvider.isSamlLogin) {
                val serverUrl = loginInfoProvider.serverUrl
                if (serverUrl != null) {
                    verifyResultLive.value = Triple(false, serverUrl, emptyMap())
                } else {
                    errorMessageMutable.value = "SSO IDP issuer is missing."
                }
            } else {
                val result = loginRepository.getSSOLoginInfo()
                when (result.first) {
                    SsoInfoStatus.SUCCESS ->
                        verifyResultLive.value = result.second
                    SsoInfoStatus.SSO_MISSING ->
                        errorMessageMutable.value = "SSO login is missing."
                    SsoInfoStatus.ERROR ->
                        errorMessageMutable.value = result.second?.second
                    SsoInfoStatus.NETWORK_ERROR ->
                        errorMessageMutable.value = result.second?.second
                    else -> {}
                }
            }
        }
    }

    /**
     * Three outcomes are published with the badge id through accountCreated so the screen decides
     * the next step; the remaining listed statuses become errorMessage values.
     */
    fun verifyBadge(badgeId: String, email: String) {
        launchSuspendTask {
            val status = loginRepository.verifyBadge(badgeId, email)
            when (status) {
                BadgeVerificationStatus.VERIFIED ->
                    accountCreatedMutable.value = Pair(BadgeVerificationStatus.VERIFIED, badgeId)
                BadgeVerificationStatus.BADGE_NOT_FOUND ->
                    accountCreatedMutable.value = Pair(BadgeVerificationStatus.BADGE_NOT_FOUND, badgeId)
                BadgeVerificationStatus.BADGE_CLAIMED ->
                    accountCreatedMutable.value = Pair(BadgeVerificationStatus.BADGE_CLAIMED, badgeId)
                BadgeVerificationStatus.TOO_MANY_REQUESTS ->
                    errorMessageMutable.value = translation.getValue()?.tooManyRequestsError
                BadgeVerificationStatus.ERROR ->
                    errorMessageMutable.value = "Badge verification error"
                BadgeVerificationStatus.ERROR_NETWORK ->
                    errorMessageMutable.value = "Badge verification network error."
                else -> {}
            }
        }
    }

    /**
     * Any status other than SUCCESS, including null, publishes the full result pair to
     * emailCheckError.
     */
    fun checkEmail(email: String) {
        launchSuspendTask {
            val result = loginRepository.checkEmail(email)
            when (result.second) {
                EmailCheckStatus.SUCCESS ->
                    emailCheckSuccessMutable.value = Pair(email, result.first)
                else ->
                    emailCheckErrorMutable.setValue(result)
            }
        }
    }

    /**
     * Registers the email as a guest using configured ids; the default container id string is
     * parsed to a Long with 0L passed as the fallback, and the too-many-requests translation is
     * passed along as error text. A true result continues like a login and a false one shows the
     * returned text in the email field.
     */
    fun submitEmail(email: String) {
        launchSuspendTask {
            val defaultId = properties.defaultContainerId
            val id = NumberUtils.parseLong(defaultId, 0L)
            val guestRegistrationId = properties.guestRegistrationId
            val agreementId = properties.agreementId
            val emailError = translation.getValue()?.tooManyRequestsError
            val result = loginRepository.registerGuest(
                email, id, guestRegistrationId, null, agreementId, emailError
            ) { token -> saveAccessToken(token) }
            when (result.first) {
                true -> {
                    getVerifyResultMutable.value = Unit
                    _loading.value = LoadingState.IDLE
                    resolveContainer()
                }
                false -> {
                    // The match is case-sensitive: a message of "invalid email address" shows the
                    // translated text, or the raw message if no translation is loaded, while
                    // "Invalid email" is shown unchanged.
                    if (result.second.contains("invalid email")) {
                        emailFieldErrorMutable.value =
                            translation.getValue()?.gripCompleteInvalidEmail ?: result.second
                    } else {
                        emailFieldErrorMutable.value = result.second
                    }
                }
                else -> emailFieldErrorMutable.value =
                    translation.getValue()?.loginNonGuestError ?: "Email exists"
            }
        }
    }

    /**
     * The default container id is passed here as the unparsed config string. SUCCESS goes straight
     * to resolveContainer without setting progressVisible or IDLE, so loading stays LOADING while
     * containers are resolved.
     */
    fun loginWithAuthToken(authorizationToken: String) {
        launchSuspendTask {
            val status = loginRepository.loginWithSsoToken(
                authorizationToken,
                properties.defaultContainerId,
                properties.ssoProtocol,
                properties.ssoIdpName
            ) { accessToken -> saveAccessToken(accessToken) }

            when (status) {
                SsoLoginStatus.SUCCESS -> resolveContainer()
                SsoLoginStatus.NOT_VALID ->
                    errorMessageMutable.value = translation.getValue()?.gripIdNotValidMessage
                SsoLoginStatus.ERROR ->
                    errorMessageMutable.value = "SSO Proprietary error"
                SsoLoginStatus.NETWORK_ERROR ->
                    errorMessageMutable.value = "SSO Proprietary network error."
                else -> {}
            }
        }
    }

    /**
     * Same status mapping as the token flow; only the fixed error texts differ.
     */
    fun loginWithSsoCredentials(username: String, password: String) {
        launchSuspendTask {
            val status = loginRepository.loginWithSsoCredentials(
                username, password,
                properties.ssoProtocol, properties.ssoIdpName
            ) { accessToken -> saveAccessToken(accessToken) }

            when (status) {
                SsoLoginStatus.SUCCESS -> resolveContainer()
                SsoLoginStatus.NOT_VALID ->
                    errorMessageMutable.value = translation.getValue()?.gripIdNotValidMessage
                SsoLoginStatus.ERROR ->
                    errorMessageMutable.value = "SSO email/pass error"
                SsoLoginStatus.NETWORK_ERROR ->
                    errorMessageMutable.value = "SSO email/pass network error."
                else -> {}
            }
        }
    }

    /**
     * The SAML token is the only input here; the protocol and IdP name from config are not passed.
     */
    fun loginWithSamlToken(authorizationToken: String) {
        launchSuspendTask {
            val status = loginRepository.loginWithSamlToken(authorizationToken) { accessToken ->
                saveAccessToken(accessToken)
            }

            when (status) {
                SsoLoginStatus.SUCCESS -> resolveContainer()
                SsoLoginStatus.NOT_VALID ->
                    errorMessageMutable.value = translation.getValue()?.gripIdNotValidMessage
                SsoLoginStatus.ERROR ->
                    errorMessageMutable.value = "SSO SAML error"
                SsoLoginStatus.NETWORK_ERROR ->
                    errorMessageMutable.value = "SSO SAML network error."
                else -> {}
            }
        }
    }

    fun sendAccountReminder(email: String, isReset: Boolean) {
        launchSuspendTask {
            // true requests a password reset, false a badge reminder
            if (isReset) {
                val status = loginRepository.resetPassword(email)
                when (status) {
                    BadgeReminderStatus.SUCCESS ->
                        badgeReminderSentMutable.value = true
                    BadgeReminderStatus.ERROR ->
                        errorMessageMutable.value = "Password reset error."
                    BadgeReminderStatus.TOO_MANY_REQUESTS ->
                        errorMessageMutable.value = translation.getValue()?.tooManyRequestsError
                    BadgeReminderStatus.ERROR_NETWORK ->
                        errorMessageMutable.value = "Password reset network error."
                    else -> {}
                }
            } else {
                val status = loginRepository.sendBadgeReminder(email)
                when (status) {
                    BadgeReminderStatus.SUCCESS ->
                        badgeReminderSentMutable.value = true
                    BadgeReminderStatus.ERROR ->
                        errorMessageMutable.value = "Badge reminder error."
                    BadgeReminderStatus.TOO_MANY_REQUESTS ->
                        errorMessageMutable.value = translation.getValue()?.tooManyRequestsError
                    BadgeReminderStatus.ERROR_NETWORK ->
                        errorMessageMutable.value = "Badge reminder network error."
                    else -> {}
                }
            }
        }
    }

    /**
     * Delegates to the AppConfig anonymous-type check.
     */
    fun isGripLoginEnabled(): Boolean {
        return properties.hasAnonymousType()
    }

    /**
     * Delegates to the AppConfig guest-login check.
     */
    fun isBadgeLoginEnabled(): Boolean {
        return properties.isGuestLoginAllowed()
    }

    /**
     * True only when imprintUrl is non-null and has at least one non-whitespace character, so a
     * value of "  " gives false.
     */
    fun hasStoredEmail(): Boolean {
        val url = properties.imprintUrl
        return !(url == null || url.isBlank())
    }

    /**
     * Requires both that SSO metadata exists and that its validEmailRequired flag is true.
     */
    fun hasSsoConfig(): Boolean {
        val sso = properties.ssoMetadata
        return sso != null && sso.validEmailRequired
    }

    /**
     * Returns a fixed address that does not come from AppConfig.
     */
    fun getSupportUrl(): String {
        return "https://support.example/kb-tickets/new"
    }

    /**
     * Read from the resolver on every call, so it reflects the resolver's current mode.
     */
    fun getLoginType(): LoginTypeResolver.LoginMode {
        return loginInfoProvider.loginType
    }

    companion object
}
