/*
 * Exposes profile-screen data to the UI: container updates converted to LiveData, the translation
 * dictionary, and paged profile lists for an interest type and optional category. Each action
 * method launches the screen-view tracking use case in viewModelScope, so that work is cancelled
 * when the view model is cleared.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.usecase.ListProfileUseCase
import com.zenredor.data.TranslationRepository
import app.tracking.CdpTrackingScreenViewUseCase
import kotlinx.coroutines.launch
import app.container.ContainerRepository

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val listProfileUseCase: ListProfileUseCase,
    private val cdpTrackingScreenViewUseCase: CdpTrackingScreenViewUseCase,
    containerRepository: ContainerRepository,
    dictionary: TranslationRepository
) : ViewModel() {

    /**
     * asLiveData collects the container flow only while this LiveData has active observers.
     */
    private val containerState = containerRepository.observeContainer().asLiveData()
    private val dictionaryState = dictionary.translations

    fun getContainerState() = containerState

    // Paged profiles, cached in the view model scope so they survive re-collection.
    fun listInterestedProfiles(interestedType: String, category: String?) = liveData {
        // Each call builds a new LiveData with its own paging stream and cache, so callers should
        // keep the returned value rather than call again per render.
        emitSource(
            listProfileUseCase.listProfiles(interestedType, category).cachedIn(viewModelScope)
        )
    }

    fun getDictionaryState() = dictionaryState

    /**
     * Returns the launched Job so callers may join or cancel it.
     */
    fun trackScreenView() = viewModelScope.launch {
        cdpTrackingScreenViewUseCase.trackScreenView()
    }

    fun loadProfile() = viewModelScope.launch {
        cdpTrackingScreenViewUseCase.trackScreenView()
    }

    fun loadContainer() = viewModelScope.launch {
        cdpTrackingScreenViewUseCase.trackScreenView()
    }

    fun sendScreenEvent() = viewModelScope.launch {
        cdpTrackingScreenViewUseCase.trackScreenView()
    }

    fun refreshProfileData() = viewModelScope.launch {
        cdpTrackingScreenViewUseCase.trackScreenView()
    }

}
