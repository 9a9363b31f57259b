/*
 * Reads and writes the user's profile fields (CPF metadata) through RestApi and turns each
 * NetworkResponse into a return value or a callback. The metadata and option calls need no user.
 * Every per-user call first reads the session's userId from UserRepository and returns its failure
 * result without any request when there is no session. Each call invokes at most one of its
 * callbacks, at most once.
 */
package app.onboarding

import app.container.ContainerRepository
import app.network.RestApi
import app.repository.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.ContactSharingInfo
import at.intros.api.models.cpf.CpfData
import at.intros.api.models.cpf.CpfDataValue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The profile fields (CPF metadata) the user fills in, their values and contact sharing. */
interface OnboardingRepository {
    /** The CPF metadata of the current container; empty after [onError] when the call fails. */
    suspend fun fetchMetadata(onError: () -> Unit): List<CpfData>

    /** The current container's CPF metadata, or null after [onError]. */
    suspend fun loadEditableCpfData(onError: () -> Unit): List<CpfData>?

    /** The options of field [metadataId] in [locale], to [onSuccess]; [onError] when the call fails. */
    suspend fun loadMetadataValues(metadataId: Long, locale: String, onSuccess: (List<CpfDataValue>?) -> Unit, onError: () -> Unit)

    /** The user's values of field [metadataId], to [onSuccess]; [onError] when the call fails. */
    suspend fun loadUserMetadataValues(metadataId: Long, onSuccess: (List<String>?) -> Unit, onError: () -> Unit)

    /** Stores [value] as the user's one value of field [metadataId]; [onResult] tells whether it was stored. */
    suspend fun updateMetadataValue(metadataId: Long, value: String, onResult: (Boolean) -> Unit)

    /** Stores [values] as the user's values of field [metadataId]; [onResult] tells whether they were stored. */
    suspend fun updateMetadataValues(metadataId: Long, values: List<String>, onResult: (Boolean) -> Unit)

    /** Keeps the user's stored values of field [metadataId]; [onResult] tells whether they could be read. */
    suspend fun observeUserValues(metadataId: Long, onResult: (Boolean) -> Unit)

    /** The user's contact sharing setting, or null after [onError]. */
    suspend fun loadContactSharingInfo(onError: () -> Unit): ContactSharingInfo?

    /** Ends the onboarding on the backend; false while it is refused (or the call fails). */
    suspend fun fetchCanSubmit(): Boolean
}

class OnboardingRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val containerRepository: ContainerRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : OnboardingRepository {

    /**
     * A success with a null body gives an empty list, the same value a failure returns, so only
     * the onError call tells the two apart.
     */
    override suspend fun fetchMetadata(onError: () -> Unit): List<CpfData> =
        when (val response = restApi.getCpfMetadata()) {
            is NetworkResponse.Success -> response.body.orEmpty()
            is NetworkResponse.Error -> {
                onError()
                emptyList()
            }
        }

    /**
     * Unlike fetchMetadata, a failure gives null rather than an empty list. A success is copied
     * into a new ArrayList, so the caller can change it without touching the response's list.
     */
    override suspend fun loadEditableCpfData(onError: () -> Unit): List<CpfData>? =
        when (val response = restApi.getCpfMetadata()) {
            is NetworkResponse.Success -> ArrayList(response.body.orEmpty())
            is NetworkResponse.Error -> null.also { onError() }
        }

    /**
     * The body goes to onSuccess as it is, so onSuccess can receive null for a success without a
     * body.
     */
    override suspend fun loadMetadataValues(metadataId: Long, locale: String, onSuccess: (List<CpfDataValue>?) -> Unit, onError: () -> Unit) =
        when (val response = restApi.getCpfMetadataValues(metadataId, locale)) {
            is NetworkResponse.Success -> onSuccess(response.body)
            is NetworkResponse.Error -> onError()
        }

    override suspend fun loadUserMetadataValues(metadataId: Long, onSuccess: (List<String>?) -> Unit, onError: () -> Unit) {
        // Without a session, onError runs and no request is made. "return onError()" compiles
        // because onError returns Unit, which is also this function's result.
        val userId = userRepository.getSession()?.userId ?: return onError()
        when (val response = restApi.getUserCpfValues(userId, metadataId)) {
            is NetworkResponse.Success -> onSuccess(response.body)
            is NetworkResponse.Error -> onError()
        }
    }

    /**
     * Goes through the same path as updateMetadataValues; for example, value "3" is sent as the
     * list ["3"].
     */
    override suspend fun updateMetadataValue(metadataId: Long, value: String, onResult: (Boolean) -> Unit) =
        updateMetadataValues(metadataId, listOf(value), onResult)

    override suspend fun updateMetadataValues(metadataId: Long, values: List<String>, onResult: (Boolean) -> Unit) {
        // With no session the result is false and no request is sent. Otherwise the result is true
        // only for a Success, whatever its body.
        val userId = userRepository.getSession()?.userId ?: return onResult(false)
        onResult(restApi.putUserCpfValues(userId, metadataId, values) is NetworkResponse.Success)
    }

    override suspend fun observeUserValues(metadataId: Long, onResult: (Boolean) -> Unit) {
        // Only whether the read succeeded is reported; the values themselves are dropped, and
        // loadUserMetadataValues is the call that hands them over.
        val userId = userRepository.getSession()?.userId ?: return onResult(false)
        onResult(restApi.getUserCpfValues(userId, metadataId) is NetworkResponse.Success)
    }

    override suspend fun loadContactSharingInfo(onError: () -> Unit): ContactSharingInfo? {
        // With no session, onError runs and the result is null, the same result as a failed
        // request.
        val userId = userRepository.getSession()?.userId ?: return null.also { onError() }
        return when (val response = restApi.getContactSharing(userId)) {
            is NetworkResponse.Success -> response.body
            is NetworkResponse.Error -> null.also { onError() }
        }
    }

    override suspend fun fetchCanSubmit(): Boolean {
        // With no session the result is false without a post. Any error response is also false, so
        // a refusal and a network failure look the same to the caller.
        val userId = userRepository.getSession()?.userId ?: return false
        return restApi.postOnboardingCompletion(userId) is NetworkResponse.Success
    }
}
