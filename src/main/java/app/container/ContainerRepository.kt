package app.container

import app.ad.AdState

/** The user's containers (events) and the current one. */
interface ContainerRepository {
    /** The session's current container as stored, or null without one. */
    suspend fun getAdState(): AdState?

    /** Loads the user's containers and stores them in place of the stored ones. */
    suspend fun fetchContainers(): status.ContainerStatus

    /** The stored containers, by name. */
    suspend fun loadContainers(): List<AdState>
}
