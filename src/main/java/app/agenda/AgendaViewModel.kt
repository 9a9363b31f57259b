/*
 * Backs the agenda screen by asking EventProgramUseCase to load, filter, search and change the
 * programme, passing its private on... methods as callbacks. Those callbacks write into private
 * MutableLiveData fields, which the screen observes through read-only LiveData views. The selected
 * session id, set through setSession, drives hasSession. The use case is told about hasSession,
 * and it changes how results are flagged, whether ads show and whether the screen is locked.
 * Schedule actions run in viewModelScope, send tracking events and emit a toast text plus the
 * touched item with its adapter position.
 */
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
import app.ad.AdState
import com.zenredor.data.AppConfig
import com.zenredor.data.SharedPref
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import container.ContainerEntity as ChangeEvent
import app.schedule.time.TimeDateUseCase
import app.tracking.CdpTrackingActionUseCase
import app.tracking.CdpTrackingBannerAddsUseCase
import app.container.ContainerRepository
import app.eventprogram.EventProgramUseCase
import app.callback.ApplicationCallback
import dagger.hilt.android.lifecycle.HiltViewModel
import ui.tint.parseColor
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.random.Random

/**
 * Hilt injects every argument; dictionary, userRepository and applicationCallback are only read
 * during construction to obtain their LiveData.
 */
