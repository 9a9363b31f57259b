package app.container

import androidx.lifecycle.LiveData
import app.ad.AdState
import kotlinx.coroutines.flow.Flow

/** The user's containers (events) and the current one. */
interface ContainerRepository {
    /** The session's current container as stored, again on each change; null without one. */
    val containerLiveData: LiveData<AdState?>

    /** The same as [containerLiveData], as a Flow. */
    fun observeContainer(): Flow<AdState?>

    /** The session's current container as stored, or null without one. */
    suspend fun getAdState(): AdState?

    /** Loads the user's containers and stores them in place of the stored ones. */
    suspend fun fetchContainers(): status.ContainerStatus

    /** The stored containers, by name. */
    suspend fun loadContainers(): List<AdState>

    /**
     * Loads the user's containers again (as [fetchContainers]); [onError] gets the status when
     * that failed, and the stored containers stay. The current container's home feed is loaded
     * again as well.
     */
    suspend fun refresh(onError: (status.ContainerStatus) -> Unit)
}
