/*
 * Turns profile actions into ThingRepository and TeamRepository calls and reports each outcome to
 * the caller's callbacks. Each ThingUseCaseImpl method runs the suspending repository call and
 * catches any error message the repository reports through a lambda in a local variable. Only
 * after the call returns does it pick which of the caller's callbacks, if any, to invoke. getUser
 * chains into getConnectionAndContact. getUserHybridStatus works from the User alone, without a
 * repository.
 */
package app.thing

import app.connection.ThingRepository
import app.team.TeamRepository
import at.intros.api.models.Connection
import at.intros.api.models.User
import status.BadgeReminderStatus
import thing.ThingConnectionAndContact

/**
 * One thing's profile: the connection, answers and leads. Every callback runs in the caller's
 * context (the view model's main thread), after the backend calls are done.
 */
interface ThingUseCase {
    /**
     * Answers a swipe card: "yes" or "no" to the thing [id]. [swipeToken] is the recommendation's
     * token, sent when [isSwipeToken]; [onSuccess] runs when the backend took the answer, [onError]
     * gets its message otherwise.
     */
    suspend fun deleteCard(id: Long, answer: String, isSwipeToken: Boolean, swipeToken: String?, onSuccess: () -> Unit, onError: (String) -> Unit)

    /**
     * The user's connection to the thing [id] and the thing's contact values. The connection is
     * loaded for persons ([isUser]) that may be swiped ([userCanSwipe] not false); the contact
     * values for persons. [onSuccess] gets both; a failed part also reports its message.
     */
    suspend fun getConnectionAndContact(
        id: Long,
        userCanSwipe: Boolean?,
        isUser: Boolean,
        onSuccess: (ThingConnectionAndContact) -> Unit,
        onConnectionError: (String) -> Unit,
        onContactError: (String) -> Unit,
    )

    /**
     * Whether the user's team keeps leads on the thing [id] ([onLeads]); with a team, its current
     * lead score ([onScore]) and the team id ([onTeamLogin]).
     */
    suspend fun getLeads(id: Long, onLeads: (Boolean) -> Unit, onScore: (Int) -> Unit, onTeamLogin: (Long) -> Unit)

    /**
     * Answers the thing [id]: "yes" (interested) or anything else, a skip ("no"). [onSuccess] gets
     * whether the answer was "yes"; [canInteract] is the plan's permission to reach out, without
     * which "yes" is not sent.
     */
    suspend fun answer(id: Long, answer: String, canInteract: Boolean, onSuccess: (Boolean) -> Unit, onError: (String) -> Unit)

    /**
     * Takes back the user's "interested" answer to [id] (the thing answered [answer] before);
     * [onSuccess] gets the id and [canInteract] back.
     */
    suspend fun answerInterested(id: Long, answer: String, canInteract: Boolean, onSuccess: (Long, Boolean) -> Unit, onError: (String) -> Unit)

    /** Answers "yes" to [id] together with an introduction [message]; [onSuccess] gets true when both were sent. */
    suspend fun answerWithMessage(id: Long, canInteract: Boolean, message: String, onSuccess: (Boolean) -> Unit, onError: (String) -> Unit)

    /**
     * Takes back the user's answer [answer] to [id]: "yes" an interest, anything else a skip.
     * [onSuccess] gets the connection after it, whether an interest was taken back, and the id.
     */
    suspend fun removeSkipInterested(id: Long, answer: String, onSuccess: (Connection, Boolean, Long) -> Unit, onError: (String) -> Unit)

    /**
     * The thing [id] from the backend (null after [onAccessError] when it cannot be seen), then its
     * connection and contact values as [getConnectionAndContact].
     */
    suspend fun getUser(
        id: Long,
        onAccessError: (BadgeReminderStatus, String) -> Unit,
        onSuccess: (ThingConnectionAndContact) -> Unit,
        onConnectionError: (String) -> Unit,
        onContactError: (String) -> Unit,
    ): User?

