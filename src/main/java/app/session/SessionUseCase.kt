package app.session

import app.rating.RatingRepository

/** One session: details, video, attendance, and joining or leaving it. */
interface SessionUseCase

class SessionUseCaseImpl(
    private val sessionRepository: SessionRepository,
    private val ratingRepository: RatingRepository,
) : SessionUseCase
