/*
 * Backs a meeting booking screen. It loads meeting dates for a user, keeps the chosen date,
 * timeslot and location in CreateMeetingUseCase, and sends create or reschedule requests.
 * Repository and use-case LiveData streams are passed through read-only, while the loading, alert
 * and success signals are private MutableLiveData that only this class writes. loadTimeslots is
 * the entry point for selection: it fetches dates, restores or randomly picks a date, then
 * randomly picks a timeslot inside it. Request outcomes come back through callbacks that either
 * set alert text from the current translations or fire the success signal and send a tracking
 * action.
 */
package app.meeting

import app.meeting.CreateMeetingUseCase
import app.schedule.time.TimeDateUseCase
import app.ad.AdState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.connection.ThingRepository
import app.repository.UserRepository
import at.intros.api.models.Location
import at.intros.api.models.Timeslot
import at.intros.api.models.meeting.MeetingDate
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import container.ContainerEntity as ChangeEvent
import app.tracking.CdpTrackingActionUseCase
import at.intros.api.models.meeting.MeetingLimitInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.container.ContainerRepository

@HiltViewModel
class MeetingViewModel3 @Inject constructor(
    containerRepository: ContainerRepository,
    userRepository: UserRepository,
    private val thingRepository: ThingRepository,
    private val createMeetingUseCase: CreateMeetingUseCase,
    private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
    private val timeDateUseCase: TimeDateUseCase,
    dictionary: TranslationRepository
) : ViewModel() {

    private val translationsState: LiveData<Translation> = dictionary.translations

    private val containerState: LiveData<AdState?> = containerRepository.containerLiveData
    private val userState: LiveData<ChangeEvent?> = userRepository.userLiveData

    private val meetingDatesState: LiveData<MeetingDate?> = createMeetingUseCase.meetingDate
    private val locationsState: LiveData<Timeslot?> = createMeetingUseCase.timeslot
    private val timeslotsState: LiveData<Location?> = createMeetingUseCase.location

    /**
     * True from the start to the end of a create, reschedule or timeslot load. It is written from
     * viewModelScope or the liveData builder, which run on the main dispatcher, so direct .value
     * assignment is allowed.
     */
    private val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    private val loadingStateOutput: LiveData<Boolean> = loadingState

    /**
     * Unit carries no data, so each assignment is a one-shot signal that a create or reschedule
     * succeeded.
     */
    private val timeslotLoadingState: MutableLiveData<Unit> = MutableLiveData()
    private val timeslotLoadingStateOutput: LiveData<Unit> = timeslotLoadingState

    private val alertState: MutableLiveData<String?> = MutableLiveData()
    private val alertStateOutput: LiveData<String?> = alertState

    /**
     * If translations have not arrived yet, translations.value is null and the alert receives null
     * instead of text.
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

    val timeslotLoading: LiveData<Unit> get() = timeslotLoadingStateOutput

    val meetingDates: LiveData<MeetingDate?> get() = meetingDatesState

    val timeslotDates: LiveData<Location?> get() = timeslotsState

    val locations: LiveData<Timeslot?> get() = locationsState

    val loading: LiveData<Boolean> get() = loadingStateOutput

    val container: LiveData<AdState?> get() = containerState

    val translations: LiveData<Translation> get() = translationsState

    val alert: LiveData<String?> get() = alertStateOutput

    val user: LiveData<ChangeEvent?> get() = userState

    /**
     * Emits one value computed on Dispatchers.IO. Each call builds a new LiveData, so the load
     * runs again for every LiveData returned here once it becomes active.
     */
    fun observeThings(): LiveData<MeetingLimitInfo?> = liveData(Dispatchers.IO) {
        emit(thingRepository.loadPendingMeetings { })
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
     * Starts its own coroutine in viewModelScope, so the signal and the tracking call run there
     * rather than inside the use-case callback.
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
     * The user id is read from the latest user value and is null if no user has loaded. Loading is
     * set true before the use-case call and false after it, inside the same coroutine.
     */
    fun rescheduleMeeting(meetingId: Int?, timeslotId: Long?, message: String) = viewModelScope.launch {
        loadingState.value = true
        createMeetingUseCase.rescheduleMeeting(
            meetingId, userState.value?.userId, timeslotId, message,
            { onRescheduleMeetingSuccess(it) },
            { onRescheduleFailure() },
            { onNetworkError() })
        loadingState.value = false
    }

    fun applyMeetingDate(meetingDate: MeetingDate?, index: Int?) {
        createMeetingUseCase.setSelectedMeetingDate(meetingDate)
        createMeetingUseCase.setSelectedMeetingDateIndex(index)
    }

    fun applyTimeslot(timeslot: Timeslot?, index: Int? = null) {
        createMeetingUseCase.setSelectedTimeslot(timeslot)
        createMeetingUseCase.setSelectedTimeslotIndex(index)
    }

    fun applyLocation(location: Location?, index: Int?) {
        createMeetingUseCase.setSelectedLocation(location)
        createMeetingUseCase.setSelectedLocationIndex(index)
    }

    private fun selectDefaultTimeslot(dateSelected : MeetingDate) {
        // Null or empty timeslots leave the selection as it was. Otherwise one slot is picked at
        // random: four slots give an index from 0 to 3, and both the slot and its index are
        // stored.
        dateSelected.timeslots?.ifEmpty { null }?.run {
            val defaultIndex = indices.random()
            applyTimeslot(this[defaultIndex], defaultIndex)
        }
    }

    fun createMeeting(meetingId: Long?, message: String) = viewModelScope.launch {
        loadingState.value = true
        createMeetingUseCase.createMeeting(
            userState.value?.userId, meetingId, message,
            { onCreateMeetingSuccess(it) },
            { onFailure() },
            { onPendingMeetingsLimit() },
            { onNetworkError() })
        loadingState.value = false
    }

    /**
     * The liveData builder runs on the main dispatcher by default, so loadingState can be set
     * directly around the fetch.
     */
    fun loadTimeslots(userId: Long?, meetingId: Int?) = liveData {
        loadingState.value = true
        val requestDate = timeDateUseCase.getTimeZoneIdOrEmpty(containerState.value?.isVirtual == true)
        var meetingDates = createMeetingUseCase.fetchMeetingDates(userId, meetingId, requestDate)
        // A previously selected index wins, otherwise a random date is picked
        val dateIndex = createMeetingUseCase.getSelectedIndex().takeIf { it != -1 } ?: meetingDates.ifEmpty { null }
            ?.run { indices.random() }

        // Example: with no stored index (-1) and three dates, a random index from 0 to 2 is drawn,
        // say 1. A stored selected date is still preferred over meetingDates[1], but index 1 is
        // stored with it. The early return skips the trailing emit, so the list is emitted once.
        // With no dates and no stored index, dateIndex is null and only the list is emitted.
        dateIndex?.let { index ->
            (createMeetingUseCase.getSelectedMeetingDate() ?: meetingDates[index]).also {
                applyMeetingDate(it, index)
            }.let {
                emit(meetingDates)
                selectDefaultTimeslot(it)
                loadingState.value = false
                return@liveData
            }
        } ?: emit(meetingDates)
        loadingState.value = false
    }

    /**
     * A null container counts as not virtual, so the non-virtual formatting is used.
     */
    fun formatMeetingDate(meetingDate: MeetingDate): String = timeDateUseCase.formatMeetingDay(meetingDate, containerState.value?.isVirtual == true)

    fun formatTimeslot(timeSlot: Timeslot): String = timeDateUseCase.formatTimeslot(timeSlot)

    fun isMeetingConfirmed(): Boolean = containerState.value?.isVirtual == true

    val timezone: String get() = timeDateUseCase.getDefaultTimeZoneId()

    /**
     * Read from the use case on every access, so it reflects the latest fetched dates.
     */
    val timeslots: ArrayList<MeetingDate> get() = createMeetingUseCase.getMeetingDates()


}
