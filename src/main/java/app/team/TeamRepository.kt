/*
 * The contract for the team's lead data. It covers loading the team for a contact, a paged flow of
 * that contact's events, and writes for notes, event changes and lead scores. It also covers
 * clearing cached data by event, by contact key or by team. Results come back as return values or
 * through callbacks, and several writes signal success only through a callback.
 */
package app.team

import android.icu.text.SimpleDateFormat
import androidx.paging.PagingData
import at.intros.api.models.teams.TeamData
import at.intros.api.models.teams.TeamEvent
import kotlinx.coroutines.flow.Flow

/** The user's team in lead scanning: team data, notes and lead scores. */
interface TeamRepository {
    /** Forgets the stored next-page key of [tokenId] (a contact key of [observeTeam]). */
    suspend fun removeTeamToken(tokenId: String)

    /**
     * Loads the user's team for the contact thing [teamId] in the current container; null (after
     * [onError], unless there is no session) when any step fails.
     */
    suspend fun loadTeamData(
        teamId: Long,
        onDone: () -> Unit,
        onError: (String) -> Unit,
        onScore: (Int) -> Unit,
        onTeamId: (Long) -> Unit
    ): TeamData?

    /** The team's history with the contact, paged from the cache that the backend fills. */
    fun observeTeam(
        teamData: TeamData,
        simpleDateFormat: SimpleDateFormat,
        contactId: Long,
        eventContainerTypeID: Int
    ): Flow<PagingData<TeamEvent>>

    /**
     * Removes one cached event by its id, while removeTeam drops a whole contact key's history.
     */
    suspend fun removeTeamData(cachedEventId: Long)

    /** [onSuccess] gets the new note's id. */
    suspend fun createNote(teamId: Long, contactId: Long, eventId: Long, noteType: String, content: String, onSuccess: (Long?) -> Unit)

    /**
     * updatedEventId selects the event within teamData. The only success signal is onSuccess,
     * since nothing is returned.
     */
    suspend fun updateTeamEvent(teamData: TeamData, updatedEventId: Long, onSuccess: () -> Unit)

    /**
     * Besides the two callbacks, the result is a nullable Unit, so a caller can only tell null
     * from non-null.
     */
    suspend fun updateLeadScore(teamId: Long, userId: Long, currentEventId: Long, points: Float, visibleName: String, onSuccess: () -> Unit, onError: () -> Unit): Unit?

    suspend fun removeContactScores(teamId: Long)

    /** Drops the cached history of a contact key of [observeTeam]. */
    suspend fun removeTeam(eventId: String)

    /** Stores the score that [transform] makes from the stored user; null without a stored user. */
    suspend fun syncContactScore(
        teamId: String,
        currentEventId: Long,
        transform: (String, Long, container.ContainerEntity) -> app.entity.ContactScoreEntity,
    ): Long?
}
