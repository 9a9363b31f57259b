/*
 * Remote mediator that pulls a team's event history from restApi.getTeamEvents into Room. Each
 * load picks a page number from the load type and the stored remote key, then fetches pageSize
 * events. In one transaction it stores the next page key and the rows with running positions,
 * first clearing the contact's rows on refresh. Network and HTTP failures become error results.
 */
package app.mediator

import android.icu.text.SimpleDateFormat
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.entity.TeamEventEntity
import app.entity.TeamRemoteKeyEntity
import app.network.RestApi
import app.repository.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.teams.TeamData
import at.intros.api.models.teams.TeamEvent
import com.zenredor.database.GripDatabase
import java.io.IOException

/**
 * Loads a lead team's history with one contact page by page from the backend into the team cache,
 * under [contactKey], the key the Room paging source (TeamDao.pagingSource) reads by. A refresh
 * replaces the cached history of that key. [onStored] is called once a page's transaction has committed.
 *
 * [userRepository], [simpleDateFormat] and [eventContainerTypeID] are taken as TeamRepositoryImpl
 * passes them; what they were for is not known, so they are not used.
 */
@OptIn(ExperimentalPagingApi::class)
class TeamRemoteMediator(
    private val restApi: RestApi,
    userRepository: UserRepository,
    private val db: GripDatabase,
    simpleDateFormat: SimpleDateFormat,
    private val contactKey: String,
    private val teamData: TeamData,
    eventContainerTypeID: Int,
    private val onStored: () -> Unit,
) : RemoteMediator<Int, TeamEvent>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, TeamEvent>): MediatorResult {
        val dao = db.getGroupDao()
        val page = when (loadType) {
            LoadType.REFRESH -> FIRST_PAGE
            // History only grows at the end: refresh always starts at the first page, so nothing
            // lies before it.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> {
                // No key yet: the first refresh has not stored one, so there is nothing to append to.
                val key = dao.remoteKey(contactKey) ?: return MediatorResult.Success(endOfPaginationReached = false)
                // A stored key with no next page means the last page was already reached.
                key.nextPageKey ?: return MediatorResult.Success(endOfPaginationReached = true)
            }
        }
        // The same page size for every page, so page numbers map to positions.
        val limit = state.config.pageSize
        // Refresh also asks for pageSize rows, not the config's initial load size, so no page
        // differs in length.
        val response = restApi.getTeamEvents(
            teamData.teamId,
            teamData.eventId,
            teamData.contactId,
            teamData.teamUserToken,
            page,
            limit
        )
        // Network failures pass their cause on; HTTP errors are wrapped in an IOException naming
        // the code and message, with an absent message left empty.
        return when (response) {
            is NetworkResponse.Success -> {
                // A missing body counts as an empty page, so it ends pagination, and on refresh it
                // still clears the cached history.
                val events = response.body.orEmpty()
                // A short page is the last one.
                val end = events.size < limit
                // One transaction makes the clearing, the key and the rows commit together, so
                // readers never see a cleared cache without its new page.
                db.withTransaction {
                    if (loadType == LoadType.REFRESH) {
                        dao.deleteTeam(contactKey)
                        dao.deleteTeamToken(contactKey)
                    }
                    // The next key is page + 1 for a full page and null for a short one, so a full
                    // page 2 stores 3.
                    dao.saveRemoteKey(TeamRemoteKeyEntity(contactKey, if (end) null else page + 1))
                    // Positions continue across pages: the fifth event of page 3 with a limit of
                    // 20 gets position 44.
                    dao.insertTeamEvents(events.mapIndexed { index, event ->
                        TeamEventEntity(
                            contactKey = contactKey,
                            id = event.id,
                            position = (page - FIRST_PAGE) * limit + index,
                            teamId = event.teamId,
                            contactId = event.contactId,
                            eventId = event.eventId,
                            type = event.type,
                            content = event.content,
                            createdAt = event.createdAt,
                            authorId = event.authorId,
                            authorName = event.authorName,
                            authorPictureUrl = event.authorPictureUrl
                        )
                    })
                }
                // Only a successful store reaches the callback; errors return without it.
                onStored()
                MediatorResult.Success(endOfPaginationReached = end)
            }
            is NetworkResponse.Error.NetworkError -> MediatorResult.Error(response.cause)
            is NetworkResponse.Error.ApiError ->
                MediatorResult.Error(IOException("Team events: HTTP ${response.code} ${response.message.orEmpty()}"))
        }
    }

    private companion object {
        /**
         * Page numbers start at 1, so the first page's positions start at 0.
         */
        const val FIRST_PAGE = 1
    }
}
