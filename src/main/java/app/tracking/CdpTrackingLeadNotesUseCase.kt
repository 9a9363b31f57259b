/*
 * An injectable tracker for lead note actions. Unlike the other CDP use cases, it computes its own
 * version prefix instead of taking one in its constructor.
 */
package app.tracking

import app.repository.UserRepository
import javax.inject.Inject

/** CDP tracking of the lead notes (team lead retrieval) of a profile. */
class CdpTrackingLeadNotesUseCase @Inject constructor(
    private val repository: CdpTrackingRepository,
    private val userRepository: UserRepository,
) {
    /** The user's team opened its lead notes on the profile [thingId]. */
    suspend fun trackLeadNotes(thingId: Long) {
        repository.trackWithApp(userRepository, VERSION_PREFIX, "lead_notes_opened", "thing_id" to thingId)
    }

    /** The draft of the profile [thingId] was sent as a note. */
    suspend fun clearNotes(thingId: Long) {
        repository.trackWithApp(userRepository, VERSION_PREFIX, "lead_note_saved", "thing_id" to thingId)
    }

    /**
     * Sends the same event and properties as trackLeadNotes.
     */
    suspend fun trackLeadScore(thingId: Long) = trackLeadNotes(thingId)

    suspend fun trackRemoval(noteId: Long) {
        repository.trackWithApp(userRepository, VERSION_PREFIX, "lead_note_removed", "note_id" to noteId)
    }

    suspend fun assignTeam(thingId: Long, teamId: Long) {
        // Sends both the thing id and the team id.
        repository.trackWithApp(userRepository, VERSION_PREFIX, "lead_team_assigned", "thing_id" to thingId, "team_id" to teamId)
    }

    /**
     * substringBeforeLast cuts only at the last dot, so "10.24.7.4643" becomes "10.24.7".
     */
    private companion object {
        /** The app version cut before its last '.', as AppModule cuts it for the other CDP use cases. */
        val VERSION_PREFIX = "10.24.7.4643".substringBeforeLast('.')
    }
}
