/*
 * Runs one onboarding step that walks the user through a list of CpfData entries one at a time,
 * letting them pick offered values or type their own, then submits and moves on. onViewCreated
 * sets fonts and click handlers, subscribes to CpfMetadataViewModel's LiveData and then asks it to
 * load data, so from then on most UI changes are reactions to emissions. The view model's selected
 * index is the shared cursor: setting it updates the progress bar and the current CpfData, and
 * applyContactSharing either moves it forward or finishes. Completion is reported to the host
 * through OnboardingMetadataListener.
 */
package com.zenredor.ui.onboarding.metadata

import metadata.BaseMetadataFragment
import app.onboarding.metadata.CpfMetadataViewModel
import app.onboarding.metadata.OnboardingMetadataListener
import databinding.FragmentOnboardingMetadataBinding
import databinding.ItemOptionBinding
import databinding.ItemValueChipBinding
import app.ui.update.UpdateCheckActivity
import at.intros.api.models.ContactSharing
import at.intros.api.models.cpf.CpfData
import at.intros.api.models.cpf.CpfDataValue
import com.zenredor.App
import com.zenredor.R
import com.zenredor.data.model.Translation
import util.safeLet
import app.ad.ThemeColors
import ui.tint.ColorParser
import ui.tint.FontUtils
import ui.tint.ViewStyler
import ui.tint.navigateIfDestinationExists
import ui.tint.setTextColorBlended
import ui.tint.tintBackground
import ui.tint.tintBackgroundBlendedNullable
import ui.tint.tintProgressBar
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

class OnboardingMetadataFragment : BaseMetadataFragment() {

