package app.repository

import status.ContainerStatus
import java.io.File

/** The signed-in user: the stored row of each container and the user calls of the backend. */
interface UserRepository {
    suspend fun uploadPicture(imageType: String, file: File, onError: () -> Unit): Unit?

    suspend fun fetchUserById(userId: Long?): ContainerStatus

    suspend fun setStoredVersion(version: Int)

    suspend fun getOtpToken(): String?

    /** True when a stored user points at a current container. */
    suspend fun hasUser(): Boolean

    suspend fun clearLocalData()

    suspend fun deleteUser(onSuccess: () -> Unit, onError: (String) -> Unit): Boolean

    suspend fun getCalendarUrl(): String?

    suspend fun verifyOtp(phone: String, otp: String, onSuccess: () -> Unit, onError: (String) -> Unit): Boolean

    /** Sends [name] when it differs from the stored one; true when the backend took it. */
    suspend fun syncUser(name: String?): Boolean

    suspend fun clearUser()

    suspend fun resetDatabase()
}
