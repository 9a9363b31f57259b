package app.application

import at.intros.api.models.ConfigCallResultApplication

/** The application's own data: its configuration on the backend. */
interface ApplicationRepository {
    /** The configuration, or null when the backend could not give it. */
    suspend fun fetchApplicationConfig(): ConfigCallResultApplication?
}
