/*
 * Decides where a signed-in user lands by refreshing the session and then the containers. It
 * builds the answer from what is stored rather than from the responses. Both fetches write to
 * storage, so reading loadUserEntity and loadContainers afterwards gives fresh data on success and
 * the last stored data on failure.
 */
package app.containerpicker

import app.ad.AdState
import app.container.ContainerRepository
import app.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import status.ContainerStatus
import kotlin.coroutines.CoroutineContext

/** Picks the container the signed-in user continues in. */
interface ContainerPickerUseCase {
    /**
     * Loads the session's user and the user's containers. The result holds the stored current
     * container and containers, also when the backend could not be reached.
     */
    suspend fun pickContainer(): ContainerPickerResult

    /**
     * Makes [containerId] the session's current container, on the backend and in the stored
     * session, and stores the user's profile for it.
     */
    suspend fun selectContainer(containerId: Long): ContainerStatus
}

class ContainerPickerUseCaseImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val containerRepository: ContainerRepository,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : ContainerPickerUseCase {

    override suspend fun pickContainer(): ContainerPickerResult = withContext(ioCoroutineContext) {
        // Containers are fetched only after the session fetch succeeded, so status ends as the
        // first failing step's status.
        var status = userRepository.fetchSession()
        if (status == ContainerStatus.SUCCESS) {
            status = containerRepository.fetchContainers()
        }
        // Built whatever status is, which is why the result stays usable without a connection.
        ContainerPickerResult(
            status,
            userRepository.loadUserEntity()?.currentContainerId,
            containerRepository.loadContainers(),
        )
    }

    /**
     * Runs on the caller's context; it passes straight through to UserRepository.
     */
    override suspend fun selectContainer(containerId: Long): ContainerStatus =
        userRepository.selectContainer(containerId)
}

/** What picking a container found: how it ended and whether the user has a current container. */
data class ContainerPickerResult(
    val status: ContainerStatus,
    val currentContainerId: Long? = null,
    val containers: List<AdState> = emptyList(),
) {
    /**
     * Only the stored current id counts; the containers list plays no part.
     */
    fun hasContainer(): Boolean = currentContainerId != null
}
