/*
 * Drives a card-swipe screen: it loads cards into an observable list, turns each swipe into a
 * "yes" or "no" answer sent through the thing use case, and reports matches, errors and dialogs
 * back to the UI as LiveData. The very first swipe in each direction is answered with an
 * explanatory overlay instead, and that choice is persisted in encrypted preferences so it
 * survives restarts. Call loadFirstSwipeFlags before swiping so the in-memory flags reflect what
 * was stored. After a successful answer, tracking runs with the pending swipeToken, which is then
 * cleared.
 */
package app.swipe

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import at.intros.api.models.User
import com.zenredor.App
import com.zenredor.data.AppConfig
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import ads.AdsPolicy
import app.container.ContainerRepository
import container.ContainerEntity as ChangeEvent
import kotlinx.coroutines.launch
import app.ad.AdState
import app.swipe.SwipeUseCase
import app.connection.ThingRepository
import app.thing.ThingUseCase
import app.tracking.CdpTrackingActionUseCase
import app.tracking.CdpTrackingScreenViewUseCase
import app.repository.UserRepository

@HiltViewModel
class SwipeViewModel @Inject constructor(
    userRepository: UserRepository,
    containerRepository: ContainerRepository,
    private val swipeUseCase: SwipeUseCase,
    private val thingRepository: ThingRepository,
    private val thingUseCase: ThingUseCase,
    private val cdpTrackingScreenViewUseCase: CdpTrackingScreenViewUseCase,
    private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
    dictionary: TranslationRepository,
) : ViewModel() {
    /**
     * Passed to deleteCard with each answer and cleared once the tracking after a successful
     * answer has run, so only the answer that follows it is tracked with isSwipeToken true.
     */
    var swipeToken: String? = null

    // The first swipe in each direction shows an explanation instead of sending an answer
    private var isFirstSwipeLeft = true
    private var isFirstSwipeRight = true

    val translations: LiveData<Translation> = dictionary.translations
    val currentContainer: LiveData<AdState?> = containerRepository.containerLiveData
    val currentMeetingData: LiveData<ChangeEvent?> = userRepository.userLiveData
    /**
     * The same list instance is mutated and reassigned by sendSwipeAction, so observers get the
     * current object rather than a copy.
     */
    private val cardsData = MutableLiveData<ArrayList<User>?>()
    val cards: LiveData<ArrayList<User>?> = cardsData
    private val overlayData = MutableLiveData<SwipeDialogText?>()
    /**
     * distinctUntilChanged stops an overlay equal to the previous one from being emitted again.
     */
    val overlayState: LiveData<SwipeDialogText?> = overlayData.distinctUntilChanged()
    private val matchResultData = MutableLiveData<Pair<User, Long>?>()
    /**
     * Holds the matched user with the current container id.
     */
    val matchResults: LiveData<Pair<User, Long>?> = matchResultData
    private val errorMessageData = MutableLiveData<String?>()
    val errorMessages: LiveData<String?> = errorMessageData

    companion object

    /**
     * A first swipe only records the flag and shows the overlay; the card stays in the list and no
     * answer is sent.
     */
    private fun onSwipeLeft(user: User) {
        if (isFirstSwipeLeft) {
            markFirstSwipeSeen("FIRST_SWIPE_LEFT", user.name)
            return
        } else {
            sendSwipeAction("no", user)
        }
    }

    private fun onSwipeRight(user: User) {
        if (isFirstSwipeRight) {
            markFirstSwipeSeen("FIRST_SWIPE_RIGHT", user.name)
            return
        } else {
            sendSwipeAction("yes", user)
        }
    }

    /**
     * The same key names both the in-memory flag and the stored boolean that loadFirstSwipeFlags
     * reads back, so the two must match.
     */
    private fun markFirstSwipeSeen(key: String, name: String?) {
        when (key) {
            "FIRST_SWIPE_LEFT" -> isFirstSwipeLeft = false
            "FIRST_SWIPE_RIGHT" -> isFirstSwipeRight = false
        }

        App.instance.encryptedPrefs.edit {
            putBoolean(key, false)
        }

        // When translations have not loaded yet, no overlay is published, although the flag has
        // already been cleared and stored.
        publishFirstSwipeOverlay(key, name)
    }

    /**
     * Only these three access values count; anything else, including null, is rejected.
     */
    private fun isValidAccess(access: String?): Boolean =
        access == "hybrid" || access == "virtual" || access == "in_person"

    private fun startRecommendationUpdate(
        id: Long?,
        answer: String,
    ) = viewModelScope.launch {
        // A null id skips tracking, but the token is still cleared below.
        id?.let {
            when (answer) {
                "yes" -> cdpTrackingActionUseCase.acceptRecommendation(
                    thingId = it,
                    source = "recommendations",
                    isSwipeToken = swipeToken != null
                )

                else -> cdpTrackingActionUseCase.rejectRecommendation(
                    thingId = it,
                    source = "recommendations",
                    isSwipeToken = swipeToken != null
                )
            }
        }
        // Cleared after the tracking call has read it, so later answers report isSwipeToken as
        // false until a new token is set.
        swipeToken = null
    }

    private fun onCardsLoaded(list: ArrayList<User>) {
        cardsData.value = list
    }

    private fun onError(message: String?) {
        // postValue lets this be called off the main thread.
        errorMessageData.postValue(message)
    }

    /**
     * "%@" in the subtitle is replaced by the user's name, or by an empty string when the name is
     * null.
     */
    private fun publishFirstSwipeOverlay(key: String, name: String?) = translations.value?.let {
        val title = when (key) {
            "FIRST_SWIPE_LEFT" -> it.communitiesLaterTitle
            else -> it.communitiesInterestedTitle
        }
        val message = when (key) {
            "FIRST_SWIPE_LEFT" -> it.communitiesLaterSubTitle.replace(
                oldValue = "%@",
                newValue = name.orEmpty()
            )
            else -> it.communitiesInterestedSubTitle.replace(oldValue = "%@", newValue = name.orEmpty())
        }
        val buttonText = it.utilCancel
        val buttonText2 = when (key) {
            "FIRST_SWIPE_LEFT" -> it.communitiesLaterAlert
            else -> it.showInterest
        }

        // The last flag tells the dialog whether it is the left (later) variant.
        overlayData.value = SwipeDialogText(title, message, buttonText, buttonText2, key == "FIRST_SWIPE_LEFT")
    }

    private fun sendSwipeAction(
        answer: String,
        user: User,
    ) = viewModelScope.launch {
        // The card is removed before the server call, so it leaves the deck whether or not the
        // answer succeeds.
        cardsData.value.also { list ->
            list?.remove(user)
            cardsData.value = list
        }

        // Users without an id are only removed from the deck; no answer or match is produced.
        user.id?.let { id ->
            thingUseCase.deleteCard(
                id = id,
                answer = answer,
                isSwipeToken = true,
                swipeToken = swipeToken,
                onSuccess = { startRecommendationUpdate(user.id, answer) },
                onError = { msg -> onError(msg) }
            )

            // A "yes" to someone who already answered "yes" is a match
            if (answer == "yes" && user.didAnswerYes == 1) {
                // A match is published only when a current container with an id exists.
                currentContainer.value?.id?.let { containerId ->
                    matchResultData.value = Pair(user, containerId)
                }
            }
        }
    }

    fun onSwipe(
        user: User,
        firstSwipe: String,
    ) {
        // Only the two direction keys are handled; any other value is ignored.
        when (firstSwipe) {
            "FIRST_SWIPE_LEFT" -> onSwipeLeft(user)
            "FIRST_SWIPE_RIGHT" -> onSwipeRight(user)
        }
    }

    fun loadFirstSwipeFlags() {
        // Missing keys default to true, so a fresh install shows both explanations once.
        isFirstSwipeLeft = App.instance.encryptedPrefs.getBoolean("FIRST_SWIPE_LEFT", true)
        isFirstSwipeRight = App.instance.encryptedPrefs.getBoolean("FIRST_SWIPE_RIGHT", true)
    }

    /**
     * False when there is no current container.
     */
    fun isContainerActive(): Boolean = currentContainer.value?.let {
        AdsPolicy.isEnabled(it)
    } == true

    fun fetchCards() = viewModelScope.launch {
        // The existing list, or an empty one, is handed to loadCards so new cards can be combined
        // with those already shown.
        val current = cards.value ?: ArrayList()

        swipeUseCase.loadCards(
            currentList = current,
            onSuccess = { updated -> onCardsLoaded(updated) },
            onError = { error -> onError(error) }
        )
    }

    fun cancelSwipes() {
        swipeUseCase.cancel()
    }

    /** Loads the recommendations again from the first page; cards not shown yet are added. */
    fun refresh() = run {
        // Cancelling first stops any running load before the reload starts.
        swipeUseCase.cancel()
        fetchCards()
    }

    /** Sends [message] as the user's introduction to the card's thing [thingId]; a blank message is not sent. */
    fun sendIntroMessage(message: String, thingId: Long) = viewModelScope.launch {
        if (message.isNotBlank()) swipeUseCase.sendIntroMessage(thingId, message.trim())
    }

    fun trackScreen() = viewModelScope.launch {
        cdpTrackingScreenViewUseCase.trackScreenView()
    }

    fun getContainerName() = currentContainer.value?.containerName

    /**
     * Returns a (title, body) pair, or two empty strings when translations are missing.
     */
    fun buildNoCardsOverlay(): Pair<String, String> {
        val translations = translations.value
        if (translations == null) return Pair("", "")
        // A non-null empty list uses the raw texts; a null or non-empty list fills "[app_name]"
        // with the configured application name, falling back to the container name or an empty
        // string.
        return if (cards.value?.size == 0) {
            Pair(
                translations.communitiesNoCardsOverlayEndTitle,
                translations.communitiesNoCardsSingleCommunityBody
            )
        } else {
            val applicationName = AppConfig.getInstance().applicationName
            if (applicationName == null) {
                Pair(
                    translations.communitiesNoCardsOverlayEndTitle.replace(
                        "[app_name]",
                        currentContainer.value?.containerName.orEmpty()
                    ),
                    translations.communitiesNoCardsSingleCommunityBody.replace(
                        "[app_name]",
                        currentContainer.value?.containerName.orEmpty()
                    )
                )
            } else {
                Pair(
                    translations.communitiesNoCardsOverlayEndTitle.replace("[app_name]", applicationName),
                    translations.communitiesNoCardsSingleCommunityBody.replace("[app_name]", applicationName)
                )
            }
        }
    }

    /**
     * Prefers the first group with a valid access that is not speed networking, then the
     * container's access type if valid, else "". For example, groups [virtual but speed
     * networking, hybrid] give "hybrid".
     */
    fun getAccessType(thing: User): String {
        val accessType = thing.groups?.firstOrNull {
            isValidAccess(it.access) && it.isNotSpeedNetworking
        }?.access ?: currentContainer.value?.accessType?.let { accessType ->
            if (isValidAccess(accessType)) accessType else null
        }
        return accessType.orEmpty()
    }

    /**
     * Emits at most once: nothing when there is no current user id or the fetch returns null,
     * otherwise the pending-meetings limit paired with the user only when pending meetings exist.
     */
    fun loadMeetingLimit(user: User) = liveData {
        val meetingId = currentMeetingData.value?.userId?.toString() ?: return@liveData

        val limit =
            thingRepository.fetchMeetingCount(
                meetingEvent = meetingId,
                onError = { msg ->
                    onError(msg)
                }
            )

        if (limit != null) {
            emit(
                Pair(
                    limit.pendingMeetingsLimit,
                    if (limit.hasGotPendingMeetings()) user else null
                )
            )
        }
    }
}
