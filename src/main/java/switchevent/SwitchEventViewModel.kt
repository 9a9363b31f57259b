package switchevent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ad.AdState
import app.container.ContainerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The events (containers) the user can switch to, for SwitchEventFragment. */
@HiltViewModel
class SwitchEventViewModel @Inject constructor(
    private val containerRepository: ContainerRepository,
) : ViewModel() {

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

    fun load() = viewModelScope.launch {
        _loading.value = true
        // A failed fetch (offline, server error) leaves the stored list, which is then shown.
        containerRepository.fetchContainers()
        _events.value = containerRepository.loadContainers()
        _loading.value = false
    }
}
