/*
 * Loads and caches team data for the signed-in user, running its suspend work on the IO context.
 * loadTeamData chains four lookups in order: the user session, a team user token, the team details
 * and the contact record. Each lookup needs the result of the one before it, and a failed step
 * stops the chain. Results reach callers through return values and callbacks. observeTeam pairs a
 * Room paging source with a remote mediator, while the other methods send updates to the API or
 * delete and save rows through the group DAO.
 */
package app.team

import android.icu.text.SimpleDateFormat
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import app.network.RestApi
import app.entity.ContactScoreEntity
import app.mediator.TeamRemoteMediator
import container.ContainerEntity as ChangeEventEntity
import app.repository.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.teams.TeamData
import at.intros.api.models.teams.TeamEvent
import at.intros.api.models.teams.TeamMember
import com.zenredor.database.GripDatabase
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * ioCoroutineContext decides where the database and network calls run; it defaults to
 * Dispatchers.IO.
 */
class TeamRepositoryImpl(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val db: GripDatabase,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO
) : TeamRepository {

    override suspend fun removeTeamToken(tokenId: String) = withContext(ioCoroutineContext) {
        db.getGroupDao().deleteTeamToken(tokenId)
    }

    /**
     * Returns null without calling onError when the session, container id or user id is missing.
     * After that, each failed step calls onError once and returns null. onScore and then onDone
     * run only when every step succeeds.
     */
    override suspend fun loadTeamData(
        teamId: Long,
        onDone: () -> Unit,
        onError: (String) -> Unit,
        onScore: (Int) -> Unit,
        onTeamId: (Long) -> Unit
    ): TeamData? = withContext(ioCoroutineContext) {
        val session = userRepository.getUserSession() ?: return@withContext null
        val containerId = session.currentContainerId
        val userId = session.userId
        if (containerId == null || userId == null) return@withContext null

        // A non-Success response and a null token lead to the same error.
        val token =
            (restApi.getTeamToken(containerId) as? NetworkResponse.Success)?.body?.teamUserToken ?: run {
                onError("Team user token not found")
                return@withContext null
            }
        // Only the first team in the details list is used, so an empty list reports "Team not
        // found".
        val team =
            (restApi.getTeamDetails(containerId, token) as? NetworkResponse.Success)?.body?.firstOrNull()
                ?: run {
                    onError("Team not found")
                    return@withContext null
                }
        // onTeamId fires before the event and contact checks, so a caller can receive a team id
        // even when this call later returns null.
        onTeamId.invoke(team.id)
        // The last member event that belongs to the current container and user wins
        val eventId =
            team.members?.mapNotNull { it.event?.find { e -> e.eventContainerID == containerId && e.eventThingID == userId }?.eventID }
                ?.lastOrNull() ?: kotlin.run {
                // Reached when members is null, or when no member has an event matching both the
                // container and the user.
                onError("Event ID not found")
                return@withContext null
            }
        val contact =
            (restApi.getContactID(team.id, eventId, teamId, token) as? NetworkResponse.Success)?.body
                ?: run {
                    onError("Contact ID not found")
                    return@withContext null
                }
        val contactId = contact.contactID
        // isContact must be exactly 1; a value of 0, for example, gives the same error as a
        // missing contact.
        if (contact.isContact != 1 || contactId == null) {
            onError("Contact ID not found")
            return@withContext null
        }
        // A null currentScore is reported as 0.
        onScore(contact.currentScore ?: 0)
        onDone.invoke()
        // A member is kept if any of its events has this eventId, whatever that event's container;
        // null members give an empty list.
        return@withContext TeamData(
            teamId = team.id,
            eventId = eventId,
            contactId = contactId,
            teamUserToken = token,
            members = team.members?.mapNotNull { if (it.event?.any { e -> e.eventID == eventId } == true) TeamMember(it.userID, it.name) else null }
                ?: emptyList()
        )
    }

    /**
     * Pages are 10 rows each, and initialKey null lets the source choose where the first load
     * starts.
     */
    override fun observeTeam(
        teamData: TeamData,
        simpleDateFormat: SimpleDateFormat,
        contactId: Long,
        eventContainerTypeID: Int
    ): Flow<PagingData<TeamEvent>> {
        // The Room paging source and the mediator share the same contact key string, so rows the
        // mediator writes are the rows this pager reads.
        // After each stored page the mediator invalidates the source the pager made last: Room drops
        // a table change that lands before the source's first read has completed.
        val source = AtomicReference<PagingSource<Int, TeamEvent>?>()
        // Before the factory has made its first source, source.get() returns null and the
        // mediator's invalidate call does nothing. Each source the factory creates later replaces
        // the stored reference.
        @OptIn(ExperimentalPagingApi::class)
        return Pager(
            config = PagingConfig(pageSize = 10),
            remoteMediator = TeamRemoteMediator(
                restApi,
                userRepository,
                db,
                simpleDateFormat,
                contactId.toString(),
                teamData,
                eventContainerTypeID
            ) { source.get()?.invalidate() },
            pagingSourceFactory = {
                db.getGroupDao().pagingSource(contactId.toString())
                    .also { source.set(it) }
            },
            initialKey = null
        ).flow
    }

    override suspend fun removeTeamData(cachedEventId: Long) {
        withContext(ioCoroutineContext) {
            db.getGroupDao().deleteTeamData(cachedEventId)
        }
    }

    /**
     * onSuccess runs only on a Success response and may receive null when the body or its id is
     * null. Other responses are ignored.
     */
    override suspend fun createNote(
        teamId: Long,
        contactId: Long,
        eventId: Long,
        noteType: String,
        content: String,
        onSuccess: (Long?) -> Unit
    ) = withContext(ioCoroutineContext) {
        val response = restApi.createNote(teamId, contactId, eventId, noteType, content)
        if (response is NetworkResponse.Success) {
            onSuccess.invoke(response.body?.id)
        }
    }

    override suspend fun updateTeamEvent(
        teamData: TeamData,
        updatedEventId: Long,
        onSuccess: () -> Unit
    ) = withContext(ioCoroutineContext) {
        val response = restApi.updateTeamEvent(
            teamData.teamId,
            teamData.eventId,
            teamData.contactId,
            teamData.teamUserToken,
            updatedEventId
        )
        // After the server accepts the update, the cached team rows for updatedEventId are deleted
        // before onSuccess runs.
        if (response is NetworkResponse.Success) {
            db.getGroupDao().deleteTeamData(updatedEventId)
            onSuccess.invoke()
        }
    }

    /**
     * Returns null and saves nothing when there is no change event. Otherwise the caller's
     * transform builds the row, which is saved, and its value is returned.
     */
    override suspend fun syncContactScore(
        teamId: String,
        currentEventId: Long,
        transform: (String, Long, ChangeEventEntity) -> ContactScoreEntity
    ): Long? = withContext(ioCoroutineContext) {
        val changeEvent = userRepository.getChangeEvent() ?: return@withContext null
        val score = transform(teamId, currentEventId, changeEvent)
        db.getGroupDao().saveContactScore(score)
        return@withContext score.value
    }

    override suspend fun updateLeadScore(
        teamId: Long,
        userId: Long,
        currentEventId: Long,
        points: Float,
        visibleName: String,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) = withContext(ioCoroutineContext) {
        val response = restApi.updateLeadScore(
            teamId,
            userId,
            currentEventId,
            points,
            visibleName
        )
        // A Success with a null body or null content calls neither callback; any other response
        // calls onError.
        if (response is NetworkResponse.Success) {
            response.body?.content?.let { onSuccess() }
        } else
            onError()
    }

    override suspend fun removeContactScores(teamId: Long) = withContext(ioCoroutineContext) {
        db.getGroupDao().deleteContactScores(teamId)
    }

    /**
     * The event id is a String here and is passed to the DAO as is.
     */
    override suspend fun removeTeam(eventId: String) = withContext(ioCoroutineContext) {
        db.getGroupDao().deleteTeam(eventId)
    }
}
