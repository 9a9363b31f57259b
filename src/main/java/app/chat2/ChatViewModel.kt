/*
 * Drives the chat list screen. getChatTitle builds a Pager over ChatListPagingSource, and the
 * source's page callback adds each chat's new-message count to unreadCount. getRemainingCount then
 * subtracts the messages the user has read from that total. Each new search resets the sum to
 * zero, so the count covers only the chats loaded for the current list. The container, texts and
 * user pass straight through from their repositories as LiveData.
 */
package app.chat2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.ad.AdState
import app.container.ContainerRepository
import app.network.RestApi
import app.repository.UserRepository
import app.schedule.time.TimeDateUseCase
import app.tracking.CdpTrackingScreenViewUseCase
import at.intros.api.models.ChatItem
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import container.ContainerEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The chat list tab: the user's chats, paged and searchable, with the event's theme and texts. */
@HiltViewModel
class ChatViewModel @Inject constructor(
    private val restApi: RestApi,
    private val userRepository: UserRepository,
    containerRepository: ContainerRepository,
    dictionary: TranslationRepository,
    private val timeDateUseCase: TimeDateUseCase,
    private val cdpTrackingScreenViewUseCase: CdpTrackingScreenViewUseCase,
) : ViewModel() {

    val containerLiveData: LiveData<AdState?> = containerRepository.containerLiveData

    val dictionaryLiveData: LiveData<Translation> = dictionary.translations

    val userLiveData: LiveData<ContainerEntity?> = userRepository.userLiveData

    /** Unread messages over the chats loaded by the current list. */
    private var unreadCount = 0

    fun launchTrackScreenView(): Job = viewModelScope.launch {
        cdpTrackingScreenViewUseCase.trackScreenView()
    }

    /**
     * The chats whose name holds [search] (all chats when null or blank), paged; nothing while no
     * event is selected.
     */
    fun getChatTitle(search: String?): LiveData<PagingData<ChatItem>> = liveData {
        // With no session or no chosen event, the LiveData never emits and unreadCount keeps its
        // previous value.
        val containerId = userRepository.getUserSession()?.currentContainerId ?: return@liveData
        unreadCount = 0
        // The 1 is the Pager's initial key, which matches the first page the source expects.
        val pager = Pager(PagingConfig(pageSize = 20, enablePlaceholders = false), 1) {
            ChatListPagingSource(restApi, containerId, search) { page ->
                unreadCount += page.sumOf { it.newMessagesCount ?: 0 }
            }
        }
        // cachedIn keeps the loaded pages for as long as the view model lives, so they survive
        // configuration changes.
        emitSource(pager.liveData.cachedIn(viewModelScope))
    }

    /** Marks [readCount] messages as read and gives the unread messages left in the other chats. */
    fun getRemainingCount(readCount: Int): LiveData<Int> = liveData {
        // Example: with 7 unread and 3 read the result is 4; reading 9 gives 0, not -2. Pages that
        // load afterwards add to whatever is left.
        unreadCount = (unreadCount - readCount).coerceAtLeast(0)
        emit(unreadCount)
    }

    /** The time of a last message ([time]: epoch seconds as text) as the lists show it; "" when unknown. */
    fun formatTime(time: String?): String =
        timeDateUseCase.formatRelativeDate(time?.trim()?.toLongOrNull()?.toInt())
}
