/*
 * Declares the programme screen's operations as callback calls rather than return values. Loading
 * and showing hand their results to passed lambdas, and each schedule outcome has its own
 * callback. The implementation keeps the last loaded programme. showEventProgram, selectDate,
 * getEventProgram, saveFeedback and saveAttendance therefore only have data after a
 * loadEventProgram that found sessions. getTodayOrUpcomingDate is asked only when no day chosen
 * before is still present.
 */
package app.eventprogram

import at.intros.api.models.EventProgramItem
import java.util.Date

/** The event programme screen's data: sessions by day, filtered, and the user's schedule. */
interface EventProgramUseCase {
    /** Whether the programme is shown for one selected session. */
    fun setSessionSelected(selected: Boolean)

    /**
     * True while any filter value is applied; a load then hands over all matching sessions instead
     * of one day's.
     */
    fun hasActiveFilters(): Boolean

    /** Whether the programme last loaded has sessions to show (the event has a programme). */
    fun isEventProgramActive(): Boolean

    /**
     * Removes every applied filter, so the next load asks for the unfiltered programme.
     */
    fun clearFilters()

    /** Number of filter values applied to the programme. */
    fun getFilterCount(): Int

    /** The session [id] of the last loaded programme; null when it is not in it. */
    fun getEventProgram(id: String): EventProgramItem?

    /**
     * Loads the programme (of the extension [sessionId], or all of it for -1) with [query] and the
     * applied filters. An empty answer goes to [onEventProgramNullOrEmpty]; otherwise the days go to
     * [onDatesLoaded], the day to show is the one kept from before or the one [getTodayOrUpcomingDate]
     * picks, and [onEventProgramWithDateLoaded] gets that day's sessions (all sessions when searching,
     * filtering or showing one extension), the day and [query].
     */
    suspend fun loadEventProgram(
        sessionId: Int,
        onEventProgramWithDateLoaded: (List<EventProgramItem>, Date, String?) -> Unit,
        onEventProgramNullOrEmpty: () -> Unit,
        onDatesLoaded: (List<Date>) -> Unit,
        getTodayOrUpcomingDate: (List<Date>) -> Date?,
        query: String?,
        cacheBuster: Int?,
    )

    /** Shows the last loaded programme again by day (all sessions when [hasSession]), without loading. */
    fun showEventProgram(
        hasSession: Boolean,
        onEventProgramWithDateLoaded: (List<EventProgramItem>, Date, String?) -> Unit,
        onDatesLoaded: (List<Date>) -> Unit,
        getTodayOrUpcomingDate: (List<Date>) -> Date?,
    )

    /** Picks the day [date] and gives its sessions to [onEventProgramLoaded]. */
    fun selectDate(date: Date, onEventProgramLoaded: (List<EventProgramItem>) -> Unit)

    /**
     * Puts [item] on the user's schedule; on success the item is marked attending. A full session
     * gives [onSessionLimitReached], missing permission [onSessionPermissionMissing] and
     * [onSessionPermissionError] (both with the adapter [position] to redraw), any other failure
     * [onSessionError] with the message. A full or overlapping session (409) also gives
     * [onSessionConflict] the backend's message.
     */
    suspend fun addToSchedule(
        item: EventProgramItem,
        position: Int,
        onSuccess: () -> Unit,
        onSessionLimitReached: (Int) -> Unit,
        onSessionPermissionMissing: () -> Unit,
        onSessionError: (String) -> Unit,
        onSessionPermissionError: (Int) -> Unit,
        onSessionConflict: (String) -> Unit,
    )

    /**
     * Takes [item] off the user's schedule; on success the item is marked not attending. Missing
     * permission gives [onSessionPermissionError] with the adapter [position], any other failure
     * [onSessionError].
     */
    suspend fun removeFromSchedule(
        item: EventProgramItem,
        position: Int,
        onSuccess: () -> Unit,
        onSessionError: (String) -> Unit,
        onSessionPermissionError: (Int) -> Unit,
    )

    /**
     * Keeps the user's rating [feedback] of the session [sessionId] on the loaded programme, so that
     * the programme shows what the session screen last loaded or changed.
     */
    fun saveFeedback(sessionId: String, feedback: Int)

    /** Keeps the user's attendance flag (1 on the schedule, 0 not) of the session [sessionId] on the loaded programme. */
    fun saveAttendance(sessionId: String, attendance: Int?)
}
