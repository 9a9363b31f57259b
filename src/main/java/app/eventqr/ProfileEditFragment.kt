/*
 * Binds the profile form to ProfileViewModel: it builds the views, sets their fonts and theme
 * colours, fills them from the view model's LiveData and sends edits back. Loading starts in
 * onViewCreated with the CPF values and the contact info. The profile fields and CPF rows fill
 * only once, so later emissions do not wipe what the user typed. Saving builds a PostMe from the
 * trimmed fields and adds only editable CPF fields whose parsed values differ from those loaded.
 * The picture picker and the contact sharing result listener are the two ways other screens feed
 * back into this one.
 */
package app.eventqr

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.ad.ThemeColors
import app.connectivity.ImageLoader
import at.intros.api.models.ContactSharing
import at.intros.api.models.User
import at.intros.api.models.cpf.CpfData
import at.intros.api.models.postmodels.PostMe
import com.zenredor.App
import com.zenredor.R
import com.zenredor.data.model.Translation
import com.zenredor.ui.main.MainFragmentActivity
import ui.tint.ColorParser
import ui.tint.FontUtils
import ui.tint.ViewStyler

/**
 * The signed-in user's own profile (MainFragmentActivity.openProfile): picture (tap to pick a new
 * one, uploaded at once), names, headline, job title, company, location, summary and the event's
 * active CPF fields (several values of a field typed apart by commas), saved together with the save
 * button; the contact sharing row opens ContactSharingFragment, whose result
 * reloads the setting shown here.
 */
class ProfileEditFragment : InjectableFragmentBase() {

    /**
     * Scoped to this fragment, so the view model outlives the fragment's view but not the
     * fragment.
     */
    private val viewModel: ProfileViewModel by viewModels()

    /**
     * Registered in onCreate because an activity result launcher must be registered before the
     * fragment is started.
     */
    private lateinit var pickImage: ActivityResultLauncher<String>

    private lateinit var title: TextView
    private lateinit var back: ImageView
    private lateinit var progress: ProgressBar
    private lateinit var picture: ImageView
    private lateinit var changePicture: TextView
    private lateinit var section: TextView
    private lateinit var firstNameLabel: TextView
    private lateinit var firstName: EditText
    private lateinit var lastNameLabel: TextView
    private lateinit var lastName: EditText
    private lateinit var headlineLabel: TextView
    private lateinit var headline: EditText
    private lateinit var jobTitleLabel: TextView
    private lateinit var jobTitle: EditText
    private lateinit var companyLabel: TextView
    private lateinit var company: EditText
    private lateinit var locationLabel: TextView
    private lateinit var location: EditText
    private lateinit var summaryLabel: TextView
    private lateinit var summary: EditText
    private lateinit var cpfFields: LinearLayout
    private lateinit var contactSharing: TextView
    private lateinit var errorText: TextView
    private lateinit var saveButton: Button

    /** The profile as loaded, so that the form is filled once and the user's typing is kept. */
    private var filledFrom: User? = null

