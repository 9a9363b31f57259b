package app.containerpicker

import app.container.ContainerRepository
import app.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import status.ContainerStatus
import kotlin.coroutines.CoroutineContext

/** Picks the container the signed-in user continues in. */
interface ContainerPickerUseCase

class ContainerPickerUseCaseImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val containerRepository: ContainerRepository,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : ContainerPickerUseCase

/** What picking a container found: how it ended and whether the user has a current container. */
data class ContainerPickerResult(
    val status: ContainerStatus,
    val currentContainerId: Long? = null,
) {
    fun hasContainer(): Boolean = currentContainerId != null
}
