package app.thing

import app.connection.ThingRepository

/** One thing's profile: the connection, answers and leads. */
interface ThingUseCase {
    /**
     * Answers a swipe card: "yes" or "no" to the thing [id]. [swipeToken] is the recommendation's
     * token, sent when [isSwipeToken]; [onSuccess] runs when the backend took the answer, [onError]
     * gets its message otherwise.
     */
    suspend fun deleteCard(id: Long, answer: String, isSwipeToken: Boolean, swipeToken: String?, onSuccess: () -> Unit, onError: (String) -> Unit)
}

class ThingUseCaseImpl(
    private val thingRepository: ThingRepository,
) : ThingUseCase {
    override suspend fun deleteCard(id: Long, answer: String, isSwipeToken: Boolean, swipeToken: String?, onSuccess: () -> Unit, onError: (String) -> Unit) {
        // The repository reports on its own thread; the callbacks run here, on the caller's.
        var message: String? = null
        val answered = thingRepository.answerSwipe(id, answer, swipeToken.takeIf { isSwipeToken }) { message = it }
        if (answered != null) onSuccess() else message?.let(onError)
    }
}
