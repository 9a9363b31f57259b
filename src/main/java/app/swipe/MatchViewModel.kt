/*
 * Backs the match dialog. Translations and ad state pass straight through from their repositories.
 * load asks ThingRepository for the user's pending meetings and emits on exactly one of two
 * streams. sendMessage hands a trimmed handshake message to SwipeRepository. Both run in
 * viewModelScope, so the LiveData values are set on the main thread.
 */
package app.swipe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ad.AdState
import app.connection.ThingRepository
import app.container.ContainerRepository
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/**
 * State of the match dialog (MatchFragment): theme and texts, whether the user may still ask the
 * match for a meeting, and sending the handshake message.
 */
@HiltViewModel
class MatchViewModel @Inject constructor(
    private val thingRepository: ThingRepository,
    private val swipeRepository: SwipeRepository,
    containerRepository: ContainerRepository,
    dictionary: TranslationRepository,
) : ViewModel() {

    val translation: LiveData<Translation> = dictionary.translations
    val adState: LiveData<AdState?> = containerRepository.containerLiveData

    private val meetingLimitData = MutableLiveData<Int>()

    /** The pending meeting limit, emitted when the user has reached it (no meeting request possible). */
    val meetingLimit: LiveData<Int> = meetingLimitData

    private val mutualRequestEnabledData = MutableLiveData<Boolean>()

    /** Emits true when the user may still send a meeting request. */
    val mutualRequestEnabled: LiveData<Boolean> = mutualRequestEnabledData

    /** Checks the user's pending meeting requests against the limit; [userId] is the match. */
    fun load(userId: Long?): Job = viewModelScope.launch {
        if (userId == null) return@launch
        // The error callback is empty and a null result ends the load, so on failure neither
        // stream emits and the dialog keeps its last state.
        val limit = thingRepository.loadPendingMeetings { } ?: return@launch
        // Pending meetings enable the request with true; otherwise the limit goes out, for example
        // 3, and mutualRequestEnabled stays unset, so false is never emitted.
        if (limit.hasGotPendingMeetings()) {
            mutualRequestEnabledData.value = true
        } else {
            meetingLimitData.value = limit.pendingMeetingsLimit
        }
    }

    /**
     * Sends [message] to the match [userId] as the handshake; blank messages are not sent. The
     * dialog closes as it sends, clearing this view model, so the sending does not end with it.
     */
    fun sendMessage(userId: Long?, message: String): Job = viewModelScope.launch(NonCancellable) {
        if (userId == null || message.isBlank()) return@launch
        // Outer whitespace is dropped, so "  hi " goes out as "hi".
        swipeRepository.sendIntroMessage(userId, message.trim())
    }
}
