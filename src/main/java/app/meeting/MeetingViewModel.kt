/*
 * Holds the meeting screens' state as LiveData and turns user actions into coroutine calls on the
 * meeting, rating and tracking collaborators. Each action runs in viewModelScope, and the
 * collaborators answer through callbacks that write into private MutableLiveData, which the public
 * read-only fields mirror. Accepting or rejecting a meeting reloads the list through loadMeetings
 * and then records a tracking event; rating, confirming and reporting pass a callback that does
 * the same through fetchMeetings. Error texts come from the currently loaded translations, so an
 * empty string is posted while none are loaded.
 */
package app.meeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connection.ThingRepository
import app.container.ContainerRepository
import app.repository.UserRepository
import app.tracking.CdpTrackingActionUseCase
import app.rating.RatingUseCase
import app.rating.RatingRepository
import com.zenredor.data.SharedPref
import at.intros.api.models.ExtendedFeedbackItem
import at.intros.api.models.meeting.Meeting
import app.schedule.time.TimeDateRepository
import app.schedule.time.TimeDateUseCase
import app.eventprogram.EventProgramUseCase
import app.callback.ApplicationCallback
import at.intros.api.models.EventProgramItem
import at.intros.api.models.ScheduleItem
import at.intros.api.models.User
import com.zenredor.data.TranslationRepository
import container.ContainerEntity as ChangeEvent
import com.zenredor.data.model.Translation
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MeetingViewModel @Inject constructor(
    dictionary: TranslationRepository,
    userRepository: UserRepository,
    containerRepository: ContainerRepository,
    private val meetingUseCase: MeetingUseCase,
    private val thingRepository: ThingRepository,
    private val meetingRepository: MeetingRepository,
    private val eventProgramUseCase: EventProgramUseCase,
    private val ratingUseCase: RatingUseCase,
    private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
    val timeDateUseCase: TimeDateUseCase,
    val timeDateRepository: TimeDateRepository,
    applicationCallback: ApplicationCallback,
    private val ratingRepository: RatingRepository,
    private val sharedPref: SharedPref,
) : ViewModel() {

    val containers = containerRepository.containerLiveData
    val translations: LiveData<Translation> = dictionary.translations
    val applicationState = applicationCallback.getConnectionState()
    /**
     * Its userId is the key used by hasFeedback, isCurrentUser and isMeetingSeen.
     */
    val currentUser: LiveData<ChangeEvent?> = userRepository.userLiveData

    private val meetingsMutable: MutableLiveData<List<ScheduleItem>> = MutableLiveData()
    val meetings: LiveData<List<ScheduleItem>> = meetingsMutable
    private val selectedMeetingMutable = MutableLiveData<Pair<User, ScheduleItem>>()
    val selectedMeeting: LiveData<Pair<User, ScheduleItem>> = selectedMeetingMutable
    /**
     * Carries no data; observers react to each Unit posted by onMeetingsError.
     */
    private val meetingLimitMutable = MutableLiveData<Unit>()
    val meetingLimitReached: LiveData<Unit> = meetingLimitMutable
    private val attendeeLimitMutable = MutableLiveData<String?>()
    val attendeeLimitMessage: LiveData<String?> = attendeeLimitMutable
    private val actionUnavailableMutable = MutableLiveData<String?>()
    val actionUnavailableMessage: LiveData<String?> = actionUnavailableMutable
    /**
     * True while loadMeetings is running its fetch.
     */
    private val statusMutable = MutableLiveData<Boolean>()
    val status: LiveData<Boolean> = statusMutable


    val meetingLimit: Int
        get() = meetingUseCase.meetingLimit

    /**
     * loadMeetings returns a Job that is not awaited, so the accept is tracked right after the
     * reload starts, not after it ends.
     */
    private fun acceptMeetingById(id: String?) = viewModelScope.launch {
        loadMeetings()
        id?.let {
            cdpTrackingActionUseCase.trackAccept(it)
        }
    }

    private fun rejectMeetingById(id: String?) = viewModelScope.launch {
        loadMeetings()
        id?.let {
            cdpTrackingActionUseCase.trackReject(it)
        }
    }


    private fun onMeetingActionUnavailable() {
        val translation = translations.value
        // Falls back to an empty string so that observers still get an event when translations are
        // missing.
        val value = translation?.meetingActionUnavailableError ?: ""
        actionUnavailableMutable.value = value
    }

    private fun onMeetingAddedLimitReached() {
        val translation = translations.value
        val value = translation?.sessionMaxAttendeesReached ?: ""
        attendeeLimitMutable.value = value
    }

    /**
     * A failed meeting fetch is reported only through meetingLimitReached.
     */
    private fun onMeetingsError() {
        meetingLimitMutable.value = Unit
    }

    private fun onMeetingsSuccess(meetings: List<ScheduleItem>) {
        meetingsMutable.setValue(meetings)
    }

    /**
     * The tracked flag is the inverse of refresh: rateMeeting(id, true) ends in
     * trackMeetingsFetch(false).
     */
    private fun fetchMeetings(refresh: Boolean) = viewModelScope.launch {
        loadMeetings()
        if (refresh) {
            cdpTrackingActionUseCase.trackMeetingsFetch(false)
        } else {
            cdpTrackingActionUseCase.trackMeetingsFetch(true)
        }
    }


    private fun updateSelectedMeeting(meetingUserPair: Pair<User, ScheduleItem>) {
        selectedMeetingMutable.setValue(meetingUserPair)
    }

    /**
     * Both callbacks write LiveData, and status drops back to false once fetchMeetings returns.
     */
    fun loadMeetings() = viewModelScope.launch {
        statusMutable.value = true
        val translation = translations.value
        // Either translated argument is null when translations have not loaded yet.
        val s = translation?.getString(Translation.MEETING_STATUS)
        val translation1 = translations.value
        val scheduleFilterScreenDate = translation1?.scheduleFilterScreenDate
        meetingUseCase.fetchMeetings(
            ::onMeetingsSuccess,
            ::onMeetingsError,
            s,
            scheduleFilterScreenDate
        )
        statusMutable.value = false
    }

    fun hasFeedback(meeting: ScheduleItem): Boolean {
        val currentUser = currentUser.value
        val userId = currentUser?.userId ?: return false
        // A feedback value of -1 means no feedback; with no user, or no userId, the result is
        // false. The userId is converted to Long and back to text before the lookup.
        return meeting.getFeedback(userId.toLong().toString()) != -1
    }

    fun isCurrentUser(userId: String): Boolean {
        // The comparison ignores case; with no current user, the left side is the text "null".
        return currentUser.value?.userId
            .toString().equals(userId, true)
    }

    fun isMeetingSeen(meeting: ScheduleItem): Boolean {
        // With no current user, the key passed to isSeen is the text "null".
        return meeting.isSeen(currentUser.value?.userId.toString())
    }

    fun addMeeting(meeting: ScheduleItem) = viewModelScope.launch {
        // A meeting without an id is skipped; a full session posts the translated text to
        // attendeeLimitMessage.
        meeting.id?.let {
            meetingRepository.addMeeting(it, ::onMeetingAddedLimitReached)
        }
    }

    fun removeMeeting(meeting: ScheduleItem) = viewModelScope.launch {
        meeting.id?.let {
            meetingRepository.removeMeeting(it)
        }
    }

    fun loadOtherParty(item: ScheduleItem) = viewModelScope.launch {
        // A missing otherPartyId ends the coroutine quietly; a non-numeric one throws from toLong.
        val otherPartyId = item.otherPartyId?.toLong() ?: return@launch
        // The error callback ignores its arguments, so a failed lookup only leaves selectedMeeting
        // as it was.
        val otherParty = thingRepository.getThing(otherPartyId, { response, error -> })

        otherParty?.let {
            updateSelectedMeeting(Pair(
                otherParty, item
            ))
        }
    }

    fun sendMessage(text: String) {
        // Runs outside any coroutine; the result callback replaces the whole meetings list.
        meetingUseCase.sendMessage(text, ::onMeetingsSuccess)
    }

    fun rateMeeting(ratingId: String?, refresh: Boolean) = viewModelScope.launch {
        // The reload callback reuses the same refresh flag, which also decides the tracked value
        // in fetchMeetings.
        ratingUseCase.rate(ratingId, refresh, { fetchMeetings(refresh) })
    }

    fun confirmMeeting(meetingId: String?, refresh: Boolean) = viewModelScope.launch {
        ratingUseCase.confirm(meetingId, refresh, { fetchMeetings(refresh) })
    }

    fun reportMeeting(meetingId: String?, refresh: Boolean) = viewModelScope.launch {
        ratingUseCase.report(meetingId, refresh, { fetchMeetings(refresh) })
    }

    fun acceptMeeting(meeting: ScheduleItem) = viewModelScope.launch {
        meeting.id?.let {
            // On success the list is reloaded and the accept is tracked; on failure
            // actionUnavailableMessage gets the translated error.
            meetingRepository.acceptMeeting(it, { acceptMeetingById(meeting.id) }, ::onMeetingActionUnavailable)
        }
    }

    fun clearMeetingCache(){
        meetingUseCase.clearMeetingCache()
    }

    fun rejectMeeting(meeting: ScheduleItem) = viewModelScope.launch {
        meeting.id?.let {
            // A refresh is asked for only when the current user did not send the request.
            val refresh = !meeting.isRequestor
            meetingRepository.rejectMeeting(it, refresh, { rejectMeetingById(meeting.id) }, ::onMeetingActionUnavailable)
        }
    }

    fun getEventProgram(id: String): EventProgramItem? {
        return eventProgramUseCase.getEventProgram(id)
    }

    // -- the meeting detail's feedback card: the meeting with the ratings, the rating reasons, the first-time explanation --

    private val feedbackMeetingMutable = MutableLiveData<Meeting?>()
    val feedbackMeeting: LiveData<Meeting?> = feedbackMeetingMutable
    private val feedbackFailedMutable = MutableLiveData<Boolean>()

    /** True when a rating could not be saved. */
    val feedbackFailed: LiveData<Boolean> = feedbackFailedMutable

    /**
     * Read from SharedPref on every access, so it changes as soon as markFirstTimeRatingDone has
     * run.
     */
    val isFirstTimeRating: Boolean get() = sharedPref.isFirstTimeRating

    fun markFirstTimeRatingDone() {
        sharedPref.markFirstTimeRatingDone()
    }

    fun loadFeedbackMeeting(meetingId: String) = viewModelScope.launch {
        // Replaces the card's meeting with whatever the repository returns for this id.
        feedbackMeetingMutable.value = ratingRepository.getMeeting(meetingId)
    }

    /** The reasons for a meeting with a party of [typeIds], handed to [onLoaded]. */
    fun loadFeedbackItems(typeIds: List<Int>, onLoaded: (List<ExtendedFeedbackItem>) -> Unit) = viewModelScope.launch {
        // onLoaded is called on the viewModelScope coroutine, once the repository has returned.
        onLoaded(ratingRepository.getFeedbackReasons(typeIds))
    }

    /** Sends the rating with its reasons, then reloads the meeting (the card shows the feedback given). */
    fun sendMeetingFeedback(meetingId: String, rating: Int, extendedFeedbackIds: List<Int>) = viewModelScope.launch {
        val saved = ratingRepository.sendMeetingFeedback(meetingId, rating, extendedFeedbackIds)
        // A failure sets the flag to true, and each later success clears it back to false.
        feedbackFailedMutable.value = !saved
        if (saved) {
            // The reload runs in its own coroutine, so this one ends without waiting for the new
            // meeting.
            loadFeedbackMeeting(meetingId)
        }
    }
}
