/*
 * Keeps the user, session and current container in step between the REST API and the local
 * database. Most suspend methods switch to ioCoroutineContext, call RestApi, and turn each
 * NetworkResponse into a ContainerStatus, Boolean, nullable value or callback while writing
 * results through db.containerDao. Fetched users pass through storeUser, which adds a QR scan id
 * before inserting. fetchSession and selectContainer hold sessionLock and both finish by calling
 * fetchUserById, so their status is that refresh's status. The observe methods and userLiveData
 * only hand out the DAO's LiveData or Flow.
 */
package app.repository

import androidx.lifecycle.LiveData
import at.intros.api.NetworkResponse
import at.intros.api.models.postmodels.PostMe
import com.zenredor.database.GripDatabase
import container.ContainerEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mapper.UserMapper
import app.network.RestApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import status.ContainerStatus
import status.ErrorMapper
import user.UserEntity
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * Each withContext in the class uses ioCoroutineContext, which defaults to Dispatchers.IO, so a
 * caller can supply another context.
 */
class UserRepositoryImpl(
    private val restApi: RestApi,
    private val db: GripDatabase,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO
) : UserRepository {

    // The session's fetch and the event switch run one at a time, so a fetch answered before a
    // switch cannot store its older current event after it.
    private val sessionLock = Mutex()

    /**
     * Returns null only when no current user is stored. It returns Unit in every other case,
     * including a missing userId or containerId, where no request is sent and onError is not
     * called.
     */
    override suspend fun uploadPicture(imageType: String, file: File, onError: () -> Unit): Unit? =
        withContext(ioCoroutineContext) {
            // toMediaTypeOrNull gives null for an unparsable imageType, so the part is sent
            // without a content type rather than failing.
            val requestFile = file.asRequestBody(imageType.toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("picture", file.name, requestFile)
            val user = loadCurrentUser() ?: return@withContext null
            val userId = user.userId ?: return@withContext Unit
            val containerId = user.containerId ?: return@withContext Unit

            when (val result = restApi.userPostImage(userId, containerId, body)) {
                is NetworkResponse.Success -> {
                    // A success with a body stores the returned URL. A success without a body is
                    // treated like an error.
                    result.body?.let { imageUpload ->
                        db.containerDao.setPictureUrl(imageUpload.url)
                    } ?: onError()
                }
                is NetworkResponse.Error -> {
                    // A 402 response does not trigger the error callback
                    if (result is NetworkResponse.Error.ApiError && result.code == 402) {
                        return@withContext Unit
                    }
                    // Every other error, network failures included, calls onError.
                    onError()
                }
            }
            Unit
        }

    /**
     * A null id returns USER_ERROR without a request. An API error is passed to ErrorMapper.map
     * with USER_ERROR as the first argument.
     */
    override suspend fun fetchUserById(userId: Long?): ContainerStatus = withContext(ioCoroutineContext) {
        if (userId == null) return@withContext ContainerStatus.USER_ERROR
        when (val response = restApi.getUserById(userId)) {
            is NetworkResponse.Success -> {
                val user = response.body ?: return@withContext ContainerStatus.USER_ERROR
                storeUser(UserMapper.toChangeEvent(user, userId))
                ContainerStatus.SUCCESS
            }
            is NetworkResponse.Error.ApiError -> ErrorMapper.map(ContainerStatus.USER_ERROR, response)
            is NetworkResponse.Error.NetworkError -> ContainerStatus.NETWORK_ERROR
        }
    }

    /**
     * Mutex.withLock unlocks in a finally block, so the early return@withContext on a missing body
     * still releases sessionLock.
     */
    override suspend fun fetchSession(): ContainerStatus = withContext(ioCoroutineContext) { sessionLock.withLock {
        when (val response = restApi.getMe()) {
            is NetworkResponse.Success -> {
                val userId = response.body?.id ?: return@withContext ContainerStatus.USER_ERROR
                // For example, getMe returning id 7 and container 3 saves UserEntity(7, 3) first,
                // then refreshes user 7.
                db.containerDao.saveSession(UserEntity(userId, response.body.currentContainerId))
                // fetchUserById does not take sessionLock. Mutex is not reentrant, so locking it
                // there would suspend this call forever. Its status becomes this method's result,
                // so a saved session can still report USER_ERROR or NETWORK_ERROR.
                fetchUserById(userId)
            }
            is NetworkResponse.Error.ApiError -> ErrorMapper.map(ContainerStatus.USER_ERROR, response)
            is NetworkResponse.Error.NetworkError -> ContainerStatus.NETWORK_ERROR
        }
    } }

    override suspend fun isUserValid(): Boolean = loadCurrentUser() != null

    override suspend fun setStoredVersion(version: Int) {
        withContext(ioCoroutineContext) {
            db.containerDao.setVersion(version)
        }
    }

    override suspend fun getOtpToken(): String? = withContext(ioCoroutineContext) {
        when (val response = restApi.getOtpToken()) {
            is NetworkResponse.Success -> response.body?.otpToken
            is NetworkResponse.Error -> null
        }
    }

    /**
     * Unlike isUserValid, this checks the session's UserEntity rather than the current container
     * entity.
     */
    override suspend fun hasUser(): Boolean = loadUserEntity()?.currentContainerId != null

    override suspend fun clearLocalData() {
        withContext(ioCoroutineContext) {
            db.containerDao.deleteAll()
        }
    }

    /**
     * The response is returned as is and the call does not switch to ioCoroutineContext.
     */
    override suspend fun logout() = restApi.logout()

    override suspend fun deleteUser(
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ): Boolean = withContext(ioCoroutineContext) {
        when (val response = restApi.deleteUser()) {
            is NetworkResponse.Success -> {
                // The callbacks run on ioCoroutineContext, not on the caller's context, and
                // onSuccess runs before the current entity is removed.
                onSuccess()
                db.containerDao.removeCurrent()
                true
            }
            is NetworkResponse.Error -> {
                // An error without a message calls no callback but still returns false.
                response.message?.let { onError(it) }
                false
            }
        }
    }

    override suspend fun getCalendarUrl(): String? = withContext(ioCoroutineContext) {
        // The user id comes from the stored session, not from the current container entity as in
        // patchUser.
        val currentUser = loadUserEntity() ?: return@withContext null
        val userId = currentUser.userId ?: return@withContext null
        when (val response = restApi.calendarSync(userId)) {
            is NetworkResponse.Success -> response.body?.url
            is NetworkResponse.Error -> null
        }
    }

    override suspend fun patchUser(me: PostMe): Unit? = withContext(ioCoroutineContext) {
        val currentUser = loadCurrentUser() ?: return@withContext null
        val userId = currentUser.userId ?: return@withContext null
        when (val response = restApi.patchMe(userId, me)) {
            is NetworkResponse.Success -> {
                // A success without a body returns null, the same as having no stored user or an
                // error, so the caller shows its error message.
                val updatedUser = response.body ?: return@withContext null
                // storeUser returns Unit, so only a success with a body yields a non-null result.
                storeUser(UserMapper.toChangeEvent(updatedUser, userId))
            }
            is NetworkResponse.Error -> null
        }
    }

    override suspend fun verifyOtp(
        phone: String,
        otp: String,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ): Boolean = withContext(ioCoroutineContext) {
        when (val response = restApi.verifyOtp(phone, otp)) {
            is NetworkResponse.Success -> {
                onSuccess()
                // Works like deleteUser: success calls onSuccess on ioCoroutineContext and then
                // removes the current entity.
                db.containerDao.removeCurrent()
                true
            }
            is NetworkResponse.Error -> {
                response.message?.let { onError(it) }
                false
            }
        }
    }

    override suspend fun syncUser(name: String?): Boolean = withContext(ioCoroutineContext) {
        val currentUser = loadCurrentUser() ?: return@withContext false
        // Syncs only when both names are non-null and different. For example, a stored "Ann" with
        // name "Ann", or a null name, returns false with no request. The non-null assertions below
        // rely on this check.
        val shouldSync = listOf(currentUser.userId, currentUser.name, name)
            .all { it != null } && name != null && currentUser.name != name
        if (!shouldSync) return@withContext false

        when (val response = restApi.updateUser(currentUser.userId!!, name!!)) {
            is NetworkResponse.Success -> {
                response.body?.let { user ->
                    storeUser(UserMapper.toChangeEvent(user, currentUser.userId!!))
                }
                // Returns true even when the body is null and nothing was stored.
                true
            }
            is NetworkResponse.Error -> false
        }
    }

    override suspend fun clearUser() {
        withContext(ioCoroutineContext) {
            // Passes null to the same DAO setter that selectContainer calls with a container id.
            db.containerDao.setCurrentUser(null)
        }
    }

    override fun observeUsers(): LiveData<List<ContainerEntity>> {
        return db.containerDao.observeAll()
    }

    override suspend fun resetDatabase() {
        withContext(ioCoroutineContext) {
            db.containerDao.clearAll()
            db.meetingDao.fetchItems()
        }
    }

    /**
     * The getter runs on each access and calls observe() every time.
     */
    override val userLiveData: LiveData<ContainerEntity?>
        get() = db.containerDao.observe()

    override fun observeUser(): kotlinx.coroutines.flow.Flow<ContainerEntity?> = db.containerDao.observeCurrent()

    override suspend fun loadCurrentUser(): ContainerEntity? = withContext(ioCoroutineContext) {
        db.containerDao.currentUser()
    }

    // Attaches the QR code scan id (if it can be fetched) before saving the entity
    private suspend fun storeUser(containerEntity: ContainerEntity) {
        withContext(ioCoroutineContext) {
            // The scan id is looked up only when the entity has a userId. An error keeps whatever
            // scanId the mapper set, and the entity is inserted either way.
            containerEntity.userId?.let { userId ->
                when (val response = restApi.getQRCodeScanId(userId)) {
                    is NetworkResponse.Success -> {
                        // A success without a body overwrites scanId with null.
                        containerEntity.scanId = response.body?.scanId
                    }
                    is NetworkResponse.Error -> Unit
                }
            }
            db.containerDao.insert(containerEntity)
        }
    }

    override suspend fun loadUserEntity(): UserEntity? = withContext(ioCoroutineContext) {
        db.containerDao.loadUser()
    }

    override suspend fun getUserSession(): UserEntity? = loadUserEntity()

    /**
     * Runs under sessionLock so it cannot interleave with fetchSession. API errors are mapped with
     * NO_CURRENT_CONTAINER instead of USER_ERROR.
     */
    override suspend fun selectContainer(containerId: Long): ContainerStatus = withContext(ioCoroutineContext) { sessionLock.withLock {
        when (val response = restApi.setCurrentContainer(containerId)) {
            is NetworkResponse.Success -> {
                db.containerDao.setCurrentUser(containerId)
                // If no session is stored, the id is null and fetchUserById returns USER_ERROR,
                // even though the server call and the local update already succeeded.
                fetchUserById(loadUserEntity()?.userId)
            }
            is NetworkResponse.Error.ApiError -> ErrorMapper.map(ContainerStatus.NO_CURRENT_CONTAINER, response)
            is NetworkResponse.Error.NetworkError -> ContainerStatus.NETWORK_ERROR
        }
    } }
}
