package app.session.ui2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connection.ThingRepository
import at.intros.api.models.User
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/** One person's (thing's) profile, loaded from the backend, for ThingMainFragment. */
@HiltViewModel
class ThingMainViewModel @Inject constructor(
    private val thingRepository: ThingRepository,
) : ViewModel() {

    private val _user = MutableLiveData<User?>()
    val user: LiveData<User?> get() = _user

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading

    private val _error = MutableLiveData<String?>()

    /** The backend's message when the profile could not be loaded (offline, unknown id, no access). */
    val error: LiveData<String?> get() = _error

    fun load(thingId: Long) = viewModelScope.launch {
        _loading.value = true
        _error.value = null
        val user = thingRepository.getThing(thingId) { _, message -> _error.postValue(message.orEmpty()) }
        if (user != null) _user.value = user
        _loading.value = false
    }
}
