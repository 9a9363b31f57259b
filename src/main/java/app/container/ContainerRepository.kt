package app.container

/** The user's containers (events) and the current one. */
interface ContainerRepository
