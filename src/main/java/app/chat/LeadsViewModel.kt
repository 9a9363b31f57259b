/*
 * Holds the state of a leads screen and exposes it as LiveData: teams, the current lead score, a
 * paged list of leads, errors, and one-shot Unit events. Public methods launch coroutines in
 * viewModelScope and pass LeadsUseCase private method references as callbacks, which post results
 * into the private MutableLiveData fields. Drafts are stored per team in a private
 * SharedPreferences file named after the package. fetchTeams gives syncTeams the loadLeadScores
 * callback, which publishes the teams and then the cached paging flow. Tracking calls to
 * CdpTrackingLeadNotesUseCase follow removals, draft clears, score fetches and team assignment.
 */
package app.chat

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import at.intros.api.models.teams.TeamData
import app.callback.ApplicationCallback
import com.zenredor.data.TranslationRepository
import app.container.ContainerRepository
import app.schedule.time.TimeDateRepository
import app.model.NoteItem as LeadEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.team.LeadsUseCase
import app.tracking.CdpTrackingLeadNotesUseCase
import com.zenredor.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class LeadsViewModel @Inject constructor(
    @ApplicationContext context: Context,
    dictionary: TranslationRepository,
    applicationCallback: ApplicationCallback,
    private val leadsUseCase: LeadsUseCase,
    private val timeDateRepository: TimeDateRepository,
    private val cdpTrackingLeadNotesUseCase: CdpTrackingLeadNotesUseCase,
    containerRepository: ContainerRepository
) : ViewModel() {

    companion object

    /**
     * The file name is built from the package name, so it stays separate from the app's other
     * preference files, and MODE_PRIVATE keeps it to this app.
     */
    private val dataPrefs: SharedPreferences = context.getSharedPreferences(
        "${context.packageName}:data", Context.MODE_PRIVATE
    )

    val containers = containerRepository.observeContainer().asLiveData()
    val dictionary = dictionary.translations
    /**
     * The colour is resolved once, at construction, and handed to observeLeadScores on every load.
     */
    private val accentColor = ContextCompat.getColor(context, R.color.accent)

    private val mutableTeams = MutableLiveData<List<TeamData?>?>()
    val teams: LiveData<List<TeamData?>?> = mutableTeams

    private val mutableLeadScore = MutableLiveData<Int?>()
    val leadScore: LiveData<Int?> = mutableLeadScore

    // Paged lead scores, cached in the view model's scope
    private val mutableLeadScoreResult = MutableLiveData<Flow<PagingData<LeadEntity>>?>()
    val leadScoreResult: LiveData<Flow<PagingData<LeadEntity>>?> = mutableLeadScoreResult

    /**
     * In the shown code this is only ever set to null, by clearLeadsScoreUpdate, which
     * updateLeadScore passes to setLeadScore.
     */
    private val mutableLeadSaved = MutableLiveData<Unit?>()
    val leadSaved: LiveData<Unit?> = mutableLeadSaved

    private val mutableLeadRemoved = MutableLiveData<Unit>()
    val leadRemoved: LiveData<Unit> = mutableLeadRemoved

    private val mutableScoreError = MutableLiveData<String>()
    val scoreError: LiveData<String> = mutableScoreError

    /**
     * Posted by checkTeamLogin when the team is logged in, and by submitLead once saveLead
     * returns.
     */
    private val mutableTeamLoginSuccess = MutableLiveData<Unit>()
    val teamLoginSuccess: LiveData<Unit> = mutableTeamLoginSuccess

    val appCallback = applicationCallback.getErrors()

    /**
     * postValue lets the callbacks run on any thread; if several errors are posted before the main
     * thread runs, observers get only the last one.
     */
    private fun postError(error: String) {
        mutableScoreError.postValue(error)
    }

    private fun postLeadRemoved() {
        mutableLeadRemoved.postValue(Unit)
    }

    /**
     * Does nothing for a null teamId. Otherwise it writes a null draft, which removes the key, and
     * then clears the tracked notes, in that order. The returned Job lets the caller wait for both
     * steps.
     */
    private fun clearDraft(teamId: Long?): Job {
        return viewModelScope.launch {
            if (teamId != null) {
                saveDraft(teamId, null)
                cdpTrackingLeadNotesUseCase.clearNotes(teamId)
            }
        }
    }

    private fun postLeadScore(score: Int?) {
        mutableLeadScore.postValue(score)
    }

    private fun clearLeadsScoreUpdate() {
        mutableLeadSaved.postValue(null)
    }

    /**
     * The message is a fixed English string and is not taken from the translations.
     */
    private fun postLeadsScoreUpdateFailed() {
        postError("Lead score update failed!")
    }

    private fun fetchLeadScore(teamId: Long): Job {
        return viewModelScope.launch {
            cdpTrackingLeadNotesUseCase.trackLeadScore(teamId)
        }
    }

    /**
     * The teams are posted before the paging flow, so observers can have them before the leads
     * arrive. cachedIn keeps the loaded pages in viewModelScope, so they are shared across
     * collectors and survive a configuration change. A null result from observeLeadScores is
     * posted as null.
     */
    private fun loadLeadScores(teams: List<TeamData?>, teamId: Long): Job {
        return viewModelScope.launch {
            mutableTeams.postValue(teams)
            val leadScores = leadsUseCase.observeLeadScores(
                teamId,
                accentColor,
                {},
                ::postError,
                ::postLeadScore,
                ::fetchLeadScore
            )
            mutableLeadScoreResult.postValue(leadScores?.cachedIn(viewModelScope))
        }
    }

    /**
     * Setting value directly requires the main thread; it clears the teams and the paged list at
     * once, so observers see null before the new sync posts anything.
     */
    fun fetchTeams(containerId: Long) {
        mutableTeams.value = null
        mutableLeadScoreResult.value = null
        viewModelScope.launch {
            leadsUseCase.syncTeams(
                containerId,
                ::loadLeadScores,
                {},
                ::postError,
                ::postLeadScore,
                ::fetchLeadScore
            )
        }
    }

    /**
     * Each team gets its own key; team 42 uses "leads_draft42". A null message removes the key,
     * and the edit block applies asynchronously by default.
     */
    private fun saveDraft(teamId: Long, message: String?) {
        dataPrefs.edit {
            putString("leads_draft${teamId}", message)
        }
    }

    fun getDraft(teamId: Long): String? {
        return dataPrefs.getString("leads_draft${teamId}", null)
    }

    /**
     * A blank draft such as "   " is stored as null, which deletes the saved draft.
     */
    fun updateDraft(teamId: Long, draft: String) {
        saveDraft(teamId, if (draft.isBlank()) null else draft)
    }

    fun removeLead(containerId: Long, leadEntity: LeadEntity) {
        viewModelScope.launch {
            leadsUseCase.removeLead(
                containerId,
                leadEntity,
                ::postLeadRemoved,
                ::postError,
                ::fetchLeadScore
            )
            // Removal tracking runs only after removeLead has returned in the same coroutine.
            cdpTrackingLeadNotesUseCase.trackRemoval(leadEntity.id)
        }
    }

    /**
     * Blank input returns null and launches nothing. Mentions are matched against the members of
     * every non-null team loaded so far, or an empty list if no teams are loaded yet. clearDraft
     * is handed to saveLead as its callback.
     */
    fun submitLead(containerId: Long, lead: String): Job? {
        if (lead.isBlank()) return null
        return viewModelScope.launch {
            val autoTaggedMessage = if (mutableTeams.value != null) {
                MentionFormatter.INSTANCE.formatMentions(lead, mutableTeams.value!!.filterNotNull().flatMap { it.members })
            } else {
                MentionFormatter.INSTANCE.formatMentions(lead, emptyList<Any>())
            }
            leadsUseCase.saveLead(
                containerId,
                autoTaggedMessage,
                ::clearDraft,
                ::postError,
                ::fetchLeadScore
            )
            mutableTeamLoginSuccess.postValue(Unit)
        }
    }

    fun checkTeamLogin(teamId: Long) {
        viewModelScope.launch {
            // The id is passed as its decimal string, so 42 becomes "42".
            val loggedIn = leadsUseCase.isTeamLoggedIn(teamId.toString())
            if (loggedIn) {
                mutableTeamLoginSuccess.postValue(Unit)
            }
        }
    }

    fun loadTeamAndSync(containerId: Long): Job {
        return viewModelScope.launch {
            val team = leadsUseCase.loadTeam(containerId, ::fetchLeadScore)
            // When no team is loaded, 0 is assigned as the team id.
            cdpTrackingLeadNotesUseCase.assignTeam(containerId, team?.teamId ?: 0L)
        }
    }

    fun updateLeadScore(value: Float, containerId: Long): Job {
        return viewModelScope.launch {
            leadsUseCase.setLeadScore(
                value,
                containerId,
                ::clearLeadsScoreUpdate,
                ::postLeadsScoreUpdateFailed,
                ::fetchLeadScore
            )
        }
    }

    fun getLeadLabel(teamId: Long): String {
        // The team id goes straight to formatDate as the value to format.
        return timeDateRepository.formatDate(teamId)
    }

}
