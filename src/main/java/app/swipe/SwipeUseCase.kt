/*
 * Pages through recommendations for the swipe stack, keeping the last page read, a busy flag and a
 * generation counter across calls on one instance. loadCards asks SwipeRepository for the next
 * page and merges it into a copy of the caller's list; cancel resets the paging.
 */
package app.swipe

import at.intros.api.models.User

/** Loading swipe cards and answering them. */
interface SwipeUseCase {
    /**
     * Loads the next page of cards and hands [onSuccess] [currentList] with the new cards (ones not
     * in it yet) added at the end; at the end of the recommendations the list comes back as it was.
     * While a load runs, further calls do nothing. [onError] gets the backend's message.
     */
    suspend fun loadCards(currentList: ArrayList<User>, onSuccess: (ArrayList<User>) -> Unit, onError: (String) -> Unit)

    /** Forgets how far the recommendations were read: the next load starts again from the first page. */
    fun cancel()

    /** Sends [message] as the user's introduction to the thing [thingId]; false when it was not sent. */
    suspend fun sendIntroMessage(thingId: Long, message: String): Boolean
}

class SwipeUseCaseImpl(private val swipeRepository: SwipeRepository) : SwipeUseCase {
    /** The last page read; 0 before the first load. */
    private var page = 0
    private var loading = false
    /** Bumped by [cancel] so a load that started before it does not move [page]. */
    private var generation = 0

    override suspend fun loadCards(currentList: ArrayList<User>, onSuccess: (ArrayList<User>) -> Unit, onError: (String) -> Unit) {
        if (loading) return
        loading = true
        try {
            val next = page + 1
            val started = generation
            // A null page (no session or an error) returns here without onSuccess; page does not
            // move, and finally still clears the flag, so the next call retries the same page.
            val cards = swipeRepository.loadRecommendations(next, onError) ?: return
            // Example: page is 2 and a load asks for 3; cancel runs meanwhile, so generation no
            // longer matches, page stays 0 and the next load asks for page 1.
            if (generation == started) page = next
            val known = currentList.mapNotNullTo(HashSet()) { it.id }
            val updated = ArrayList(currentList)
            // Cards without an id are always kept, cards whose id is already listed are dropped,
            // and the caller's list itself is left unchanged.
            cards.filterTo(updated) { it.id == null || it.id !in known }
            onSuccess(updated)
        } finally {
            loading = false
        }
    }

    override fun cancel() {
        generation++
        page = 0
    }

    override suspend fun sendIntroMessage(thingId: Long, message: String): Boolean =
        swipeRepository.sendIntroMessage(thingId, message)
}
