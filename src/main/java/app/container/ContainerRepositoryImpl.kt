/*
 * Keeps the user's containers in the local database in step with the backend and exposes the
 * stored state to callers. Reads go straight to db.meetingDao, either as LiveData or Flow or as
 * one-off suspend calls switched to ioCoroutineContext. fetchContainers is the only path that
 * writes: it syncs the backend's list into the DAO. refresh chains that fetch with a home feed
 * reload, so observers of the LiveData or Flow see a sync's result without being told.
 */
package app.container

import ads.banner.AdsContainerRepository
import app.homefeed.HomeFeedRepository
import app.network.RestApi
import app.permissions.UserPermissionsRepository
import app.ad.AdState
import app.repository.UserRepository
import at.intros.api.NetworkResponse
import com.zenredor.database.GripDatabase
import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import locale.LocaleProvider
import status.ContainerStatus
import status.ErrorMapper
import kotlin.coroutines.CoroutineContext

class ContainerRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val userPermissionsRepository: UserPermissionsRepository,
    private val homeFeedRepository: HomeFeedRepository,
    private val adsContainerRepository: AdsContainerRepository,
    private val languageRepository: LocaleProvider,
    private val restApi: RestApi,
    private val db: GripDatabase,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : ContainerRepository {

    /**
     * Built on first access and then shared, so every observer gets the same LiveData from the
     * DAO.
     */
    override val containerLiveData: LiveData<AdState?> by lazy { db.meetingDao.observeState() }

    override fun observeContainer(): Flow<AdState?> = db.meetingDao.observeCurrent()

    override suspend fun getAdState(): AdState? = withContext(ioCoroutineContext) {
        db.meetingDao.currentState()
    }

    override suspend fun fetchContainers(): ContainerStatus = withContext(ioCoroutineContext) {
        when (val response = restApi.getUserContainers()) {
            is NetworkResponse.Success -> {
                // A success with a null body syncs an empty list.
                db.meetingDao.syncItems(response.body.orEmpty())
                ContainerStatus.SUCCESS
            }
            is NetworkResponse.Error.ApiError -> ErrorMapper.map(ContainerStatus.NO_CURRENT_CONTAINER, response)
            is NetworkResponse.Error.NetworkError -> ContainerStatus.NETWORK_ERROR
        }
    }

    override suspend fun loadContainers(): List<AdState> = withContext(ioCoroutineContext) {
        db.meetingDao.items
    }

    override suspend fun refresh(onError: (ContainerStatus) -> Unit) {
        val status = fetchContainers()
        // onError runs only for a non-success status, and always before the home feed reload
        // below.
        if (status != ContainerStatus.SUCCESS) onError(status)
        // The current container's home feed is loaded again with it; a failure keeps the stored feed.
        homeFeedRepository.fetchHomeFeed()
    }
}
