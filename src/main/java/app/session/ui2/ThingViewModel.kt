/*
 * Holds one thing-detail screen's state, including connection, contact, user, leads, score and
 * answer results, as read-only LiveData. Each value is backed by a private mutable holder that
 * only this class writes. Public methods launch coroutines in viewModelScope that call
 * ThingUseCase, ThingRepository and the tracking use cases, passing private callbacks by
 * reference. Those callbacks store results or error strings in the holders. Several loaders read
 * userState and translations as they stand when called, so they depend on earlier loads having
 * filled them. Ad checks read the latest container value and delegate to AdsPolicy.
 */
package app.session.ui2

import app.ad.AdState
import ads.AdsPolicy
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import at.intros.api.models.Connection
import at.intros.api.models.ConnectionStatus
import at.intros.api.models.User
import at.intros.api.models.meeting.MeetingLimitInfo
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import app.container.ContainerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import thing.ThingConnectionAndContact
import app.connection.ThingRepository
import app.thing.ThingUseCase
import app.tracking.CdpTrackingActionUseCase
import app.tracking.CdpTrackingLeadNotesUseCase
import app.tracking.CdpTrackingScreenViewUseCase

@HiltViewModel
class ThingViewModel @Inject constructor(
    containerRepository: ContainerRepository,
    private val thingUseCase: ThingUseCase,
    private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
    private val cdpTrackingScreenViewUseCaseImpl: CdpTrackingScreenViewUseCase,
    private val cdpTrackingLeadNotesUseCase: CdpTrackingLeadNotesUseCase,
    private val thingRepository: ThingRepository,
    dictionary: TranslationRepository
) : ViewModel() {

    /**
     * Translations come straight from the repository. getAccessTranslation, loadUser and the toast
     * helpers read its current value, falling back to a literal or null until it has loaded.
     */
    private val _translations: LiveData<Translation> = dictionary.translations
    val translations: LiveData<Translation>
        get() = _translations

    private val _connectionState = MutableLiveData<ThingConnectionAndContact?>()
    val connectionState: LiveData<ThingConnectionAndContact?>
        get() = _connectionState

    private val _contactErrorState = MutableLiveData<String>()
    val contactErrorState: LiveData<String>
        get() = _contactErrorState

    private val _connectionStatus = MutableLiveData<Connection>()
    val connectionStatus: LiveData<Connection>
        get() = _connectionStatus

    private val _connectionErrorState = MutableLiveData<String>()
    val connectionErrorState: LiveData<String>
        get() = _connectionErrorState

    private val _userState = MutableLiveData<User?>()
    val userState: LiveData<User?>
        get() = _userState

    private val _userHybridStatusState = MutableLiveData<Pair<Boolean, String>>()
    val userHybridStatusState: LiveData<Pair<Boolean, String>>
        get() = _userHybridStatusState

    /**
     * Exposed as loadingStateView; set true at the start and false at the end of the launched
     * connection and answer coroutines.
     */
    private val _loadingState = MutableLiveData<Boolean>()

    val loadingStateView: LiveData<Boolean>
        get() = _loadingState

    private val _leadsState = MutableLiveData<Boolean>()
    val leadsState: LiveData<Boolean>
        get() = _leadsState

    private val _skipRemovedState = MutableLiveData<Boolean>()
    val skipRemovedState: LiveData<Boolean>
        get() = _skipRemovedState

    private val _currentScoreDisplayState = MutableLiveData<Int>()
    val currentScoreDisplay: LiveData<Int>
        get() = _currentScoreDisplayState

    private val _postContactErrorState = MutableLiveData<String?>()
    val postContactErrorState: LiveData<String?>
        get() = _postContactErrorState

    /**
     * Written by onAnswerInterestedWithMessageSuccess and loadUserAndScore; every write re-runs
     * the switchMap below.
     */
    private val _interested = MutableLiveData<Boolean>()

    // True only when the current user answered yes and the interest flag is set
    private val _canInteractState = _interested.switchMap { interestedValue ->
      val user = userState.value
      // userState is read once per _interested change and is not observed, so a later user update
      // alone does not recompute the result. Example: didAnswerYes 1 with interested true gives
      // true, didAnswerYes 0 gives false, and a null user gives false.
      val canInteract = if (user != null) {
        val didAnswerYes = user.didAnswerYes == 1
        didAnswerYes && interestedValue   } else {
        false
      }
      // Each emission wraps the single computed Boolean in a fresh LiveData that switchMap
      // switches to.
      MutableLiveData(canInteract)
    }
    val canInteractState: LiveData<Boolean>
        get() = _canInteractState

    private val _flagState = MutableLiveData<Unit>()
    val flagState: LiveData<Unit>
        get() = _flagState

    private val _interestedDisplay = MutableLiveData<Boolean>()
    val interestedDisplay: LiveData<Boolean>
        get() = _interestedDisplay

    private val _pendingMeetingsState = MutableLiveData<Unit>()
    val pendingMeetingsState: LiveData<Unit>
        get() = _pendingMeetingsState

  private val _accessErrorDialogState = MutableLiveData<Int>()
  val accessErrorDialogState: LiveData<Int>
    get() = _accessErrorDialogState

    private val _accessErrorState = MutableLiveData<String>()
    val accessErrorState: LiveData<String>
        get() = _accessErrorState

    private val _errorState = MutableLiveData<String>()
    val errorState: LiveData<String>
        get() = _errorState

    /**
     * Read synchronously by getMeetingsAvailable, canInteract, canSwipe and isVirtualAvailable,
     * and returned as-is by getAdState.
     */
    private val adState = containerRepository.containerLiveData

    private fun onError(error: String) {
        _errorState.value = error
    }

    private fun onContactSuccess(result: ThingConnectionAndContact) {
        _connectionState.value = result
    }

    private fun onConnectionError(error: String) {
        _connectionErrorState.value = error
    }

    private fun onContactError(error: String) {
        _contactErrorState.value = error
    }

    private fun onLeadsSuccess(result: Boolean) {
        _leadsState.value = result
    }

    private fun onAnswerInterestedWithMessageSuccess(result: Boolean) {
        _interested.value = result
        _interestedDisplay.value = result
    }

    private fun onCurrentScore(score: Int) {
        _currentScoreDisplayState.value = score
    }

    private fun onUserHybridStatus(result: Pair<Boolean, String>) {
        _userHybridStatusState.value = result
    }

    /**
     * Maps an access kind to its translated label. Example: "hybrid" yields
     * meetingsAvailableHybrid once translations exist, otherwise the literal. Any unmatched string
     * yields the literal. Passed to getUserHybridStatus in loadUser.
     */
    private fun getAccessTranslation(error: String): String {
        return when (error) {
            ACCESS_IN_PERSON -> _translations.value?.meetingsAvailableInPerson ?: "Available to meet virtually only"
            ACCESS_VIRTUAL -> _translations.value?.meetingsAvailableVirtual ?: "Available to meet virtually only"
            ACCESS_HYBRID -> _translations.value?.meetingsAvailableHybrid ?: "Available to meet virtually only"
            else -> "Available to meet virtually only"
        }
    }

    /**
     * Runs refreshThing first, then starts loadConnectionAndContact, which launches its own
     * coroutine.
     */
    fun loadRecommendedThings(id: Long) = viewModelScope.launch {
        thingRepository.refreshThing(id)
        loadConnectionAndContact(id)
    }

    /**
     * userCanSwipe is null and isUser false when no user has been stored yet by loadUserDetails.
     */
    private fun loadConnectionAndContact(id: Long) = viewModelScope.launch {
        _loadingState.value = true
        val userCanSwipe = userState.value?.isCanSwipe
        val isUser = userState.value?.isUser == true
        // Results arrive through callbacks: the combined connection and contact, or one of two
        // error strings. Loading is cleared once this call returns.
        thingUseCase.getConnectionAndContact(id, userCanSwipe, isUser, ::onContactSuccess, ::onConnectionError, ::onContactError)
        _loadingState.value = false
    }

    private fun loadLeads(id: Long) = viewModelScope.launch {
        // onCurrentScore stores the score, and onTeamLoginSuccess starts lead-notes tracking for
        // the given id.
        thingUseCase.getLeads(id, ::onLeadsSuccess, ::onCurrentScore, ::onTeamLoginSuccess)
    }

    /**
     * Passed to removeConnection for the CONNECTED case. It sends an empty answer and, on success,
     * posts the block toast.
     */
    private fun onRemoveInterestedBlockedUser(id: Long, canInteract: Boolean) = viewModelScope.launch {
        thingUseCase.answer(id, "", canInteract, onSuccess = { postBlockedToast() }, onError = ::onError)
    }

    /**
     * Used for the INTERESTED case. It tracks the removal first, then sends the empty answer in a
     * separate child coroutine.
     */
    private fun onRemoveInterestedBlockedUserSuccess(id: Long, canInteract: Boolean) = viewModelScope.launch {
        cdpTrackingActionUseCase.trackInterestRemoved(id, "thing")
        viewModelScope.launch {
            thingUseCase.answer(id, "", canInteract, onSuccess = { postBlockedToast() }, onError = ::onError)
        }
    }

    /**
     * canInteract chooses between interest-removed and skip-removed tracking. Afterwards the
     * returned connection is published and skipRemovedState signals the change.
     */
    private fun onRemoveSkipInterestedSuccess(connection: Connection, canInteract: Boolean, id: Long) = viewModelScope.launch {
        if (canInteract) {
            cdpTrackingActionUseCase.trackInterestRemoved(id, "thing")
        } else {
            cdpTrackingActionUseCase.trackSkipRemoved(id, "thing")
        }
        _connectionStatus.value = connection
        _skipRemovedState.value = true
    }

    /**
     * Flags the user; the success callback posts the flag toast. The flagged event is tracked
     * after flagUser returns.
     */
    fun loadLeadsCurrent(id: Long) = viewModelScope.launch {
        thingRepository.flagUser(id, ::onFlagUserSuccess)
        cdpTrackingActionUseCase.trackFlagged(id, "thing")
    }

    /**
     * Both loaders launch their own coroutines, so their completion order is not fixed.
     */
    fun loadThingUser(id: Long) = viewModelScope.launch {
        loadUserDetails(id)
        loadLeads(id)
    }

    private fun postAccessError(error: String) {
        _accessErrorState.value = error
    }

    private fun onTeamLoginSuccess(id: Long) = viewModelScope.launch {
        cdpTrackingLeadNotesUseCase.trackLeadNotes(id)
    }

    private fun loadUserDetails(id: Long) = viewModelScope.launch {
        // The first callback drops its first argument and forwards only the error as an access
        // error. The remaining callbacks report contact and connection outcomes as in
        // loadConnectionAndContact.
        val result = thingUseCase.getUser(
            id,
            { _, error -> postAccessError(error) },
            ::onContactSuccess,
            ::onConnectionError,
            ::onContactError
        )
        // A null result leaves the previously stored user in place.
        result?.let { _userState.value = it }
    }

    fun loadMeetingLimit() = viewModelScope.launch {
        // A null result ends the coroutine with no further state change; any error goes through
        // onError.
        val pair: MeetingLimitInfo = thingRepository.getMeetingLimit(::onError) ?: return@launch
        // With pending meetings only a signal is posted. Otherwise the limit value is sent so the
        // dialog can show it.
        if (pair.hasGotPendingMeetings()) {
            _pendingMeetingsState.value = Unit
        } else {
            _accessErrorDialogState.value = pair.pendingMeetingsLimit
        }
    }

    // Called once an answer was sent; the flag tells whether the answer was "interested"
    private fun loadUserAndScore(id: Long, canInteract: Boolean) = viewModelScope.launch {
        // Updating _interested re-evaluates canInteractState, and flagState emits once for the
        // screen to react.
        _interested.value = canInteract
        _flagState.value = Unit
        if (canInteract) {
            cdpTrackingActionUseCase.trackInterested(id, "thing", false)
        } else {
            cdpTrackingActionUseCase.trackNotInterested(id, "thing", false)
        }
    }

    fun loadUserById(id: Long?) = viewModelScope.launch {
        if (id != null) {
            cdpTrackingScreenViewUseCaseImpl.trackScreenView(id)
        }
    }

    /**
     * Returns 0 until the container has emitted a state.
     */
    fun getMeetingsAvailable(): Long {
        return adState.value?.meetingsAvailable ?: 0L
    }

    fun canInteract(): Boolean {
        // The elvis return makes this and the next two checks report false while no ad state
        // exists.
        return AdsPolicy.canInteract(adState.value ?: return false)
    }

    fun canSwipe(): Boolean {
        return AdsPolicy.canSwipe(adState.value ?: return false)
    }

    fun isVirtualAvailable(): Boolean {
        return AdsPolicy.isVirtualAvailable(adState.value ?: return false)
    }

    /**
     * Posts null if translations have not loaded yet.
     */
    private fun onFlagUserSuccess() {
        _postContactErrorState.value = _translations.value?.mobileFlagProfileToast
    }

  /**
   * Shared success path for the empty-answer calls. It emits flagState and then the block toast
   * text.
   */
  private fun postBlockedToast() {
    _flagState.value = Unit
    _postContactErrorState.value = _translations.value?.mobileBlockProfileToast
  }

  /**
   * On success the use case calls back with the connection, canInteract and id used for tracking
   * and status updates.
   */
  fun sendAnswer(id: Long, answer: String) = viewModelScope.launch {
      _loadingState.value = true
      thingUseCase.removeSkipInterested(id, answer, ::onRemoveSkipInterestedSuccess, ::onError)
      _loadingState.value = false
  }

  fun sendInterested(id: Long, answer: String, canInteract: Boolean) = viewModelScope.launch {
      _loadingState.value = true
      // The Boolean passed to onSuccess becomes loadUserAndScore's canInteract, which decides
      // between interested and not-interested tracking.
      thingUseCase.answer(id, answer, canInteract, onSuccess = { loadUserAndScore(id, it) }, onError = ::onError)
      _loadingState.value = false
  }

  fun sendInterestedWithMessage(id: Long, canInteract: Boolean, message: String) = viewModelScope.launch {
      _loadingState.value = true
      // On success both _interested and interestedDisplay receive the result.
      thingUseCase.answerWithMessage(id, canInteract, message, ::onAnswerInterestedWithMessageSuccess, ::onError)
      _loadingState.value = false
  }

  fun sendInterestedOrSkip(id: Long, canInteract: Boolean) = viewModelScope.launch {
        _loadingState.value = true
        // The branch follows the current connection status; a null connectionState or connection
        // falls through to the plain empty answer.
        when (connectionState.value?.connection?.status) {
          ConnectionStatus.CONNECTED -> thingRepository.removeConnection(id, canInteract, ::onRemoveInterestedBlockedUser)
          ConnectionStatus.INTERESTED -> thingUseCase.answerInterested(id, "yes", canInteract, ::onRemoveInterestedBlockedUserSuccess, ::onError)
          else              -> thingUseCase.answer(id, "", canInteract, onSuccess = { postBlockedToast() }, onError = ::onError)
        }

        // Runs after whichever branch ran, so the status shows SKIPPED and skipped is tracked even
        // if that branch reported an error.
        _connectionStatus.value = Connection(ConnectionStatus.SKIPPED)
        cdpTrackingActionUseCase.trackSkipped(id, "thing")
      _loadingState.value = false
  }

    fun loadUser(user: User) = viewModelScope.launch {
        // Falls back to the literal when translations are missing or lack the key.
        val virtualTranslate = translations.value?.meetingsAvailableVirtual
            ?: "Available to meet virtually only"
        thingUseCase.getUserHybridStatus(user, ::onUserHybridStatus, virtualTranslate, ::getAccessTranslation)
    }

   fun getAdState(): LiveData<AdState?> {
        return adState
    }

    companion object {
        /**
         * Matched against the error string in getAccessTranslation.
         */
        private const val ACCESS_IN_PERSON = "in_person"
        private const val ACCESS_VIRTUAL = "virtual"
        private const val ACCESS_HYBRID = "hybrid"
    }

}
