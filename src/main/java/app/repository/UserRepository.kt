/*
 * Declares the user data source that the other repositories build on. getUserSession is the one
 * source of the stored session, and userSession and getSession are default aliases of it.
 * getChangeEvent defaults to loadCurrentUser, so an implementation supplies those two methods, and
 * the aliases agree with them unless they are overridden. Callers such as OnboardingRepositoryImpl
 * and RatingRepositoryImpl read userId or currentContainerId from getSession and treat null as
 * signed out.
 */
package app.repository

import status.ContainerStatus
import java.io.File

/** The signed-in user: the stored row of each container and the user calls of the backend. */
interface UserRepository {
    suspend fun uploadPicture(imageType: String, file: File, onError: () -> Unit): Unit?

    suspend fun fetchUserById(userId: Long?): ContainerStatus

    /**
     * Loads the signed-in user of the access token and stores it as the session, with its current
     * container; then loads and stores the user's profile.
     */
    suspend fun fetchSession(): ContainerStatus

    /** True when the session's user is stored for the current container. */
    suspend fun isUserValid(): Boolean

    suspend fun setStoredVersion(version: Int)

    suspend fun getOtpToken(): String?

    /** True when a stored user points at a current container. */
    suspend fun hasUser(): Boolean

    suspend fun clearLocalData()

    /**
     * Reports through onSuccess, or through onError with a message, and also returns a Boolean
     * result.
     */
    suspend fun deleteUser(onSuccess: () -> Unit, onError: (String) -> Unit): Boolean

    suspend fun getCalendarUrl(): String?

    suspend fun verifyOtp(phone: String, otp: String, onSuccess: () -> Unit, onError: (String) -> Unit): Boolean

    /** Sends [name] when it differs from the stored one; true when the backend took it. */
    suspend fun syncUser(name: String?): Boolean

    suspend fun clearUser()

    suspend fun resetDatabase()

    /** Ends the session on the backend. */
    suspend fun logout(): at.intros.api.NetworkResponse<Any?>

    /** Sends the profile changes and stores the user the backend answers with. */
    suspend fun patchUser(me: at.intros.api.models.postmodels.PostMe): Unit?

    /** Every stored user row. */
    fun observeUsers(): androidx.lifecycle.LiveData<List<container.ContainerEntity>>

    /** The current user's row: the session's user in the current container. */
    val userLiveData: androidx.lifecycle.LiveData<container.ContainerEntity?>

    /** The same as [userLiveData], as a Flow. */
    fun observeUser(): kotlinx.coroutines.flow.Flow<container.ContainerEntity?>

    /**
     * Backs the default getChangeEvent, so both methods return the same row.
     */
    suspend fun loadCurrentUser(): container.ContainerEntity?

    /** The session: the signed-in user and the current container. */
    suspend fun loadUserEntity(): user.UserEntity?

    /** The stored current user (its userId and currentContainerId), or null when signed out. */
    suspend fun getUserSession(): user.UserEntity?

    /** The same as [getUserSession], under the name some repositories use. */
    suspend fun userSession(): user.UserEntity? = getUserSession()

    /** The same as [getUserSession], under the name RemoteUserRepository and BannerAdRepository use. */
    suspend fun getSession(): user.UserEntity? = getUserSession()

    /** The stored user of the current container, under the name TeamRepositoryImpl uses. */
    suspend fun getChangeEvent(): container.ContainerEntity? = loadCurrentUser()

    /**
     * Makes [containerId] the user's current container on the backend and in the stored session,
     * then loads and stores the user's profile for it.
     */
    suspend fun selectContainer(containerId: Long): ContainerStatus
}
