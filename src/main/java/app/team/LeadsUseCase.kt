/*
 * Wraps TeamRepository for one profile's lead notes and lead score, keyed by contact thing id.
 * LeadsUseCaseImpl keeps each loaded TeamData in an in-memory map. Only syncTeams and loadTeam
 * fill that map, so the other calls depend on one of those having run first for the same id.
 * Writes report through their callbacks and then call onTrack with the contact thing id.
 */
package app.team

import android.icu.text.SimpleDateFormat
import androidx.paging.PagingData
import androidx.paging.map
import app.model.NoteItem
import app.network.ConnectivityListener
import at.intros.api.models.teams.TeamData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Leads: team login and sync, lead scores and notes. */
interface LeadsUseCase {
    /** Loads the team for the contact thing [contactThingId] and hands it to [onTeams]. */
    suspend fun syncTeams(contactThingId: Long, onTeams: (List<TeamData?>, Long) -> Job, onDone: () -> Unit, onError: (String) -> Unit, onScore: (Int?) -> Unit, onTrack: (Long) -> Job)

    /** The team's notes on the contact, paged; null before the team has loaded. */
    fun observeLeadScores(contactThingId: Long, accentColor: Int, onDone: () -> Unit, onError: (String) -> Unit, onScore: (Int?) -> Unit, onTrack: (Long) -> Job): Flow<PagingData<NoteItem>>?

    suspend fun removeLead(contactThingId: Long, lead: NoteItem, onRemoved: () -> Unit, onError: (String) -> Unit, onTrack: (Long) -> Job)

    /** [onSaved] gets [contactThingId], whose draft is then cleared. */
    suspend fun saveLead(contactThingId: Long, text: String, onSaved: (Long?) -> Job, onError: (String) -> Unit, onTrack: (Long) -> Job)

    suspend fun isTeamLoggedIn(contactThingId: String): Boolean

    suspend fun loadTeam(contactThingId: Long, onTrack: (Long) -> Job): TeamData?

    suspend fun setLeadScore(value: Float, contactThingId: Long, onSaved: () -> Unit, onFailed: () -> Unit, onTrack: (Long) -> Job)
}

class LeadsUseCaseImpl(
    private val leadsRepository: TeamRepository,
    private val networkInfo: ConnectivityListener,
) : LeadsUseCase {
    /** The loaded team per contact thing. */
    private val teams = HashMap<Long, TeamData>()

    override suspend fun syncTeams(contactThingId: Long, onTeams: (List<TeamData?>, Long) -> Job, onDone: () -> Unit, onError: (String) -> Unit, onScore: (Int?) -> Unit, onTrack: (Long) -> Job) {
        // A null team returns here, before the map or onTeams are touched, so a team cached
        // earlier for this id stays in place.
        val team = leadsRepository.loadTeamData(contactThingId, onDone, onError, onScore) {} ?: return
        teams[contactThingId] = team
        onTeams(listOf(team), contactThingId)
    }

    override fun observeLeadScores(contactThingId: Long, accentColor: Int, onDone: () -> Unit, onError: (String) -> Unit, onScore: (Int?) -> Unit, onTrack: (Long) -> Job): Flow<PagingData<NoteItem>>? {
        // Returns null rather than an empty flow when no team is cached.
        val team = teams[contactThingId] ?: return null
        // onTrack fires once, when the flow is built, not once per page.
        onTrack(contactThingId)
        // A new date format and container type 0 are passed on every call. team.contactId, not
        // contactThingId, picks the contact whose events are paged.
        return leadsRepository.observeTeam(team, SimpleDateFormat("yyyy-MM-dd"), team.contactId, 0).map { page ->
            page.map { e ->
                // "@[user:id:N]" mentions read as "@Name" of the team member N
                val text = team.members.fold(e.content.orEmpty()) { t, m -> t.replace("@[user:id:${m.userID}]", "@${m.name}") }
                // A missing author id or creation time becomes 0. The note flag is true only when
                // the event type equals NOTE.
                NoteItem(e.id, e.authorId ?: 0L, e.authorName, e.authorPictureUrl, e.createdAt ?: 0L, text, e.type == NOTE)
            }
        }
    }

    override suspend fun removeLead(contactThingId: Long, lead: NoteItem, onRemoved: () -> Unit, onError: (String) -> Unit, onTrack: (Long) -> Job) {
        // onError returns Unit, so a missing team reports and returns without updating anything or
        // calling onTrack.
        val team = teams[contactThingId] ?: return onError("Team not found")
        // The note's id is passed as the event to update. Whether and when onRemoved fires is left
        // to updateTeamEvent.
        leadsRepository.updateTeamEvent(team, lead.id, onRemoved)
        onTrack(contactThingId)
    }

    override suspend fun saveLead(contactThingId: Long, text: String, onSaved: (Long?) -> Job, onError: (String) -> Unit, onTrack: (Long) -> Job) {
        val team = teams[contactThingId] ?: return onError("Team not found")
        // saved is read as soon as createNote returns, so only a success callback that runs before
        // then counts. The note id it carries is dropped.
        var saved = false
        leadsRepository.createNote(team.teamId, team.contactId, team.eventId, NOTE, text) { saved = true }
        if (saved) onSaved(contactThingId) else onError("Note not saved")
        // Runs after both outcomes, but not when the team was missing.
        onTrack(contactThingId)
    }

    /**
     * Reads only the cache and makes no network call. For example, "abc" gives false because it
     * does not parse, and "42" gives false until team 42 has been loaded.
     */
    override suspend fun isTeamLoggedIn(contactThingId: String): Boolean = contactThingId.toLongOrNull()?.let { teams[it] } != null

    override suspend fun loadTeam(contactThingId: Long, onTrack: (Long) -> Job): TeamData? {
        // Checks the cache first, then the repository with no-op callbacks. A found team is
        // written back and tracked; a null result returns before onTrack.
        val team = teams[contactThingId] ?: leadsRepository.loadTeamData(contactThingId, {}, {}, {}, {}) ?: return null
        teams[contactThingId] = team
        onTrack(contactThingId)
        return team
    }

    override suspend fun setLeadScore(value: Float, contactThingId: Long, onSaved: () -> Unit, onFailed: () -> Unit, onTrack: (Long) -> Job) {
        // Without a cached team, onFailed runs and onTrack is skipped.
        val team = teams[contactThingId] ?: return onFailed()
        // contactThingId goes into updateLeadScore's userId slot, and an empty string goes in as
        // the visible name.
        leadsRepository.updateLeadScore(team.teamId, contactThingId, team.eventId, value, "", onSaved, onFailed)
        onTrack(contactThingId)
    }

    private companion object {
        /**
         * observeLeadScores matches this event type to flag notes, and saveLead sends it as the
         * new note's type.
         */
        const val NOTE = "note"
    }
}
