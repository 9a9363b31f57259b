package app.home

import app.ad.AdState
import android.text.Spannable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.repository.UserRepository
import com.zenredor.data.TranslationRepository
import app.block.BlockItemEntity
import app.schedule.time.TimeDateUseCase
import app.tracking.CdpTrackingScreenViewUseCase
import kotlinx.coroutines.launch
import app.container.ContainerRepository
import app.homefeed.HomeFeedRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    userRepository: UserRepository,
    homeFeedRepository: HomeFeedRepository,
    private val containerRepository: ContainerRepository,
    private val cdpTrackingScreenViewUseCase: CdpTrackingScreenViewUseCase,
    private val timeDateUseCase: TimeDateUseCase,
    dictionary: TranslationRepository
) : ViewModel() {

    val dictionary = dictionary.translations

    // we store all our container stuff here
    val containerState: LiveData<AdState?> =
        containerRepository.observeContainer().asLiveData()

    // we store all user stuff here
    val userState = userRepository.userLiveData

    // we store all home feed stuff here
    val homeFeedState = homeFeedRepository.homeFeed.asLiveData()

    private val loadingState = MutableLiveData<Boolean>()

    /**
     * A [LiveData] of true|false, for when the screen data values are loading
     */
    val loading: LiveData<Boolean>
        get() = loadingState

    /**
     *
     * This function helps us format the date and time according to its format
     *
     */
    fun formatItem(item: BlockItemEntity): Spannable {
        // A missing container state counts as not enabled.
        val devModeEnabled = containerState.value?.isVirtual ?: false
        // True only when the container is not enabled and its type is exactly "in_person"; a null
        // state or type gives false.
        val isDevMode : Boolean = !devModeEnabled && (containerState.value?.eventType?.equals("in_person")
            ?: false
        )
        val spannable: Spannable = timeDateUseCase.styleLiveDate(item, isDevMode)
        return spannable
    }

    fun findIdByKey(key: String?): Long? {
        // Returns the id of the first panel whose key matches, or null when no state is loaded or
        // nothing matches.
        return containerState.value?.panels?.find { it.key == key }?.id?.toLong()
    }

    fun isCurrentUser(userId: String?): Boolean {
        // A null state or user id becomes the string "null", so passing "null" matches a
        // missing user.
        return userState.value?.userId.toString().equals(userId)
    }

    fun refreshContainer() = viewModelScope.launch {
        // The loading flag stays true until the suspending refresh returns, then drops back to
        // false.
        loadingState.value = true
        containerRepository.refresh { }
        loadingState.value = false
    }


    fun trackScreenView() = viewModelScope.launch {
        // track the screen view
        cdpTrackingScreenViewUseCase.trackScreenView()
    }
}
