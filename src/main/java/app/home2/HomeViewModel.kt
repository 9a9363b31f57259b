package app.home2

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.connectivity.ConnectivityChecker
import app.home.AppCallback
import app.home.ApplicationCallback
import app.home.ApplicationUseCase
import app.home.ContainerPickerUseCase
import app.home.ContainerRepository
import app.home.ContainerDto
import app.home.ContainerResult
import app.home.DictionaryResult
import com.zenredor.data.TranslationRepository
import app.repository.BarcodeRepository
import app.repository.CalendarUseCase
import app.repository.CdpTrackingAppInfoUseCase
import app.repository.CdpTrackingScreenViewUseCase
import app.repository.EventProgramUseCase
import app.repository.FileRepository
import app.repository.TimeDateRepository
import app.repository.UserRepository
import app.repository.UserResult
import app.reminder.BadgeReminderStatus
import app.schedule.filter.ScheduleFilterManager
import ui.tint.DialogUtil
import app.ui.tint.parseColor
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

class HomeViewModel(
    applicationCallback: ApplicationCallback,
    private val applicationUseCase: ApplicationUseCase,
    private val containerPickerUseCase: ContainerPickerUseCase,
    containerRepository: ContainerRepository,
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

    private val mutex = Mutex()

    private val dictionaryFlow = dictionary.getTranslations()
    private val appCallbackFlow = applicationCallback.getCallbackFlow()
    private val appStateFlow = applicationCallback.getStateFlow()
    /**
     * distinctUntilChanged keeps equal consecutive user and container values from re-triggering
     * observers.
     */
    private val userFlow = userRepository.getUserFlow().distinctUntilChanged()
    private val containerFlow = containerRepository.getContainerFlow().distinctUntilChanged()


    /**
     * Repeated selections of the same id are filtered out before reaching observers of
     * getSelectedIdFlow.
     */
    private val selectedIdLiveData = MutableLiveData<Int?>()
    private val selectedIdFlow: LiveData<Int?> = selectedIdLiveData
        .distinctUntilChanged()
    private val containerLiveData = MutableLiveData<ContainerDto?>()
    private val containerLiveDataView: LiveData<ContainerDto?> = containerLiveData
    private val pushNotificationLiveData = MutableLiveData<PushPayloadActionData?>()
    private val pushNotificationFlow: LiveData<PushPayloadActionData?> = pushNotificationLiveData

    /**
     * These colour getters read the current container snapshot; with no container loaded, null is
     * passed to parseColor.
     */
    fun getSelectedContainerCode(): Int {
        return containerFlow.value?.themeColors?.code.parseColor()
    }

    fun getAppCallbackFlow(): LiveData<AppCallback> {
        return appCallbackFlow
    }

    fun getSelectedIdFlow(): LiveData<Int?> {
        return selectedIdFlow
    }

    fun getAppStateFlow(): LiveData<String> {
        return appStateFlow
    }

    fun getPushNotificationFlow(): LiveData<PushPayloadActionData?> {
        return pushNotificationFlow
    }

    fun getOtpTokenFlow(): LiveData<String?> {
        return liveData {
            var otpToken: String? = userRepository.getOtpToken()
            emit(otpToken)
        }
    }

    fun getSelectedContainerName(): Int {
        return containerFlow.value?.themeColors?.name.parseColor()
    }

    fun getSelectedContainerDescription(): Int {
        return containerFlow.value?.themeColors?.description.parseColor()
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

    /**
     * A null id is ignored and no container is picked.
     */
    fun selectContainer(selectedId: Long?) = viewModelScope.launch {
        selectedId?.let { containerPickerUseCase.pickContainer(it) }
    }

    fun isWhitelistedUrl(url: String): Boolean {
        // Urls without a host (relative paths, malformed input) are never whitelisted; the host is
        // lowercased so the comparison ignores case.
        val host = Uri.parse(url.trim()).host?.lowercase() ?: return false
        // With no stored domain list, nothing is whitelisted.
        return sharedPref.getApplicationDomains()?.any { matchesDomain(host, it) } ?: false
    }

    /**
     * Host matches when it equals the domain or is a subdomain of it: with domain "example.org",
     * "example.org" and "a.example.org" pass, but "badexample.org" fails because of the required
     * leading dot.
     */
    private fun matchesDomain(host: String, domain: String): Boolean {
        val trimmed = domain.trim()
        // Entries may be full URLs or bare hosts; a bare entry like "example.org/path" has no
        // parsed host, so everything before the first slash is used. Leading dots are dropped so
        // ".example.org" behaves like "example.org".
        val domainHost = (Uri.parse(trimmed).host ?: trimmed.substringBefore('/'))
            .trimStart('.')
            .lowercase()
        // An entry that reduces to nothing must not match, otherwise the endsWith check would
        // accept any host ending in ".".
        if (domainHost.isEmpty()) return false
        return host == domainHost || host.endsWith(".$domainHost")
    }

    /**
     * False for a null id or when no container is loaded yet.
     */
    fun isSelectedContainer(selectedId: Long?): Boolean {
        if (selectedId != null) {
            return selectedId == containerFlow.value?.id
        }
        return false
    }

    /**
     * Without a stored selected id, containerLiveData keeps its previous value.
     */
    fun loadSelectedContainerId() = viewModelScope.launch {
        val selectedId = userRepository.getSelectedId()
        if (selectedId != null) {
            containerLiveData.value = fileRepository.getContainer(selectedId)
        }
    }

    fun loadApplicationData() = viewModelScope.launch {
        applicationUseCase.load()
    }

    fun updateMeetingFilter(value: String) = viewModelScope.launch {
        meetingFilterUseCase.updateFilter(value)
    }

    /**
     * App info tracking finishes before the refresh starts.
     */
    fun refreshAll() = viewModelScope.launch {
        cdpTrackingUseCase.trackAppInfo()
        applicationUseCase.refresh()
    }

    /**
     * Once the floor plan opt-in has been shown, permission is never requested again; otherwise
     * the decision uses the current container and the permission state including connectivity.
     */
    fun shouldRequestNotificationPermission(context: Context): Boolean {
        return if (sharedPref.isFloorPlanOptInShown()) {
            false
        } else {
            calendarUseCase.shouldRequestPermission(
                containerFlow.value,
                with(DialogUtil) {
                    context.permissionState(
                        isOnline = ConnectivityChecker.isOnline()
                    )
                }
            )
        }
    }

    fun clearPreferences() {
        sharedPref.markCalendarSyncShown()
    }

    fun setSelectedId(selectedId: Int?) {
        selectedIdLiveData.value = selectedId
    }

    fun logOut() = viewModelScope.launch {
        cdpTrackingUseCase.trackLogOut()
    }

    fun trackScreenView() = viewModelScope.launch {
        cdpTrackingScreenViewUseCase.track()
    }

    /**
     * The mutex keeps overlapping calls from uploading the same stored scan ids twice; a second
     * call waits until the first has finished all its uploads.
     */
    fun uploadPendingBarcodeScans() = viewModelScope.launch {
        mutex.withLock {
            // The id set is read from encrypted prefs, while removal goes through sharedPref under
            // the same key.
            val scanIds = App.instance.encryptedPrefs.getStringSet("barcode_scan_id", mutableSetOf())
            val jobs = mutableListOf<Deferred<*>>()
            // Each stored scan id is uploaded concurrently, and the lock is held until every
            // upload completes.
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
            // An empty set yields no jobs, so this returns at once.
            awaitAll(*jobs.toTypedArray())
        }
    }

    fun loadPushNotificationPayload() {
        // With no stored payload, json is null and Gson returns null, so observers receive null.
        val json = sharedPref.getPrefs().value?.getString("PUSH_NOTIFICATION", null)
        pushNotificationLiveData.value = GsonBuilder().create().fromJson(json, PushPayloadActionData::class.java)
    }

    fun clearPushNotification() {
        sharedPref.remove("PUSH_NOTIFICATION")
    }

    fun runEventProgram() {
        eventProgramUseCase.run()
    }

    fun resetMeetingFilter() {
        meetingFilterUseCase.reset()
    }

    fun getSelectedContainerId(): String? {
        return containerFlow.value?.containerId
    }

    fun getContainerLiveDataView(): LiveData<ContainerDto?> {
        return containerLiveDataView
    }

    fun getContainerFlow(): LiveData<ContainerResult> {
        return containerFlow
    }

    fun getSelectedContainerLabel(): Int {
        return containerFlow.value?.themeColors?.label.parseColor()
    }
}