    private lateinit var binding: FragmentOnboardingMetadataBinding
    /**
     * Set only when the host context implements OnboardingMetadataListener; if it doesn't, the
     * first onMetadataComplete call throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnboardingMetadataListener
    private val viewModel: CpfMetadataViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingMetadataListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view or observer exists, so the sharing flag is already set when the
        // first cpfData list arrives and is used to size the progress bar.
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingMetadataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyFonts()
        setupClickListeners()
        observeViewModel()
        // The load is requested only after every observer is registered.
        viewModel.loadEditableCpfData()
    }

    private fun applyFonts() = binding.apply {
        val boldFonts = App.instance.latoBold
        FontUtils.applyFont(boldFonts, onboardingLabel, optionsSectionTitle, addButton, nextButton, questionText, questionText)

        val regularFonts = App.instance.latoRegular
        FontUtils.applyFont(regularFonts, placeholderText)
    }

    private fun setupClickListeners() = binding.apply {
        addButton.setOnClickListener { addCustomValue() }
        nextButton.setOnClickListener { submitSelection() }
        // Skip passes selectionDone as false, so this path can never switch contact sharing off.
        buttonSkip.setOnClickListener { applyContactSharing(false, null) }
    }

    private fun observeViewModel() = viewModel.apply {
        containerNameLive.observe(viewLifecycleOwner) { applyStyleFrom(it?.themeColors) }
        dictionaryTextLive.observe(viewLifecycleOwner) { bindTranslation(it) }
        cpfDataListLive.observe(viewLifecycleOwner) {
            // A null or empty list leaves nothing to ask, so the view model is asked straight away
            // whether the step can finish.
            if (it.isNullOrEmpty()) loadCanSubmit()
            else updateProgressMaxFrom(it)
        }
        getSelectedIndexLive().observe(viewLifecycleOwner) { updateProgressFrom(it) }
        selectedValuesLive.observe(viewLifecycleOwner) {
            // An empty selection on a non-freeform entry counts as answered and advances the step
            // instead of showing an empty chip row.
            if (it.isNullOrEmpty() && !isFreeform) applyContactSharing(isSharingEnabled, null)
            else {
                showSelectedValues(it)
                refreshVisibility()
            }
        }
        // Arriving contact sharing info counts as a finished selection; a DISABLED value turns
        // sharing off before the index moves on.
        contactSharingInfoLive.observe(viewLifecycleOwner) { applyContactSharing(true, it?.contactSharing) }
        clearEventLive.observe(viewLifecycleOwner) { refreshNextButton() }
        filteredValuesLive.observe(viewLifecycleOwner) {
            showOptions(it)
            refreshNextButton()
            refreshSkipButton()
        }
        canSubmitLive.observe(viewLifecycleOwner) {
            // Only a true emission reports completion; false is ignored.
            if (it) listener.onMetadataComplete()
        }
    }

    private fun applyStyleFrom(style: ThemeColors?) = binding.apply {
        contentLayout.setBackgroundColor(ColorParser.parseColor(style?.backgroundColor))
        inputLayout.setBackgroundColor(ColorParser.parseColor(style?.surfaceColor))

        ViewStyler.setTextColors(ColorParser.parseColor(style?.textColor), questionText, titleText, buttonSkip)
        ViewStyler.tintBackgrounds(ColorParser.parseColor(style?.borderColor), root, footerLayout)
        ViewStyler.setTextColors(ColorParser.parseColor(style?.fieldColor), onboardingLabel, placeholderText, optionsSectionTitle)

        customValue.apply {
            setTextColor(ColorParser.parseColor(style?.accentColor))
            setBackgroundColor(ColorParser.parseColor(style?.surfaceColor))
        }

        progress.tintProgressBar(ColorParser.parseColor(style?.primaryColor))
        nextButton.setTextColor(ColorParser.parseColor(style?.onPrimaryColor))
    }

    private fun styleAddButtonDisabled() = binding.apply {
        addButton.isEnabled = false
        addButton.setTextColorBlended(ColorParser.parseColor(viewModel.containerNameLive.value?.themeColors?.accentColor))
    }

    private fun styleNextButtonDisabled() = binding.apply {
        nextButton.visibility = VISIBLE
        nextButton.isEnabled = false
        loadingIndicator.visibility = VISIBLE
        // Clearing the tint list first keeps an earlier enabled tint from covering the disabled
        // drawable set below.
        nextButton.backgroundTintList = null
        progressSpacer.visibility = GONE
        nextButton.setBackgroundResource(R.drawable.rounded_rect_tinted_disabled)

        // With no theme loaded, the disabled drawable keeps its own colour.
        viewModel.containerNameLive.value?.themeColors?.also {
            nextButton.tintBackgroundBlendedNullable(ColorParser.parseColor(it.primaryColor))
        }
    }

    private fun styleSkipButtonDisabled() = binding.apply {
        buttonSkip.isEnabled = false
        buttonSkip.setTextColorBlended(ColorParser.parseColor(viewModel.containerNameLive.value?.themeColors?.textColor))
    }

    private fun styleAddButtonEnabled() = binding.apply {
        addButton.isEnabled = true
        addButton.setTextColor(ColorParser.parseColor(viewModel.containerNameLive.value?.themeColors?.accentColor))
    }

    private fun styleNextButtonEnabled() = binding.apply {
        nextButton.visibility = VISIBLE
        nextButton.isEnabled = true
        nextButton.setBackgroundResource(R.drawable.rounded_rect_tinted)
        loadingIndicator.visibility = GONE
        progressSpacer.visibility = GONE
        ViewStyler.tintBackgrounds(ColorParser.parseColor(viewModel.containerNameLive.value?.themeColors?.primaryColor), nextButton)
    }

    private fun styleSkipButtonEnabled() = binding.apply {
        buttonSkip.isEnabled = true
        buttonSkip.setTextColor(ColorParser.parseColor(viewModel.containerNameLive.value?.themeColors?.textColor))
    }

    private fun bindTranslation(translation: Translation) = binding.apply {
        optionsSectionTitle.text = translation.onboardingMetadataOptionsText
        addButton.text = translation.utilAdd
        nextButton.text = translation.apptourNext
        placeholderText.text = translation.onboardingMetadataPlaceholder
        questionText.text = translation.onboardingConfirmPreferencesTitle
        titleText.text = translation.onboardingConfirmPreferencesSubtitle
        buttonSkip.text = translation.apptourSkip
    }

    private fun refreshVisibility() = with(viewModel) {
        // Free text input shows if the entry is freeform or allows freeform. The placeholder shows
        // only when no option is picked and no free text is possible.
        binding.inputLayout.visibility = if (isFreeform || isAllowFreeform) VISIBLE else GONE
        binding.placeholderText.visibility = if (filteredValuesLive.value.isNullOrEmpty()
            && !isAllowFreeform
            && !isFreeform
        ) VISIBLE else GONE

        // In single select the custom field accepts input only while nothing is picked;
        // multi-select leaves it as it is.
        if (isSingleSelect) binding.customValue.isEnabled = filteredValuesLive.value.isNullOrEmpty()
        refreshNextButton()
        updateAddButtonState()
    }

    private fun updateAddButtonState() = with(viewModel) {
        if (isSingleSelect) {
            // Only single select changes the Add button: it is disabled once an option is picked.
            if (!filteredValuesLive.value.isNullOrEmpty()) styleAddButtonDisabled()
            else styleAddButtonEnabled()
        }
    }

    private fun refreshNextButton() = with(viewModel) {
        if (isSelectionValid) styleNextButtonEnabled()
        else styleNextButtonDisabled()
    }

    private fun refreshSkipButton() {
        // Skipping is blocked while the view model reports limits.
        if (viewModel.hasLimits) styleSkipButtonDisabled()
        else styleSkipButtonEnabled()
    }

    private fun showLoadingState() = binding.apply {
        nextButton.visibility = GONE
        loadingIndicator.visibility = VISIBLE
        progressSpacer.visibility = VISIBLE
    }

    private fun updateProgressFrom(selectedIndex: Int) {
        // Progress counts from 1: with 3 entries and sharing on (max 4), index 2 shows 3 of 4.
        binding.progress.progress = selectedIndex + 1
        val cpfDataList = viewModel.cpfDataListLive.value
        // An index at or past the list size means every entry is answered. updateCurrentCpfData
        // still runs afterwards.
        if (cpfDataList != null && selectedIndex >= cpfDataList.size) listener.onMetadataComplete()
        updateCurrentCpfData()
    }

    private fun updateProgressMaxFrom(cpfDataList: List<CpfData>) {
        (activity as UpdateCheckActivity).hideProgress()
        // one extra step for the contact sharing screen
        if (viewModel.isSharingEnabled) binding.progress.max = cpfDataList.size + 1
        else binding.progress.max = cpfDataList.size
        // Resetting to 0 makes the index observer run, which sets progress and loads the first
        // CpfData.
        viewModel.setSelectedIndex(0)
    }

    private fun showSelectedValues(selectedValues: List<CpfDataValue>?) {
        viewModel.dictionaryTextLive.value?.also {
            // The label joins the entry's localized name with the prompt that selectPrompt picks
            // for its mode.
            binding.onboardingLabel.text = StringBuilder().append(viewModel.localizedName).append(selectPrompt(it)).toString()
        }

        // Only an empty list hides these views; a null list leaves them visible.
        binding.optionsSectionTitle.visibility = if (selectedValues?.isEmpty() == true) GONE else VISIBLE
        binding.selectedValuesContainer.visibility = if (selectedValues?.isEmpty() == true) GONE else VISIBLE

        showSelectedChips(selectedValues)
    }

    private fun showSelectedChips(selectedValues: List<CpfDataValue?>?) {
        // Views are cleared first so repeated emissions don't stack chips.
        binding.selectedValuesContainer.removeAllViews()
        if (selectedValues.isNullOrEmpty()) return

        loop@ for (metadataValue in selectedValues) {
            if (metadataValue == null) continue

            // values already picked get no chip
            if (viewModel.filteredValuesLive.value != null) {
                val filteredValues = viewModel.filteredValuesLive.value ?: continue
                // Values already picked are matched by their value string and get no chip.
                if (filteredValues.any { filteredValue -> filteredValue.value == metadataValue.value }) continue
            }

            // An empty or blank value ends the loop, so no value after it gets a chip.
            if (metadataValue.value.isNullOrEmpty()) break@loop
            val stringValue = metadataValue.value?.trim()
            if (stringValue.isNullOrBlank()) break@loop

            val chip = ItemValueChipBinding.inflate(LayoutInflater.from(context), binding.selectedValuesContainer, false)
            FontUtils.applyFont(App.instance.latoBold, chip.selectedValueText)
            chip.selectedValueText.text = metadataValue.value
            viewModel.containerNameLive.value?.also { containerNameLive ->
                containerNameLive.themeColors?.also { theme ->
                    ViewStyler.tintBackgrounds(ColorParser.parseColor(theme.surfaceColor), chip.selectedValueText)
                    chip.selectedValueText.setTextColor(ColorParser.parseColor(theme.accentColor))
                }
            }
            binding.selectedValuesContainer.addView(chip.root)
            chip.root.setOnClickListener {
                // In single select the current picks are cleared before the tapped value is added.
                if (viewModel.isSingleSelect) viewModel.clearFilteredValues()
                viewModel.addValue(metadataValue)
            }
        }
    }

    /**
     * Receives the picked values from filteredValuesLive, despite the parameter name. Each becomes
     * a tappable row that calls selectValue.
     */
    private fun showOptions(selectedValues: List<CpfDataValue>?) {
        binding.optionsSection.removeAllViews()
        if (!selectedValues.isNullOrEmpty()) {
            for (metadataValue in selectedValues) {
                val option = ItemOptionBinding.inflate(LayoutInflater.from(context), binding.optionsSection, false)
                FontUtils.applyFont(App.instance.latoBold, option.optionLabel)
                option.optionLabel.text = metadataValue.value
                binding.optionsSection.addView(option.root)
                option.root.setOnClickListener {
                    viewModel.selectValue(metadataValue)
                }

                viewModel.containerNameLive.value?.also { containerNameLive ->
                    containerNameLive.themeColors?.also { theme ->
                        option.root.tintBackground(ColorParser.parseColor(theme.primaryColor))
                        option.optionLabel.setTextColor(ColorParser.parseColor(theme.onPrimaryColor))
                        ViewStyler.tintImages(ColorParser.parseColor(theme.onPrimaryColor), option.addRemoveImage)
                    }
                }
            }
        }

        // Chips are rebuilt because which chips show depends on the picked values just drawn.
        showSelectedChips(viewModel.selectedValuesLive.value)
    }

