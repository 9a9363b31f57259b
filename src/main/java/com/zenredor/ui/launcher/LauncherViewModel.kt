package com.zenredor.ui.launcher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import status.ContainerStatus
import model.LoadStatus

import app.launch.ApplicationUseCase
import app.tracking.CdpTrackingAppInfoUseCase
import app.containerpicker.ContainerPickerUseCase

import app.repository.UserRepository

import com.zenredor.data.SharedPref
import com.zenredor.data.TranslationRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Handles the launch experience for the application.
 *
 * This view model will make sure we can access the application and
 * will load any application data needed.
 */
@HiltViewModel
class LauncherViewModel @Inject constructor(
    private val applicationUseCase: ApplicationUseCase,
    private val userRepository: UserRepository,
    private val containerPickerUseCase: ContainerPickerUseCase,
    private val loginInfoProvider: LoginTypeResolver,
    private val cdpTrackingAppInfoUseCase: CdpTrackingAppInfoUseCase,
    private val sharedPref: SharedPref,
    private val dictionary: TranslationRepository
) : ViewModel() {

    val containers = dictionary.translations

    private val _errors = MutableLiveData<String>()
    val errors: LiveData<String> = _errors

    private val _loginInfo = MutableLiveData<LoginTypeResolver.LoginMode>()
    val loginInfo: LiveData<LoginTypeResolver.LoginMode> = _loginInfo

    private val _navigation = MutableLiveData<Unit>()
    val navigation: LiveData<Unit> = _navigation

    private val _status = MutableLiveData<Unit>()
    val status: LiveData<Unit> = _status

    private val _color = MutableLiveData<Int>()
    val color: LiveData<Int> = _color

    fun initialize() = viewModelScope.launch {

        // First let's load all application data.
        val result = applicationUseCase.loadApplicationData(
            ::onGlobalColorLoaded,
            ::onDomainsLoaded
        )
        when (result) {
            // Both SUCCESS and ERROR continue the launch; any other load status stops here with
            // nothing posted, so the screen gets no event.
            LoadStatus.SUCCESS, LoadStatus.ERROR -> {
                // We can track app info after loading app data.
                trackAppInfo()
                dictionary.loadAllTranslations()

            }
            else -> return@launch
        }

        // With a current session, check the user and its containers.
        // Otherwise refresh the session and post the login info.
        val session = applicationUseCase.currentSession()
        if (session != null) {
            checkUserSession()
        } else {
            applicationUseCase.refreshSession()
            postLoginInfo()
        }
    }

    /**
     * Runs as its own coroutine, so initialize() returns before the container check finishes. Its
     * outcome reaches the UI only through navigation, status, errors or loginInfo.
     */
    private fun checkUserSession() = viewModelScope.launch {

        val result = containerPickerUseCase.pickContainer()
        when (result.status) {
            // A network error is handled like success, so the cached container result still drives
            // navigation.
            ContainerStatus.SUCCESS, ContainerStatus.NETWORK_ERROR -> {

                // With a current container, a valid user goes straight on
                val hasCurrentContainer = result.hasContainer()
                // No current container, or an invalid user, skips the direct navigation here and
                // falls through to the container count check below.
                if (hasCurrentContainer) {
                    if (userRepository.isUserValid()) {
                        _navigation.value = Unit
                        return@launch
                    }
                }

            }
            // An expired token sends the user back to login instead of showing an error.
            ContainerStatus.TOKEN_EXPIRED -> {
                applicationUseCase.refreshSession()
                postLoginInfo()
                return@launch
            }
            // The error states show a message and refresh the session but post no login info, so
            // the screen stays put.
            ContainerStatus.PERMISSIONS_ERROR -> {
                _errors.value = "Unable to get permissions, Please try later."
                applicationUseCase.refreshSession()
                return@launch
            }
            ContainerStatus.USER_ERROR -> {
                _errors.value = "Unable to get user data, Please try later."
                applicationUseCase.refreshSession()
                return@launch
            }
            ContainerStatus.NO_CURRENT_CONTAINER -> {
                _errors.value = "Unable to get container, Please try later."
                applicationUseCase.refreshSession()
                return@launch
            }

            else -> return@launch
        }

        // A single container navigates directly
        if (result.containers.size != 1) {
            // Zero or several containers post status so the screen can let the user pick. For
            // example, size 3 posts status and size 1 navigates.
            _status.value = Unit
        } else {
            _navigation.value = Unit

        }
    }

    private fun onDomainsLoaded(domains: List<String>) {
        sharedPref.applicationDomains = domains
    }

    private fun onGlobalColorLoaded(color: Int) {
        // Set with value, not postValue, so the load callback must run on the main thread.
        _color.value = color
    }

    private fun postLoginInfo() {
        _loginInfo.value = loginInfoProvider.loginType
    }

    /**
     * Launched separately so tracking never delays translations or the session check. First-open
     * is tracked once, then marked so later launches skip it.
     */
    private fun trackAppInfo() = viewModelScope.launch {
        cdpTrackingAppInfoUseCase.trackAppInfo()
        if (sharedPref.isAppFirstOpen) {
            cdpTrackingAppInfoUseCase.trackFirstOpen()
            sharedPref.markAppOpened()
        }
    }
}
