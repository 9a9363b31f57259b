package app.meeting

import team.TeamRepository
import timedate.TimeDateUseCase
import ads.AdState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import connection.ThingRepository
import app.repository.UserRepository
import at.intros.api.models.Location
import at.intros.api.models.Timeslot
import at.intros.api.models.meeting.MeetingDate
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import events.ChangeEvent
import tracking.CdpTrackingActionUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import container.ContainerRepository

class MeetingViewModel3(
    containerRepository: ContainerRepository,
    userRepository: UserRepository,
    private val thingRepository: ThingRepository,
    private val createMeetingUseCase: TeamRepository,
    private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
    private val timeDateUseCase: TimeDateUseCase,
    dictionary: TranslationRepository
) : ViewModel() {

    private val translations: LiveData<Translation?> = dictionary.translations

    private val containerState: LiveData<AdState?> = containerRepository.container
    private val userState: LiveData<ChangeEvent?> = userRepository.user

    private val meetingDatesState: LiveData<List<MeetingDate>> = createMeetingUseCase.meetingDates
    private val locationsState: LiveData<List<Location>> = createMeetingUseCase.locations
    private val timeslotsState: LiveData<List<MeetingDate>> = createMeetingUseCase.timeslotDates

    private val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    private val loadingStateOutput: LiveData<Boolean> = loadingState

    private val timeslotLoadingState: MutableLiveData<Unit> = MutableLiveData()
    private val timeslotLoadingStateOutput: LiveData<Unit> = timeslotLoadingState

    private val alertState: MutableLiveData<String?> = MutableLiveData()
    private val alertStateOutput: LiveData<String?> = alertState

    /**
     * The alert becomes null when translations are not loaded yet, so observers may receive a null
     * alert.
     */
    private fun onFailure() {
        alertState.value = translations.value?.errorRandomErrorAlertText
    }

    private fun onNetworkError() {
        alertState.value = translations.value?.errorConnectionAlertText
    }

    private fun onPendingMeetingsLimit() {
        alertState.value = translations.value?.pendingMeetingsLimitReachedPopupTitle
    }

    private fun onRescheduleFailure() {
        alertState.value = translations.value?.teamsCreateMeetingError
    }

    fun getTimeslotLoading(): LiveData<Unit> = timeslotLoadingStateOutput

    fun getMeetingDates(): LiveData<List<MeetingDate>> = meetingDatesState

    fun getTimeslotDates(): LiveData<List<MeetingDate>> = timeslotsState

    fun getLocations(): LiveData<List<Location>> = locationsState

    fun getLoading(): LiveData<Boolean> = loadingStateOutput

    fun getContainer(): LiveData<AdState?> = containerState

    fun getTranslations(): LiveData<Translation?> = translations

    fun getAlert(): LiveData<String?> = alertStateOutput

    fun getUser(): LiveData<ChangeEvent?> = userState

    /**
     * A single value is emitted on the IO dispatcher; the callback passed to the repository
     * ignores updates.
     */
    fun observeThings(): LiveData<Any> = liveData(Dispatchers.IO) {
        emit(thingRepository.observeThings { })
    }

    fun isDayAvailable(index: Int): Boolean {
        return createMeetingUseCase.isDayAvailable(index)
    }

    fun isSlotFree(index: Int): Boolean {
        return createMeetingUseCase.isSlotFree(index)
    }

    fun isSlotBooked(index: Int): Boolean {
        return createMeetingUseCase.isSlotBooked(index)
    }

    /**
     * The timeslot loading signal carries no data; observers react to every emission of Unit.
     */
    private fun onCreateMeetingSuccess(payload: String) = viewModelScope.launch {
        timeslotLoadingState.value = Unit
        cdpTrackingActionUseCase.trackCreateAction(payload)
    }

    private fun onRescheduleMeetingSuccess(payload: String) = viewModelScope.launch {
        timeslotLoadingState.value = Unit
        cdpTrackingActionUseCase.trackRescheduleAction(payload)
    }

    /**
     * The user id is read when the call starts, so a user that is not loaded yet is passed as
     * null.
     */
    fun rescheduleMeeting(meetingId: Int?, timeslotId: Long?, message: String) = viewModelScope.launch {
        loadingState.value = true
        createMeetingUseCase.rescheduleMeeting(
            meetingId, userState.value?.id, timeslotId, message,
            { onRescheduleMeetingSuccess(it) },
            { onRescheduleFailure() },
            { onNetworkError() })
        // Loading is cleared after the use case call returns, whichever callback ran.
        loadingState.value = false
    }

    /**
     * The date and its index are stored separately and must be set together to stay consistent.
     */
    fun applyMeetingDate(meetingDate: MeetingDate?, index: Int?) {
        createMeetingUseCase.setSelectedMeetingDate(meetingDate)
        createMeetingUseCase.setSelectedMeetingDateIndex(index)
    }

    /**
     * The index defaults to null, so callers without a position clear the stored timeslot index.
     */
    fun applyTimeslot(timeslot: Timeslot?, index: Int? = null) {
        createMeetingUseCase.setSelectedTimeslot(timeslot)
        createMeetingUseCase.setSelectedTimeslotIndex(index)
    }

    fun applyLocation(location: Location?, index: Int?) {
        createMeetingUseCase.setSelectedLocation(location)
        createMeetingUseCase.setSelectedLocationIndex(index)
    }

    private fun selectDefaultTimeslot(dateSelected : MeetingDate) {
        // Null or empty timeslots leave the current timeslot selection untouched. Otherwise a
        // random slot is picked; with 4 slots the index is one of 0..3.
        dateSelected.timeslots?.ifEmpty { null }?.run {
            val defaultIndex = indices.random()
            applyTimeslot(this[defaultIndex], defaultIndex)
        }
    }

    fun createMeeting(meetingId: Long?, message: String) = viewModelScope.launch {
        loadingState.value = true
        createMeetingUseCase.createMeeting(
            userState.value?.id, meetingId, message,
            { onCreateMeetingSuccess(it) },
            { onFailure() },
            { onPendingMeetingsLimit() },
            { onNetworkError() })
        loadingState.value = false
    }

    fun loadTimeslots(userId: Long?, meetingId: Int?) = liveData(Dispatchers.IO) {
        loadingState.value = true
        // A missing container counts as disabled, so the request date is built with false until
        // container state arrives.
        val requestDate = timeDateUseCase.getRequestDate(containerState.value?.isEnabled == true)
        var meetingDates = createMeetingUseCase.fetchMeetingDates(userId, meetingId, requestDate)
        // A previously selected index wins, otherwise a random date is picked
        val dateIndex = createMeetingUseCase.getSelectedIndex().takeIf { it != -1 } ?: meetingDates.ifEmpty { null }
            ?.run { indices.random() }

        // A stored selected date takes precedence over meetingDates[index], so an earlier choice
        // survives a reload even if the fetched list changed.
        dateIndex?.let { index ->
            (createMeetingUseCase.getSelectedMeetingDate() ?: meetingDates[index]).also {
                applyMeetingDate(it, index)
            }.let {
                emit(meetingDates)
                selectDefaultTimeslot(it)
                loadingState.value = false
                // Returning here skips the trailing emit, so the list is emitted exactly once per
                // load.
                return@liveData
            }
        } ?: emit(meetingDates)
        loadingState.value = false
    }

    /**
     * The container flag is read on every call, so output follows the current container state.
     */
    fun formatMeetingDate(meetingDate: MeetingDate): String = timeDateUseCase.formatMeetingDate(meetingDate, containerState.value?.isEnabled == true)

    fun formatTimeslot(timeSlot: Timeslot): String = timeDateUseCase.formatTimeslot(timeSlot)

    /**
     * A null container state yields false.
     */
    fun isMeetingConfirmed(): Boolean = containerState.value?.isEnabled == true

    fun getTimezone(): String = timeDateUseCase.getTimezone()

    fun getTimeslots(): ArrayList<Timeslot> = createMeetingUseCase.getTimeslots()


}
