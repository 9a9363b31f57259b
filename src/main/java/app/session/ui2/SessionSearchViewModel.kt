/*
 * Holds the session search screen's state in LiveData: translations and the current container
 * state are passed straight through from their repositories, while the loading flag, user,
 * meetings and error messages are posted from coroutines in viewModelScope. The formatting helpers
 * hand their work to the time and date repositories and use cases. Several of them read isVirtual
 * from the latest containerLiveData value, so their output changes once that value arrives.
 */
package app.session.ui2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ad.AdState
import app.connection.ThingRepository
import app.container.ContainerRepository
import app.eventprogram.EventProgramUseCase
import app.meeting.MeetingUseCase2
import app.schedule.time.TimeDateRepository
import app.schedule.time.TimeDateUseCase
import app.schedule.time.TimeZoneProvider
import at.intros.api.models.EventProgramItem
import at.intros.api.models.SessionSearchItem
import at.intros.api.models.User
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

@HiltViewModel
class SessionSearchViewModel @Inject constructor(
    containerRepository: ContainerRepository,
    private val thingRepository: ThingRepository,
    private val meetingUseCase: MeetingUseCase2,
    private val eventProgramUseCase: EventProgramUseCase,
    private val timeDateRepository: TimeDateRepository,
    private val timeDateUseCase: TimeDateUseCase,
    private val timeZoneUseCase: TimeZoneProvider,
    dictionary: TranslationRepository
) : ViewModel() {

    val translationLiveData: LiveData<Translation> = dictionary.translations
    private val _loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData
    private val _userLiveData: MutableLiveData<User> = MutableLiveData()
    val userLiveData: LiveData<User> = _userLiveData
    private val _meetingsLiveData: MutableLiveData<List<*>> = MutableLiveData()
    val meetingsLiveData: LiveData<List<*>> = _meetingsLiveData
    private val _error: MutableLiveData<String> = MutableLiveData()
    private val error: LiveData<String> = _error
    private val currentUserLiveData: LiveData<AdState?> = containerRepository.containerLiveData

    val currentUser: LiveData<AdState?>
        get() = currentUserLiveData

    /**
     * True only when a container value is present and its isVirtual is true; before the first
     * value arrives, or when it is null, the result is false.
     */
    fun isPremiumUser(): Boolean {
        return currentUserLiveData.value?.isVirtual == true
    }

    fun formatSessionDate(session: SessionSearchItem): String {
        // The pattern puts the day number and the English short month name on separate lines, such
        // as "5" and "Mar".
        return timeDateUseCase.formatSearchDateStart(session, SimpleDateFormat("d\nMMM", Locale.ENGLISH))
    }

    fun formatTime(time: Long, timeZone: String): String {
        return timeDateRepository.formatMeetingDate(time, timeZone)
    }

    fun formatDuration(duration: Long, format: String?): String {
        return timeDateRepository.formatTime(duration, format)
    }

    fun formatSessionTitle(session: SessionSearchItem): String {
        // The result has the form "range (label zone)": a range R, label L and zone id Z give "R
        // (L Z)". Both calls receive the same isVirtual reading.
        return timeDateUseCase.formatSessionSearchRange(session, currentUserLiveData.value?.isVirtual == true) +
                " (" +
                translationLiveData.value?.sessionCardTimezone +
                " " +
                timeZoneUseCase.resolveSessionSearchTimeZoneId(currentUserLiveData.value?.isVirtual == true, session) +
                ")"
    }

    fun getEventProgram(item: SessionSearchItem): EventProgramItem? {
        // A null id returns null without calling the use case.
        return item.id?.let { eventProgramUseCase.getEventProgram(it) }
    }

    /**
     * The flag is posted true and then posted false once fetchMeetings returns. Results come back
     * through onMeetingsSuccess or onError. Several postValue calls made before the main thread
     * runs are merged, so observers may see only the last value.
     */
    fun loadMeetings(id: Long) = viewModelScope.launch {
        _loadingLiveData.postValue(true)
        meetingUseCase.fetchMeetings(
            id = id,
            onSuccess = ::onMeetingsSuccess,
            onError = ::onError
        )
        _loadingLiveData.postValue(false)
    }

    fun loadUser(user1: Long) = viewModelScope.launch {
        // Only a non-null result is posted as the user. On error, the callback's first argument is
        // ignored and only the message is forwarded.
        thingRepository.fetchUser(
            id = user1,
            onError = { _, message ->
                onError(message)
            }
        )?.let { _userLiveData.postValue(it) }
    }

    private fun onError(message: String) {
        _error.postValue(message)
    }

    private fun onMeetingsSuccess(list: List<*>) {
        _meetingsLiveData.postValue(list)
    }

    /** A speaker session picked on the page: the schedule treats the next screen as a session's. */
    fun onSessionSelected(item: SessionSearchItem) {
        eventProgramUseCase.setSessionSelected(true)
    }

    companion object
}
