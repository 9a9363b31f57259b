/*
 * Keeps the More tab's state for its screen: the event and translations pass straight through from
 * their repositories, scanData merges the event with the stored user, and load() fetches the
 * extension tiles and scannable sessions of the current event. Until load() has run, both lists
 * are empty and loading is false. The two formatters pass the same useLocalZone() answer, taken
 * from the event's isVirtual flag, so a session's day and its time range use one zone.
 */
package app.session.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ad.AdState
import app.container.ContainerRepository
import app.network.RestApi
import app.repository.UserRepository
import app.schedule.time.TimeDateRepository
import app.schedule.time.TimeDateUseCase
import app.schedule.time.TimeZoneProvider
import at.intros.api.NetworkResponse
import at.intros.api.models.SessionScanItem
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import dagger.hilt.android.lifecycle.HiltViewModel
import extension.Extension
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The More tab: the current event (name, colours, whether badge scanning is on), the user's QR
 * code id, the event's extension tiles and the sessions the user may scan attendees in.
 */
@HiltViewModel
class MoreViewModel @Inject constructor(
    userRepository: UserRepository,
    private val containerRepository: ContainerRepository,
    private val restApi: RestApi,
    private val timeDateUseCase: TimeDateUseCase,
    private val timeDateRepository: TimeDateRepository,
    private val timeZoneProvider: TimeZoneProvider,
    translationRepository: TranslationRepository,
) : ViewModel() {

    val translations: LiveData<Translation> = translationRepository.translations

    /**
     * The repository's own LiveData, so scanData and useLocalZone() see the event as soon as the
     * repository sets it.
     */
    val containerState: LiveData<AdState?> = containerRepository.containerLiveData

    /**
     * The scan part of the tab, rebuilt whenever the event or the stored user changes: scanning
     * is shown when the event allows it; the QR code id is the user's scan id (null until known).
     */
    val scanData: LiveData<ScanData> = MediatorLiveData<ScanData>().apply {
        // The user's value is read inside update(), so a change from either source rebuilds
        // ScanData from both current values.
        val user = userRepository.userLiveData
        fun update() {
            // Nothing is published before the event is known. A user that arrives first waits, and
            // its scan id is picked up when the event emits.
            val container = containerState.value ?: return
            // A missing event name becomes an empty string, and a user not yet stored gives a null
            // QR code id.
            val next = ScanData(container.isScanEnabled, user.value?.scanId, container.containerName ?: "")
            // Only a ScanData unequal to the current value is set, so emissions that change
            // nothing here do not reach observers.
            if (next != value) value = next
        }
        addSource(containerState) { update() }
        addSource(user) { update() }
    }

    private val extensionsState = MutableLiveData<List<Extension>>(emptyList())
    val extensions: LiveData<List<Extension>> get() = extensionsState

    private val sessionScansState = MutableLiveData<List<SessionScanItem>>(emptyList())
    val sessionScans: LiveData<List<SessionScanItem>> get() = sessionScansState

    private val loadingState = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = loadingState

    /**
     * Loads the tiles and the scannable sessions of the current event. A failed request keeps what
     * was shown before; without a current event nothing is loaded.
     */
    fun load() {
        viewModelScope.launch {
            // Without a current event the coroutine ends before loading is set, so no spinner
            // shows.
            val container = containerRepository.getAdState() ?: return@launch
            loadingState.value = true
            // The two requests run in turn in one coroutine. An Error keeps the previous list,
            // while a successful null body becomes an empty list and clears it.
            when (val response = restApi.getExtensions(container.id)) {
                is NetworkResponse.Success -> extensionsState.value = response.body.orEmpty()
                is NetworkResponse.Error -> Unit
            }
            when (val response = restApi.getSessionScans(container.id)) {
                is NetworkResponse.Success -> sessionScansState.value = response.body.orEmpty()
                is NetworkResponse.Error -> Unit
            }
            // Cleared only after both responses, whichever kind they were.
            loadingState.value = false
        }
    }

    /** Virtual events show times in the device's zone, others in the session's own. */
    private fun useLocalZone(): Boolean = containerState.value?.isVirtual ?: false

    /** "10:00 - 11:00" of a scannable session. */
    fun formatScanTime(item: SessionScanItem): String =
        timeDateUseCase.formatScanRange(item, useLocalZone())

    /** The day of a scannable session, in the same zone as its time. */
    fun formatScanDate(item: SessionScanItem): String =
        timeDateRepository.formatDayInZone(item.dateStart, timeZoneProvider.getSessionScanTimeZone(item, useLocalZone()).id)
}
