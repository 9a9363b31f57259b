/*
 * Declares a use case with no members, and an implementation that only holds its repositories and
 * an IO context.
 */
package app.connection

import app.container.ContainerRepository
import app.team.TeamRepository
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Lists of things in the current container, with the user's leads. */
interface ThingListUseCase

class ThingListUseCaseImpl @JvmOverloads constructor(
    private val containerRepository: ContainerRepository,
    private val thingRepository: ThingRepository,
    private val leadsRepository: TeamRepository,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : ThingListUseCase
