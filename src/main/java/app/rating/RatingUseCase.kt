package app.rating

import app.repository.UserRepository

/** Rating, confirming and reporting a meeting. */
interface RatingUseCase

class RatingUseCaseImpl(
    private val userRepository: UserRepository,
    private val ratingRepository: RatingRepository,
) : RatingUseCase