@HiltViewModel
class AgendaViewModel @Inject constructor(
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

    /**
     * Mirrors selectedSessionId != -1 and is only changed by that property's setter, so the two
     * stay in step.
     */
    private var hasSession = false
    /**
     * -1 means no session is chosen; the setter is private, so setSession is the only outside way
     * to change it.
     */
    var selectedSessionId = -1
        private set(value) {
            field = value
            hasSession = field != -1
            // The use case is told on every assignment, even when the same id is set again.
            eventProgramUseCase.setSessionSelected(hasSession)
        }

    private var title: String = ""
    private var isLoading = false

    val dictionaryLiveData: LiveData<Translation> = dictionary.translations
    /**
     * distinctUntilChanged stops observers from being called again when the container emits an
     * equal value.
     */
    private val sessionLiveData: LiveData<AdState?> = containerRepository.containerLiveData.distinctUntilChanged()
    val userLiveData: LiveData<ChangeEvent?> = userRepository.userLiveData
    val settingsLiveData = sessionLiveData
    /**
     * Read from the container's current value on each access, so the colour follows the latest
     * theme without an observer.
     */
    val dialogBackgroundColor: Int
        get() = sessionLiveData.value?.themeColors?.backgroundColor.parseColor()
    val dialogTextColor: Int
        get() = sessionLiveData.value?.themeColors?.textColor.parseColor()

    private val eventProgramMutable = MutableLiveData<List<Date>>()
    private val _eventProgramLiveData: LiveData<List<Date>> = eventProgramMutable

    /**
     * Holds the model built by onEventProgramWithDateLoaded; later partial updates copy it instead
     * of replacing it.
     */
    private val sessionsMutable = MutableLiveData<EventProgramUIModel>()
    private val _sessionsLiveData: LiveData<EventProgramUIModel> = sessionsMutable
    /** The date selected in the date strip. */
    val selectedDateLiveData: LiveData<Date?> get() = _dateLiveData

    private val dateMutable = MutableLiveData<Date?>()
    private val _dateLiveData = dateMutable
    /** The days of the programme, for the date strip. */
    val datesLiveData get() = _eventProgramLiveData

    /**
     * Carries no data, since a Unit emission by itself signals an empty programme.
     */
    private val datesMutable = MutableLiveData<Unit>()
    private val _datesLiveData: LiveData<Unit> = datesMutable
    /** The session error messages. */
    val errorLiveData: LiveData<String> get() = sessionErrorLiveData

    private val loadingMutable = MutableLiveData<Boolean>()
    val refreshingLiveData: LiveData<Boolean> = loadingMutable
    /** The EventProgramUIModel values built in onEventProgramWithDateLoaded. */
    val eventProgramLiveData = _sessionsLiveData


    /**
     * Carries the Int the use case hands to onSessionLimitReached.
     */
    private val sessionLimitReachedMutable = MutableLiveData<Int>()
    /** Adapter positions to redraw after the session limit stopped an add. */
    val itemChangedLiveData: LiveData<Int> = sessionLimitReachedMutable
    /** The user-facing messages set after schedule changes. */
    val toastMessageLiveData: LiveData<String> get() = messageLiveData

    private val sessionPermissionMissingMutable = MutableLiveData<Unit>()
    val joinErrorEvent: LiveData<Unit> = sessionPermissionMissingMutable
    /** The (item, adapter position) pairs emitted after each schedule action. */
    val itemUpdateLiveData: LiveData<Pair<EventProgramItem, Int>> get() = addToScheduleLiveData

    /**
     * Set after every schedule action, whatever its outcome, so the row at that position can be
     * rebound.
     */
    private val addToScheduleMutable = MutableLiveData<Pair<EventProgramItem, Int>>()
    private val addToScheduleLiveData = addToScheduleMutable

    private val sessionErrorMutable = MutableLiveData<String>()
    private val sessionErrorLiveData = sessionErrorMutable

    private val sessionPermissionErrorMutable = MutableLiveData<Int>()
    private val sessionPermissionErrorLiveData = sessionPermissionErrorMutable

    private val messageMutable = MutableLiveData<String>()
    private val messageLiveData = messageMutable

    /** Whether the backend can be reached; the filter button follows it. */
    private val _applicationCallbackLiveData = applicationCallback.getConnectionState()
    val filterEnabledLiveData = _applicationCallbackLiveData

    /** Emits when the programme came back empty. */
    val emptyStateEvent = _datesLiveData
    /** Adapter positions to redraw after a permission error from the use case. */
    val itemRefreshLiveData: LiveData<Int> get() = sessionPermissionErrorLiveData

    val dialogButtonColor: Int
        get() = sessionLiveData.value?.themeColors?.primaryColor.parseColor()
    val dialogButtonTextColor: Int
        get() = sessionLiveData.value?.themeColors?.onPrimaryColor.parseColor()

    /**
     * Passed as a function reference so the use case can ask TimeDateUseCase for the starting day
     * once the dates are known.
     */
    private fun getTodayOrUpcomingDate(list: List<Date>): Date? {
        return timeDateUseCase.findNextDate(list)
    }

    private fun onDatesLoaded(list: List<Date>) {
        eventProgramMutable.value = list
    }

    /**
     * Replaces only the list inside the current model; if no model exists yet, the value stays
     * null and the list is dropped.
     */
    private fun onEventProgramLoaded(list: List<EventProgramItem>) {
        sessionsMutable.value = sessionsMutable.value?.copy(eventPrograms = list)
    }

    private fun onEventProgramNullOrEmpty() {
        datesMutable.value = Unit
    }

    /**
     * Builds a fresh model for the day. With no active filters, a blank query, no session and a
     * banner available, areFiltersApplied is false and shouldShowAds true. With the query "ai" and
     * no session, they become true and false. With a session selected, areFiltersApplied is true
     * but ads still show when a banner exists.
     */
    private fun onEventProgramWithDateLoaded(
        list: List<EventProgramItem>,
        date: Date,
        query: String?,
    ) {
        val isSearchAggregationEnabled = eventProgramUseCase.hasActiveFilters()
        val isSearch =
            isSearchAggregationEnabled || !query.isNullOrBlank() || hasSession
        sessionsMutable.value = EventProgramUIModel(
            eventPrograms = list,
            areFiltersApplied = isSearch,
            shouldShowAds = isBannerAdEnabled && (!isSearch || hasSession)
        )
        // Set after the model, so date observers are notified after list observers.
        dateMutable.value = date
    }

    private fun onSessionError(message: String) {
        sessionErrorMutable.value = message
    }

    private fun onSessionLimitReached(size: Int) {
        sessionLimitReachedMutable.value = size
    }

    /** The backend's message for a session that is full or overlaps the schedule, as a toast. */
    private fun onSessionConflict(message: String) {
        messageMutable.value = message
    }

    private fun onSessionPermissionMissing() {
        sessionPermissionMissingMutable.value = Unit
    }

    private fun onSessionPermissionError(msg: Int) {
        sessionPermissionErrorMutable.value = msg
    }

    /**
     * True reloads through reloadAgenda with the spinner. False only redisplays the data through
     * showEventProgram, which is given no empty-result callback.
     */
    fun setAgendaDataOnToggle(isSearch: Boolean) {
        if (isSearch) reloadAgenda() else
            eventProgramUseCase.showEventProgram(
                hasSession,
                ::onEventProgramWithDateLoaded,
                ::onDatesLoaded,
                ::getTodayOrUpcomingDate
            )
    }

    @JvmOverloads
    fun loadEventProgram(
        isReloadRequested: Boolean = false,
        query: String? = null,
    ) = viewModelScope.launch {
        // A reload passes a new random value in 0..99999 to the use case; an ordinary load passes
        // null.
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

    /** Number of filter values applied, for the filter button's badge. */
    val filterCount: Int
        get() = eventProgramUseCase.getFilterCount()

    /**
     * Returns the banner at once and tracks the impression in a separate coroutine; nothing is
     * tracked when the repository has no banner.
     */
    fun getBannerAdd(location: AdLocation): BannerAdInfo? {
        val add = adsContainerRepository.nextBanner(location)
        viewModelScope.launch {
            add?.let { cdpTrackingBannerAddsUseCase.trackImpression(it) }
        }
        return add
    }

    /**
     * Computed on each read, so each built model reflects the repository's current EVENT_AGENDA
     * state.
     */
    private val isBannerAdEnabled: Boolean
        get() = adsContainerRepository.hasBanner(AdLocation.EVENT_AGENDA)

    /**
     * False when no user is loaded or the user has no id.
     */
    fun isUserSpeakerInEventProgram(item: EventProgramItem): Boolean {
        return userLiveData.value?.userId?.let {
            item.isContributor(it)
        } ?: false
    }

    /**
     * Turns the refresh indicator on, then off when the load job completes, whether it finished,
     * failed or was cancelled. postValue is used because the completion handler is not bound to
     * the main thread.
     */
    fun reloadAgenda(isReloadRequested: Boolean = false) {
        loadingMutable.value = true
        // The spinner stops when the load has finished, not as soon as it started.
        loadEventProgram(isReloadRequested).invokeOnCompletion { loadingMutable.postValue(false) }
    }

    /**
     * The click is posted to the repository only when both contentType and name are non-null,
     * which the !! below relies on; the CDP click is tracked in every case.
     */
    fun trackBannerAdd(add: BannerAdInfo) = viewModelScope.launch {
        val isTracked = listOf(add.contentType, add.name).all { it != null }
        if (isTracked) {
            adsContainerRepository.postBannerClick(
                bannerId = add.id,
                mediaType = add.contentType!!,
                action = add.name!!
            )
        }
        cdpTrackingBannerAddsUseCase.trackClick(add)
    }

    /**
     * Tracking needs an id that parses as a Long; otherwise it is skipped. The success toast is
     * set only once translations have loaded.
     */
    private fun addToSchedule(item: EventProgramItem) = viewModelScope.launch {
        item.getId()?.toLongOrNull()?.let {
            cdpTrackingActionUseCase.trackAddToSchedule(it, "event_agenda")
        }
        dictionaryLiveData.value?.sessionScreenAddToScheduleSuccess?.let {
            messageMutable.value = it
        }
    }

    /**
     * Mirrors addToSchedule, using the remove tracking event and message.
     */
    private fun removeFromSchedule(item: EventProgramItem) = viewModelScope.launch {
        item.getId()?.toLongOrNull()?.let {
            cdpTrackingActionUseCase.trackRemoveFromSchedule(it, "event_agenda")
        }
        dictionaryLiveData.value?.sessionScreenRemoveFromScheduleSuccess?.let {
            messageMutable.value = it
        }
    }

    /**
     * If the user contributes to the item, they get the speaker tooltip, or an empty string before
     * translations load. Otherwise the item goes to the use case's removeFromSchedule, which
     * reports success to removeFromSchedule here and failures to the error callbacks.
     */
    fun addOrRemove(item: EventProgramItem, adapterPosition: Int) =
        viewModelScope.launch {
            val isUserSpeakerInEventProgram = item.isContributor(userLiveData.value?.userId)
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
            // Emitted in both branches, so the row is redrawn either way.
            addToScheduleMutable.value = Pair(item, adapterPosition)
        }

    /**
     * Gives the use case one callback per outcome: success, session limit, missing permission,
     * error, permission error and conflict. Each outcome feeds its own LiveData.
     */
    fun addOrRemoveWithPermissionCheck(item: EventProgramItem, adapterPosition: Int) = viewModelScope.launch {
        eventProgramUseCase.addToSchedule(
            item,
            adapterPosition,
            { addToSchedule(item) },
            ::onSessionLimitReached,
            ::onSessionPermissionMissing,
            ::onSessionError,
            ::onSessionPermissionError,
            ::onSessionConflict
        )
        // Emitted whatever outcome the use case reported.
        addToScheduleMutable.value = Pair(item, adapterPosition)
    }

    /**
     * Searching never requests a reload, so the use case receives null instead of a random value.
     */
    fun searchSessions(query: String) = viewModelScope.launch {
        loadEventProgram(query = query)
    }

    /**
     * Assigning the id also updates hasSession and informs the use case, through the setter.
     */
    fun setSession(id: Int, title: String) {
        selectedSessionId = id
        this.title = title
    }

    fun getTitle(): String = title

    /**
     * The filter flag is cleared with postValue, so it lands after the current main-thread work;
     * with no model yet, null is posted.
     */
    fun clearSessions() {
        sessionsMutable.postValue(
            sessionsMutable.value?.copy(
                areFiltersApplied = false
            )
        )
        eventProgramUseCase.clearFilters()
    }

    /**
     * True only when the calendar-sync prompt has not been shown, calendar subscription is allowed
     * and a session is selected.
     */
    val isSessionScreenLocked: Boolean
        get() = !sharedPref.isCalendarSyncShown()
                && properties.isCalendarSubscriptionAllowed() && hasSession

    /**
     * Stores into isLoading, which getFirstLoad reads back.
     */
    fun setFirstLoad(flag: Boolean) {
        isLoading = flag
    }

    fun getFirstLoad() = isLoading

    fun hasSessionId() = hasSession


    /**
     * The flag becomes true only when the ad state exists and is virtual; a null or non-virtual
     * state gives false.
     */
    fun loadContributorState() = viewModelScope.launch {
        setFirstLoad(containerRepository.getAdState()?.isVirtual == true)
    }
}
