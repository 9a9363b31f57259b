package app.launch

import model.LoadStatus

/** Starting the application: its configuration and the session. */
interface ApplicationUseCase {
    /**
     * Loads and applies the application's configuration, then hands the primary colour and the
     * application domains to the callbacks, on the caller's context. Without a configuration
     * neither callback runs and the result is ERROR.
     */
    suspend fun loadApplicationData(onColor: (Int) -> Unit, onDomains: (List<String>) -> Unit): LoadStatus

    /** The stored access token of the signed-in user, or null when signed out. */
    suspend fun currentSession(): String?

    /** Drops the access token and the stored session, user and containers, so login starts anew. */
    suspend fun refreshSession()

    /**
     * Loads the main screen's data when it starts: the application's configuration again (saved
     * as at launch, so settings changed on the backend apply), then the signed-in user of the
     * access token with the current container and the user's profile in it. The result is the
     * status of the user load; a configuration the backend could not give keeps the saved one.
     */
    suspend fun load(): status.ContainerStatus

    /**
     * Loads the signed-in user and the user's profile in the current container again (badges,
     * header image, status, onboarding state), as the main screen does when it comes back online
     * or to the foreground.
     */
    suspend fun refresh(): status.ContainerStatus

    /** The address of the application's banner image, shown at the top of the login screens; null without one. */
    fun getAppInfo(): String?
}
