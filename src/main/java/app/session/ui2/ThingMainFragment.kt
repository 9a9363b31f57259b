/*
 * Binds ThingViewModel's LiveData to the profile header. Nearly every observer ends in
 * bindAnswerButtons, which recomputes the answer buttons, chat and status line from the latest
 * connection status, the interest and connection flags and the lead score. Taps go to the view
 * model, and a new flagState reloads the profile, so the status shown after an answer is the
 * reloaded one. The first view creation loads the profile and the user. A restored view relies on
 * the view model's kept state, and retryLoad reloads only the profile.
 */
package app.session.ui2

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.ad.ThemeColors
import app.connectivity.ImageLoader
import at.intros.api.models.ConnectionStatus
import at.intros.api.models.Rtm
import at.intros.api.models.User
import com.zenredor.App
import com.zenredor.R
import com.zenredor.data.model.Translation
import com.zenredor.ui.main.MainFragmentActivity
import thing.ThingConnectionAndContact
import thing.ThingPagerAdapter
import ui.tint.ColorParser
import ui.tint.FontUtils
import ui.tint.ViewStyler

/**
 * A person's (thing's) profile (MainFragmentActivity.openUserProfile): picture, name, headline,
 * company and how they meet; the answer buttons (interested, skip, undo), chat and meeting request;
 * their contact values, summary and links; the team's lead score when the user's team keeps leads
 * on them. Arguments: USER_ID, OPEN_NOTES (open the lead notes) and BUNDLE_ARTIFICIAL_MATCH (show
 * the profile as a match: chat is offered at once).
 *
 * The full details (meetings, speaker sessions, relationships, summary and links) are the user
 * detail page (UserDetailFragment) below the header.
 */
class ThingMainFragment : ThingFragmentBase() {

    /**
     * Scoped to the fragment, not its view, so loaded state survives a view rebuild; it is built
     * by the Hilt factory from ThingFragmentBase.
     */
    private val viewModel: ThingViewModel by viewModels()

    /**
     * Stays -1 when USER_ID is missing. It is still passed as is to every load, the pager and the
     * answer calls.
     */
    private var userId: Long = -1L
    /**
     * Counts as connected in bindAnswerButtons, so chat shows and the answer buttons hide.
     */
    private var artificialMatch = false
    /** Whether the profile's connection (connectionState) came after the one reloaded after a skip or undo. */
    private var statusFromProfile = true

    private lateinit var back: ImageView
    private lateinit var toolbarTitle: TextView
    private lateinit var flag: TextView
    private lateinit var progress: ProgressBar
    private lateinit var errorText: TextView
    private lateinit var picture: ImageView
    private lateinit var name: TextView
    private lateinit var headline: TextView
    private lateinit var company: TextView
    private lateinit var location: TextView
    private lateinit var access: TextView
    private lateinit var status: TextView
    private lateinit var interested: Button
    private lateinit var skip: Button
    private lateinit var undo: Button
    private lateinit var chat: Button
    private lateinit var meeting: Button
    private lateinit var contact: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, before the view exists, so listeners and the pager see them.
        // OPEN_NOTES is read later, on the first view creation only.
        arguments?.let { args ->
            userId = args.getLong(USER_ID, -1L)
            artificialMatch = args.getBoolean(BUNDLE_ARTIFICIAL_MATCH, false)
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_thing_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        applyFonts()
        setupListeners()
        observeData()
        // The pages: the lead notes (0) and the person's details (1), which show first unless OPEN_NOTES asks for the notes.
        val pages = view.requireViewById<ViewPager2>(R.id.thing_pages)
        pages.adapter = ThingPagerAdapter(this, userId)
        // Only on a fresh creation. After a configuration change, ViewPager2 restores its own page
        // and the view model still holds what it loaded.
        if (savedInstanceState == null) {
            pages.setCurrentItem(if (arguments?.getBoolean(OPEN_NOTES) == true) 0 else 1, false)
            // The profile (with its connection) and the user record load separately. The user's
            // arrival in userState binds the header and starts loadUser.
            viewModel.loadThingUser(userId)
            viewModel.loadUserById(userId)
        }
    }

    /**
     * Retry reloads the profile only; the user by id is not asked for again.
     */
    override fun retryLoad() {
        viewModel.loadThingUser(userId)
    }

