/*
 * Holds the state of one meeting screen as LiveData: chat messages, the other user, a
 * connection-and-user pair, meeting status, a loading flag, errors, answer results and a finished
 * flag. Most loaders run in viewModelScope and write their private MutableLiveData directly. The
 * fetchUserLiveData, loadMeetingLimit, joinMeeting and leaveMeeting methods instead return a new
 * liveData builder on Dispatchers.IO for each call. loadConnection reads whatever _connection
 * holds, so it only carries a user once loadUser has published one. A successful sendMessage calls
 * loadMeetingData, which reloads the user and chat and records tracking.
 */
package app.chat2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.chat.ChatRepository
import app.chat.ChatUseCase
import app.connection.ThingRepository
import app.container.ContainerRepository
import app.meeting.MeetingRepository
import app.repository.UserRepository
import app.schedule.time.TimeDateUseCase
import app.tracking.CdpTrackingActionUseCase
import at.intros.api.models.ChatMessage
import at.intros.api.models.Connection
import at.intros.api.models.User
import at.intros.api.models.meeting.Meeting
import at.intros.api.models.meeting.MeetingLimitInfo
import com.zenredor.data.TranslationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel for a meeting's chat, the connection behind it and joining or leaving it.
 */
@HiltViewModel
class MeetingViewModel @Inject constructor(
    private val chatUseCase: ChatUseCase,
    private val thingRepository: ThingRepository,
    containerRepository: ContainerRepository,
    userRepository: UserRepository,
    private val chatRepository: ChatRepository,
    private val meetingRepository: MeetingRepository,
    private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
    private val timeDateUseCase: TimeDateUseCase,
    dictionary: TranslationRepository
) : ViewModel() {

    val dictionary = dictionary.translations
    val containerData = containerRepository.containerLiveData
    val userInfo = userRepository.userLiveData

    private val _answerSuccess = MutableLiveData<Boolean>()
    private fun onAnswerSuccess(success: Boolean) {
        _answerSuccess.value = success
    }

    val answerSuccess: LiveData<Boolean>
        get() {
            return _answerSuccess
        }

    val chatMessages: LiveData<List<ChatMessage>>
        get() {
            return _chatMessages
        }
    private val _chatMessages = MutableLiveData<List<ChatMessage>>()

    val connection: LiveData<User>
        get() {
            return _connection
        }
    private val _connection = MutableLiveData<User>()

    val balance: LiveData<Pair<Connection?, User?>>
        get() {
            return _balance
        }
    private val _balance = MutableLiveData<Pair<Connection?, User?>>()

    val user: LiveData<Pair<ChatMessage?, String>>
        get() {
            return _user
        }
    private val _user = MutableLiveData<Pair<ChatMessage?, String>>()

    val meetingStatus: LiveData<Any?>
        get() {
            return _meetingStatus
        }
    private val _meetingStatus = MutableLiveData<Any?>()

    private val _errorMessage = MutableLiveData<String>()
    private fun onError(message: String) {
        _errorMessage.value = message
    }

    val errorMessage: LiveData<String>
        get() {
            return _errorMessage
        }

    val loading: LiveData<Boolean>
        get() {
            return _loading
        }
    private val _loading = MutableLiveData<Boolean>()

    val finished: LiveData<Boolean>
        get() {
            return _finished
        }
    private val _finished = MutableLiveData<Boolean>()

    /**
     * loadUser and loadChatMessages each launch their own coroutine and return a Job at once, so
     * trackMeeting runs without waiting for either load to finish.
     */
    private fun loadMeetingData(meetingId: Long) = viewModelScope.launch {
        loadUser(meetingId)
        loadChatMessages(meetingId)
        cdpTrackingActionUseCase.trackMeeting(meetingId)
    }

    private fun cancelMeeting(meetingId: String) = viewModelScope.launch {
        // toLong throws NumberFormatException inside the coroutine if the id is not numeric; the
        // only effect here is the tracking call.
        cdpTrackingActionUseCase.trackCancel(meetingId.toLong())
    }

    private fun declineMeeting(meetingId: String) = viewModelScope.launch {
        cdpTrackingActionUseCase.trackDecline(meetingId.toLong())
    }


    fun formatMeetingTime(meeting: Meeting): String {
        // If the container data has not loaded yet, the null check makes the meeting count as not
        // virtual.
        return timeDateUseCase.formatMeetingDate(meeting, containerData.value?.isVirtual == true)
    }

    fun loadChatMessages(meetingId: Long) = viewModelScope.launch {
        // _loading is shared with sendChatMessage, so when the two overlap, whichever finishes
        // first sets it back to false.
        _loading.value = true
        chatRepository.getChatMessages(meetingId).also {
            _chatMessages.value = it
        }
        _loading.value = false
    }

    fun loadUser(userId: Long?) = viewModelScope.launch {
        // A null id returns early and leaves the previous _connection value in place. A null fetch
        // result is also not published, because ?.also skips it.
        userId ?: return@launch
        thingRepository.fetchUser(userId!!) { code, message -> }?.also {
            _connection.value = it
        }
    }

    fun loadConnection(meetingId: Long) = viewModelScope.launch {
        thingRepository.fetchConnection(meetingId = meetingId) { }?.also {
            // The pair takes the second value from _connection at the moment the fetch returns, so
            // it is null if no user has been loaded yet.
            _balance.value = Pair(it, _connection.value)
        }
    }


    fun loadBalance(meetingId: Long) = viewModelScope.launch {
        // Only meetingStatus is written here; balance is filled solely by loadConnection.
        _meetingStatus.value = chatUseCase.fetchMeetingStatus(meetingId)
    }


    fun fetchUserLiveData(userId: Long?): LiveData<User?> = liveData(Dispatchers.IO) {
        // With a null id the builder emits nothing, so observers of this LiveData never receive a
        // value.
        userId ?: return@liveData
        thingRepository.fetchUser(userId!!) { code, message -> }.also {
            emit(it)
        }
    }

    /**
     * Each call builds a separate LiveData that runs its own fetch once it is observed.
     */
    fun loadMeetingLimit(): LiveData<MeetingLimitInfo> = liveData(Dispatchers.IO) {
        thingRepository.fetchMeetingLimit() { }.also {
            emit(it)
        }
    }

    fun resetFinished() {
        _finished.value = false
    }

    fun sendMessage(meetingId: Long?, message: String) = viewModelScope.launch {
        // A null meetingId sends nothing. Otherwise the message is sent as the comment on a "yes"
        // answer, success reloads through loadMeetingData, and failures go to errorMessage.
        meetingId?.also {
            thingRepository.sendAnswer(
                meetingId = it,
                answerText = "yes",
                comment = message,
                success = { _ -> loadMeetingData(it) },
                error = this@MeetingViewModel::onError
            )
        }
    }


    fun acceptConnection(meetingId: Long?) = viewModelScope.launch {
        meetingId?.also {
            // No answer argument is passed, so the repository's default answer applies;
            // rejectConnection differs only by passing "no".
            thingRepository.answerConnection(
                meetingId = it,
                note = "",
                success = this@MeetingViewModel::onAnswerSuccess,
                error = this@MeetingViewModel::onError
            )
        }

    }

    fun rejectConnection(meetingId: Long?) = viewModelScope.launch {
        meetingId?.also {
            thingRepository.answerConnection(
                meetingId = it,
                note = "",
                answer = "no",
                success = this@MeetingViewModel::onAnswerSuccess,
                error = this@MeetingViewModel::onError
            )
        }
    }

    fun joinMeeting(meetingId: String) = liveData(Dispatchers.IO) {
        // finished is true while the join call runs and false afterwards. Both updates use
        // postValue, so an observer may receive only the last value. Because of the it == true
        // comparison, a null or false result is emitted as false, and the cancel callback only
        // records tracking.
        _finished.postValue(true)
        meetingRepository.joinMeeting(
            meetingId,
            cancelMeeting = { cancelMeeting(meetingId) },
            success = { })
            .also {
                emit(it == true)
            }
        _finished.postValue(false)
    }

    fun leaveMeeting(meetingId: String, refresh: Boolean = true) = liveData(Dispatchers.IO) {
        // Follows the same finished and emit pattern as joinMeeting. refresh is passed through,
        // and the decline callback only records tracking.
        _finished.postValue(true)
        meetingRepository.leaveMeeting(
            meetingId,
            refresh,
            declineMeeting = { declineMeeting(meetingId) },
            error = { })
            .also {
                emit(it == true)
            }
        _finished.postValue(false)
    }

    fun sendChatMessage(text: String, meetingId: Long) = viewModelScope.launch {
        _loading.value = true
        // The returned message, possibly null, is published together with the sent text. The full
        // message list is then fetched again before loading is cleared and the meeting is tracked.
        chatRepository.sendMessage(meetingId, text).also { it ->
            _user.value = Pair(it, text)
        }
        chatRepository.getChatMessages(meetingId).also {
            _chatMessages.value = it
        }
        _loading.value = false
        cdpTrackingActionUseCase.trackMeeting(meetingId)
    }
}
