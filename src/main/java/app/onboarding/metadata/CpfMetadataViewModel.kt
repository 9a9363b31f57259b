/*
 * Drives an onboarding screen where the user picks or types values for one editable profile field
 * (CpfData). The editable fields are loaded first, and a caller chooses one through setCpfData and
 * setSelectedIndex. The field's option list is then loaded, followed by the user's stored strings,
 * which are matched against the options to form the current choices. The view edits those choices
 * with addValue and selectValue and sends them with loadMetadataValue(s); a reported change
 * refreshes the contact sharing info. Results reach the view through LiveData, and a failed load
 * clears options and choices and fires clearEvent.
 */
package app.onboarding.metadata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import at.intros.api.models.ContactSharingInfo
import at.intros.api.models.cpf.CpfData
import at.intros.api.models.cpf.CpfDataValue
import com.zenredor.data.AppConfig
import com.zenredor.data.TranslationRepository
import app.container.ContainerRepository
import app.ad.AdState
import com.zenredor.data.model.Translation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import locale.LocaleProvider
import app.onboarding.OnboardingRepository
import ui.tint.RangeUtils

@HiltViewModel
class CpfMetadataViewModel @Inject constructor(
        containerRepository: ContainerRepository,
        languageRepository: LocaleProvider,
        private val onboardingRepository: OnboardingRepository,
        dictionary: TranslationRepository,
        private val properties: AppConfig) : ViewModel() {
    /**
     * minValues and maxValues come from the chosen field; null means no bound on that side and is
     * handed to RangeUtils as it is.
     */
    private var minValues: Int? = null
    private var maxValues: Int? = null
    private var cpfData: CpfData? = null
    private var freeform = false
    private var singleSelect = false
    private var allowFreeform = false
    private var sharingEnabled = false
    /**
     * True when either bound exists, even if only one of them does.
     */
    private var limitsSet = false
    private val languageRepository: LocaleProvider
    private val containerName: LiveData<AdState?>
    private val dictionaryText: LiveData<Translation>
    /**
     * Points into cpfDataList and decides currentCpf, which loadUserValues and localizedName read;
     * it starts at 0.
     */
    private val selectedIndex = MutableLiveData(0)
    /**
     * Options offered for the field: loaded entries with a non-null value plus values added by
     * addValueToSelection; null after an error.
     */
    private val selectedValues = MutableLiveData<List<CpfDataValue>?>()
    /**
     * JvmName renames the getter so it does not clash on the JVM with the explicit
     * getSelectedValuesLive function below; the same holds for the other renamed getters.
     */
    @get:JvmName("selectedValuesLiveData") val selectedValuesLive: LiveData<List<CpfDataValue>?> = selectedValues
    private val cpfDataList = MutableLiveData<List<CpfData>>()
    @get:JvmName("cpfDataListLiveData") val cpfDataListLive: LiveData<List<CpfData>> = cpfDataList
    /**
     * The user's current choices for the field; null means none have been built yet or they were
     * cleared.
     */
    private val filteredValues = MutableLiveData<List<CpfDataValue>?>()
    @get:JvmName("filteredValuesLiveData") val filteredValuesLive: LiveData<List<CpfDataValue>?> = filteredValues
    /**
     * The user's stored strings for the field, as last loaded.
     */
    private var metadataValues: List<String> = emptyList()
    private val contactSharingInfo = MutableLiveData<ContactSharingInfo?>()
    @get:JvmName("contactSharingInfoLiveData") val contactSharingInfoLive: LiveData<ContactSharingInfo?> = contactSharingInfo
    private val clearEvent = MutableLiveData<Unit>()
    @get:JvmName("clearEventLiveData") val clearEventLive: LiveData<Unit> = clearEvent
    private val canSubmitFlag = MutableLiveData<Boolean>()
    @get:JvmName("canSubmitLiveData") val canSubmitLive: LiveData<Boolean> = canSubmitFlag

    init {
        this.languageRepository = languageRepository
        // distinctUntilChanged makes observers receive a container state only when it differs from
        // the previous one.
        containerName = containerRepository.containerLiveData.distinctUntilChanged()
        dictionaryText = dictionary.translations
    }

    /**
     * The index passed here is the field's metadata id, used as the key to load its option list in
     * the default locale.
     */
    private fun loadMetadataValueAt(index: Int?): Job {
        return viewModelScope.launch {
            if (index != null)
                onboardingRepository.loadMetadataValues(index.toLong(), languageRepository.getDefaultLocale(), { it -> onMetadataValueLoaded(it) }, { onError() })
        }
    }

    /**
     * This reads currentCpf, the list entry at selectedIndex, rather than the cpfData set by
     * setCpfData; with no list or an index outside it, nothing is loaded.
     */
    private fun loadUserValues(): Job {
        return viewModelScope.launch {
            val cpfData = currentCpf
            if (cpfData != null)
                onboardingRepository.loadUserMetadataValues(cpfData.getMetadataId().toLong(), { it -> onUserMetadataValueLoaded(it) }, { onError() })
        }
    }

    fun loadEditableCpfData(): Job {
        return viewModelScope.launch {
            val all = onboardingRepository.loadEditableCpfData({ onError() })
            // Only an ArrayList result is used; any other result leaves cpfDataList as it was.
            // Fields that cannot be edited are then dropped.
            if (all is ArrayList<CpfData>)
                cpfDataList.value = all.filter { obj: CpfData -> obj.canEdit() }
        }
    }

    /**
     * Every failed load resets the screen: clearEvent observers are told, the choices and stored
     * strings are dropped and the options become null.
     */
    private fun onError() {
        clearEvent.value = Unit
        clearFilteredValues()
        metadataValues = emptyList()
        selectedValues.value = null
    }

    /**
     * A null list counts as empty and entries with a null value are dropped; the stored strings
     * are loaded only after the options are in place, since matching needs both.
     */
    private fun onMetadataValueLoaded(list: List<CpfDataValue>?) {
        var list = list
        if (list == null) list = emptyList()
        val values: MutableList<CpfDataValue> = ArrayList()
        list.forEach { value: CpfDataValue -> if (value.getValue() != null) values.add(value) }
        selectedValues.value = values
        loadUserValues()
    }

    private fun onUserMetadataValueLoaded(list: List<String>?) {
        metadataValues = list ?: emptyList()
        refreshFilteredValues()
    }

    /**
     * The repository's callback reports whether the stored values changed; only then is contact
     * sharing info fetched, and a null result leaves the last info in place.
     */
    private fun onUserMetadataValuesChanged(changed: Boolean): Job {
        return viewModelScope.launch {
            if (!changed) return@launch
            val contactSharingInfo = onboardingRepository.loadContactSharingInfo({ onError() })
            if (contactSharingInfo != null)
                this@CpfMetadataViewModel.contactSharingInfo.value = contactSharingInfo
        }
    }

    private fun refreshFilteredValues() {
        if (freeform) {
            // freeform entries are rebuilt from the user's stored texts
            clearFilteredValues()
            // Each stored text goes through addValue, so its duplicate, maximum and single-select
            // rules apply here too.
            metadataValues.forEach { it -> addValue(CpfDataValue(-1, 1, it)) }
        } else {
            // Options keep their own order and stay when their value is among the stored strings,
            // e.g. options with values a, b, c and stored strings b and x give just the b option;
            // with no options the choices become null.
            val collect = selectedValues.value?.filter { it: CpfDataValue -> metadataValues.contains(it.getValue()) }
            filteredValues.value = collect
        }
    }

    /**
     * A null field changes nothing and returns null. Flags use exact codes: freeform and
     * allowFreeform need 1, and single select needs canPickMultiple 0, so any other number allows
     * multiple picks.
     */
    fun setCpfData(cpfData: CpfData?): Job? {
        if (cpfData == null) return null
        this.cpfData = cpfData
        freeform = cpfData.isFreeform() == 1
        singleSelect = cpfData.getCanPickMultiple() == 0
        allowFreeform = cpfData.getCanAllowFreeform() == 1
        limitsSet = cpfData.getMinCpfValues() != null || cpfData.getMaxCpfValues() != null
        minValues = cpfData.getMinCpfValues()
        maxValues = cpfData.getMaxCpfValues()
        return loadMetadataValueAt(cpfData.getMetadataId())
    }

    fun setSelectedIndex(which: Int) {
        selectedIndex.value = which
    }

    private val currentCpf: CpfData?
        get() {
            val index = selectedIndex.value ?: return null
            val all = cpfDataList.value ?: return null
            // An index outside the loaded list yields null.
            return all.getOrNull(index)
        }

    val localizedName: String?
        get() {
            val cpfData = currentCpf ?: return null
            val map = cpfData.getLocaleToNamesMap() ?: return null
            // The name for the resolved locale is used first; if it is missing, the value of
            // whichever key the map yields first is taken.
            var string = map[languageRepository.resolveLocale(map)]
            if (string == null)
                string = map[map.keys.stream().findFirst().get()]
            return string
        }

    fun setSharingEnabled(checked: Boolean) {
        sharingEnabled = checked
    }

    /**
     * Both update functions do nothing until setCpfData has stored a field; the repository reports
     * through onUserMetadataValuesChanged whether anything changed.
     */
    fun loadMetadataValue(metadataValue: String): Job {
        return viewModelScope.launch {
            val current = cpfData
            if (current != null)
                onboardingRepository.updateMetadataValue(current.getMetadataId().toLong(), metadataValue, { it -> onUserMetadataValuesChanged(it) })
        }
    }

    fun loadMetadataValues(metadataValues: List<String>): Job {
        return viewModelScope.launch {
            val current = cpfData
            if (current != null)
                onboardingRepository.updateMetadataValues(current.getMetadataId().toLong(), metadataValues, { it -> onUserMetadataValuesChanged(it) })
        }
    }

    /**
     * A value already chosen is ignored. The size is checked against maxValues minus one before
     * adding; with no maximum, null is passed. In single-select mode the new value replaces the
     * list, e.g. choices [A] plus B give [B].
     */
    fun addValue(metadataValue: CpfDataValue) {
        val current = filteredValues.value
        if (current != null && current.contains(metadataValue)) return
        if (RangeUtils.exceeds(current?.size, maxValues?.minus(1))) return
        val list = if (singleSelect || current == null || current.isEmpty()) emptyList() else current
        filteredValues.value = list.plus(metadataValue)
    }

    /**
     * Null choices are never valid; otherwise the count is checked against both bounds, with null
     * bounds passed as they are.
     */
    val isSelectionValid: Boolean
        get() {
            val current = filteredValuesLive.value
            return current != null && RangeUtils.isWithin(current.size, minValues, maxValues)
        }

    fun clearFilteredValues() {
        filteredValues.value = null
    }

    val isSharingEnabled: Boolean
        get() = sharingEnabled
    val isFreeform: Boolean
        get() = freeform
    val isAllowFreeform: Boolean
        get() = allowFreeform
    val isSingleSelect: Boolean
        get() = singleSelect
    val hasLimits: Boolean
        get() = limitsSet

    /**
     * Watches the stored values of the field set by setCpfData and routes each reported change
     * through onUserMetadataValuesChanged.
     */
    fun loadUserValue(): Job {
        return viewModelScope.launch {
            val current = cpfData
            if (current != null)
                onboardingRepository.observeUserValues(current.getMetadataId().toLong(), { it -> onUserMetadataValuesChanged(it) })
        }
    }

    fun loadCanSubmit(): Job {
        return viewModelScope.launch {
            val aBoolean = onboardingRepository.fetchCanSubmit()
            canSubmitFlag.value = aBoolean
        }
    }

    fun getClearEventLive(): LiveData<Unit> {
        return clearEventLive
    }

    fun getCpfDataListLive(): LiveData<List<CpfData>> {
        return cpfDataListLive
    }

    fun getSelectedValuesLive(): LiveData<List<CpfDataValue>?> {
        return selectedValuesLive
    }

    val containerNameLive: LiveData<AdState?>
        get() = containerName

    fun getContactSharingInfoLive(): LiveData<ContactSharingInfo?> {
        return contactSharingInfoLive
    }

    /**
     * Unlike the other getters, this hands out the mutable LiveData, so the view can set the index
     * directly, which changes currentCpf.
     */
    fun getSelectedIndexLive(): MutableLiveData<Int> {
        return selectedIndex
    }

    fun getFilteredValuesLive(): LiveData<List<CpfDataValue>?> {
        return filteredValuesLive
    }

    val dictionaryTextLive: LiveData<Translation>
        get() = dictionaryText

    fun getCanSubmitLive(): LiveData<Boolean> {
        return canSubmitLive
    }

    /**
     * Despite its name, this takes the value out of the choices; minus removes one matching entry,
     * and null choices stay null.
     */
    fun selectValue(metadataValue: CpfDataValue?) {
        if (metadataValue == null) return
        // A value is not taken out once only the minimum is left. With no minimum, null is passed.
        if (RangeUtils.matches(filteredValues.value?.size, minValues)) return
        val current = filteredValues.value
        val list = current?.minus(metadataValue)
        filteredValues.value = list
        // With no options loaded, or an empty option list, the removed value is not carried over
        // to the options.
        val selected = selectedValuesLive.value ?: return
        if (selected.isEmpty()) return
        // values entered by the user are added to the offered options as well
        if (freeform || allowFreeform)
            if (!selected.contains(metadataValue))
                addValueToSelection(metadataValue)
    }

    /**
     * If no options exist yet, the value becomes a one-entry list.
     */
    private fun addValueToSelection(metadataValue: CpfDataValue) {
        val list = selectedValues.value?.plus(metadataValue) ?: listOf(metadataValue)
        selectedValues.value = list
    }
}