    private fun bindViews(view: View) {
        back = view.requireViewById(R.id.thing_back)
        toolbarTitle = view.requireViewById(R.id.thing_toolbar_title)
        flag = view.requireViewById(R.id.thing_flag)
        progress = view.requireViewById(R.id.thing_progress)
        errorText = view.requireViewById(R.id.thing_error)
        picture = view.requireViewById(R.id.thing_picture)
        name = view.requireViewById(R.id.thing_name)
        headline = view.requireViewById(R.id.thing_headline)
        company = view.requireViewById(R.id.thing_company)
        location = view.requireViewById(R.id.thing_location)
        access = view.requireViewById(R.id.thing_access)
        status = view.requireViewById(R.id.thing_status)
        interested = view.requireViewById(R.id.thing_interested)
        skip = view.requireViewById(R.id.thing_skip)
        undo = view.requireViewById(R.id.thing_undo)
        chat = view.requireViewById(R.id.thing_chat)
        meeting = view.requireViewById(R.id.thing_meeting)
        contact = view.requireViewById(R.id.thing_contact)
    }

    private fun applyFonts() {
        FontUtils.applyFont(App.instance.latoBold, toolbarTitle, name, interested, skip, undo, chat, meeting)
        FontUtils.applyFont(App.instance.latoRegular, flag, errorText, headline, company, location, access, status)
    }

    private fun setupListeners() {
        // Outside MainFragmentActivity the tap does nothing; inside, the activity decides what
        // back means.
        back.setOnClickListener { (activity as? MainFragmentActivity)?.handleBackPress() }
        // canInteract() is read at tap time and sent along with the answer.
        interested.setOnClickListener { viewModel.sendInterested(userId, ANSWER_YES, viewModel.canInteract()) }
        skip.setOnClickListener { viewModel.sendInterestedOrSkip(userId, viewModel.canInteract()) }
        undo.setOnClickListener {
            // Undo takes back what is on show: an interest ("yes") or a skip.
            val current = currentStatus()
            viewModel.sendAnswer(userId, if (current == ConnectionStatus.INTERESTED) ANSWER_YES else ANSWER_NO)
        }
        // Chat, like back, needs MainFragmentActivity, and otherwise does nothing.
        chat.setOnClickListener { (activity as? MainFragmentActivity)?.openChatOrFallback(userId) }
        // This only loads the meeting limit. Opening the meeting screen or the limit dialog is
        // left to the pendingMeetingsState and accessErrorDialogState observers.
        meeting.setOnClickListener { viewModel.loadMeetingLimit() }
        flag.setOnClickListener { confirmFlag() }
    }

