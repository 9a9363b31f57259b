package app.session.ui2

import androidx.lifecycle.D_2
import androidx.lifecycle.I_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ad.AdState
import app.connection.ThingRepository
import app.container.ContainerRepository
import app.event.EventProgramUseCase
import app.meeting.MeetingUseCase2
import app.time.TimeDateRepository
import app.time.TimeDateUseCase
import app.time.TimeZoneUseCase
import at.intros.api.models.EventProgramItem
import at.intros.api.models.SessionSearchItem
import at.intros.api.models.User
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class SessionSearchViewModel(
    containerRepository: ContainerRepository,
    private val thingRepository: ThingRepository,
    private val meetingUseCase: MeetingUseCase2,
    private val eventProgramUseCase: EventProgramUseCase,
    private val timeDateRepository: TimeDateRepository,
    private val timeDateUseCase: TimeDateUseCase,
    private val timeZoneUseCase: TimeZoneUseCase,
    dictionary: TranslationRepository
) : ViewModel() {

    val translationLiveData: D_2<Translation> = dictionary.translations
    private val _loadingLiveData: I_2<Boolean> = I_2()
    val loadingLiveData: D_2<Boolean> = _loadingLiveData
    private val _userLiveData: I_2<User> = I_2()
    val userLiveData: D_2<User> = _userLiveData
    private val _meetingsLiveData: I_2<List<*>> = I_2()
    val meetingsLiveData: D_2<List<*>> = _meetingsLiveData
    private val _error: I_2<String> = I_2()
    private val error: D_2<String> = _error
    private val currentUserLiveData: D_2<AdState?> = containerRepository.containerLiveData

    val currentUser: D_2<AdState?>
        get() = currentUserLiveData

    /**
     * Treats a missing current user as not premium.
     */
    fun isPremiumUser(): Boolean {
        return currentUserLiveData.e()?.isVirtual == true
    }

    fun formatSessionDate(session: SessionSearchItem): String {
        // The pattern puts the day and the short month on separate lines, with English month names
        // whatever the device locale.
        return timeDateUseCase.formatDate(session, SimpleDateFormat("d\nMMM", Locale.ENGLISH))
    }

    fun formatTime(time: Long, timeZone: String): String {
        return timeDateRepository.formatTime(time, timeZone)
    }

    fun formatDuration(duration: Long, format: String?): String {
        return timeDateRepository.formatDuration(duration, format)
    }

    /**
     * Builds "time (label zone)"; if translations have not loaded yet, the label renders as the
     * text "null".
     */
    fun formatSessionTitle(session: SessionSearchItem): String {
        return timeDateUseCase.formatSessionTime(session, currentUserLiveData.e()?.isVirtual == true) +
                " (" +
                translationLiveData.e()?.sessionCardTimezone +
                " " +
                timeZoneUseCase.formatTimeZone(currentUserLiveData.e()?.isVirtual == true, session) +
                ")"
    }

    fun getEventProgram(item: SessionSearchItem): EventProgramItem? {
        // Returns null without a lookup when the session has no id.
        return item.id?.let { eventProgramUseCase.findEventProgram(it) }
    }

    /**
     * The loading flag is set to false only after fetchMeetings returns, so it stays true while
     * the call suspends; if the call throws, it is never reset.
     */
    fun loadMeetings(id: Long) = viewModelScope.launch {
        _loadingLiveData.m(true)
        meetingUseCase.fetchMeetings(
            id = id,
            onSuccess = ::onMeetingsSuccess,
            onError = ::onError
        )
        _loadingLiveData.m(false)
    }

    /**
     * A null result from fetchUser leaves the user data unchanged; errors go to the error data
     * only through the callback.
     */
    fun loadUser(user1: Long) = viewModelScope.launch {
        thingRepository.fetchUser(
            id = user1,
            onError = { _, message ->
                onError(message)
            }
        )?.let { _userLiveData.m(it) }
    }

    private fun onError(message: String) {
        _error.m(message)
    }

    private fun onMeetingsSuccess(list: List<*>) {
        _meetingsLiveData.m(list)
    }

    companion object
}
