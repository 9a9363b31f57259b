/*
 * Holds the state for a profile edit screen. It passes through repository LiveData for the user,
 * containers and translations. It also fills its own LiveData for the user's CPF values, contact
 * sharing and the profile loaded by the session's user id. loadCpfs and loadContactInfo run on the
 * IO dispatcher and publish with postValue, while uploadImage and saveProfile run on the main
 * scope and set values directly. saveProfile patches the user first and only then stores CPF
 * values. loading goes true at the start of an upload or save and back to false on each return
 * path.
 */
package app.eventqr

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connection.ThingRepository
import app.container.ContainerRepository
import app.data.DataProvider
import app.onboarding.OnboardingRepository
import app.repository.UserRepository
import app.repository.UserUseCase
import app.usecase.ImageFileUseCase
import at.intros.api.models.ContactSharingInfo
import at.intros.api.models.User
import at.intros.api.models.cpf.CpfData
import at.intros.api.models.postmodels.PostMe
import com.zenredor.data.TranslationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locale.LocaleProvider

@HiltViewModel
class ProfileViewModel @Inject constructor(
    containerRepository: ContainerRepository,
    private val userRepository: UserRepository,
    private val userUseCase: UserUseCase,
    private val onboardingRepository: OnboardingRepository,
    private val repository: DataProvider,
    private val bitmapUseCase: ImageFileUseCase,
    private val thingRepository: ThingRepository,
    private val localeProvider: LocaleProvider,
    dictionary: TranslationRepository
) : ViewModel() {

    val translations = dictionary.translations
    val user = userRepository.userLiveData
    val containers = containerRepository.containerLiveData

    private val _cpfs = MutableLiveData<CpfData?>()
    val cpfs: LiveData<CpfData?> = _cpfs

    /**
     * Only ever cleared in this class, by onError.
     */
    private val _selection = MutableLiveData<CpfData.CpfDataItem.Record?>()
    val selection: LiveData<CpfData.CpfDataItem.Record?> = _selection

    /** The user's values of each active CPF field, in the event's order, for the edit form. */
    private val _cpfValues = MutableLiveData<Map<CpfData, List<String>>>()
    val cpfValues: LiveData<Map<CpfData, List<String>>> = _cpfValues

    private val _contactInfo = MutableLiveData<ContactSharingInfo>()
    val contactInfo: LiveData<ContactSharingInfo> = _contactInfo

    private val _hasActiveCpf = MutableLiveData<Boolean>()
    val hasActiveCpf: LiveData<Boolean> = _hasActiveCpf

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _saveMessage = MutableLiveData<String>()
    val saveMessage: LiveData<String> = _saveMessage

    /** The signed-in user's own profile (names, headline, company, ...), for the edit form. */
    private val _profile = MutableLiveData<User?>()
    val profile: LiveData<User?> = _profile

    /** The backend's message when loading or saving the profile failed. */
    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = _errorMessage

    /**
     * Given to uploadUserImage as its failure callback, and also called directly when the Uri
     * yields no file.
     */
    private fun onError() {
        _selection.value = null
    }

    /**
     * Reads the metadata back from DataProvider rather than using a passed list; true when at
     * least one entry is active. postValue lets it run from the IO thread.
     */
    private fun updateHasActiveCpf() {
        _hasActiveCpf.postValue(
            repository.getOnboardingMetadata().any { meta -> meta.isActive })
    }

    /**
     * The order matters: hasActiveCpf reads what saveOnboardingMetadata just stored. Inactive
     * fields are left out of the published map entirely.
     */
    fun loadCpfs() = viewModelScope.launch(Dispatchers.IO) {
        val metadata = onboardingRepository.fetchMetadata {}

        repository.saveOnboardingMetadata(metadata)
        updateHasActiveCpf()
        _cpfValues.postValue(metadata.filter { it.isActive }.associateWith { cpf ->
            var values: List<String>? = null
            // values is read as soon as the call returns, so only a callback that ran before then
            // counts. Otherwise, or when the error callback runs instead, the field maps to an
            // empty list.
            onboardingRepository.loadUserMetadataValues(cpf.getMetadataId().toLong(), { values = it }, {})
            values.orEmpty()
        })
    }

    /** The name of CPF field [cpf] in the user's language, else its first name. */
    fun cpfName(cpf: CpfData): String? = cpf.getLocaleToNamesMap()?.let { names ->
        names[localeProvider.resolveLocale(names)] ?: names.values.firstOrNull()
    }

    /**
     * With no session nothing happens. If getThing reports a failure, its message goes to
     * errorMessage. A returned user fills both profile and contactInfo, the latter built from its
     * contactSharing.
     */
    fun loadContactInfo() = viewModelScope.launch(Dispatchers.IO) {
        val userId = userRepository.getSession()?.userId ?: return@launch
        thingRepository.getThing(userId) { _, message -> _errorMessage.postValue(message) }?.let { provider ->
            _profile.postValue(provider)
            _contactInfo.postValue(ContactSharingInfo(provider.contactSharing))
        }

    }

    /**
     * Runs on the main dispatcher, so loading is set directly. A null file skips the upload and
     * calls onError.
     */
    fun uploadImage(imageUri: Uri) = viewModelScope.launch {
        _loading.value = true

        val file = bitmapUseCase.toFile(imageUri)

        if (file != null) userUseCase.uploadUserImage(file, ::onError) else onError()

        _loading.value = false
    }

    /**
     * A null result from patchUser stops here with the generic error text, and no CPF value is
     * sent. With the default empty map, only the patch is made.
     */
    fun saveProfile(postMe: PostMe, cpfs: Map<CpfData, List<String>> = emptyMap()) = viewModelScope.launch {
        _loading.value = true

        if (userRepository.patchUser(postMe) == null) {
            _errorMessage.value = translations.value?.errorRandomErrorAlertText
            _loading.value = false
            return@launch
        }

        // The changed CPF fields are saved with the profile; a field the backend refuses shows the error.
        val saved = cpfs.filter { (cpf, values) ->
            var stored = false
            // A field is kept only if the callback set stored to true before updateMetadataValues
            // returned.
            onboardingRepository.updateMetadataValues(cpf.getMetadataId().toLong(), values) { stored = it }
            stored
        }
        // With +, stored fields replace their old values and untouched fields keep theirs. This
        // runs before the size check, so partly saved edits still show.
        _cpfValues.value = _cpfValues.value.orEmpty() + saved
        // Example: three changed fields with two stored gives 2 < 3, so the error shows and no
        // success message is posted.
        if (saved.size < cpfs.size) {
            _errorMessage.value = translations.value?.errorRandomErrorAlertText
            _loading.value = false
            return@launch
        }

        // If translations have not loaded, no success message is posted, though loading still
        // ends.
        translations.value?.profileSaveSuccess?.let { message ->
            _saveMessage.value = message
        }

        _loading.value = false
    }
}
