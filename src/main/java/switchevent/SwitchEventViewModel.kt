/*
 * Backs the event switcher. On creation it refreshes the event list from the server and publishes
 * the stored list, while loading marks the work in progress. Selecting an event goes through the
 * container picker use case, which updates the stored current event that currentEvent mirrors from
 * the container repository.
 */
package switchevent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.ad.AdState
import app.container.ContainerRepository
import app.containerpicker.ContainerPickerUseCase
import app.schedule.time.TimeDateRepository
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import status.ContainerStatus
import javax.inject.Inject

/** The events (containers) the user can switch to, for SwitchEventFragment. */
@HiltViewModel
class SwitchEventViewModel @Inject constructor(
    private val containerRepository: ContainerRepository,
    private val containerPickerUseCase: ContainerPickerUseCase,
    private val timeDateRepository: TimeDateRepository,
    translationRepository: TranslationRepository,
) : ViewModel() {

    val translation: LiveData<Translation> = translationRepository.translations

    private val _events = MutableLiveData<List<AdState>>()

    /** The user's events: fresh from the server, or the stored ones when the server cannot be reached. */
    val events: LiveData<List<AdState>> get() = _events

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading

    /** The event the user is in now. */
    val currentEvent: LiveData<AdState?> get() = containerRepository.containerLiveData

    init {
        load()
    }

    /**
     * Each call launches its own coroutine in viewModelScope, so it is cancelled with the view
     * model; the returned Job lets a caller wait for it or cancel it.
     */
    fun load() = viewModelScope.launch {
        _loading.value = true
        // A failed fetch (offline, server error) leaves the stored list, which is then shown.
        containerRepository.fetchContainers()
        // Read after the fetch finishes, so a successful fetch is what gets shown.
        _events.value = containerRepository.loadContainers()
        _loading.value = false
    }

    /**
     * Makes event [id] the session's current one (the main screen follows the stored current
     * event); emits true when that succeeded. The current event needs no switch.
     */
    fun selectEvent(id: Long): LiveData<Boolean> = liveData {
        // Compared against the repository's current event; when its LiveData holds nothing yet, no
        // id matches and the switch runs.
        if (currentEvent.value?.id == id) {
            emit(true)
            return@liveData
        }
        // The block starts only when someone observes the returned LiveData, and it runs on the
        // main dispatcher, so loading can be set directly here.
        _loading.value = true
        val status = containerPickerUseCase.selectContainer(id)
        _loading.value = false
        emit(status == ContainerStatus.SUCCESS)
    }

    /** An event's start date, given in seconds since 1970; "" without one. */
    fun formatDate(timeSeconds: Int?): String =
        if (timeSeconds == null) "" else timeDateRepository.formatDate(timeSeconds.toLong())
}
