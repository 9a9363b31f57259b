/*
 * Keeps the step's state in private MutableLiveData exposed read-only and runs all work in
 * viewModelScope on the main thread. load fills in the stored user and preselects the stored
 * choice, while selectSharing and setContactDetails record the user's input. submit saves the
 * choice and, when changed, the address; onSharingSaved then asks the onboarding repository
 * whether the onboarding may end. A failure in either step posts submitFailed.
 */
package sharing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ad.AdState
import app.container.ContainerRepository
import app.eventqr.ContactSharingRepository
import app.onboarding.OnboardingRepository
import app.repository.UserRepository
import at.intros.api.models.ContactSharing
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import container.ContainerEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The view model of the onboarding contact-sharing step (OnboardingContactSharingFragment; the
 * name is the one the screen uses): the user's name and shared e-mail address, the chosen
 * visibility, saving both, then ending the onboarding.
 */
@HiltViewModel
class FragmentComponent @Inject constructor(
    private val userRepository: UserRepository,
    private val onboardingRepository: OnboardingRepository,
    private val contactSharingRepository: ContactSharingRepository,
    containerRepository: ContainerRepository,
    dictionary: TranslationRepository,
) : ViewModel() {

    val adState: LiveData<AdState?> = containerRepository.containerLiveData
    val translation: LiveData<Translation> = dictionary.translations

    /**
     * This is set by load; submit compares the typed address with its contactDetails.
     */
    private val changeEventData = MutableLiveData<ContainerEntity?>()
    /** The signed-in user as stored: name and shared e-mail address. */
    val changeEvent: LiveData<ContainerEntity?> = changeEventData

    /**
     * Held here so load can tell whether the user already chose; a stored DISABLED is never
     * preselected.
     */
    private val selectedSharingData = MutableLiveData<ContactSharing>()
    val selectedSharing: LiveData<ContactSharing> = selectedSharingData

    private val savedSharingData = MutableLiveData<ContactSharing>()
    /** The choice once the backend stored it. */
    val savedSharing: LiveData<ContactSharing> = savedSharingData

    /**
     * An event without data: setting Unit again still notifies observers, so each repeated failure
     * is delivered.
     */
    private val submitFailedData = MutableLiveData<Unit>()
    val submitFailed: LiveData<Unit> = submitFailedData

    private val finishedData = MutableLiveData<Boolean>()
    /** True once the onboarding is ended on the backend. */
    val finished: LiveData<Boolean> = finishedData

    /**
     * The last value given to setContactDetails. submit sends it only when it differs from the
     * stored address.
     */
    private var contactDetails: String = ""

    /** Loads the stored user and the user's current choice. */
    fun load() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting .value directly is allowed here.
            changeEventData.value = userRepository.loadCurrentUser()
            // This skips DISABLED and any choice made before the load returned, so a slow load
            // cannot overwrite the user's tap.
            onboardingRepository.loadContactSharingInfo {}?.contactSharing
                ?.takeIf { it != ContactSharing.DISABLED && selectedSharingData.value == null }
                ?.let { selectedSharingData.value = it }
        }
    }

    fun selectSharing(sharing: ContactSharing) {
        selectedSharingData.value = sharing
    }

    fun setContactDetails(details: String) {
        contactDetails = details
    }

    /** Saves the chosen visibility and the e-mail address; with nothing chosen the submit fails. */
    fun submit() {
        viewModelScope.launch {
            val chosen = selectedSharingData.value
            // The checks stop early. With nothing chosen, no call is made. A failed sharing save
            // skips the address. An address equal to the stored one (a missing one counts as
            // empty) is not sent. Example: sharing saved and text unchanged gives saved true after
            // one call.
            val saved = chosen != null && contactSharingRepository.saveSharing(chosen) &&
                (contactDetails == changeEventData.value?.contactDetails.orEmpty() || contactSharingRepository.saveContactDetails(contactDetails))
            // chosen cannot be null here, because saved is true only when chosen is non-null.
            if (saved) savedSharingData.value = chosen!! else submitFailedData.value = Unit
        }
    }

    /** The choice is stored: ends the onboarding. */
    fun onSharingSaved() {
        viewModelScope.launch {
            // A false answer reuses submitFailed, so observers get the same failure event as for a
            // failed save.
            if (onboardingRepository.fetchCanSubmit()) finishedData.value = true else submitFailedData.value = Unit
        }
    }
}
