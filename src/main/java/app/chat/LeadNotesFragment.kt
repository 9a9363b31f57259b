/*
 * Shows one profile's notes as a paged list, with a note field that offers mention suggestions and
 * a rating bar that sets a lead score, all styled and labelled from view-model data. onCreate
 * registers the score result listener. onViewCreated then hides the list, attaches the adapter,
 * starts the observers and wires the input views. onResume asks the view model for teams and a
 * sync. The draft text, the score and the removals go through the view model keyed by profileId,
 * while the binding, the mention popup and the paging collector job are held in fields shared by
 * these steps.
 */
package app.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenredor.App
import app.model.NoteItem as LeadEntity
import com.zenredor.ui.main.MainFragmentActivity
import app.dialog.ActionDialog
import app.ad.ThemeColors
import app.ui.binding.ReviewFormBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import ui.tint.DialogUtil
import ui.tint.ViewStyler
import ui.tint.setAfterTextChangedListener
import ui.tint.applyTo
import ui.tint.hideKeyboard
import ui.tint.observeNonNull
import ui.tint.parseColor
import ui.tint.showPopupMenu
import kotlin.math.ceil

class LeadNotesFragment : BaseHiltFragment() {

    companion object {
        /**
         * Stores the id under "profile_id", the key read by profileId; a fragment built without
         * these arguments throws on first access to profileId.
         */
        fun newInstance(profileId: Long) = LeadNotesFragment().apply {
            arguments = Bundle().apply {
                putLong("profile_id", profileId)
            }
        }
    }

    /**
     * Assigned in onCreateView; every method that touches the views assumes that has already
     * happened.
     */
    private lateinit var binding: ReviewFormBinding
    /**
     * Null while no suggestion popup exists; created when a mention query starts and cleared when
     * the query ends.
     */
    private var mentionPopup: ListPopupWindow? = null
    /**
     * The coroutine that feeds the current paging flow into notesAdapter, kept so it can be
     * cancelled before the next flow is collected.
     */
    private var leadScoreJob: Job? = null

    private val profileId by lazy { requireArguments().getLong("profile_id") }
    private val viewModel by viewModels<LeadsViewModel>()

    /**
     * Lazy because requireContext needs an attached fragment; its first use is in setupRecycler
     * during onViewCreated.
     */
    private val notesAdapter by lazy {
        MessageListAdapter(
            requireContext(),
            ::onUserNameClicked,
            ::onMenuOpened,
            ::textLongPressed,
            ::formatLeadsProfileTime
        )
    }

    private val mentionAdapter by lazy {
        // Tapping a suggested member inserts that member's name into the note field.
        TeamMemberAdapter { MentionTextUtilsKt.insertMention(binding.inputNote, it.name) }
    }

    private fun formatLeadsProfileTime(time: Long): String {
        return viewModel.getLeadLabel(time)
    }

    private fun applyTypefaces() {
        val boldFont = App.instance.latoBold
        boldFont.applyTo(
            binding.labelTitle,
            binding.buttonSend,
            binding.labelScore
        )

        val regularFont = App.instance.latoRegular
        regularFont.applyTo(
            binding.inputNote
        )
    }

    private fun hideRecyclerView() = binding.list.apply { visibility = View.GONE }

    private fun bindRating(rating: Int?) = binding.rating.apply {
        this.rating = rating?.toFloat() ?: 0F
    }

