/*
 * Keeps the state of one session's detail screen and exposes it as LiveData that callbacks from
 * the session use case fill in. A caller sets sessionId, or relies on an already loaded event, and
 * then calls loadSessionDetails, which fetches the session and then its sponsor. The join,
 * attendance and schedule actions pass the current eventItem to the use case, which routes success
 * or failure back through private handler methods. Each handler writes one MutableLiveData, and
 * onSession also stores feedback and attendance under the event's id. Loading, joining and
 * setAttendance raise the loading flag before their use-case calls and lower it after them.
 */
package app.session2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.UserRepository
import app.session.VideoType
import app.session.SessionRepository
import app.session.SessionUseCase
import at.intros.api.models.EventProgramItem
import at.intros.api.models.ScheduleItem
import at.intros.api.models.SessionSpecialSponsor
import com.zenredor.data.AppConfig
import com.zenredor.data.SharedPref
import com.zenredor.data.TranslationRepository
import app.tracking.CdpTrackingActionUseCase
import app.schedule.time.TimeDateRepository
import app.schedule.time.TimeDateUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.container.ContainerRepository
import app.eventprogram.EventProgramUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.tint.ColorParser

@HiltViewModel
class SessionDetailViewModel @Inject constructor(
containerRepository: ContainerRepository,
userRepository: UserRepository,
private val sessionUseCase: SessionUseCase,
private val sessionRepository: SessionRepository,
private val eventProgramUseCase: EventProgramUseCase,
private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
private val sharedPref: SharedPref,
private val properties: AppConfig,
private val timeDateUseCase: TimeDateUseCase,
private val timeDateRepository: TimeDateRepository,
dictionary: TranslationRepository,
) : ViewModel() {
    /**
     * Set by the caller before loading. onSession overwrites it with the loaded event's id, and
     * resolveSessionId falls back to it only when eventItem has no id.
     */
    var sessionId: String? = null
    var scheduleItem: ScheduleItem? = null
    val translationLive = dictionary.translations
    private val containerLive = containerRepository.containerLiveData
    private val userLive = userRepository.userLiveData

    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable
    private val eventItemMutable = MutableLiveData<EventProgramItem?>()
    val eventItem: LiveData<EventProgramItem?> = eventItemMutable
    private val joinErrorMutable = MutableLiveData<VideoType?>()
    /**
     * onVideoType writes this value, which is published under the name videoType.
     */
    val videoType: LiveData<VideoType?> = joinErrorMutable
    private val videoExistMutable = MutableLiveData<Boolean>()
    val videoExist: LiveData<Boolean> = videoExistMutable
    private val sponsorMutable = MutableLiveData<SessionSpecialSponsor?>()
    val sponsor: LiveData<SessionSpecialSponsor?> = sponsorMutable
    private val errorMutable = MutableLiveData<String?>()
    val error: LiveData<String?> = errorMutable
    private val sessionLimitMutable = MutableLiveData<Int>()
    val sessionLimit: LiveData<Int> = sessionLimitMutable
    private val joinPermissionErrorMutable = MutableLiveData<String?>()
    val joinPermissionError: LiveData<String?> = joinPermissionErrorMutable
    private val errorMessageMutable = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = errorMessageMutable
    private val feedbackAlertMutable = MutableLiveData<String?>()
    val feedbackAlert: LiveData<String?> = feedbackAlertMutable
    private val eventForbiddenMutable = MutableLiveData<Boolean?>()
    val eventForbidden: LiveData<Boolean?> = eventForbiddenMutable
    private val scheduleMessageMutable = MutableLiveData<String?>()
    val scheduleMessage: LiveData<String?> = scheduleMessageMutable

    val container
        get() = containerLive
    val user
        get() = userLive
    /**
     * Each colour getter reads the container's theme colours at call time, so it reflects whatever
     * container is current. ColorParser gets null when the container or its theme is missing.
     */
    val containerCodeOne: Int
        get() = ColorParser.parseColor(container.value?.themeColors?.containerCodeOne())
    val containerCodeTwo: Int
        get() = ColorParser.parseColor(container.value?.themeColors?.containerCodeTwo())
    val containerCodeThree: Int
        get() = ColorParser.parseColor(container.value?.themeColors?.containerCodeThree())
    val containerCodeFour: Int
        get() = ColorParser.parseColor(container.value?.themeColors?.containerCodeFour())
    val containerCodeFive: Int
        get() = ColorParser.parseColor(container.value?.themeColors?.containerCodeFive())
    val containerCodeSix: Int
        get() = ColorParser.parseColor(container.value?.themeColors?.containerCodeSix())
    /**
     * Returns -1 when there is no event or participantsAvailable is null. Otherwise the count is
     * clamped to at least zero, so -3 gives 0 and 5 gives 5.
     */
    val availableSpots: Int
        get() = eventItem.value?.takeIf { it.participantsAvailable != null }
                ?.let { 0.coerceAtLeast(it.participantsAvailable ?: 0) } ?: -1

    /**
     * The loaded event's id wins over sessionId. This keeps reloads on the session the screen is
     * showing.
     */
    private fun resolveSessionId(): String? = eventItem.value?.id ?: sessionId

    private fun onError(error: String?) {
        errorMessageMutable.value = error
    }

    private fun onEventForbidden(forbidden: Boolean?) {
        eventForbiddenMutable.value = forbidden
    }

    /**
     * A limit failure goes to error, while general failures go to errorMessage, so the screen can
     * treat the two differently.
     */
    private fun onLimitReached(error: String?) {
        errorMutable.value = error
    }

    private fun postFeedbackAlertFail() {
        feedbackAlertMutable.value = translationLive.value?.feedbackAlertFail
    }

    /**
     * Saving feedback and attendance and updating sessionId happen only when the event has an id.
     * eventItem is published either way, so a null event clears it.
     */
    private fun onSession(event: EventProgramItem?) {
        event?.id?.let {
            sessionId = it
            eventProgramUseCase.saveFeedback(it, event.feedback)
            val attendance = event.isAttendingInt
            eventProgramUseCase.saveAttendance(it, attendance)
        }
        eventItemMutable.value = event
    }

    /**
     * Runs in its own coroutine, and its Job is not kept. Tracking happens only for numeric ids:
     * "42" is tracked as 42, while "abc" is skipped. The message is posted only if translations
     * are already loaded.
     */
    private fun onSessionAddedToScheduleSuccess(event: EventProgramItem?) = viewModelScope.launch {
        onSession(event)
        event?.id?.let { eventId ->
            eventId.toLongOrNull()?.let { eventIdNumber ->
                cdpTrackingActionUseCase.trackAddToSchedule(eventIdNumber, "session_details")
            }
        }
        translationLive.value?.sessionScreenAddToScheduleSuccess?.let { message ->
            scheduleMessageMutable.value = message
        }
    }

    private fun onSessionPermissionError() {
        joinPermissionErrorMutable.value = translationLive.value?.sessionJoinPermissionError
    }

    /**
     * Mirrors the add handler: it tracks a removal for numeric ids and posts the removal message
     * if translations are loaded.
     */
    private fun onSessionRemovedFromScheduleSuccess(event: EventProgramItem?) = viewModelScope.launch {
        onSession(event)
        event?.id?.let { eventId ->
            eventId.toLongOrNull()?.let { eventIdNumber ->
                cdpTrackingActionUseCase.trackRemoveFromSchedule(eventIdNumber, "session_details")
            }
        }
        translationLive.value?.sessionScreenRemoveFromScheduleSuccess?.let { message ->
            scheduleMessageMutable.value = message
        }
    }

    private fun onVideoType(type: VideoType) {
        joinErrorMutable.value = type
    }

    private fun onVideoExist(exist: Boolean) {
        videoExistMutable.value = exist
    }

    private fun onSessionSponsor(sponsor: SessionSpecialSponsor?) {
        sponsorMutable.value = sponsor
    }

    /**
     * Passes the use case's result through unchanged, with the same handlers that the load uses
     * for session, video type and video existence.
     */
    fun subscribeSession(session: EventProgramItem?) =
        sessionUseCase.subscribe(session, ::onSession, ::onVideoType, ::onVideoExist)

    fun formatSessionTime(session: EventProgramItem): String {
        // With no container both values are null, so isInPerson is false and the device's zone is
        // asked for.
        val isInPerson = container.value?.isVirtual != true &&
            container.value?.eventType == "in_person"
        // An unformattable session yields an empty string rather than null. The flag of the zone's ID
        // lookup asks for the device's zone: an in-person event shows its own, as the agenda and the feed do.
        return timeDateUseCase.formatEventTimeRange(session, !isInPerson) ?: ""
    }

    /** The session's full date, in the zone that formatSessionTime shows its time in (null when it cannot be formatted). */
    fun formatSessionDay(session: EventProgramItem): String? =
        timeDateUseCase.formatLocalDate(session, container.value?.isVirtual != true && container.value?.eventType == "in_person")

    /**
     * The returned Job lets a caller wait for or cancel the load.
     */
    fun loadSessionDetails(): Job = viewModelScope.launch {
        loadingMutable.value = true

        val resolvedSessionId = resolveSessionId()
        // With no id from either source, the flag is lowered and nothing is fetched.
        if (resolvedSessionId == null) {
            loadingMutable.value = false
            return@launch
        }

        sessionUseCase.loadSession(
            resolvedSessionId,
            ::onSession,
            ::onError,
            ::onVideoType,
            ::onVideoExist,
            ::onEventForbidden,
        )

        // The sponsor is requested after the session call returns, using the same resolved id.
        sessionRepository.loadSponsor(resolvedSessionId, ::onSessionSponsor)

        // This runs once both calls return. Whether their results have arrived by then depends on
        // the use case and the repository.
        loadingMutable.value = false
    }

    /**
     * A successful join puts the session on the schedule, so it tracks an add and posts the add
     * message.
     */
    fun joinSession() = viewModelScope.launch {
        // The handlers run against the event held at the moment of the call. A later change to
        // eventItem does not affect this join.
        loadingMutable.value = true

        val event = eventItem.value
        sessionUseCase.join(event, ::onSessionAddedToScheduleSuccess, ::onError)

        loadingMutable.value = false
    }

    /**
     * This call does not touch the loading flag. Its only failure path posts the feedbackAlertFail
     * translation, or null if translations are missing.
     */
    fun updateSessionAttendance(attending: Int) = viewModelScope.launch {
        val event = eventItem.value
        sessionUseCase.updateAttendance(
            attending, event, ::onSession, { postFeedbackAlertFail() }, ::onVideoType,
            ::onVideoExist)
    }

    /**
     * True only while the calendar sync prompt has not been shown and the config allows calendar
     * subscription.
     */
    fun canShowSessionActions(): Boolean =
        !sharedPref.isCalendarSyncShown() && properties.isCalendarSubscriptionAllowed()

    /**
     * On success the add-to-schedule handler runs for attend = true and the remove handler for
     * attend = false, each tracking and showing its own message.
     */
    fun setAttendance(attend: Boolean): Job = viewModelScope.launch {
        loadingMutable.value = true

        val event = eventItem.value
        // The attend flag is captured when the call is made, so the success lambda picks the add
        // or remove handler that matches the request. Limit, permission and general failures each
        // go to their own LiveData.
        sessionUseCase.attend(
            event,
            attend,
            { if (attend) onSessionAddedToScheduleSuccess(it) else onSessionRemovedFromScheduleSuccess(it) },
            ::onLimitReached,
            ::onSessionPermissionError,
            ::onError,
        )

        loadingMutable.value = false
    }

    /**
     * Delegates directly, and the result is null whenever the repository returns null.
     */
    fun formatTimeRange(timestamp: Long, format: String?): String? =
        timeDateRepository.formatRange(timestamp, format)
}
