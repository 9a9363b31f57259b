/*
 * Keeps the last loaded schedule and meeting limit and serves filtered and searched views of them.
 * fetchMeetings loads through MeetingRepository, rebuilds the ScheduleFilterManager's roots from
 * the result and passes the filtered items on, while sendMessage filters the stored schedule again
 * without loading. newestFetch lets only the latest fetch of a list deliver.
 */
package app.meeting

import app.repository.UserRepository
import app.schedule.filter.ScheduleFilterManager
import at.intros.api.models.ScheduleItem

/** The meeting list on the schedule, with its filter and the meeting limit. */
interface MeetingUseCase {
    /** The number of meeting requests the user may still send, as the last load said. */
    val meetingLimit: Int

    /**
     * Loads the schedule, builds the status and date filters (named [statusRootName] and [dateRootName]) from
     * it and gives the items the selected filters let through to [onSuccess]; [onError] when it could not load.
     * A fetch overtaken by a newer one with the same [onSuccess] (the same list) calls neither.
     */
    suspend fun fetchMeetings(
        onSuccess: (List<ScheduleItem>) -> Unit,
        onError: () -> Unit,
        statusRootName: String?,
        dateRootName: String?,
    )

    /** Gives [onResult] the loaded (filtered) items whose title, location or attendees contain [text]. */
    fun sendMessage(text: String, onResult: (List<ScheduleItem>) -> Unit)

    /** Forgets the loaded schedule. */
    fun clearMeetingCache()
}

class MeetingUseCaseImpl(
    private val userRepository: UserRepository,
    private val meetingFilterUseCase: ScheduleFilterManager,
    private val meetingRepository: MeetingRepository,
) : MeetingUseCase {

    @Volatile
    private var schedule: List<ScheduleItem> = emptyList()

    @Volatile
    override var meetingLimit: Int = 0
        private set

    /** The newest fetch running for each list, keyed by its onSuccess (a screen's bound reference equals its next one). */
    private val newestFetch = HashMap<Any, Any>()

    override suspend fun fetchMeetings(
        onSuccess: (List<ScheduleItem>) -> Unit,
        onError: () -> Unit,
        statusRootName: String?,
        dateRootName: String?,
    ) {
        val fetch = Any()
        // Registering replaces any earlier token for the same list, which marks that fetch as
        // overtaken.
        synchronized(newestFetch) { newestFetch[onSuccess] = fetch }
        var newest = false
        val response = try {
            meetingRepository.fetchSchedule()
        } finally {
            // remove(key, value) is true only while the map still holds this fetch's token, and it
            // runs in finally so a throwing or cancelled load still clears its entry. Example: A
            // puts tA, then B puts tB; A ends and remove(onSuccess, tA) is false, so A drops; B
            // ends, gets true and delivers. If B ends first, A finds no entry and drops too.
            newest = synchronized(newestFetch) { newestFetch.remove(onSuccess, fetch) }
        }
        // A fetch that a newer one of the same list has overtaken hands nothing on: the newest load wins.
        if (!newest) return
        if (response == null) {
            onError()
            return
        }
        schedule = response.items.orEmpty()
        meetingLimit = response.meetingLimit
        // The roots are rebuilt from the new schedule before the items are filtered with them.
        meetingFilterUseCase.setFilterRoots(schedule, statusRootName, dateRootName)
        onSuccess(meetingFilterUseCase.filterMeetings(schedule))
    }

    override fun sendMessage(text: String, onResult: (List<ScheduleItem>) -> Unit) {
        val query = text.trim()
        val filtered = meetingFilterUseCase.filterMeetings(schedule)
        if (query.isEmpty()) {
            onResult(filtered)
            return
        }
        // A null title, location or name counts as empty and so never matches the non-empty query;
        // example: " ann " trims to "ann" and keeps an item with an attendee named "Joanna".
        onResult(filtered.filter { item ->
            item.title.orEmpty().contains(query, ignoreCase = true) ||
                item.location.orEmpty().contains(query, ignoreCase = true) ||
                item.attendees.orEmpty().any { it.name.orEmpty().contains(query, ignoreCase = true) }
        })
    }

    override fun clearMeetingCache() {
        // Only the items are dropped; meetingLimit and the filter roots keep their last values.
        schedule = emptyList()
    }
}
