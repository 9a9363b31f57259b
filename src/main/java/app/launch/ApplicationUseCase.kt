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

    /** The address of the application's banner image, shown at the top of the login screens; null without one. */
    fun getAppInfo(): String?
}