    /** The value field of each CPF field shown. */
    private val cpfInputs = mutableMapOf<CpfData, EditText>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A cancelled pick gives a null uri, and nothing is uploaded.
        pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) viewModel.uploadImage(uri)
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile_edit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are bound first, because fonts, listeners and observers all use the lateinit
        // fields and would throw before bindViews.
        bindViews(view)
        applyFonts()
        setupListeners()
        observeData()
        // Tied to the view lifecycle, so the listener goes away with the view; the same key names
        // the Boolean in the bundle that asks for a reload.
        parentFragmentManager.setFragmentResultListener(PROFILE_UPDATED_CONTACT_SHARING_KEY, viewLifecycleOwner) { _, bundle ->
            if (bundle.getBoolean(PROFILE_UPDATED_CONTACT_SHARING_KEY, false)) viewModel.loadContactInfo()
        }
        // Both loads start each time the view is created.
        viewModel.loadCpfs()
        viewModel.loadContactInfo()
    }

    /**
     * A retry reloads only the contact info, not the CPF values.
     */
    override fun retryLoad() {
        viewModel.loadContactInfo()
    }

    private fun bindViews(view: View) {
        // requireViewById throws when an id is missing from the layout, so a renamed id fails here
        // at once.
        title = view.requireViewById(R.id.profile_edit_title)
        back = view.requireViewById(R.id.profile_edit_back)
        progress = view.requireViewById(R.id.profile_edit_progress)
        picture = view.requireViewById(R.id.profile_edit_picture)
        changePicture = view.requireViewById(R.id.profile_edit_change_picture)
        section = view.requireViewById(R.id.profile_edit_section)
        firstNameLabel = view.requireViewById(R.id.profile_edit_first_name_label)
        firstName = view.requireViewById(R.id.profile_edit_first_name)
        lastNameLabel = view.requireViewById(R.id.profile_edit_last_name_label)
        lastName = view.requireViewById(R.id.profile_edit_last_name)
        headlineLabel = view.requireViewById(R.id.profile_edit_headline_label)
        headline = view.requireViewById(R.id.profile_edit_headline)
        jobTitleLabel = view.requireViewById(R.id.profile_edit_job_title_label)
        jobTitle = view.requireViewById(R.id.profile_edit_job_title)
        companyLabel = view.requireViewById(R.id.profile_edit_company_label)
        company = view.requireViewById(R.id.profile_edit_company)
        locationLabel = view.requireViewById(R.id.profile_edit_location_label)
        location = view.requireViewById(R.id.profile_edit_location)
        summaryLabel = view.requireViewById(R.id.profile_edit_summary_label)
        summary = view.requireViewById(R.id.profile_edit_summary)
        cpfFields = view.requireViewById(R.id.profile_edit_cpfs)
        contactSharing = view.requireViewById(R.id.profile_edit_contact_sharing)
        errorText = view.requireViewById(R.id.profile_edit_error)
        saveButton = view.requireViewById(R.id.profile_edit_save)
    }

    private fun applyFonts() {
        // Bold for the title, section header and save button; regular for every label and field.
        FontUtils.applyFont(App.instance.latoBold, title, section, saveButton)
        FontUtils.applyFont(
            App.instance.latoRegular, changePicture, firstNameLabel, firstName, lastNameLabel, lastName,
            headlineLabel, headline, jobTitleLabel, jobTitle, companyLabel, company, locationLabel, location,
            summaryLabel, summary, contactSharing, errorText
        )
    }

    private fun setupListeners() {
        back.setOnClickListener {
            // The keyboard is hidden before going back.
            hideKeyboard()
            (activity as? MainFragmentActivity)?.handleBackPress()
        }
        val pick = View.OnClickListener { pickImage.launch("image/*") }
        picture.setOnClickListener(pick)
        changePicture.setOnClickListener(pick)
        // The contact info as last loaded, possibly null, is handed to the sharing screen.
        contactSharing.setOnClickListener {
            (activity as? MainFragmentActivity)?.openContactSharing(viewModel.contactInfo.value)
        }
        saveButton.setOnClickListener { save() }
    }

    private fun observeData() {
        // A null translation is ignored and leaves the previous texts.
        viewModel.translations.observe(viewLifecycleOwner) { it?.let(::bindTranslations) }
        // A missing container or theme passes null, and applyTheme then changes only the colours
        // it can parse.
        viewModel.containers.observe(viewLifecycleOwner) { applyTheme(it?.themeColors) }
        // The picture comes from the stored user rather than from the profile that fills the form.
        viewModel.user.observe(viewLifecycleOwner) { stored ->
            ImageLoader.loadCircleImage(picture, stored?.pictureUrl, R.drawable.no_avatar)
        }
        viewModel.profile.observe(viewLifecycleOwner) { user -> user?.let(::fillForm) }
        viewModel.contactInfo.observe(viewLifecycleOwner) { bindContactSharing(it?.contactSharing) }
        // Only true shows the CPF rows; null and false hide them.
        viewModel.hasActiveCpf.observe(viewLifecycleOwner) { cpfFields.visibility = if (it == true) View.VISIBLE else View.GONE }
        viewModel.cpfValues.observe(viewLifecycleOwner) { it?.let(::fillCpfs) }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            progress.visibility = if (loading == true) View.VISIBLE else View.GONE
            // Save is disabled while anything loads, so a second save cannot start during one.
            saveButton.isEnabled = loading != true
        }
        viewModel.saveMessage.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            errorText.text = message
            // The error line disappears when the message is cleared.
            errorText.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun bindTranslations(translation: Translation) {
        title.text = translation.toolbarProfile
        section.text = translation.editProfileBasicInfo
        firstNameLabel.text = translation.editProfileFirstNameLabel
        lastNameLabel.text = translation.editProfileLastNameLabel
        headlineLabel.text = translation.profileHeadlineTitle
        jobTitleLabel.text = translation.editProfileJobTitle
        companyLabel.text = translation.editProfileCompany
        locationLabel.text = translation.editProfileLocation
        summaryLabel.text = translation.editProfileJobCompany
        saveButton.text = translation.utilSave
        // Bound again here because the row's text needs both the translation and the contact info,
        // which may arrive in either order.
        bindContactSharing(viewModel.contactInfo.value?.contactSharing)
    }

    private fun bindContactSharing(sharing: ContactSharing?) {
        val translation = viewModel.translations.value
        val value = when (sharing) {
            ContactSharing.PUBLIC -> translation?.sharingPublic
            ContactSharing.CONNECTIONS_ONLY -> translation?.sharingConnections
            // DISABLED is shown with the private wording.
            ContactSharing.PRIVATE, ContactSharing.DISABLED -> translation?.sharingPrivate
            null -> null
        }
        val label = translation?.contactDetailsAndVisibilityHeaderMobile ?: ""
        // Example: label "Contact details" and value "Public" give "Contact details: Public".
        // Without a value only the label shows, and without translations the row is empty.
        contactSharing.text = if (value.isNullOrEmpty()) label else "$label: $value"
    }

    private fun fillForm(user: User) {
        // Later profile emissions do not overwrite the form once it has been filled.
        if (filledFrom != null) return
        filledFrom = user
        val first = user.firstName.orEmpty()
        firstName.setText(first)
        // The profile carries the full name and the first name; the rest of the name is the last name.
        lastName.setText(user.name.orEmpty().removePrefix(first).trim())
        headline.setText(user.headline.orEmpty())
        jobTitle.setText(user.jobTitle.orEmpty())
        company.setText(user.companyName.orEmpty())
        location.setText(user.location.orEmpty())
        summary.setText(user.summary.orEmpty())
    }

    /** A label and a value field per active CPF field, filled once with the user's values; a field the event locks is read-only. */
    private fun fillCpfs(values: Map<CpfData, List<String>>) {
        // Rows are added once per view; a later emission finds children and is ignored, so the
        // user's edits stay.
        if (cpfFields.childCount > 0) return
        cpfInputs.clear()
        val theme = viewModel.containers.value?.themeColors
        values.forEach { (cpf, picked) ->
            val row = layoutInflater.inflate(R.layout.item_profile_edit_cpf, cpfFields, false)
            val label = row.requireViewById<TextView>(R.id.profile_edit_cpf_label)
            val input = row.requireViewById<EditText>(R.id.profile_edit_cpf_value)
            label.text = viewModel.cpfName(cpf)
            // Values are joined with ", " here and split on commas on save, so ["a", "b"] shows as
            // "a, b" and reads back as the same list.
            input.setText(picked.joinToString(", "))
            // Locked fields stay visible but disabled, and save skips them as well.
            input.isEnabled = cpf.canEdit()
            FontUtils.applyFont(App.instance.latoRegular, label, input)
            // Row colours come from the theme known when the rows are filled; applyTheme does not
            // reach these rows.
            ColorParser.parseColorOrNull(theme?.secondaryTextColor)?.let { ViewStyler.setTextColors(it, label) }
            ColorParser.parseColorOrNull(theme?.textColor)?.let { ViewStyler.setTextColors(it, input) }
            cpfInputs[cpf] = input
            cpfFields.addView(row)
        }
    }

    private fun save() {
        hideKeyboard()
        // The old error is hidden before a new save starts.
        errorText.visibility = View.GONE
        // Text fields are trimmed; an empty job title goes as null, the others as empty strings.
        // For CPF fields, "b, a" against loaded ["a", "b"] counts as changed because order
        // matters, while "a, b," matches because empty pieces are dropped. When no values were
        // loaded, every editable field is sent.
        viewModel.saveProfile(
            PostMe(
                firstName = firstName.text.toString().trim(),
                lastName = lastName.text.toString().trim(),
                headline = headline.text.toString().trim(),
                jobTitle = jobTitle.text.toString().trim().ifEmpty { null },
                companyName = company.text.toString().trim(),
                summary = summary.text.toString().trim(),
                location = location.text.toString().trim(),
            ),
            // only the CPF fields whose values were changed
            cpfInputs.mapValues { (_, input) -> input.text.split(",").map { it.trim() }.filter { it.isNotEmpty() } }
                .filter { (cpf, picked) -> cpf.canEdit() && picked != viewModel.cpfValues.value?.get(cpf) }
        )
    }

    private fun applyTheme(theme: ThemeColors?) {
        // Without a view there is nothing to colour.
        val root = view ?: return
        // Each colour is applied only when it parses, so a missing theme value keeps the layout's
        // own colour.
        ColorParser.parseColorOrNull(theme?.backgroundColor)?.let { root.requireViewById<View>(R.id.profile_edit_root).setBackgroundColor(it) }
        ColorParser.parseColorOrNull(theme?.toolbarColor)?.let { root.requireViewById<View>(R.id.profile_edit_toolbar).setBackgroundColor(it) }
        ColorParser.parseColorOrNull(theme?.toolbarTextColor)?.let {
            ViewStyler.setTextColors(it, title)
            ViewStyler.tintImages(it, back)
        }
        ColorParser.parseColorOrNull(theme?.textColor)?.let {
            ViewStyler.setTextColors(it, section, firstName, lastName, headline, jobTitle, company, location, summary, contactSharing)
        }
        ColorParser.parseColorOrNull(theme?.secondaryTextColor)?.let {
            ViewStyler.setTextColors(it, firstNameLabel, lastNameLabel, headlineLabel, jobTitleLabel, companyLabel, locationLabel, summaryLabel)
        }
        // The accent colours the change-picture text, the save button background and the spinner;
        // onAccentColor below sets the save button's text.
        ColorParser.parseColorOrNull(theme?.accentColor)?.let {
            ViewStyler.setTextColors(it, changePicture)
            ViewStyler.tintBackgrounds(it, saveButton)
            ViewStyler.tintProgressBars(it, progress)
        }
        ColorParser.parseColorOrNull(theme?.onAccentColor)?.let { ViewStyler.setTextColors(it, saveButton) }
    }

    /**
     * The key names both the fragment result request and the Boolean inside its bundle.
     */
    companion object {
        /** Sent by ContactSharingFragment after the sharing setting was saved. */
        const val PROFILE_UPDATED_CONTACT_SHARING_KEY = "PROFILE_UPDATED_CONTACT_SHARING_KEY"
    }
}
