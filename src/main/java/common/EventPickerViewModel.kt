/*
 * Holds the event picker's screen state as LiveData: the filtered event list, the loading and
 * refreshing flags, and the search text. Listing goes through the container repository:
 * fetchContainers refreshes the store from the backend, loadContainers reads it back, and every
 * path then applies the same name filter. Choosing an event and logging out return one-shot
 * LiveData whose work starts only when it is observed.
 */
package common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.ad.AdState
import app.callback.ApplicationCallback
import app.container.ContainerRepository
import app.containerpicker.ContainerPickerUseCase
import app.launch.ApplicationUseCase
import app.repository.UserRepository
import app.schedule.time.TimeDateRepository
import com.zenredor.data.AppConfig
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import status.ContainerStatus
import ui.tint.ColorParser
import javax.inject.Inject

/** The event picker's state: the user's events (containers), the search over them, choosing one and logging out. */
@HiltViewModel
class EventPickerViewModel @Inject constructor(
    private val containerRepository: ContainerRepository,
    private val containerPickerUseCase: ContainerPickerUseCase,
    private val userRepository: UserRepository,
    private val applicationUseCase: ApplicationUseCase,
    private val timeDateRepository: TimeDateRepository,
    private val appConfig: AppConfig,
    translationRepository: TranslationRepository,
    applicationCallback: ApplicationCallback,
) : ViewModel() {

    val translation: LiveData<Translation> = translationRepository.translations

    /** True while online, false while offline. */
    val connectionState: LiveData<Boolean> = applicationCallback.getConnectionState()

    private val _events = MutableLiveData<List<AdState>>(emptyList())

    /** The stored events whose name holds the current search query. */
    val events: LiveData<List<AdState>> get() = _events

    private val _refreshing = MutableLiveData(false)
    val refreshing: LiveData<Boolean> get() = _refreshing

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading

    /**
     * Only refresh reads this; searchContainers and loadContainers take their query as a parameter
     * and neither read nor write it.
     */
    private val _searchQuery = MutableLiveData("")
    val searchQueryLiveData: LiveData<String> get() = _searchQuery

    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    /** Shows the stored events whose name contains [query] (all of them for a blank query). */
    fun searchContainers(query: String) {
        viewModelScope.launch {
            // Reads only the stored events without a backend call, so typing a search makes no
            // network request.
            _events.value = filter(containerRepository.loadContainers(), query)
        }
    }

    /** Loads the user's events from the backend (the stored ones stay when that fails) and shows those matching [query]. */
    fun loadContainers(query: String) {
        viewModelScope.launch {
            // loading covers both the fetch and the read; refresh sets refreshing instead, so the
            // two flags tell a full load apart from a pull to refresh.
            _loading.value = true
            containerRepository.fetchContainers()
            _events.value = filter(containerRepository.loadContainers(), query)
            _loading.value = false
        }
    }

    /** Pull to refresh: loads the events again, keeping the current search. */
    fun refresh() {
        viewModelScope.launch {
            _refreshing.value = true
            containerRepository.fetchContainers()
            _events.value = filter(containerRepository.loadContainers(), _searchQuery.value.orEmpty())
            _refreshing.value = false
        }
    }

    /** Makes event [id] the session's current one; emits true when that succeeded. */
    fun loginWithEvent(id: Long?): LiveData<Boolean> = liveData {
        if (id == null) {
            emit(false)
        } else {
            _loading.value = true
            val status = containerPickerUseCase.selectContainer(id)
            _loading.value = false
            emit(status == ContainerStatus.SUCCESS)
        }
    }

    /** Logs the user out (backend, then the stored session and data); emits once done. */
    fun getLogoutNavigation(): LiveData<Unit> = liveData {
        // logout runs before refreshSession, and Unit is emitted only after both have returned.
        userRepository.logout()
        applicationUseCase.refreshSession()
        emit(Unit)
    }

    /** An event's date, given in seconds since 1970; "" without one. */
    fun formatDate(timeSeconds: Long?): String =
        if (timeSeconds == null) "" else timeDateRepository.formatDate(timeSeconds)

    /** The application's colour. */
    fun getPrimaryColor(): Int = appConfig.primaryColor

    /** The current event's accent colour, or null without one. */
    fun getAccentColor(): Int? =
        ColorParser.parseColorOrNull(containerRepository.containerLiveData.value?.themeColors?.accentColor)

    /**
     * A blank query keeps everything. Otherwise the trimmed query is matched case-insensitively
     * anywhere in the name, and events without a name drop out; for example, "  expo " keeps "Tech
     * Expo" but not "Summit".
     */
    private fun filter(events: List<AdState>, query: String): List<AdState> =
        if (query.isBlank()) events
        else events.filter { it.containerName?.contains(query.trim(), ignoreCase = true) == true }
}
