/*
 * Caches team history per contact key for paging. Events carry a position and are read back in
 * that order through a Room PagingSource. Next-page keys are kept per contact key in
 * team_remote_keys, and lead scores are kept per team in contact_scores. The replace strategy lets
 * reinserted rows overwrite stored rows with the same primary key.
 */
package app.sync

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.ContactScoreEntity
import app.entity.TeamEventEntity
import app.entity.TeamRemoteKeyEntity
import at.intros.api.models.teams.TeamEvent

/**
 * The lead team's cache (GripDatabase.getGroupDao): the team history per contact key with its
 * next-page keys, and the stored lead scores.
 */
@Dao
abstract class TeamDao {

    /** Forgets the next-page key of [tokenId] (a contact key). */
    @Query("DELETE FROM team_remote_keys WHERE id = :tokenId")
    abstract suspend fun deleteTeamToken(tokenId: String)

    /** The cached team history of [contactKey], in the order the backend listed it. */
    @Query(
        "SELECT id, team_id AS teamId, contact_id AS contactId, event_id AS eventId, type, content, " +
            "created_at AS createdAt, author_id AS authorId, author_name AS authorName, author_picture_url AS authorPictureUrl FROM team_events WHERE contact_key = :contactKey ORDER BY position ASC"
    )
    /**
     * Columns are renamed to TeamEvent's property names; Room invalidates the paging source when
     * team_events changes, so inserts and deletes reload the list.
     */
    abstract fun pagingSource(contactKey: String): PagingSource<Int, TeamEvent>

    /** Drops the cached team history entry [cachedEventId]. */
    @Query("DELETE FROM team_events WHERE id = :cachedEventId")
    abstract suspend fun deleteTeamData(cachedEventId: Long)

    /**
     * A score with an existing primary key replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveContactScore(score: ContactScoreEntity)

    @Query("DELETE FROM contact_scores WHERE team_id = :teamId")
    abstract suspend fun deleteContactScores(teamId: Long)

    /** Drops the whole cached team history of [contactKey]. */
    @Query("DELETE FROM team_events WHERE contact_key = :contactKey")
    abstract suspend fun deleteTeam(contactKey: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertTeamEvents(events: List<TeamEventEntity>)

    /**
     * Null when no key is stored for this contact key, for example after deleteTeamToken.
     */
    @Query("SELECT * FROM team_remote_keys WHERE id = :id")
    abstract suspend fun remoteKey(id: String): TeamRemoteKeyEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveRemoteKey(key: TeamRemoteKeyEntity)
}
