/*
 * Hands the fragment the translations and container LiveData straight from their repositories and
 * writes the opt-in record through SharedPref; it keeps no state of its own.
 */
package location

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
 * The location opt-in before the floor plan: its texts, the event's colours, and the record that
 * the opt-in was answered, so that the floor plan opens directly from then on.
 */
@HiltViewModel
class EnableLocationOptInViewModel @Inject constructor(
    translationRepository: TranslationRepository,
    containerRepository: ContainerRepository,
    private val sharedPref: SharedPref,
) : ViewModel() {

    val translation: LiveData<Translation> = translationRepository.translations

    val adState: LiveData<AdState?> = containerRepository.containerLiveData

    /**
     * Called from continueToFloorPlan after either answer to the permission request, never from
     * the back button.
     */
    fun markOptInShown() {
        sharedPref.markFloorPlanOptInShown()
    }
}
