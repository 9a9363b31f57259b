/*
 * Holds a meeting draft and talks to RestApi about it. The chosen day, slot and location live in
 * LiveData for observers, while their picker rows are kept as plain indexes, and the two are set
 * separately. fetchMeetingDates caches the days it gets. createMeeting and rescheduleMeeting read
 * the chosen slot and location, check that the ids they need are present, send on the IO context
 * and report through callbacks.
 */
package app.meeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.RestApi
import app.repository.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.Location
import at.intros.api.models.Timeslot
import at.intros.api.models.meeting.MeetingDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * A meeting request being written: the days and slots on which the other user can meet, the day,
 * slot and location chosen (each with its row in the picker), and sending the request or the
 * rescheduling.
 */
class CreateMeetingUseCase(
    private val restApi: RestApi,
    private val userRepository: UserRepository,
    private val ioCoroutineContext: CoroutineContext,
) {
    /**
     * Injected constructor that fixes the IO dispatcher; the primary constructor takes any
     * context.
     */
    @Inject
    constructor(restApi: RestApi, userRepository: UserRepository) : this(restApi, userRepository, Dispatchers.IO)

    /**
     * The setters use LiveData.setValue, so they must run on the main thread.
     */
    private val selectedDate = MutableLiveData<MeetingDate?>()
    private val selectedTimeslot = MutableLiveData<Timeslot?>()
    private val selectedLocation = MutableLiveData<Location?>()

    /**
     * Rows are held apart from the values: setting a value leaves its row untouched, and a null
     * row matches no picker row.
     */
    private var selectedDateIndex: Int? = null
    private var selectedTimeslotIndex: Int? = null
    private var selectedLocationIndex: Int? = null

    /** The days fetched last. */
    private var meetingDateList: List<MeetingDate> = emptyList()

    /** The chosen day; null until one is chosen. */
    val meetingDate: LiveData<MeetingDate?> get() = selectedDate

    /** The chosen slot of the chosen day. */
    val timeslot: LiveData<Timeslot?> get() = selectedTimeslot

    /** The chosen location of the chosen slot. */
    val location: LiveData<Location?> get() = selectedLocation

    fun setSelectedMeetingDate(meetingDate: MeetingDate?) {
        selectedDate.value = meetingDate
    }

    fun setSelectedMeetingDateIndex(index: Int?) {
        selectedDateIndex = index
    }

    fun setSelectedTimeslot(timeslot: Timeslot?) {
        selectedTimeslot.value = timeslot
    }

    fun setSelectedTimeslotIndex(index: Int?) {
        selectedTimeslotIndex = index
    }

    fun setSelectedLocation(location: Location?) {
        selectedLocation.value = location
    }

    fun setSelectedLocationIndex(index: Int?) {
        selectedLocationIndex = index
    }

    /** True for the picker row of the chosen day. */
    fun isDayAvailable(index: Int): Boolean = selectedDateIndex == index

    /** True for the picker row of the chosen slot. */
    fun isSlotFree(index: Int): Boolean = selectedTimeslotIndex == index

    /** True for the picker row of the chosen location. */
    fun isSlotBooked(index: Int): Boolean = selectedLocationIndex == index

    /** The row of the chosen day, -1 when none is chosen. */
    fun getSelectedIndex(): Int = selectedDateIndex ?: -1

    /**
     * Reads the LiveData's current value, so it sees a day set just before, even with no observer.
     */
    fun getSelectedMeetingDate(): MeetingDate? = selectedDate.value

    /** The days fetched last, for the day picker. */
    fun getMeetingDates(): ArrayList<MeetingDate> = ArrayList(meetingDateList)

    /**
     * The days on which the user can meet [otherId] (for the meeting [meetingId] when it is being
     * rescheduled), with the times shown in [timezone] when not empty; an empty list without an
     * event, without [otherId] or on an error.
     */
    suspend fun fetchMeetingDates(otherId: Long?, meetingId: Int?, timezone: String?): List<MeetingDate> =
        withContext(ioCoroutineContext) {
            val containerId = userRepository.getSession()?.currentContainerId
            val dates = if (containerId == null || otherId == null) {
                emptyList()
            } else {
                // A meetingId of 0 is sent as null, so 0 is treated the same as having no meeting.
                when (val response = restApi.getMeetingSlots(containerId, otherId, meetingId?.takeIf { it != 0 }, timezone)) {
                    is NetworkResponse.Success -> response.body.orEmpty()
                    is NetworkResponse.Error -> emptyList()
                }
            }
            // Stored even when empty, so a failed fetch also clears the days that getMeetingDates
            // returns.
            meetingDateList = dates
            dates
        }

    /**
     * Asks [recipientId] for a meeting in the chosen slot at the chosen location, from the user
     * [requesterId]. [onSuccess] gets the new meeting's id; [onPendingLimit] runs when the user has
     * no pending requests left, [onNetworkError] when the backend cannot be reached, [onFailure] for
     * any other refusal or when nothing is chosen.
     */
    suspend fun createMeeting(
        requesterId: Long?,
        recipientId: Long?,
        message: String?,
        onSuccess: (String) -> Unit,
        onFailure: () -> Unit,
        onPendingLimit: () -> Unit,
        onNetworkError: () -> Unit,
    ) {
        val containerId = userRepository.getSession()?.currentContainerId
        val timeslotId = selectedTimeslot.value?.id
        val locationName = selectedLocation.value?.locationName
        // Any missing id, slot or location ends with onFailure before a request is made.
        if (containerId == null || requesterId == null || recipientId == null || timeslotId == null || locationName == null) {
            onFailure()
            return
        }
        // Only the request runs on the IO context; the callbacks run on the caller's context.
        val response = withContext(ioCoroutineContext) {
            // A blank message is sent as null, so both "" and "  " send none.
            restApi.createMeeting(containerId, recipientId, timeslotId, locationName, message?.takeIf { it.isNotBlank() })
        }
        // A success without a body or meeting id gives onSuccess an empty string; HTTP 409 maps to
        // onPendingLimit and every other HTTP error to onFailure.
        when (response) {
            is NetworkResponse.Success -> onSuccess(response.body?.meetingId?.toString() ?: "")
            is NetworkResponse.Error.ApiError -> if (response.code == 409) onPendingLimit() else onFailure()
            is NetworkResponse.Error.NetworkError -> onNetworkError()
        }
    }

    /**
     * Moves the meeting [meetingId] of the user [requesterId] with [recipientId] to the chosen slot
     * and location. [onSuccess] gets the meeting's id; [onNetworkError] runs when the backend cannot
     * be reached, [onFailure] for any refusal or when nothing is chosen.
     */
    suspend fun rescheduleMeeting(
        meetingId: Int?,
        requesterId: Long?,
        recipientId: Long?,
        message: String?,
        onSuccess: (String) -> Unit,
        onFailure: () -> Unit,
        onNetworkError: () -> Unit,
    ) {
        val containerId = userRepository.getSession()?.currentContainerId
        val timeslotId = selectedTimeslot.value?.id
        val locationName = selectedLocation.value?.locationName
        // Checks the same slot and location as createMeeting, with meetingId in place of
        // recipientId.
        if (containerId == null || meetingId == null || requesterId == null || timeslotId == null || locationName == null) {
            onFailure()
            return
        }
        val response = withContext(ioCoroutineContext) {
            restApi.rescheduleMeeting(containerId, meetingId, timeslotId, locationName, message?.takeIf { it.isNotBlank() })
        }
        // With no id in the body, onSuccess gets the meeting's own id, so 57 gives "57"; every
        // HTTP error, 409 included, goes to onFailure.
        when (response) {
            is NetworkResponse.Success -> onSuccess(response.body?.meetingId?.toString() ?: meetingId.toString())
            is NetworkResponse.Error.ApiError -> onFailure()
            is NetworkResponse.Error.NetworkError -> onNetworkError()
        }
    }
}