    /**
     * How [user] meets, from their groups' access ("in_person", "virtual" or "hybrid"): [onStatus]
     * gets whether the profile shows a meeting-access tag and its text, [accessText] of the access,
     * or [virtualText] when the groups do not say.
     */
    fun getUserHybridStatus(user: User, onStatus: (Pair<Boolean, String>) -> Unit, virtualText: String, accessText: (String) -> String)
}

class ThingUseCaseImpl @JvmOverloads constructor(
    private val thingRepository: ThingRepository,
    /** The user's team for lead retrieval; without it no profile has leads. */
    private val teamRepository: TeamRepository? = null,
) : ThingUseCase {
    override suspend fun deleteCard(id: Long, answer: String, isSwipeToken: Boolean, swipeToken: String?, onSuccess: () -> Unit, onError: (String) -> Unit) {
        // The repository reports on its own thread; the callbacks run here, on the caller's.
        var message: String? = null
        // The token is sent only when isSwipeToken is true; otherwise null goes out even if
        // swipeToken holds text.
        val answered = thingRepository.answerSwipe(id, answer, swipeToken.takeIf { isSwipeToken }) { message = it }
        // A null result with no reported message calls neither callback.
        if (answered != null) onSuccess() else message?.let(onError)
    }

    override suspend fun getConnectionAndContact(
        id: Long,
        userCanSwipe: Boolean?,
        isUser: Boolean,
        onSuccess: (ThingConnectionAndContact) -> Unit,
        onConnectionError: (String) -> Unit,
        onContactError: (String) -> Unit,
    ) {
        var connectionError: String? = null
        var contactError: String? = null
        // The connection loads only when userCanSwipe is true or null. For example, isUser true
        // with userCanSwipe null loads both parts, while userCanSwipe false loads only the
        // contact.
        val connection = if (isUser && userCanSwipe != false) thingRepository.loadConnection(id) { connectionError = it } else null
        // The two loads run one after another, connection first, and each failure only fills its
        // own error variable.
        val contact = if (isUser) thingRepository.getContactInfo(id) { contactError = it } else null
        // The error callbacks fire before onSuccess. onSuccess is always called, with both parts
        // null for a non-user thing.
        connectionError?.let(onConnectionError)
        contactError?.let(onContactError)
        onSuccess(ThingConnectionAndContact(connection, contact))
    }

    override suspend fun getLeads(id: Long, onLeads: (Boolean) -> Unit, onScore: (Int) -> Unit, onTeamLogin: (Long) -> Unit) {
        // Without a team repository the answer is "no leads", and no load is attempted.
        val teams = teamRepository ?: return onLeads(false)
        var score: Int? = null
        var teamId: Long? = null
        // onDone and onError are ignored, so a failed load shows up only as a null team.
        val team = teams.loadTeamData(id, onDone = {}, onError = {}, onScore = { score = it }, onTeamId = { teamId = it })
        // onLeads always comes first. The score and team id follow only for a loaded team, and
        // only if the repository reported them.
        onLeads(team != null)
        if (team != null) {
            score?.let(onScore)
            teamId?.let(onTeamLogin)
        }
    }

    override suspend fun answer(id: Long, answer: String, canInteract: Boolean, onSuccess: (Boolean) -> Unit, onError: (String) -> Unit) {
        // For example, "yes" with canInteract false sends "no" and calls onSuccess(false). Any
        // answer other than "yes" also sends "no".
        val interested = answer == ANSWER_YES && canInteract
        var message: String? = null
        val answered = thingRepository.answerSwipe(id, if (interested) ANSWER_YES else ANSWER_NO, null) { message = it }
        // Unlike deleteCard, a failure with no message still calls onError, here with an empty
        // string.
        if (answered != null) onSuccess(interested) else onError(message.orEmpty())
    }

    override suspend fun answerInterested(id: Long, answer: String, canInteract: Boolean, onSuccess: (Long, Boolean) -> Unit, onError: (String) -> Unit) {
        var message: String? = null
        // The answer and canInteract parameters do not change the request; the swipe is removed by
        // id alone.
        val connection = thingRepository.removeSwipe(id) { message = it }
        // Counts as success when a connection came back or when no error message was reported.
        if (connection != null || message == null) onSuccess(id, canInteract) else onError(message.orEmpty())
    }

    override suspend fun answerWithMessage(id: Long, canInteract: Boolean, message: String, onSuccess: (Boolean) -> Unit, onError: (String) -> Unit) {
        // Without canInteract nothing is sent, and onSuccess gets false rather than an error.
        if (!canInteract) return onSuccess(false)
        var error: String? = null
        val answered = thingRepository.answerSwipe(id, ANSWER_YES, null) { error = it }
        if (answered == null) return onError(error.orEmpty())
        // A blank message skips the send and counts as sent. The intro goes out only after the
        // "yes" was accepted.
        val sent = message.isBlank() || thingRepository.sendIntroMessage(id, message) { error = it } != null
        if (sent) onSuccess(true) else onError(error.orEmpty())
    }

    override suspend fun removeSkipInterested(id: Long, answer: String, onSuccess: (Connection, Boolean, Long) -> Unit, onError: (String) -> Unit) {
        // Only "yes" counts as an interest. Any other string, including "no" or an empty one, goes
        // to removeSkippedSwipe.
        val interest = answer == ANSWER_YES
        var message: String? = null
        val connection = if (interest) {
            thingRepository.removeSwipe(id) { message = it }
        } else {
            thingRepository.removeSkippedSwipe(id) { message = it }
        }
        // onSuccess needs a non-null connection. The interest flag tells the caller which kind of
        // answer was taken back.
        if (connection != null) onSuccess(connection, interest, id) else onError(message.orEmpty())
    }

    override suspend fun getUser(
        id: Long,
        onAccessError: (BadgeReminderStatus, String) -> Unit,
        onSuccess: (ThingConnectionAndContact) -> Unit,
        onConnectionError: (String) -> Unit,
        onContactError: (String) -> Unit,
    ): User? {
        var error: Pair<BadgeReminderStatus, String>? = null
        // A null message becomes an empty string, so onAccessError always gets text.
        val user = thingRepository.getThing(id) { status, message -> error = status to message.orEmpty() }
        if (user == null) {
            // If getThing returns null without reporting, only null is returned and no callback
            // runs.
            error?.let { (status, message) -> onAccessError(status, message) }
            return null
        }
        // The loaded user's own isUser and isCanSwipe flags drive the second step.
        getConnectionAndContact(id, user.isCanSwipe, user.isUser, onSuccess, onConnectionError, onContactError)
        return user
    }

    override fun getUserHybridStatus(user: User, onStatus: (Pair<Boolean, String>) -> Unit, virtualText: String, accessText: (String) -> String) {
        // Speed-networking groups are skipped, null accesses dropped and duplicates removed before
        // counting.
        val accesses = user.groups.orEmpty().filter { it.isNotSpeedNetworking }.mapNotNull { it.access }.distinct()
        // For example, the accesses in_person, in_person and virtual leave two distinct values and
        // give "hybrid". in_person alone gives in_person, and no values give null.
        val access = when {
            accesses.isEmpty() -> null
            accesses.size == 1 -> accesses.first()
            else -> ACCESS_HYBRID
        }
        // No access means no tag, shown with virtualText. Any access shows the tag, with
        // accessText applied to the access string.
        onStatus(if (access == null) false to virtualText else true to accessText(access))
    }

    private companion object {
        /**
         * These are the values sent to answerSwipe. ANSWER_YES is also what the callers' answer
         * strings are compared with.
         */
        const val ANSWER_YES = "yes"
        const val ANSWER_NO = "no"
        const val ACCESS_HYBRID = "hybrid"
    }
}
