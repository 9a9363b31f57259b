/*
 * Turns programme responses into the screen's day-by-day view and keeps that view in memory
 * between calls. loadEventProgram fetches with the applied filters and language, sorts by start,
 * groups by local day and stores both lists. showEventProgram and selectDate then serve from those
 * lists without a request, while pickDate keeps selectedDate stable across calls. Schedule changes
 * go to the repository and, on success, flip the item's attending flag in place. saveFeedback and
 * saveAttendance patch the stored lists, so a redisplay reflects changes made on the session
 * screen.
 */
package app.eventprogram

import app.container.ContainerRepository
import app.filter.EventProgramFilterUseCase
import app.schedule.time.TimeZoneProvider
import at.intros.api.NetworkResponse
import at.intros.api.models.EventProgramItem
import locale.LocaleProvider
import java.util.Calendar
import java.util.Date

class EventProgramUseCaseImpl(
    private val containerRepository: ContainerRepository,
    private val eventProgramRepository: EventProgramRepository,
    private val filterUseCase: EventProgramFilterUseCase,
    private val timeZoneUseCase: TimeZoneProvider,
    private val languageRepository: LocaleProvider,
) : EventProgramUseCase {
    /** Set while one session is selected. */
    private var sessionSelected = false

    /** The last loaded sessions in time order. */
    private var sessions: List<EventProgramItem> = emptyList()

    /** The last loaded sessions by day (midnight in the device's zone, as the date strip shows them), in time order. */
    private var sessionsByDay: Map<Date, List<EventProgramItem>> = emptyMap()

    /** The day on show. */
    private var selectedDate: Date? = null

    override fun setSessionSelected(selected: Boolean) {
        sessionSelected = selected
    }

    override fun hasActiveFilters(): Boolean = filterUseCase.hasFilters()

    override fun isEventProgramActive(): Boolean = sessions.isNotEmpty()

    override fun clearFilters() = filterUseCase.resetFilters()

    override fun getFilterCount(): Int = filterUseCase.getFilterCount()

    override fun getEventProgram(id: String): EventProgramItem? = sessions.firstOrNull { it.id == id }

    override suspend fun loadEventProgram(
        sessionId: Int,
        onEventProgramWithDateLoaded: (List<EventProgramItem>, Date, String?) -> Unit,
        onEventProgramNullOrEmpty: () -> Unit,
        onDatesLoaded: (List<Date>) -> Unit,
        getTodayOrUpcomingDate: (List<Date>) -> Date?,
        query: String?,
        cacheBuster: Int?,
    ) {
        // -1 stands for the whole programme and a blank query for none; both reach the backend as
        // null.
        val response = eventProgramRepository.getEventProgram(
            sessionId.takeIf { it != -1 },
            query?.takeIf { it.isNotBlank() },
            selectedFilters(),
            languageRepository.getLanguage(),
            cacheBuster,
        )
        // A failed response counts as empty: the stored sessions are replaced by an empty list and
        // onEventProgramNullOrEmpty is called.
        val loaded = (response as? NetworkResponse.Success)?.body.orEmpty().sortedBy { it.dateStart }
        sessions = loaded
        // dateStart is taken as epoch seconds. Sessions at 09:00 and 15:30 of one local day map to
        // the same midnight. Because the list is sorted, groupBy's key order is ascending days.
        sessionsByDay = loaded.groupBy { startOfDay(Date(it.dateStart * 1000)) }
        if (loaded.isEmpty()) {
            onEventProgramNullOrEmpty()
            return
        }
        val days = sessionsByDay.keys.toList()
        onDatesLoaded(days)
        // Read before pickDate, which overwrites selectedDate.
        val shownDay = selectedDate
        val date = pickDate(days, getTodayOrUpcomingDate)
        // A query, an applied filter or a selected session makes this a search: all matching
        // sessions are shown together instead of one day.
        val isSearch = !query.isNullOrBlank() || hasActiveFilters() || sessionSelected
        // Even when pickDate fell back to another day, selectedDate returns to the day shown
        // before, so a later plain load or show goes back to it if it still has sessions.
        if (isSearch && shownDay != null) selectedDate = shownDay // the results do not move the day on show
        onEventProgramWithDateLoaded(if (isSearch) loaded else sessionsByDay[date].orEmpty(), date, query)
    }

    override fun showEventProgram(
        hasSession: Boolean,
        onEventProgramWithDateLoaded: (List<EventProgramItem>, Date, String?) -> Unit,
        onDatesLoaded: (List<Date>) -> Unit,
        getTodayOrUpcomingDate: (List<Date>) -> Date?,
    ) {
        // With nothing loaded there is nothing to show; this guard also keeps pickDate from
        // calling first() on an empty list.
        if (sessions.isEmpty()) return
        val days = sessionsByDay.keys.toList()
        onDatesLoaded(days)
        val date = pickDate(days, getTodayOrUpcomingDate)
        // Passes null as the query, unlike a load.
        onEventProgramWithDateLoaded(if (hasSession) sessions else sessionsByDay[date].orEmpty(), date, null)
    }

    override fun selectDate(date: Date, onEventProgramLoaded: (List<EventProgramItem>) -> Unit) {
        // Normalised like the map keys, so any time within the day finds its sessions; a day
        // without sessions gives an empty list and still becomes selectedDate.
        val day = startOfDay(date)
        selectedDate = day
        onEventProgramLoaded(sessionsByDay[day].orEmpty())
    }

    override suspend fun addToSchedule(
        item: EventProgramItem,
        position: Int,
        onSuccess: () -> Unit,
        onSessionLimitReached: (Int) -> Unit,
        onSessionPermissionMissing: () -> Unit,
        onSessionError: (String) -> Unit,
        onSessionPermissionError: (Int) -> Unit,
        onSessionConflict: (String) -> Unit,
    ) {
        // An item without an id is reported as an error with an empty message, and no request is
        // made.
        val id = item.getId() ?: return onSessionError("")
        when (val response = eventProgramRepository.addToSchedule(id)) {
            is NetworkResponse.Success -> {
                // Set on the passed item itself, so any list holding that object sees the new
                // flag.
                item.isAttendingInt = 1
                onSuccess()
            }
            is NetworkResponse.Error.ApiError -> when (response.code) {
                // 403 fires both permission callbacks: first the general one, then the one with
                // the position to redraw.
                HTTP_FORBIDDEN -> {
                    onSessionPermissionMissing()
                    onSessionPermissionError(position)
                }
                // 409 first reports the position to onSessionLimitReached, then passes the
                // backend's message, or an empty one, to onSessionConflict.
                HTTP_CONFLICT -> {
                    onSessionLimitReached(position)
                    onSessionConflict(response.message.orEmpty())
                }
                else -> onSessionError(response.message.orEmpty())
            }
            is NetworkResponse.Error.NetworkError -> onSessionError(response.message.orEmpty())
        }
    }

    override suspend fun removeFromSchedule(
        item: EventProgramItem,
        position: Int,
        onSuccess: () -> Unit,
        onSessionError: (String) -> Unit,
        onSessionPermissionError: (Int) -> Unit,
    ) {
        val id = item.getId() ?: return onSessionError("")
        when (val response = eventProgramRepository.removeFromSchedule(id)) {
            is NetworkResponse.Success -> {
                item.isAttendingInt = 0
                onSuccess()
            }
            is NetworkResponse.Error.ApiError ->
                if (response.code == HTTP_FORBIDDEN) onSessionPermissionError(position)
                else onSessionError(response.message.orEmpty())
            is NetworkResponse.Error.NetworkError -> onSessionError(response.message.orEmpty())
        }
    }

    override fun saveFeedback(sessionId: String, feedback: Int) {
        // Returns the same item when the rating is unchanged; otherwise a copy replaces it, while
        // saveAttendance below changes the item in place.
        replaceSession(sessionId) { if (it.feedback == feedback) it else it.copy(feedback = feedback) }
    }

    override fun saveAttendance(sessionId: String, attendance: Int?) {
        replaceSession(sessionId) { it.apply { isAttendingInt = attendance } }
    }

    /** Puts [change] of the loaded session [sessionId] in its place, in the list and in its day. */
    private fun replaceSession(sessionId: String, change: (EventProgramItem) -> EventProgramItem) {
        // An id not among the loaded sessions changes nothing.
        if (sessions.none { it.getId() == sessionId }) return
        sessions = sessions.map { if (it.getId() == sessionId) change(it) else it }
        // The day map holds its own lists, so it is updated separately from sessions.
        sessionsByDay = sessionsByDay.mapValues { (_, day) -> day.map { if (it.getId() == sessionId) change(it) else it } }
    }

    /** The day kept from before when it is still there, else the one [pick] chooses, else the first. */
    private fun pickDate(days: List<Date>, pick: (List<Date>) -> Date?): Date {
        // Example: a kept Tuesday that is no longer present is skipped. If pick then returns
        // Wednesday 14:20, that becomes Wednesday midnight and is used when present. When pick
        // returns null or a day without sessions, the first day is used.
        val date = selectedDate?.takeIf { it in sessionsByDay }
            ?: pick(days)?.let { startOfDay(it) }?.takeIf { it in sessionsByDay }
            ?: days.first()
        // Stored so the next show or load starts from this day.
        selectedDate = date
        return date
    }

    /** The applied filters by root filter key ("root/track/..." gives "track") to their value ids. */
    private fun selectedFilters(): Map<String, List<String>> {
        // LinkedHashMap keeps the order in which root keys first appear.
        val filters = LinkedHashMap<String, MutableList<String>>()
        for ((path, values) in filterUseCase.getFilterMap()) {
            // Example: "root/track/a" gives "track". A path without a second segment, like
            // "track", or with an empty one, like "root//a", is used whole as its key.
            val key = path.split('/').getOrNull(1)?.takeIf { it.isNotEmpty() } ?: path
            // Paths sharing a root key, like "root/track/a" and "root/track/b", merge their value
            // ids into one list.
            filters.getOrPut(key) { mutableListOf() }.addAll(values.map { it.valueId })
        }
        return filters
    }

    /**
     * Uses the device's default time zone and calendar, so day boundaries follow the device, not
     * the event.
     */
    private fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * The status codes the schedule calls tell apart; any other code goes to onSessionError.
     */
    private companion object {
        const val HTTP_FORBIDDEN = 403
        const val HTTP_CONFLICT = 409
    }
}