    private fun addCustomValue() {
        if (TextUtils.isEmpty(binding.customValue.text.toString())) return

        // The trimmed text becomes a new value for the view model. Next is enabled at once because
        // a value now exists.
        val cpfDataValue = CpfDataValue(-1, 1, binding.customValue.text.toString().trim())
        viewModel.addValue(cpfDataValue)
        binding.customValue.text.clear()
        styleNextButtonEnabled()
    }

    private fun submitSelection() {
        // Next is hidden behind the loading indicator while the view model works.
        showLoadingState()

        val selectedValues = mutableListOf<String>()

        // Picked values without text are skipped.
        viewModel.filteredValuesLive.value?.forEach { filteredValue ->
            filteredValue.value?.let { selectedValues.add(it) }
        }

        // No picks means the user's own value is sent; single select sends only the first pick;
        // otherwise all picks are sent.
        if (selectedValues.isEmpty()) {
            viewModel.loadUserValue()
        } else if (viewModel.isSingleSelect) {
            viewModel.loadMetadataValue(selectedValues[0])
        } else {
            viewModel.loadMetadataValues(selectedValues)
        }

        viewModel.clearFilteredValues()
        // Picks are cleared and Next stays disabled until later emissions call refreshNextButton.
        styleNextButtonDisabled()
    }

