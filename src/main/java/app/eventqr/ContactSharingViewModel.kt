/*
 * Holds the contact sharing screen's choice and options and saves them through
 * ContactSharingRepository. The screen feeds in the theme's option keys and the user's current
 * setting, and the select methods change the choice. The two save methods launch in viewModelScope
 * and each posts a Boolean outcome to its own LiveData. The stored user from event decides whether
 * the e-mail address changed.
 */
package app.eventqr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.ad.AdState
import app.container.ContainerRepository
import app.repository.UserRepository
import at.intros.api.models.ContactSharing
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import container.ContainerEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * State of the contact sharing screen (ContactSharingFragment): which options the event offers,
 * the chosen option, and saving the choice and the shared e-mail address.
 */
@HiltViewModel
class ContactSharingViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val contactSharingRepository: ContactSharingRepository,
    containerRepository: ContainerRepository,
    dictionary: TranslationRepository,
) : ViewModel() {

    /**
     * Both are passed through from their repositories unchanged.
     */
    private val translation: LiveData<Translation> = dictionary.translations
    private val profile: LiveData<AdState?> = containerRepository.containerLiveData

    /** The signed-in user as stored: its phone number and shared e-mail prefill the fields. */
    private val event: LiveData<ContainerEntity?> = liveData { emit(userRepository.loadCurrentUser()) }

    /**
     * Both outcome LiveData have no value until the first matching save finishes.
     */
    private val contentVisible = MutableLiveData<Boolean>()
    private val saveFinished = MutableLiveData<Boolean>()
    private val sharing = MutableLiveData<ContactSharing>()

    /** The option keys the event offers ("private", "connection", "public"); null until the theme says. */
    private var sharingOptions: List<String>? = null

    fun translationLiveData(): LiveData<Translation> = translation

    fun profileLiveData(): LiveData<AdState?> = profile

    fun eventLiveData(): LiveData<ContainerEntity?> = event

    /** True once the e-mail address is saved (the screen closes), false when saving it failed. */
    fun contentVisibleLiveData(): LiveData<Boolean> = contentVisible

    /** The outcome of saving the sharing choice. */
    fun saveFinishedLiveData(): LiveData<Boolean> = saveFinished

    /** The chosen option. */
    fun sharingLiveData(): LiveData<ContactSharing> = sharing

    /** Stores the option keys of the event's theme; they decide which rows are shown. */
    fun setSharingOptions(options: List<String>) {
        sharingOptions = options
    }

    /** The user's current setting, passed to the screen; null leaves nothing chosen. */
    fun setInitialSharing(initial: ContactSharing?) {
        // A null initial value leaves any choice already made.
        if (initial != null) sharing.value = initial
    }

    fun selectPrivate() {
        sharing.value = ContactSharing.PRIVATE
    }

    fun selectConnectionsOnly() {
        sharing.value = ContactSharing.CONNECTIONS_ONLY
    }

    fun selectPublic() {
        sharing.value = ContactSharing.PUBLIC
    }

    /** Offered when the theme lists the key, or when the theme lists no options at all. */
    private fun isOffered(key: String): Boolean = sharingOptions.let { it.isNullOrEmpty() || key in it }

    fun isPrivateVisible(): Boolean = isOffered("private")

    fun isConnectionsVisible(): Boolean = isOffered("connection")

    fun isPublicVisible(): Boolean = isOffered("public")

    /** Saves the chosen option; with nothing chosen there is nothing to save and it counts as done. */
    fun submitSave(): Job = viewModelScope.launch {
        val chosen = sharing.value
        // chosen == null short-circuits, so nothing is sent and the outcome is true.
        saveFinished.value = chosen == null || contactSharingRepository.saveSharing(chosen)
    }

    /** Saves the shared e-mail address when it changed; then the screen may close. */
    fun saveContactDetails(email: String): Job = viewModelScope.launch {
        // event.value stays null until event has been observed and loaded; until then stored is
        // empty and only an empty address skips the save.
        val stored = event.value?.contactDetails
        // An unchanged address is not sent again and counts as success.
        contentVisible.value = email == stored.orEmpty() || contactSharingRepository.saveContactDetails(email)
    }
}
