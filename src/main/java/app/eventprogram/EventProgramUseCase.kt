package app.eventprogram

/** The event programme screen's data: sessions by day, filtered, and the user's schedule. */
interface EventProgramUseCase {
    /** Whether the programme is shown for one selected session. */
    fun setSessionSelected(selected: Boolean)

    fun hasActiveFilters(): Boolean

    fun clearFilters()
}