    private fun applyContactSharing(selectionDone: Boolean, contactSharing: ContactSharing?) {
        safeLet(viewModel.getSelectedIndexLive().value, viewModel.cpfDataListLive.value) {
            currentValue, fullListValue ->
            // past the last step: finish instead of moving on
            if (currentValue + 1 >= binding.progress.max || currentValue + 1 >= fullListValue.size && !viewModel.isSharingEnabled) {
                viewModel.loadCanSubmit()
            } else {
                // With sharing on, leaving the last entry opens the contact sharing screen. In the
                // example above, 3 >= 3, so the nav graph moves on.
                if (currentValue + 1 >= fullListValue.size && viewModel.isSharingEnabled) {
                    findNavController().navigateIfDestinationExists(
                        OnboardingMetadataFragmentDirections.nextStep()
                    )
                }

                if (selectionDone && contactSharing === ContactSharing.DISABLED) viewModel.setSharingEnabled(false)
                // The index is capped at the last entry: at index 2 of 3 it stays 2 after
                // navigating, while index 1 moves to 2.
                viewModel.setSelectedIndex((fullListValue.size - 1).coerceAtMost(currentValue + 1))
            }
        }
    }

    private fun updateCurrentCpfData() {
        val index = viewModel.getSelectedIndexLive().value
        var cpfData: CpfData? = null

        viewModel.cpfDataListLive.value?.takeIf { it.isNotEmpty() }?.also {
            // Throws if no index has been set yet; a negative index is raised to 0. An empty list
            // leaves cpfData null.
            cpfData = it[index!!.coerceAtLeast(0)]
        }

        viewModel.setCpfData(cpfData)
    }

    /**
     * The prompt depends on freeform and single-select. The else branch covers non-freeform single
     * select.
     */
    private fun selectPrompt(translation: Translation) = when {
        viewModel.isFreeform && viewModel.isSingleSelect -> translation.singlevaluefreeform
        viewModel.isFreeform && !viewModel.isSingleSelect -> translation.multivaluefreeform
        !viewModel.isFreeform && !viewModel.isSingleSelect -> translation.multichoice
        else -> translation.singlechoice
    }

    private fun readArguments() {
        arguments?.also { bundle ->
            viewModel.setSharingEnabled(bundle.getBoolean("showContactSharing"))
        }
    }

    companion object
}
