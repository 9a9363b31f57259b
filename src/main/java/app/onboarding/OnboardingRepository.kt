package app.onboarding

import app.container.ContainerRepository
import app.network.RestApi
import app.repository.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.cpf.CpfData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The profile fields (CPF metadata) the user fills in, their values and contact sharing. */
interface OnboardingRepository {
    /** The CPF metadata of the current container; empty after [onError] when the call fails. */
    suspend fun fetchMetadata(onError: () -> Unit): List<CpfData>
}

class OnboardingRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val containerRepository: ContainerRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : OnboardingRepository {

    override suspend fun fetchMetadata(onError: () -> Unit): List<CpfData> =
        when (val response = restApi.getCpfMetadata()) {
            is NetworkResponse.Success -> response.body.orEmpty()
            is NetworkResponse.Error -> {
                onError()
                emptyList()
            }
        }
}
