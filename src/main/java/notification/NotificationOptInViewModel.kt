/*
 * Passes the repositories' shared LiveData straight through and writes the shown flag via
 * SharedPref. It keeps no state of its own, so every observer sees the repositories' current
 * values.
 */
package notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.ad.AdState
import app.container.ContainerRepository
import com.zenredor.data.SharedPref
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The push notification opt-in shown from the notifications tab: its texts, the event's colours,
 * and the record that it was shown, so the tab does not open it again.
 */
@HiltViewModel
class NotificationOptInViewModel @Inject constructor(
    translationRepository: TranslationRepository,
    containerRepository: ContainerRepository,
    private val sharedPref: SharedPref,
) : ViewModel() {

    /**
     * This is the same LiveData object the repository exposes, not a copy. A null value means no
     * texts yet.
     */
    val translation: LiveData<Translation> = translationRepository.translations

    val adState: LiveData<AdState?> = containerRepository.containerLiveData

    /**
     * This is called from the fragment's onViewCreated, so it runs again each time the view is
     * recreated.
     */
    fun markOptInShown() {
        sharedPref.markNotificationOnboardingShown()
    }
}
