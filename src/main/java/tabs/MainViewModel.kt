package tabs

import ads.banner.AdsContainerRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.zenredor.data.SharedPref
import com.zenredor.data.TranslationRepository
import app.container.ContainerRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import policy.AdsPolicy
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
  /**
   * distinctUntilChanged keeps observers from being re-notified when the repository re-emits an
   * equal container list.
   */
  private val containers = containerRepository.containerLiveData.distinctUntilChanged()
  private val user = userRepository.userLiveData.distinctUntilChanged()

  fun getContainers() = containers
  fun getDictionary() = translations
  fun getUser() = user

  fun clearUserData() = sharedPref.saveNotificationReadTime()

  fun clearAdsCache() = sharedPref.clearAdsStateCache()

  fun hasSeenOnboarding(): Boolean = sharedPref.isFirstTimeOnMeetings()

  /** The schedule overlay was dismissed: it is not shown again. */
  fun dismissScheduleOverlay() = sharedPref.markFirstTimeOnMeetingsDone()

  fun hasNotificationsEnabled(): Boolean = sharedPref.isNotificationOnboardingShown()

  fun isEventProgramActive(): Boolean = eventProgramUseCase.isEventProgramActive()

  /**
   * Null containers (nothing loaded yet) count as not ad-free, so ad-free status is only reported
   * once the policy confirms it for loaded data.
   */
  fun isAdFree(): Boolean = containers.value?.let(AdsPolicy::isAdFree) == true

  // True when no containers are loaded yet or the policy does not report ads for them.
  fun showsAds(): Boolean = containers.value?.let(AdsPolicy::showsAds) != true

  /**
   * The returned Job lets callers await or cancel the refresh, and viewModelScope cancels it when
   * this view model is cleared.
   */
  fun launchAdsRefresh(): Job = viewModelScope.launch { adsContainerRepositoryImpl.refreshAdsStateIfNeeded() }
}
