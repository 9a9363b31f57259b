package app.onboarding

import app.container.ContainerRepository
import app.network.RestApi
import app.repository.UserRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The profile fields (CPF metadata) the user fills in, their values and contact sharing. */
interface OnboardingRepository

class OnboardingRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val containerRepository: ContainerRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : OnboardingRepository