    /**
     * The listener gets the text typed after a mention trigger, or null when the mention ends; the
     * suggestion filter is updated on every call, null included.
     */
    private fun setupNoteInput() = MentionTextUtilsKt.addMentionListener(binding.inputNote) { query ->
        synchronized(this) {
            mentionAdapter.filter.filter(query)
            when {
                query == null -> {
                    mentionPopup?.dismiss()
                    mentionPopup = null
                }

                // Only opens a popup when none is showing; while one is visible, the filter update
                // above is the only effect.
                mentionPopup == null || !mentionPopup!!.isShowing -> {
                    activity?.run {
                        runCatching {
                            // With the activity finishing or destroyed, the whole listener returns
                            // without a popup, and runCatching drops any exception from building
                            // or showing it.
                            if (isFinishing || isDestroyed || applicationContext == null) {
                                return@addMentionListener
                            }
                            mentionPopup = ListPopupWindow(applicationContext).apply {
                                setAdapter(mentionAdapter)
                                anchorView = binding.inputNote
                                show()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onMenuOpened(view: View, lead: LeadEntity) {
        // The menu labels come from the dictionary, so no menu opens until it has loaded.
        val dict = viewModel.dictionary.value ?: return

        view.showPopupMenu(
            dict.mobileNotesDeleteButton to {
                context?.let {
                    val color1 = viewModel.containers.value?.themeColors?.accentColor.parseColor()
                    val color2 = viewModel.containers.value?.themeColors?.textColor.parseColor()
                    val color3 = viewModel.containers.value?.themeColors?.buttonColor.parseColor()

                    ActionDialog.Builder(it)
                        .setTitle(dict.mobileNotesDeleteButton)
                        .setMessage(dict.mobileNotesDeleteModal)
                        .setNegativeButton(dict.utilOk,
                            object : ActionDialog.Callback {
                                override fun onClick() {
                                    viewModel.removeLead(profileId, lead)
                                }
                            })
                        .buildAndShow(color1, color2, color3)
                }
                true
            }
        )
    }

    private fun onUserNameClicked(lead: LeadEntity) {
        (activity as? MainFragmentActivity)?.openThingProfile(lead.userId, false, false)
    }

    /**
     * Posts a result to the parent fragment manager, where a listener registered under the same
     * key can scroll the app bar; sent when the note field gains focus.
     */
    private fun requestAppBarScroll() {
        parentFragmentManager.setFragmentResult(
            "THING_MAIN_SCROLL_APP_BAR_REQUEST_KEY",
            bundleOf("THING_MAIN_SCROLL_APP_BAR_BUNDLE_KEY" to true)
        )
    }

    /**
     * Parses each theme colour and applies it to the views: text colour to the labels, the input
     * text and hint and the divider, accent to the input background. The adapter gets all three
     * colours so its rows match.
     */
    private fun applyLeadTheme(colors: ThemeColors?) {
        binding.root.setBackgroundColor(colors?.backgroundColor.parseColor())
        binding.container.setBackgroundColor(colors?.backgroundColor.parseColor())

        ViewStyler.setTextColors(
            colors?.textColor.parseColor(),
            binding.labelScore,
            binding.footer,
            binding.labelTitle
        )
        binding.inputNote.setTextColor(colors?.textColor.parseColor())
        binding.inputNote.setHintTextColor(colors?.textColor.parseColor())

        ViewStyler.tintBackgrounds(colors?.textColor.parseColor(), binding.divider)
        ViewStyler.tintBackgrounds(colors?.accentColor.parseColor(), binding.inputNote)

        notesAdapter.updateStyle(
            colors?.textColor.parseColor(),
            colors?.accentColor.parseColor(),
            colors?.buttonColor.parseColor()
        )
    }

    private fun setupNoteField() {
        // The saved draft is restored before the text listener is attached, so restoring it does
        // not write the draft back.
        binding.inputNote.setText(viewModel.getDraft(profileId) ?: "")
        updateSendButton()

        binding.inputNote.setAfterTextChangedListener { view ->
            viewModel.updateDraft(profileId, view.text.toString())
            updateSendButton()
        }

        // The send button is shown only while the field has focus.
        binding.inputNote.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            binding.buttonSend.isVisible = hasFocus

            if (hasFocus) {
                requestAppBarScroll()
            }

            updateSendButton()
        }

        binding.buttonSend.setOnClickListener {
            // The text is read before clearing, because clearing fires the text listener, which
            // stores an empty draft and disables the button.
            val note = binding.inputNote.text.toString()
            binding.inputNote.text?.clear()
            binding.inputNote.hideKeyboard()
            binding.inputNote.clearFocus()
            viewModel.submitLead(profileId, note)
        }

        binding.rating.setOnRatingBarChangeListener { _, value, byUser ->
            if (byUser) {
                // Partial stars round up, e.g. 2.5 becomes 3.0. The bar stays disabled until
                // leadSaved or scoreError turns it back on.
                val score = ceil(value)
                binding.rating.isEnabled = false
                context?.let { DialogUtil.hideKeyboard(it) }
                binding.rating.rating = score
                viewModel.updateLeadScore(score, profileId)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.containers.observe(viewLifecycleOwner) {
            applyLeadTheme(it?.themeColors)
        }

        viewModel.dictionary.observe(viewLifecycleOwner) {
            binding.labelTitle.text = it.mobileNotesHeader
            binding.inputNote.hint = it.mobileNotesPlaceholder
            binding.buttonSend.text = it.mobileNotesSaveButton

            binding.labelScore.text = it.mobileLeadScoreHeader
            binding.footer.text = it.mobileLeadScoreSubtitle
        }

        // Observed with the view lifecycle; each emission replaces the previous collector, and
        // the emitted flow is collected while the view is at least CREATED.
        viewModel.leadScoreResult.observe(viewLifecycleOwner) {
            leadScoreJob?.cancel()
            leadScoreJob = viewLifecycleOwner.lifecycleScope.launch {
                // CREATED keeps collection running while the view is stopped, so paging data keeps
                // reaching the adapter in the background; it stops only when the view is
                // destroyed.
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // A null flow leaves the job idle. The list becomes visible once the first
                    // page arrives, because onViewCreated hides it.
                    it?.collect { pagingData ->
                        notesAdapter.submitData(pagingData)
                        showRecyclerView()
                    }
                }
            }
        }

        viewModel.teamLoginSuccess.observeNonNull(viewLifecycleOwner) {
            notesAdapter.refresh()
        }

        viewModel.teams.observe(viewLifecycleOwner) {
            if (it != null) {
                // Members of all non-null teams are merged into one suggestion list; a null list
                // keeps the previous members.
                mentionAdapter.setMembers(it.filterNotNull().flatMap { team -> team.members })
            }
        }

        viewModel.leadScore.observe(viewLifecycleOwner) { score ->
            bindRating(score)
        }

        // A saved score retries the paged load and unlocks the rating bar that was disabled when
        // the user picked a score.
        viewModel.leadSaved.observe(viewLifecycleOwner) {
            notesAdapter.retry()
            binding.rating.isEnabled = true
        }

        viewModel.leadRemoved.observe(viewLifecycleOwner) {
            activity?.let {
                val dict = viewModel.dictionary.value
                // Falls back to an empty message when the dictionary has not loaded.
                DialogUtil.showMessage(it, dict?.mobileNotesDeleted.orEmpty())
            }
        }

        viewModel.scoreError.observeNonNull(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            binding.rating.isEnabled = true
        }

        viewModel.appCallback.observe(viewLifecycleOwner) {
            if (it != null) {
                // Any non-null callback value re-runs the team login check for this profile.
                viewModel.checkTeamLogin(profileId)
            }
        }
    }

    private fun setupRecycler() {
        binding.list.run {
            layoutManager = LinearLayoutManager(this@LeadNotesFragment.context)
            // The same adapter feeds both load-state rows, so they show its refresh and append
            // states and can call it to retry.
            adapter = notesAdapter.withLoadStateHeaderAndFooter(
                header = LoadStateAdapter(notesAdapter),
                footer = LoadStateAdapter(notesAdapter)
            )
        }

        // Scrolls to the top each time the refresh state changes to NotLoading.
        // distinctUntilChangedBy drops emissions where only append or prepend changed, so a
        // Loading to NotLoading refresh scrolls once and later page appends do not.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                notesAdapter.loadStateFlow
                    .distinctUntilChangedBy { it.refresh }
                    .filter { it.refresh is LoadState.NotLoading }
                    .collect {
                        binding.list.scrollToPosition(0)
                    }
            }
        }
    }

    /**
     * A missing key reads as 0. The rating is set from code, so the rating listener sees byUser
     * false and sends no update.
     */
    private fun registerScoreListener() =
        setFragmentResultListener("THING_MAIN_LEAD_SCORE_REQUEST_KEY") { _, bundle ->
            val score = bundle.getInt("THING_MAIN_LEAD_SCORE_BUNDLE_KEY")
            binding.rating.rating = score.toFloat()
        }

    private fun showRecyclerView() = binding.list.apply { visibility = View.VISIBLE }

    private fun textLongPressed(text: String) {
        context?.let { context -> DialogUtil.copyToClipboard(context, text) }
        activity?.let {
            val dict = viewModel.dictionary.value
            DialogUtil.showMessage(it, dict?.mobileNotesCopy)
        }
    }

    /**
     * Enabled only for non-blank text, so "   " keeps the button disabled.
     */
    private fun updateSendButton() {
        val text = binding.inputNote.text

        binding.buttonSend.isEnabled =
            text != null && !text.isBlank()
    }

    /**
     * Registered in onCreate so the listener exists before any result is posted; it uses the
     * fragment's lifecycle, not the view's.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerScoreListener()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReviewFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        run {
            // Runs on every resume, so the mention members and the team sync are refreshed after
            // returning to the screen.
            viewModel.fetchTeams(profileId)
            viewModel.loadTeamAndSync(profileId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list stays hidden until the first paging data is submitted. The adapter is attached
        // before the observers run, and the note field is wired before the mention listener is
        // added.
        hideRecyclerView()
        applyTypefaces()

        setupRecycler()
        observeViewModel()

        setupNoteField()
        setupNoteInput()
    }
}
