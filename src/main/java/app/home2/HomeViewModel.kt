/*
 * Home-screen ViewModel that relays LiveData streams from the repositories (translations, errors,
 * connection state, user, current container) and passes user actions on to use cases, mostly as
 * coroutines in viewModelScope. It keeps its own state in private MutableLiveData fields, exposed
 * read-only. Those fields are a selected id, a container looked up by loadSelectedContainerId, a
 * push payload read from preferences and a downloaded calendar file. Each of these stays empty
 * until its loading method runs, so callers should observe first and then trigger the load. A
 * mutex makes pending barcode uploads run one batch at a time.
 */
package app.home2

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import at.intros.api.commons.NetworkUtils
import app.callback.ApplicationCallback.ErrorType as AppCallback
import app.callback.ApplicationCallback
import app.launch.ApplicationUseCase
import app.containerpicker.ContainerPickerUseCase
import app.container.ContainerRepository
import app.ad.AdState as ContainerDto
import app.ad.AdState as ContainerResult
import com.zenredor.data.model.Translation as DictionaryResult
import com.zenredor.data.TranslationRepository
import app.barcode.BarcodeRepository
import app.time.CalendarUseCase
import app.tracking.CdpTrackingAppInfoUseCase
import app.tracking.CdpTrackingScreenViewUseCase
import app.eventprogram.EventProgramUseCase
import app.file.FileRepository
import app.schedule.time.TimeDateRepository
import app.repository.UserRepository
import container.ContainerEntity as UserResult
import status.BadgeReminderStatus
import app.schedule.filter.ScheduleFilterManager
import ui.tint.DialogUtil
import ui.tint.parseColor
import com.google.gson.GsonBuilder
import com.zenredor.App
import com.zenredor.data.SharedPref
import com.zenredor.external.onesignal.PushPayloadActionData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject

/**
 * Hilt supplies every constructor argument. applicationCallback and dictionary are read only while
 * the fields below are initialised, so they are not kept as properties.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    applicationCallback: ApplicationCallback,
    private val applicationUseCase: ApplicationUseCase,
    private val containerPickerUseCase: ContainerPickerUseCase,
    private val containerRepository: ContainerRepository,
    private val userRepository: UserRepository,
    private val cdpTrackingUseCase: CdpTrackingAppInfoUseCase,
    private val cdpTrackingScreenViewUseCase: CdpTrackingScreenViewUseCase,
    private val eventProgramUseCase: EventProgramUseCase,
    private val meetingFilterUseCase: ScheduleFilterManager,
    private val barcodeRepository: BarcodeRepository,
    private val fileRepository: FileRepository,
    private val calendarUseCase: CalendarUseCase,
    private val sharedPref: SharedPref,
    private val timeDateRepository: TimeDateRepository,
    dictionary: TranslationRepository
) : ViewModel() {

    /**
     * Held for a whole upload batch in uploadPendingBarcodeScans, so a second call waits until
     * every upload of the first has finished.
     */
    private val mutex = Mutex()

    /**
     * These streams are created once per ViewModel, so every observer shares the same instances.
     */
    private val dictionaryFlow = dictionary.translations
    private val appCallbackFlow = applicationCallback.getErrors()
    private val appStateFlow = applicationCallback.getConnectionState()
    /**
     * With distinctUntilChanged, observers are notified only when the new user is not equal to the
     * previous one, and repeated identical emissions are dropped.
     */
    private val userFlow = userRepository.userLiveData.distinctUntilChanged()
    private val containerFlow = containerRepository.containerLiveData.distinctUntilChanged()


    /**
     * Written only through setSelectedId; setting the same id twice notifies selectedIdFlow
     * observers once.
     */
    private val selectedIdLiveData = MutableLiveData<Int?>()
    private val selectedIdFlow: LiveData<Int?> = selectedIdLiveData
        .distinctUntilChanged()
    /**
     * Filled only by loadSelectedContainerId and independent of containerFlow, which the container
     * getters and isSelectedContainer read instead.
     */
    private val containerLiveData = MutableLiveData<ContainerDto?>()
    private val containerLiveDataView: LiveData<ContainerDto?> = containerLiveData
    private val pushNotificationLiveData = MutableLiveData<PushPayloadActionData?>()
    private val pushNotificationFlow: LiveData<PushPayloadActionData?> = pushNotificationLiveData

    fun getSelectedContainerCode(): Int {
        // The chain yields null when no container is loaded or it has no theme colours, and
        // parseColor receives that null.
        return containerFlow.value?.themeColors?.textColor.parseColor()
    }

    fun getAppCallbackFlow(): LiveData<AppCallback> {
        return appCallbackFlow
    }

    fun getSelectedIdFlow(): LiveData<Int?> {
        return selectedIdFlow
    }

    fun getAppStateFlow(): LiveData<Boolean> {
        return appStateFlow
    }

    fun getPushNotificationFlow(): LiveData<PushPayloadActionData?> {
        return pushNotificationFlow
    }

    fun getOtpTokenFlow(): LiveData<String?> {
        // The builder's block runs when the returned LiveData becomes active and emits once. Each
        // call builds a new LiveData, so the token is fetched again for each one.
        return liveData {
            var otpToken: String? = userRepository.getOtpToken()
            emit(otpToken)
        }
    }

    fun getSelectedContainerName(): Int {
        return containerFlow.value?.themeColors?.primaryColor.parseColor()
    }

    fun getSelectedContainerDescription(): Int {
        return containerFlow.value?.themeColors?.onPrimaryColor.parseColor()
    }

    fun getDictionaryFlow(): LiveData<DictionaryResult> {
        return dictionaryFlow
    }

    fun getUserFlow(): LiveData<UserResult?> {
        return userFlow
    }

    fun updateTimeAndDateFormat(timeFormat: String, dateFormat: String) {
        timeDateRepository.updateTimeAndDateFormat(timeFormat, dateFormat)
    }

    fun selectContainer(selectedId: Long?) = viewModelScope.launch {
        // A null id skips the call, but the coroutine is still launched.
        selectedId?.let { containerPickerUseCase.selectContainer(it) }
    }

    fun isWhitelistedUrl(url: String): Boolean {
        // Surrounding whitespace is trimmed and the host lowercased. A URL without a parsable
        // host, such as one with no scheme, is never whitelisted.
        val host = Uri.parse(url.trim()).host?.lowercase() ?: return false
        // Returns false when no domains are stored; otherwise one matching entry is enough.
        return sharedPref.getApplicationDomains()?.any { matchesDomain(host, it) } ?: false
    }

    private fun matchesDomain(host: String, domain: String): Boolean {
        val trimmed = domain.trim()
        // An entry with a scheme gives its host. A bare entry like "example.com/x" has no parsed
        // host, so the text before the first slash is used. A leading dot, as in ".example.com",
        // is stripped.
        val domainHost = (Uri.parse(trimmed).host ?: trimmed.substringBefore('/'))
            .trimStart('.')
            .lowercase()
        // A blank entry never matches any host.
        if (domainHost.isEmpty()) return false
        // With domainHost "example.com", "example.com" and "a.example.com" match, but
        // "badexample.com" does not, because the suffix must start with a dot.
        return host == domainHost || host.endsWith(".$domainHost")
    }

    fun isSelectedContainer(selectedId: Long?): Boolean {
        if (selectedId != null) {
            // Compares against the repository's current container, not containerLiveData.
            return selectedId == containerFlow.value?.id
        }
        return false
    }

    fun loadSelectedContainerId() = viewModelScope.launch {
        val selectedId = userRepository.loadUserEntity()?.currentContainerId
        // If the user has no current container, containerLiveData keeps its old value. If no
        // loaded container has that id, it is set to null.
        if (selectedId != null) {
            containerLiveData.value = containerRepository.loadContainers().find { it.id == selectedId }
        }
    }

    fun loadApplicationData() = viewModelScope.launch {
        applicationUseCase.load()
    }

    fun updateMeetingFilter(value: String) = viewModelScope.launch {
        meetingFilterUseCase.applyFilter(value)
    }

    fun refreshAll() = viewModelScope.launch {
        // Runs in sequence: tracking finishes before the refresh starts.
        cdpTrackingUseCase.trackAppInfo()
        applicationUseCase.refresh()
    }

    fun shouldRequestNotificationPermission(context: Context): Boolean {
        // Once the floor-plan opt-in has been shown, this returns false without consulting the
        // calendar use case.
        return if (sharedPref.isFloorPlanOptInShown()) {
            false
        } else {
            calendarUseCase.shouldRequestPermission(
                containerFlow.value,
                with(DialogUtil) {
                    context.isPermissionGranted(
                        isOnline = NetworkUtils.isNetworkAvailable(context)
                    )
                }
            )
        }
    }

    fun clearPreferences() {
        // Its only effect is this single call.
        sharedPref.markCalendarSyncShown()
    }

    fun setSelectedId(selectedId: Int?) {
        selectedIdLiveData.value = selectedId
    }

    /** Tracks the logout, ends the session at the backend and clears the stored one, as the event picker's logout does. */
    fun logOut() = viewModelScope.launch {
        // Tracking runs first, then the backend logout, then the session refresh, each awaiting
        // the previous one.
        cdpTrackingUseCase.trackLogOut()
        userRepository.logout()
        applicationUseCase.refreshSession()
    }

    fun trackScreenView() = viewModelScope.launch {
        cdpTrackingScreenViewUseCase.trackScreenView()
    }

    fun uploadPendingBarcodeScans() = viewModelScope.launch {
        mutex.withLock {
            val scanIds = App.instance.encryptedPrefs.getStringSet("barcode_scan_id", mutableSetOf())
            val jobs = mutableListOf<Deferred<*>>()
            // A null set skips the loop; awaitAll then gets no jobs and returns at once.
            scanIds?.forEach { scanId ->
                jobs += async {
                    barcodeRepository.uploadScanId(scanId, { status ->
                        // Keep the scan id stored for a later retry when the network failed
                        if (status != BadgeReminderStatus.ERROR_NETWORK) {
                            sharedPref.removeFromStringSet(scanId, "barcode_scan_id")
                        }
                    }, true)
                }
            }
            // Waiting here keeps the lock until every upload of this batch has completed.
            awaitAll(*jobs.toTypedArray())
        }
    }

    fun loadPushNotificationPayload() {
        // Gives null when the preferences LiveData has no value yet or no payload is stored.
        val json = sharedPref.getPrefs().value?.getString("PUSH_NOTIFICATION", null)
        // Gson returns null for a null JSON string, so observers then receive null.
        pushNotificationLiveData.value = GsonBuilder().create().fromJson(json, PushPayloadActionData::class.java)
    }

    fun clearPushNotification() {
        // Only the stored copy is removed; pushNotificationLiveData keeps its last value until
        // loadPushNotificationPayload runs again.
        sharedPref.remove("PUSH_NOTIFICATION")
    }

    fun runEventProgram() {
        // Its only effect is clearing the event program's filters.
        eventProgramUseCase.clearFilters()
    }

    fun resetMeetingFilter() {
        meetingFilterUseCase.reset()
    }

    fun getSelectedContainerId(): String? {
        return containerFlow.value?.id?.toString()
    }

    fun getContainerLiveDataView(): LiveData<ContainerDto?> {
        return containerLiveDataView
    }

    fun getContainerFlow(): LiveData<ContainerResult?> {
        return containerFlow
    }

    fun getSelectedContainerLabel(): Int {
        return containerFlow.value?.themeColors?.backgroundColor.parseColor()
    }

    private val calendarFileLiveData = MutableLiveData<File?>()

    /** The user's calendar subscription, downloaded after [confirmCalendarSync], for the calendar app to open. */
    fun getCalendarFileFlow(): LiveData<File?> = calendarFileLiveData

    /** The link of the event sheet: the current container's link button address. */
    fun getEventSheetUrl(): String? = containerFlow.value?.linkUrl

    /**
     * Downloads the user's calendar file (the address the backend gives for the user's schedule)
     * and hands it to [getCalendarFileFlow]; nothing is posted when there is no address or the
     * download fails.
     */
    fun confirmCalendarSync() = viewModelScope.launch {
        // Only this coroutine ends; calendarFileLiveData is left as it was.
        val url = userRepository.getCalendarUrl() ?: return@launch
        // A null download result posts nothing, so an earlier file stays visible to observers.
        fileRepository.download(url)?.let { calendarFileLiveData.value = it }
    }

    /** Loads the main screen's data again from the backend (on resume, when online). */
    fun refreshData() = viewModelScope.launch {
        applicationUseCase.refresh()
    }

    /** Back in the foreground: badge scans kept while offline are uploaded now. */
    fun onActivityResumed() {
        // Starts a new batch, which waits on the mutex if an earlier batch is still uploading.
        uploadPendingBarcodeScans()
    }
}
