package app.thing

import app.connection.ThingRepository

/** One thing's profile: the connection, answers and leads. */
interface ThingUseCase

class ThingUseCaseImpl(
    private val thingRepository: ThingRepository,
) : ThingUseCase
