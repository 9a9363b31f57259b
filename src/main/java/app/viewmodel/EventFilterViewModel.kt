/*
 * Hilt view model for the filter screen. It clears and queries two separate filters, the event
 * program filter and the schedule filter. It also exposes translation and container LiveData,
 * decides whether filters are offered, and reports screen-view start and stop through
 * viewModelScope.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ad.AdState
import app.container.ContainerRepository
import app.filter.EventProgramFilterUseCase
import app.schedule.filter.ScheduleFilterManager
import app.tracking.CdpTrackingScreenViewUseCase
import com.zenredor.data.AppConfig
import com.zenredor.data.SharedPref
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EventFilterViewModel @Inject constructor(
    private val eventProgramFilterUseCase: EventProgramFilterUseCase,
    private val scheduleFilterUseCase: ScheduleFilterManager,
    private val cdpTrackingScreenViewUseCase: CdpTrackingScreenViewUseCase,
    private val sharedPref: SharedPref,
    private val properties: AppConfig,
    containerRepository: ContainerRepository,
    dictionary: TranslationRepository,
) : ViewModel() {

    /**
     * Both LiveData references are read once, at construction, and the getters return those same
     * instances.
     */
    private val dictionaryLiveData = dictionary.translations
    private val containerLiveData = containerRepository.containerLiveData

    fun clearEventFilter() {
        eventProgramFilterUseCase.clearAll()
    }

    /**
     * Clears both the event filter and the schedule filter, unlike the two single clear methods.
     */
    fun clearAllFilters() {
        eventProgramFilterUseCase.clearAll()
        scheduleFilterUseCase.reset()
    }

    fun clearScheduleFilter() {
        scheduleFilterUseCase.reset()
    }

    fun getContainerLiveData(): LiveData<AdState?> {
        return containerLiveData
    }

    fun getDictionaryLiveData(): LiveData<Translation> {
        return dictionaryLiveData
    }

    fun hasEventFilter(): Boolean {
        return eventProgramFilterUseCase.hasFilters()
    }

    fun hasScheduleFilter(): Boolean {
        return scheduleFilterUseCase.isFilterActive()
    }

    /**
     * True only while the calendar sync has not yet been shown and the configuration allows
     * calendar subscription.
     */
    fun shouldShowFilters(): Boolean {
        return !sharedPref.isCalendarSyncShown && properties.isCalendarSubscriptionAllowed
    }

    /**
     * Runs in viewModelScope, so tracking is cancelled when the view model is cleared. The
     * returned Job lets the caller wait for it.
     */
    fun trackScreenViewOnStart() = viewModelScope.launch {
        cdpTrackingScreenViewUseCase.trackOnStart()
    }

    fun trackScreenViewOnStop() = viewModelScope.launch {
        cdpTrackingScreenViewUseCase.trackOnStop()
    }
}
