package app.session2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.SessionRepository
import at.intros.api.models.EventProgramItem
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/** One session of the event programme and the user's attendance of it, for SessionDetailFragment. */
@HiltViewModel
class SessionScreenViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
) : ViewModel() {

    /** What the screen reports after a call: a backend message, or one of the fixed outcomes. */
    sealed class Message {
        data class Error(val text: String?) : Message()
        /** The session is for its speakers only (403). */
        object SpeakersOnly : Message()
        /** Adding is not allowed for this user (403 on the schedule call). */
        object Forbidden : Message()
        /** The session overlaps one in the schedule (409); adding again with conflicts accepted is possible. */
        object Conflict : Message()
        object Added : Message()
        object Removed : Message()
    }

    private val _session = MutableLiveData<EventProgramItem?>()
    val session: LiveData<EventProgramItem?> get() = _session

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading

    private val _message = MutableLiveData<Message?>()
    val message: LiveData<Message?> get() = _message

    /** Shows [known] (the item the caller passed) at once, then the backend's current version of session [sessionId]. */
    fun load(sessionId: String?, known: EventProgramItem?) = viewModelScope.launch {
        if (known != null) _session.value = known
        val id = sessionId ?: known?.id ?: return@launch
        _loading.value = true
        val details = sessionRepository.fetchSessionDetails(
            id,
            onSuccess = { if (it == null) _message.postValue(Message.Error(null)) },
            onError = { isSpeaker -> _message.postValue(if (isSpeaker == true) Message.SpeakersOnly else Message.Error(null)) },
        )
        details?.firstOrNull()?.let { _session.value = it }
        _loading.value = false
    }

    /** Adds the session to the user's schedule, or removes it when it is already there. */
    @JvmOverloads
    fun toggleAttendance(acceptConflicts: Boolean = false) = viewModelScope.launch {
        val current = _session.value ?: return@launch
        val id = current.id ?: return@launch
        _loading.value = true
        if (current.isAttending) {
            if (sessionRepository.removeSessionFromSchedule(id) { _message.postValue(Message.Error(it)) }) {
                _session.value = current.copy(isAttendingInt = 0)
                _message.value = Message.Removed
            }
        } else {
            val added = sessionRepository.addToSchedule(
                id,
                acceptConflicts,
                onConflict = { _message.postValue(Message.Conflict) },
                onForbidden = { _message.postValue(Message.Forbidden) },
                onError = { _message.postValue(Message.Error(it)) },
            )
            if (added) {
                _session.value = current.copy(isAttendingInt = 1)
                _message.value = Message.Added
            }
        }
        _loading.value = false
    }

    /** The message has been shown. */
    fun messageShown() {
        _message.value = null
    }
}
