/*
 * Holds the state of one chat for ChatFragment. load reads the session's user id, fetches the
 * partner and the pending connection request on the first call, and then fetches the messages.
 * send posts a trimmed message and, on success, runs load again to refresh the list. Because the
 * partner and the request are fetched only while no partner is held, later loads refresh only the
 * messages and the flags. Every value is published through LiveData written from viewModelScope
 * coroutines.
 */
package chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ad.AdState
import app.chat.ChatRepository
import app.connection.ThingRepository
import app.container.ContainerRepository
import app.repository.UserRepository
import at.intros.api.models.ChatMessage
import at.intros.api.models.User
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The chat between the user and one other person, for ChatFragment. */
@HiltViewModel
class ChatConversationViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    private val thingRepository: ThingRepository,
    private val userRepository: UserRepository,
    containerRepository: ContainerRepository,
    dictionary: TranslationRepository,
) : ViewModel() {

    /** The event, whose theme colours the screen. */
    val container: LiveData<AdState?> = containerRepository.containerLiveData

    /** The app's texts (input hint, send button, error). */
    val translations: LiveData<Translation> = dictionary.translations

    /**
     * Stays null while getThing returns null, so the next load asks for the person again.
     */
    private val _partner = MutableLiveData<User?>()

    /** The other person. */
    val partner: LiveData<User?> get() = _partner

    /**
     * Replaced only by a load that got a list; a failed load keeps the last list on screen.
     */
    private val _messages = MutableLiveData<List<ChatMessage>>()
    val messages: LiveData<List<ChatMessage>> get() = _messages

    /**
     * True while load or send is running; send sets it false before its reload sets it true again.
     */
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading

    /**
     * Set true by a failed send and recomputed by every load.
     */
    private val _failed = MutableLiveData(false)

    /** True after the chat could not be loaded or a message could not be sent. */
    val failed: LiveData<Boolean> get() = _failed

    /**
     * Re-read from the session on every load; null when there is no session.
     */
    private val _ownId = MutableLiveData<Long?>()

    /** The signed-in user's id: messages with this sender are the user's own. */
    val ownId: LiveData<Long?> get() = _ownId

    /**
     * Worked out only in the load that first fetches the partner, so it does not change when the
     * messages reload.
     */
    private val _request = MutableLiveData<User?>()

    /** The other person while they are interested in the user and the user has not answered: the connection request. */
    val request: LiveData<User?> get() = _request

    /**
     * Null until the first answer; each later answer sets it again.
     */
    private val _answered = MutableLiveData<Boolean?>()

    /** The answer to the connection request was saved (true) or failed (false). */
    val answered: LiveData<Boolean?> get() = _answered

    private suspend fun loadRequest(otherId: Long) {
        val partner = _partner.value
        // The error callback is empty, so a failed lookup shows only as a null connection.
        val connection = thingRepository.loadConnection(otherId) { }
        // Example: the person answered yes (didAnswerYes 1) and a connection exists with no
        // status, so the request is the partner. A connection with a status, no connection or no
        // partner gives null.
        _request.value = partner?.takeIf { it.didAnswerYes == 1 && connection != null && connection.status == null }
    }

    /** Answers the person's connection request: yes makes it a handshake, no declines it. */
    fun answerRequest(otherId: Long, accept: Boolean) = viewModelScope.launch {
        // A non-null reply from answerSwipe counts as saved, a null one as failed; the third
        // argument is always null here.
        _answered.value = thingRepository.answerSwipe(otherId, if (accept) "yes" else "no", null) { } != null
    }

    fun load(otherId: Long) = viewModelScope.launch {
        _loading.value = true
        _ownId.value = userRepository.getSession()?.userId
        if (_partner.value == null) {
            _partner.value = thingRepository.getThing(otherId) { _, _ -> }
            loadRequest(otherId)
        }
        // A null list means the fetch failed: failed turns true and the old messages stay; a list
        // clears failed and replaces them.
        val messages = chatRepository.getChatMessages(otherId)
        _failed.value = messages == null
        if (messages != null) _messages.value = messages
        _loading.value = false
    }

    /** Sends [text] (blank text is not sent), then reloads the chat. */
    fun send(otherId: Long, text: String) = viewModelScope.launch {
        // Blank text returns before loading is touched, so the progress bar does not change for
        // it.
        if (text.isBlank()) return@launch
        _loading.value = true
        val sent = chatRepository.sendMessage(otherId, text.trim())
        _loading.value = false
        if (sent == null) {
            _failed.value = true
        } else {
            // load starts its own coroutine and is not awaited, so this coroutine ends while the
            // reload runs.
            load(otherId)
        }
    }
}
