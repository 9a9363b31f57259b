package app.agenda

import ads.banner.AdsContainerRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.repository.UserRepository
import at.intros.api.models.AdLocation
import at.intros.api.models.BannerAdInfo
import at.intros.api.models.EventProgramItem
import adstate.AdState
import com.zenredor.data.AppConfig
import com.zenredor.data.SharedPref
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import account.ChangeEvent
import time.TimeDateUseCase
import tracking.CdpTrackingActionUseCase
import tracking.CdpTrackingBannerAddsUseCase
import container.ContainerRepository
import program.EventProgramUseCase
import callback.ApplicationCallback
import util.toIntValue
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.random.Random

class AgendaViewModel(
    dictionary: TranslationRepository,
    private val eventProgramUseCase: EventProgramUseCase,
    private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
    private val cdpTrackingBannerAddsUseCase: CdpTrackingBannerAddsUseCase,
    private val adsContainerRepository: AdsContainerRepository,
    private val containerRepository: ContainerRepository,
    private val sharedPref: SharedPref,
    private val properties: AppConfig,
    userRepository: UserRepository,
    applicationCallback: ApplicationCallback,
    val timeDateUseCase: TimeDateUseCase,
) : ViewModel() {

    private var hasSession = false
    var selectedSessionId = -1
        /**
         * Keeps hasSession and the use case in step with the id, so every assignment, including -1
         * for no session, updates both.
         */
        private set(value) {
            field = value
            // -1 is the "no session" marker; any other id counts as a selected session.
            hasSession = field != -1
            eventProgramUseCase.setSessionSelected(hasSession)
        }

    private var title: String = ""
    private var isLoading = false

    val dictionaryLiveData: LiveData<Translation?> = dictionary.getTranslations()
    /**
     * distinctUntilChanged keeps observers from re-running when the container emits an equal state
     * again.
     */
    private val sessionLiveData: LiveData<AdState?> = containerRepository.observeContainer().distinctUntilChanged()
    val userLiveData: LiveData<ChangeEvent?> = userRepository.observeUser()
    /**
     * Exposes the same distinct stream as the settings getters below, so the view and those
     * getters read one source.
     */
    val settingsLiveData = sessionLiveData
    val settingsTitleRes: Int
        get() = sessionLiveData.value?.getSettings()?.getTitleValue().toIntValue()
    val settingsDescriptionRes: Int
        get() = sessionLiveData.value?.getSettings()?.getDescriptionValue().toIntValue()

    private val eventProgramMutable = MutableLiveData<List<EventProgramItem>>()
    private val _eventProgramLiveData: LiveData<List<EventProgramItem>> = eventProgramMutable

    private val sessionsMutable = MutableLiveData<EventProgramUIModel>()
    private val _sessionsLiveData: LiveData<EventProgramUIModel> = sessionsMutable
    /**
     * This public name is backed by the date stream, not by the sessions stream.
     */
    val sessionsLiveData: LiveData<Date?> get() = _dateLiveData

    private val dateMutable = MutableLiveData<Date?>()
    private val _dateLiveData = dateMutable
    val eventProgramLiveData get() = _eventProgramLiveData

    private val datesMutable = MutableLiveData<Unit>()
    private val _datesLiveData: LiveData<Unit> = datesMutable
    /**
     * This public name is backed by the session error messages.
     */
    val datesMutableLiveData: LiveData<String> get() = sessionErrorLiveData

    private val loadingMutable = MutableLiveData<Boolean>()
    val refreshingLiveData: LiveData<Boolean> = loadingMutable
    /**
     * This public name carries the EventProgramUIModel values built in
     * onEventProgramWithDateLoaded.
     */
    val datesLiveData = _sessionsLiveData


    private val sessionLimitReachedMutable = MutableLiveData<Int>()
    val sessionLimitReachedLiveData: LiveData<Int> = sessionLimitReachedMutable
    /**
     * This public name carries the user-facing messages set after schedule changes.
     */
    val loadingLiveData: LiveData<String> get() = messageLiveData

    private val sessionPermissionMissingMutable = MutableLiveData<Unit>()
    val sessionPermissionMissingLiveData: LiveData<Unit> = sessionPermissionMissingMutable
    /**
     * This public name carries the (item, adapter position) pairs emitted after each schedule
     * action.
     */
    val dateLiveData: LiveData<Pair<EventProgramItem, Int>> get() = addToScheduleLiveData

    private val addToScheduleMutable = MutableLiveData<Pair<EventProgramItem, Int>>()
    private val addToScheduleLiveData = addToScheduleMutable

    private val sessionErrorMutable = MutableLiveData<String>()
    private val sessionErrorLiveData = sessionErrorMutable

    private val sessionPermissionErrorMutable = MutableLiveData<Int>()
    private val sessionPermissionErrorLiveData = sessionPermissionErrorMutable

    private val messageMutable = MutableLiveData<String>()
    private val messageLiveData = messageMutable

    private val _applicationCallbackLiveData = applicationCallback.getEvents()
    val applicationCallbackLiveData = _applicationCallbackLiveData

    val datesSelectedLiveData = _datesLiveData
    /**
     * This public name carries the permission error values from the use case.
     */
    val loadingState: LiveData<Int> get() = sessionPermissionErrorLiveData

    val settingsTitleRes2: Int
        get() = sessionLiveData.value?.getSettings()?.getSecondTitleValue().toIntValue()
    val settingsDescRes2: Int
        get() = sessionLiveData.value?.getSettings()?.getSecondDescriptionValue().toIntValue()

    private fun refreshAgenda() = viewModelScope.launch {
        eventProgramUseCase.refresh(selectedSessionId)
    }

    private fun getTodayOrUpcomingDate(list: List<EventProgramItem>): Date? {
        return timeDateUseCase.findTodayOrUpcomingDate(list)
    }

    private fun onDatesLoaded(list: List<EventProgramItem>) {
        eventProgramMutable.value = list
    }

    private fun onEventProgramLoaded(list: List<EventProgramItem>) {
        // Only replaces the list inside an existing model. If no model has been set yet, the value
        // stays null and the new list is dropped.
        sessionsMutable.value = sessionsMutable.value?.copy(eventPrograms = list)
    }

    private fun onEventProgramNullOrEmpty() {
        datesMutable.value = Unit
    }

    private fun onEventProgramWithDateLoaded(
        list: List<EventProgramItem>,
        date: Date,
        query: String?,
    ) {
        val isSearchAggregationEnabled = eventProgramUseCase.hasActiveFilters()
        // A query counts as a search only when it is not blank. Active filters or a selected
        // session put the screen in search mode too.
        val isSearch =
            isSearchAggregationEnabled || !query.isNullOrBlank() || hasSession
        sessionsMutable.value = EventProgramUIModel(
            eventPrograms = list,
            areFiltersApplied = isSearch,
            shouldShowAds = isBannerAdEnabled && (!isSearch || hasSession)
        )
        // Set after the model, so date observers run once the new list is already published.
        dateMutable.value = date
    }

    private fun onSessionError(message: String) {
        sessionErrorMutable.value = message
    }

    private fun onSessionLimitReached(size: Int) {
        sessionLimitReachedMutable.value = size
    }

    private fun onSessionPermissionMissing() {
        sessionPermissionMissingMutable.value = Unit
    }

    private fun onSessionPermissionError(msg: Int) {
        sessionPermissionErrorMutable.value = msg
    }

    fun setAgendaDataOnToggle(isSearch: Boolean) {
        if (isSearch) reloadAgenda() else
            eventProgramUseCase.showEventProgram(
                hasSession,
                ::onEventProgramWithDateLoaded,
                ::onDatesLoaded,
                ::getTodayOrUpcomingDate
            )
    }

    fun loadEventProgram(
        isReloadRequested: Boolean = false,
        query: String? = null,
    ) = viewModelScope.launch {
        // A reload passes a random value in 0..99999, while a plain load passes null.
        val timestamp = if (isReloadRequested) Random.nextInt(0, 100000) else null
        eventProgramUseCase.loadEventProgram(
            selectedSessionId,
            ::onEventProgramWithDateLoaded,
            ::onEventProgramNullOrEmpty,
            ::onDatesLoaded,
            ::getTodayOrUpcomingDate,
            query,
            timestamp
        )
    }

    fun selectDate(date: Date) {
        eventProgramUseCase.selectDate(date, ::onEventProgramLoaded)
    }

    val daysCount: Int
        get() = eventProgramUseCase.getDaysCount()

    fun getBannerAdd(location: AdLocation): BannerAdInfo? {
        val add = adsContainerRepository.getBannerAd(location)
        viewModelScope.launch {
            add?.let { cdpTrackingBannerAddsUseCase.trackImpression(it) }
        }
        return add
    }

    private val isBannerAdEnabled: Boolean
        get() = adsContainerRepository.isBannerEnabled(AdLocation.EVENT_AGENDA)

    fun isUserSpeakerInEventProgram(item: EventProgramItem): Boolean {
        // Without a loaded user or user id this is false.
        return userLiveData.value?.getUserId()?.let {
            item.isContributor(it)
        } ?: false
    }

    fun reloadAgenda(isReloadRequested: Boolean = false) {
        loadingMutable.value = true
        loadEventProgram(isReloadRequested)
        refreshAgenda()
        loadingMutable.value = false
    }

    fun trackBannerAdd(add: BannerAdInfo) = viewModelScope.launch {
        // Both fields must be non-null before the `!!` below. The CDP click is tracked either way.
        val isTracked = listOf(add.contentType, add.name).all { it != null }
        if (isTracked) {
            adsContainerRepository.trackBannerClick(
                addId = add.id,
                type = add.contentType!!,
                name = add.name!!
            )
        }
        cdpTrackingBannerAddsUseCase.trackClick(add)
    }

    private fun addToSchedule(item: EventProgramItem) = viewModelScope.launch {
        // The analytics call runs only for ids that parse as Long; other ids skip it but still
        // show the message.
        item.getId()?.toLongOrNull()?.let {
            cdpTrackingActionUseCase.trackAddToSchedule(it, "event_agenda")
        }
        dictionaryLiveData.value?.sessionScreenAddToScheduleSuccess?.let {
            messageMutable.value = it
        }
    }

    private fun removeFromSchedule(item: EventProgramItem) = viewModelScope.launch {
        item.getId()?.toLongOrNull()?.let {
            cdpTrackingActionUseCase.trackRemoveFromSchedule(it, "event_agenda")
        }
        dictionaryLiveData.value?.sessionScreenRemoveFromScheduleSuccess?.let {
            messageMutable.value = it
        }
    }

    fun addOrRemove(item: EventProgramItem, adapterPosition: Int) =
        viewModelScope.launch {
            // Speakers cannot remove their own session, so they get the tooltip text instead. It
            // is empty when no translation is loaded.
            val isUserSpeakerInEventProgram = item.isContributor(userLiveData.value?.getUserId())
            if (isUserSpeakerInEventProgram) {
                messageMutable.value =
                    dictionaryLiveData.value?.tooltipScheduleDisabledSpeaker.orEmpty()
            } else {
                eventProgramUseCase.removeFromSchedule(
                    item, adapterPosition,
                    { removeFromSchedule(item) },
                    ::onSessionError,
                    ::onSessionPermissionError
                )
            }
            // Emitted on both branches, so the view can refresh that adapter position whatever the
            // outcome.
            addToScheduleMutable.value = Pair(item, adapterPosition)
        }

    fun addOrRemoveWithPermissionCheck(item: EventProgramItem, adapterPosition: Int) = viewModelScope.launch {
        eventProgramUseCase.addToSchedule(
            item,
            adapterPosition,
            { addToSchedule(item) },
            ::onSessionLimitReached,
            ::onSessionPermissionMissing,
            ::onSessionError,
            ::onSessionPermissionError
        )
        // Emitted after addToSchedule returns, whether it succeeded or reported an error.
        addToScheduleMutable.value = Pair(item, adapterPosition)
    }

    fun searchSessions(query: String) = viewModelScope.launch {
        loadEventProgram(query = query)
    }

    fun setSession(id: Int, title: String) {
        selectedSessionId = id
        this.title = title
    }

    fun getTitle(): String = title

    fun clearSessions() {
        // postValue applies the change later on the main thread. With no model yet this posts
        // null.
        sessionsMutable.postValue(
            sessionsMutable.value?.copy(
                areFiltersApplied = false
            )
        )
        eventProgramUseCase.clearFilters()
    }

    /**
     * Locked only when the calendar sync prompt has not been shown, subscription is allowed and a
     * session is selected.
     */
    val isSessionScreenLocked: Boolean
        get() = !sharedPref.isCalendarSyncShown()
                && properties.isCalendarSubscriptionAllowed2() && hasSession

    fun setFirstLoad(flag: Boolean) {
        isLoading = flag
    }

    fun getFirstLoad() = isLoading

    fun hasSessionId() = hasSession


    fun loadContributorState() = viewModelScope.launch {
        // A missing container counts as disabled, so the flag becomes false.
        setFirstLoad(containerRepository.getContainer()?.isEnabled() == true)
    }
}
