package app.swipe

/** Loading swipe cards and answering them. */
interface SwipeUseCase

class SwipeUseCaseImpl(private val swipeRepository: SwipeRepository) : SwipeUseCase
