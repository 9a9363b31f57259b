package tabs

import ads.banner.AdsContainerRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.zenredor.data.SharedPref
import com.zenredor.data.TranslationRepository
import app.ad.AdState
import app.container.ContainerRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ads.AdsPolicy
import app.eventprogram.EventProgramUseCase
import app.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(
  userRepository: UserRepository,
  containerRepository: ContainerRepository,
  dictionary: TranslationRepository,
  private val sharedPref: SharedPref,
  private val adsContainerRepositoryImpl: AdsContainerRepository,
  private val eventProgramUseCase: EventProgramUseCase,
) : ViewModel() {

  private val translations = dictionary.translations
  private val user = userRepository.userLiveData.distinctUntilChanged()
  /**
   * distinctUntilChanged keeps observers from being re-notified when the repository re-emits an
   * equal container list.
   * The event is published once the user is loaded too: the tabs it sets up follow the user's
   * status (isHostedBuyer).
   */
  private val containers = MediatorLiveData<AdState?>().apply {
    val source = containerRepository.containerLiveData
    addSource(source) { if (user.value != null) value = it }
    addSource(user) { if (it != null && value == null) value = source.value }
  }.distinctUntilChanged()

  fun getContainers() = containers
  fun getDictionary() = translations
  fun getUser() = user

  fun clearUserData() = sharedPref.saveNotificationReadTime()

  fun clearAdsCache() = adsContainerRepositoryImpl.clearAdsStateCache()

  fun isFirstTimeOnMeetings(): Boolean = sharedPref.isFirstTimeOnMeetings()

  /** The schedule overlay was dismissed: it is not shown again. */
  fun dismissScheduleOverlay() = sharedPref.markFirstTimeOnMeetingsDone()

  fun hasNotificationsEnabled(): Boolean = sharedPref.isNotificationOnboardingShown()

  /**
   * Whether the signed-in user takes part in the current container as a hosted buyer (user status
   * "hosted_buyer") while the event has not started: networking in the app opens only when the
   * event starts, so until then the main screen shows the hosted-buyer pages in place of the
   * feed, chat, schedule and notification tabs. An event without a start date counts as not
   * started. False while the user is not loaded.
   */
  fun isHostedBuyer(): Boolean {
    if (!user.value?.userStatus.equals(HOSTED_BUYER_STATUS, ignoreCase = true)) return false
    val startDate = containers.value?.startDate ?: return true
    return startDate * 1000L > System.currentTimeMillis()
  }

  fun isEventProgramActive(): Boolean = eventProgramUseCase.isEventProgramActive()

  /**
   * Null containers (nothing loaded yet) count as not ad-free, so ad-free status is only reported
   * once the policy confirms it for loaded data.
   */
  fun isAdFree(): Boolean = containers.value?.let(AdsPolicy::isAdFree) == true

  // False while no containers are loaded yet, as for isAdFree.
  fun showsAds(): Boolean = containers.value?.let(AdsPolicy::showsAds) == true

  /**
   * The returned Job lets callers await or cancel the refresh, and viewModelScope cancels it when
   * this view model is cleared.
   */
  fun launchAdsRefresh(): Job = viewModelScope.launch { adsContainerRepositoryImpl.refreshAdsStateIfNeeded() }

  private companion object {
    /** The user status the backend gives hosted buyers. */
    const val HOSTED_BUYER_STATUS = "hosted_buyer"
  }
}
