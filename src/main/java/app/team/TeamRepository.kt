package app.team

/** The user's team in lead scanning: team data, notes and lead scores. */
interface TeamRepository {
    suspend fun removeTeamData(cachedEventId: Long)

    /** [onSuccess] gets the new note's id. */
    suspend fun createNote(teamId: Long, contactId: Long, eventId: Long, noteType: String, content: String, onSuccess: (Long?) -> Unit)

    suspend fun updateLeadScore(teamId: Long, userId: Long, currentEventId: Long, points: Float, visibleName: String, onSuccess: () -> Unit, onError: () -> Unit): Unit?
}