    private fun observeData() {
        // A null translation is skipped, keeping the texts already shown.
        viewModel.translations.observe(viewLifecycleOwner) { it?.let(::bindTranslations) }
        viewModel.getAdState().observe(viewLifecycleOwner) { applyTheme(it?.themeColors) }
        // A null user is ignored, so the header keeps the last bound user.
        viewModel.userState.observe(viewLifecycleOwner) { user ->
            if (user != null) {
                bindUser(user)
                viewModel.loadUser(user)
            }
        }
        // A pair of show flag and text. Example: show true with "" hides the line; show true with
        // text shows it.
        viewModel.userHybridStatusState.observe(viewLifecycleOwner) { (show, text) ->
            access.text = text
            access.visibility = if (show && text.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // A loaded profile makes its connection the current status again and rebuilds the contact
        // rows.
        viewModel.connectionState.observe(viewLifecycleOwner) { state ->
            statusFromProfile = true
            bindContact(state)
            bindAnswerButtons()
        }
        // A status reloaded after a skip or undo takes over from the profile's connection, even
        // when it holds no status.
        viewModel.connectionStatus.observe(viewLifecycleOwner) {
            statusFromProfile = false
            bindAnswerButtons()
        }
        viewModel.interestedDisplay.observe(viewLifecycleOwner) { bindAnswerButtons() }
        // An answer was sent: the profile (its connection included) loads again to show where it stands.
        viewModel.flagState.observe(viewLifecycleOwner) { viewModel.loadThingUser(userId) }
        viewModel.skipRemovedState.observe(viewLifecycleOwner) { bindAnswerButtons() }
        viewModel.canInteractState.observe(viewLifecycleOwner) { bindAnswerButtons() }
        viewModel.loadingStateView.observe(viewLifecycleOwner) { loading ->
            progress.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        viewModel.currentScoreDisplay.observe(viewLifecycleOwner) { bindAnswerButtons() }
        // Opens the meeting screen for the loaded user. Before a user is loaded, the event is
        // dropped.
        viewModel.pendingMeetingsState.observe(viewLifecycleOwner) {
            viewModel.userState.value?.let { user -> (activity as? MainFragmentActivity)?.openCreateMeeting(user, false, null) }
        }
        viewModel.accessErrorDialogState.observe(viewLifecycleOwner) { limit -> showMeetingLimit(limit) }
        // Four error sources share errorText, so the latest one wins; null or empty hides the
        // line.
        viewModel.accessErrorState.observe(viewLifecycleOwner) { showError(it) }
        viewModel.errorState.observe(viewLifecycleOwner) { showError(it) }
        viewModel.connectionErrorState.observe(viewLifecycleOwner) { showError(it) }
        viewModel.contactErrorState.observe(viewLifecycleOwner) { showError(it) }
        // Only a non-empty text gives a toast.
        viewModel.postContactErrorState.observe(viewLifecycleOwner) { text ->
            if (!text.isNullOrEmpty()) Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
        }
    }

    private fun bindTranslations(translation: Translation) {
        toolbarTitle.text = translation.toolbarProfile
        flag.text = translation.flag
        chat.text = translation.utilChat
        // The status line uses translated labels, so it is rebuilt with the new texts.
        bindAnswerButtons()
    }

    private fun bindUser(user: User) {
        name.text = user.name
        setTextOrHide(headline, user.headline)
        setTextOrHide(company, user.companyName)
        setTextOrHide(location, user.location)
        // Shows R.drawable.no_avatar when the picture URL gives no image.
        ImageLoader.loadCircleImage(picture, user.pictureUrl, R.drawable.no_avatar)
        // Only persons can be answered, met or chatted with.
        val actions = requireView().requireViewById<View>(R.id.thing_actions)
        actions.visibility = if (user.isUser) View.VISIBLE else View.GONE
        // Meeting needs both the user's isCanMeet() and the viewer's canInteract(), read at bind
        // time.
        meeting.visibility = if (user.isCanMeet() && viewModel.canInteract()) View.VISIBLE else View.GONE
        bindAnswerButtons()
    }

    /** The latest answer: the one reloaded after a skip or undo (null: none any more), unless the profile loaded again since. */
    private fun currentStatus(): ConnectionStatus? =
        if (!statusFromProfile) viewModel.connectionStatus.value?.status else viewModel.connectionState.value?.connection?.status

    /** Shows the buttons that fit the user's answer to this profile so far. */
    private fun bindAnswerButtons() {
        // Some observers can fire before bindViews has run; then nothing is drawn.
        if (!this::interested.isInitialized) return
        val current = currentStatus()
        // Interest shows either from the status or from the view model's interestedDisplay flag.
        val shownInterest = current == ConnectionStatus.INTERESTED || viewModel.interestedDisplay.value == true
        // A CONNECTED status, an artificial match or canInteractState true all count as connected.
        val connected = current == ConnectionStatus.CONNECTED || artificialMatch || viewModel.canInteractState.value == true
        val skipped = current == ConnectionStatus.SKIPPED
        val translation = viewModel.translations.value
        // Example: with status INTERESTED and not connected, interested hides, skip and undo show,
        // and chat hides. With no status and canSwipe() true, only interested and skip show.
        interested.visibility = if (!shownInterest && !connected && !skipped && viewModel.canSwipe()) View.VISIBLE else View.GONE
        skip.visibility = if (!skipped && !connected) View.VISIBLE else View.GONE
        undo.visibility = if ((shownInterest && !connected) || skipped) View.VISIBLE else View.GONE
        chat.visibility = if (connected) View.VISIBLE else View.GONE
        // Precedence is connected, then skipped, then interest shown; otherwise there is no status
        // text.
        val statusText = when {
            connected -> getString(R.string.thing_connected)
            skipped -> getString(R.string.thing_skipped)
            shownInterest -> translation?.interestShownLabelMobile
            else -> null
        }
        // With a team that keeps leads on this profile, its lead score follows.
        val score = viewModel.currentScoreDisplay.value?.takeIf { viewModel.leadsState.value == true }
            ?.let { "${translation?.mobileLeadScoreHeader.orEmpty()} $it".trim() }
        // Example: "Connected" with score 7 and header "Lead score" gives two lines, "Connected"
        // and "Lead score 7". With neither, the empty join becomes null and the line hides.
        setTextOrHide(status, listOfNotNull(statusText, score).joinToString("\n").ifEmpty { null })
    }

    /** The profile's contact values, one row each; web addresses open in the app's web view. */
    private fun bindContact(state: ThingConnectionAndContact?) {
        // Rows are rebuilt from scratch on each profile; a null state or null contact list leaves
        // none.
        contact.removeAllViews()
        state?.contact.orEmpty().forEach { rtm -> contact.addView(contactRow(rtm)) }
    }

    private fun contactRow(rtm: Rtm): View {
        val row = TextView(requireContext())
        row.setPadding(0, CONTACT_ROW_PADDING, 0, CONTACT_ROW_PADDING)
        // Empty parts are dropped before joining. Example: label "Phone", value "123" gives
        // "Phone: 123"; an empty label gives just "123".
        row.text = listOfNotNull(rtm.label, rtm.value).filter { it.isNotEmpty() }.joinToString(": ")
        FontUtils.applyFont(App.instance.latoRegular, row)
        // The accent colour applies only when it parses; otherwise the default text colour stays.
        ColorParser.parseColorOrNull(viewModel.getAdState().value?.themeColors?.accentColor)?.let { row.setTextColor(it) }
        val value = rtm.value
        // The value is held in a local so the click lambda captures the checked, non-null text.
        // Only a non-empty website value is clickable.
        if (!value.isNullOrEmpty() && rtm.isWebsite) {
            row.setOnClickListener { (activity as? MainFragmentActivity)?.openUrl(value, rtm.label) }
        }
        return row
    }

    private fun confirmFlag() {
        val translation = viewModel.translations.value
        // Confirming calls loadLeadsCurrent with the profile's id. Without a translation the
        // button falls back to the system OK label.
        AlertDialog.Builder(requireContext())
            .setTitle(translation?.userFlagTitle)
            .setMessage(translation?.userFlagDescription)
            .setPositiveButton(translation?.flag ?: getString(android.R.string.ok)) { _, _ -> viewModel.loadLeadsCurrent(userId) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun showMeetingLimit(limit: Int?) {
        val translation = viewModel.translations.value
        // A null limit is written as 0 into the "[limit]" slot of the translated text.
        AlertDialog.Builder(requireContext())
            .setTitle(translation?.pendingMeetingsLimitReachedPopupTitle)
            .setMessage(translation?.pendingMeetingLimitReached?.replace("[limit]", (limit ?: 0).toString()))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun showError(text: String?) {
        errorText.text = text
        errorText.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun applyTheme(theme: ThemeColors?) {
        // Returns when the theme arrives without a view.
        val root = view ?: return
        // Each colour is applied only when it parses; a missing one leaves the layout's own
        // colour.
        ColorParser.parseColorOrNull(theme?.backgroundColor)?.let { root.requireViewById<View>(R.id.thing_root).setBackgroundColor(it) }
        ColorParser.parseColorOrNull(theme?.toolbarColor)?.let { root.requireViewById<View>(R.id.thing_toolbar).setBackgroundColor(it) }
        ColorParser.parseColorOrNull(theme?.toolbarTextColor)?.let {
            ViewStyler.setTextColors(it, toolbarTitle, flag)
            ViewStyler.tintImages(it, back)
        }
        ColorParser.parseColorOrNull(theme?.textColor)?.let { ViewStyler.setTextColors(it, name) }
        ColorParser.parseColorOrNull(theme?.secondaryTextColor)?.let { ViewStyler.setTextColors(it, headline, company, location, access, status) }
        ColorParser.parseColorOrNull(theme?.accentColor)?.let {
            ViewStyler.tintBackgrounds(it, interested, chat, meeting)
            ViewStyler.tintProgressBars(it, progress)
            // Skip and Undo are outlined: the accent's label and outline on the secondary fill.
            ViewStyler.setTextColors(it, skip, undo)
            ViewStyler.tintStrokes(it, skip, undo)
        }
        // On-accent is the label colour on the accent-filled buttons.
        ColorParser.parseColorOrNull(theme?.onAccentColor)?.let { ViewStyler.setTextColors(it, interested, chat, meeting) }
        ColorParser.parseColorOrNull(theme?.secondaryColor)?.let { ViewStyler.tintBackgrounds(it, skip, undo) }
    }

    private fun setTextOrHide(view: TextView, text: String?) {
        // Shared by header fields and the status line: null or empty hides the view.
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        const val USER_ID = "USER_ID"
        /** Opens the lead notes page (ThingPagerAdapter page 0) first. */
        const val OPEN_NOTES = "OPEN_NOTES"
        const val BUNDLE_ARTIFICIAL_MATCH = "BUNDLE_ARTIFICIAL_MATCH"
        /**
         * The answer strings sent to sendInterested and sendAnswer.
         */
        private const val ANSWER_YES = "yes"
        private const val ANSWER_NO = "no"
        /**
         * Passed straight to setPadding, which takes pixels, so it is not scaled by screen
         * density.
         */
        private const val CONTACT_ROW_PADDING = 12
    }
}
