/*
 * Exposes notifications to a screen as LiveData. timeData first emits the locally stored list and
 * then starts a network fetch, whose results reach the UI through that same stored source. Loading
 * and error states are posted from background work into private MutableLiveData and exposed
 * read-only. The fetch and the notification action each post true before the repository call and
 * false after it, and repository errors come back through onError.
 */
package app.notifications2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.notifications.NotificationRepository
import com.zenredor.data.SharedPref
import com.zenredor.data.TranslationRepository
import app.container.ContainerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.sync.entity.Notification2
import app.schedule.time.TimeDateRepository

@HiltViewModel
class NotificationsViewModel @Inject constructor(private val notificationsRepository: NotificationRepository,
                             private val timeDateRepository: TimeDateRepository,
                             containerRepository: ContainerRepository,
                             private val sharedPref: SharedPref,
                             dictionary: TranslationRepository
) : ViewModel() {

    val dictionaryLive = dictionary.translations
    val containerLive = containerRepository.containerLiveData.distinctUntilChanged()

    private val loadingState = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean> = loadingState
    private val errorState = MutableLiveData<String>()
    val errorLive: LiveData<String> = errorState


    fun getLastUpdate(): Long {
        return sharedPref.getNotificationReadTime()
    }

    fun formatTime(time: Long, includePrefix: Boolean): String {
        return timeDateRepository.format(time, includePrefix)
    }

    /**
     * Returns the launched Job so callers can cancel or join the fetch. The isCancelled check
     * resets the loading flag when the job is already cancelled at launch, because its body then
     * never posts false.
     */
    fun loadNotifications(): Job {
        val job = synchronized(this) {
            viewModelScope.launch {
                //show progress here
                loadingState.postValue(true)
                notificationsRepository.fetchNotifications(::onError)
                loadingState.postValue(false)
            }
        }
        if (job.isCancelled) {
            //hide progress here
            loadingState.postValue(false)
        }
        return job
    }

    /**
     * Posts only non-null messages, so a null leaves errorLive unchanged.
     */
    private fun onError(s: String?) = s?.let { error ->
        errorState.postValue(error)
    }

    /**
     * Runs on Dispatchers.IO and starts when first observed. emitSource keeps forwarding later
     * changes to the stored list, so fetched data appears without a second emit.
     */
    val timeData = liveData<List<Notification2>>(context = Dispatchers.IO) {
        //emit the local list first
        emitSource(notificationsRepository.getNotifications())
        //fetch latest data here
        loadNotifications()
    }


    fun handleNotification(notification: Notification2) {
        viewModelScope.launch {
            loadingState.postValue(true)
            notificationsRepository.sendNotificationAction(notification, ::onError)
            loadingState.postValue(false)
        }
    }
}
