/*
 * Shows a stack of user cards that the user swipes left or right, with a spinner while cards load
 * and an overlay when none are left. onViewCreated builds the views, then observes the view model,
 * whose values drive theme colors, translated texts, the card list, confirm dialogs and match
 * details. Swipes and card buttons go back to the view model (onSwipe, sendIntroMessage,
 * loadMeetingLimit) or to MainFragmentActivity to open profiles, links or meeting creation. Colors
 * come from the current container's themeColors through parseColor and are applied to this screen,
 * the card adapter and the message sheet.
 */
package app.swipe

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import at.intros.api.commons.NetworkUtils
import at.intros.api.models.Rtm
import at.intros.api.models.User
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenredor.App
import com.zenredor.R
import com.zenredor.data.AppConfig
import com.zenredor.data.model.Translation
import com.zenredor.ui.main.MainFragmentActivity
import app.ui.binding.SwipeScreenBinding
import app.ui.binding.ConstraintFormBinding
import app.dialog.ActionDialog
import app.ui.update.Refreshable
import app.connectivity.ImageLoader
import app.connectivity.ImageShape
import app.ad.AdState as Container
import app.ad.ThemeColors
import ui.tint.FontUtils.applyFont
import ui.tint.applyTintSrcAtop
import ui.tint.isEmail
import ui.tint.isPhoneNumber
import ui.tint.parseColor
import ui.tint.ViewStyler.tintBackgrounds
import ui.tint.ViewStyler.tintBackgrounds
import ui.tint.ViewStyler.tintStrokes
import ui.tint.ViewStyler.setTextColors
import ui.tint.ViewStyler.setTextColors
import ui.tint.showMessage
import ui.tint.ViewStyler.tintImages
import ui.tint.tintLayoutBackground
import pl.droidsonroids.gif.GifDrawable
import java.io.Serializable
import kotlinx.coroutines.launch

/**
 * Implements Refreshable so that an outside refresh() call is passed on to the view model.
 */
class SwipeFragment : HiltFragment(), Refreshable {

    /**
     * Assigned in onCreateView; every helper below reads it, so none may run before that.
     */
    private lateinit var binding: SwipeScreenBinding
    private val viewModel: SwipeViewModel by viewModels()
    /**
     * Set by loadSpinner, started and stopped by setLoading and tinted by applyCardTheme; while it
     * is null those steps are skipped through the ?. calls.
     */
    private var gifDrawable: GifDrawable? = null

    // Top toolbar settings, read lazily from the fragment arguments.
    private val showTopToolbar: Boolean? by lazy { arguments?.getBoolean("SWIPE_FRAGMENT_ARGS_SHOULD_SHOW_TOP_TOOLBAR") }
    /**
     * A blank text becomes null, so nameText ends up empty rather than showing whitespace.
     */
    private val topToolbarText: String? by lazy { arguments?.getString("SWIPE_FRAGMENT_ARGS_TOP_TOOLBAR_TEXT")?.takeIf { it.isNotBlank() } }

    // ui setup
    private fun updateTopToolbar() = binding.run {
        // The value is null only when there are no arguments, so both a missing bundle and false
        // hide the toolbar.
        toolbar.visibility = if (showTopToolbar == true) View.VISIBLE else View.GONE
        nameText.text = topToolbarText
        applyFont(App.instance.latoBold, nameText)
    }

    private fun bindTranslations(translation: Translation) = binding.run {
        timeText.text = translation.whiteLabelBadgeIdLandingScreenSponsorLabel
        countText.text = translation.swipeScreenFetchingRecommendations
    }

    /**
     * Inside the launched block the adapter is built before setupSwipeView and fetchCards, so
     * fetched cards have an adapter to land in.
     */
    private fun setupViews() = binding.run {
        updateTopToolbar()
        bindSwipeTexts()
        loadSpinner()
        applyFont(App.instance.latoRegular, titleText, timeText)
        applyFont(App.instance.latoBold, countText, subtitleText)
        timeText.visibility = View.INVISIBLE
        launchInScope {
            rebuildSwipeAdapter()
            setupSwipeView()
            viewModel.fetchCards()
        }
    }

    /**
     * Loading shows contentFrame and hides the actions; swipeView becomes INVISIBLE rather than
     * GONE, so it keeps its layout size for when cards arrive.
     */
    private fun setLoading(loading: Boolean) = binding.run {
        if (loading) {
            // The spinner is started only if it is not already running.
            gifDrawable?.also { gifActually -> if (gifActually.isRunning.not()) gifActually.start() }
            contentFrame.visibility = View.VISIBLE
            actionsLayout.visibility = View.GONE
            swipeView.visibility = View.INVISIBLE
        } else {
            contentFrame.visibility = View.GONE
            actionsLayout.visibility = View.VISIBLE
            swipeView.visibility = View.VISIBLE
            gifDrawable?.stop()
        }
    }

    /**
     * Returns null while no adapter is set or the adapter has another type, so callers then do
     * nothing.
     */
    private fun getSwipeAdapter(): SwipeCardsAdapter? {
        return binding.swipeView.adapter as? SwipeCardsAdapter
    }

    // formatting helpers
    private fun User.getUserDisplayName(): String = run { viewModel.getAccessType(this) }

    // dialogs
    private fun showMessageSheet(matchId: Long?) = context?.let { fragmentContext ->
        BottomSheetDialog(fragmentContext).run {
            val dBinding = ConstraintFormBinding.inflate(LayoutInflater.from(this.context))
            val adTheme = viewModel.currentContainer.value?.themeColors
            val primaryC = adTheme?.primaryColor.parseColor()
            val secondaryC = adTheme?.secondaryColor.parseColor()
            val accentC = adTheme?.accentColor.parseColor()
            val textC = adTheme?.textColor.parseColor()
            val bgC = adTheme?.backgroundColor.parseColor()
            val cardC = adTheme?.cardBackgroundColor.parseColor()
            setupMessageDialog(dBinding, this, matchId, primaryC, secondaryC, accentC, textC, bgC, cardC)
            setContentView(dBinding.root)
            show()
        }
    }

    /**
     * data.first must be Serializable and data.second a Number, or the casts throw; for example
     * Pair(user, 12) stores 12L under BUNDLE_COMMUNITY.
     */
    private fun showUserDetails(data: Pair<*, *>) = run {
        val f = MatchFragment().apply {
            arguments = bundleOf().apply {
                putSerializable("BUNDLE_USER", data.first as Serializable)
                putLong("BUNDLE_COMMUNITY", (data.second as Number).toLong())
            }
        }
        f.show(childFragmentManager, MatchFragment::class.java.name)
    }

    /**
     * Positive invalidates the adapter data so the cards redraw in place; negative completes the
     * pending swipe, leftward when selectLeftCard is set, and does nothing if there is no top card
     * listener.
     */
    private fun buildItemDialog(dialog: SwipeDialogText) = run {
        activity?.let { it ->
            ActionDialog.Builder(it).apply {
                setTitle(dialog.title)
                setMessage(dialog.message)
                setPositiveButton(dialog.leftButtonText) { getSwipeAdapter()?.notifyDataSetInvalidated() }
                setNegativeButton(dialog.rightButtonText) { binding.swipeView.topCardListener?.run { if (dialog.selectLeftCard) selectLeft() else selectRight() } }
                setStyle(ActionDialog.Style.EVENT)
                val tc = viewModel.currentContainer.value?.themeColors
                val titleColor = tc?.primaryColor.parseColor()
                val messageColor = tc?.secondaryColor.parseColor()
                // The button color comes from backgroundColor, not from a button-specific field.
                val buttonColor = viewModel.currentContainer.value?.themeColors?.backgroundColor.parseColor()
                buildAndShow(titleColor, messageColor, buttonColor)
            }
        }
    }

    // image
    private fun updateCardImage(container: Container?) = run {
        // Falls back to the AppConfig banner when there is no container or it has no header image;
        // the tint comes from the view model's current container, not from the parameter.
        val url = container?.headerImageUrl ?: AppConfig.getInstance().banner
        val containerColor = viewModel.currentContainer.value?.themeColors?.accentColor
        ImageLoader.loadImage(binding.likeImage, url, ImageShape.NONE, false, containerColor.parseColor())
    }

    // cards
    private fun getCardFlow() = viewModel.fetchCards()

    private fun updateCardState(container: Container?) = binding.let {
        updateCardImage(container)
        applyCardTheme(container?.themeColors)
    }

    private fun swipeLeft(user: User) {
        viewModel.onSwipe(user, "FIRST_SWIPE_LEFT")
    }

    /**
     * The limit check result is delivered through an observer that is bound to the view's
     * lifecycle.
     */
    private fun handleUserSelection(user: User) {
        viewModel.loadMeetingLimit(user).observe(viewLifecycleOwner) { infoPair ->
            // Without a user in the result the meeting limit has been reached.
            if (infoPair?.second == null) {
                viewModel.translations.value?.pendingMeetingLimitReached?.let {
                    // For example, "Up to [limit] meetings" with a first value of 5 becomes "Up to
                    // 5 meetings"; when infoPair itself is null the placeholder is replaced by
                    // "null".
                    val message = it.replace("[limit]", infoPair?.first.toString())
                    context?.let { dc -> dc.showMessage(message) }
                }
            } else {
                (activity as? MainFragmentActivity)?.openCreateMeeting(user, false, null)
            }
        }
    }

    private fun swipeRight(user: User) {
        viewModel.onSwipe(user, "FIRST_SWIPE_RIGHT")
    }

    /**
     * An empty list shows the no-cards overlay, and loading ends whether or not any cards arrived.
     */
    private fun updateEmptyStateInternal(list: List<User>) {
        binding.overlayFrame.isVisible = list.isEmpty()
        getSwipeAdapter()?.setItems(list)
        setLoading(false)
    }

    /**
     * Nothing happens when the user has no id or the activity is not a MainFragmentActivity.
     */
    private fun getUserMatchInfoInternal(user: User) =
        user.id?.toLong()?.let { userId ->
            (activity as? MainFragmentActivity)?.openUserProfile(userId, null, true)
        }

    /**
     * lifecycleScope runs on the main dispatcher and is cancelled when the fragment is destroyed;
     * the block itself does not suspend.
     */
    private fun launchInScope(block: () -> Unit) {
        lifecycleScope.launch { block() }
    }

    private fun setupMessageDialog(
        dialogBinding: ConstraintFormBinding,
        dialog: BottomSheetDialog,
        matchId: Long?,
        primaryColor: Int,
        secondaryColor: Int,
        accentColor: Int,
        textColor: Int,
        backgroundColor: Int,
        cardColor: Int
    ) = dialogBinding.run {
        // ADJUST_RESIZE shrinks the window so the input stays above the keyboard, and
        // STATE_VISIBLE opens the keyboard when the sheet appears.
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
        applyDialogColors(
            primaryColor,
            secondaryColor,
            accentColor,
            textColor,
            backgroundColor,
            cardColor
        )
        bindMessageTexts()
        dialog.bindMessageListeners(dialogBinding, matchId)
    }

    /**
     * With no translations loaded yet, all four texts and the hint are set to null.
     */
    private fun ConstraintFormBinding.bindMessageTexts() {
        footerView.text = viewModel.translations.value?.swipeMessageTitle
        inputField.hint = viewModel.translations.value?.swipeMessagePlaceholder
        secondButton.text = viewModel.translations.value?.showInterest
        firstButton.text = viewModel.translations.value?.utilCancel
    }

    private fun BottomSheetDialog.bindMessageListeners(dialogBinding: ConstraintFormBinding, matchId: Long?) =
        dialogBinding.run {
            imageView.setOnClickListener { dismiss() }
            firstButton.setOnClickListener { dismiss() }
            // Only with a match id is the message sent and the top card swiped right; either way
            // the sheet closes.
            secondButton.setOnClickListener {
                if (matchId != null) {
                    viewModel.sendIntroMessage(dialogBinding.inputField.text.toString(), matchId)
                    binding.swipeView.topCardListener.selectRight()
                }
                dismiss()
            }
            inputField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {}
            })
        }

    /**
     * Fonts are applied before colors.
     */
    private fun ConstraintFormBinding.applyDialogColors(
        primaryColor: Int,
        secondaryColor: Int,
        accentColor: Int,
        textColor: Int,
        backgroundColor: Int,
        cardColor: Int
    ) = run {
        applyFont(App.instance.latoBold, footerView, secondButton, firstButton)
        applyFont(App.instance.latoRegular, inputField)
        applyDialogTheme(primaryColor, secondaryColor, accentColor, textColor, backgroundColor, cardColor)
    }

    private fun bindSwipeTexts() {
        // buildNoCardsOverlay is called once per text; its first value is the subtitle and its
        // second is the title.
        binding.subtitleText.text = viewModel.buildNoCardsOverlay().first
        binding.titleText.text = viewModel.buildNoCardsOverlay().second
    }

    private fun ConstraintFormBinding.applyDialogTheme(
        primaryColor: Int,
        secondaryColor: Int,
        accentColor: Int,
        textColor: Int,
        backgroundColor: Int,
        cardColor: Int
    ) = run {
        root.tintLayoutBackground(primaryColor)
        footerView.setTextColor(secondaryColor)
        tintImages(secondaryColor, imageView)
        // secondButton is filled with backgroundColor and labelled in cardColor, while firstButton
        // is outlined and labelled in backgroundColor.
        tintBackgrounds(backgroundColor, secondButton)
        setTextColors(cardColor, secondButton)
        tintStrokes(backgroundColor, firstButton)
        setTextColors(backgroundColor, firstButton)
        tintBackgrounds(accentColor, inputField)
        inputField.apply {
            setHintTextColor(textColor)
            setTextColor(textColor)
        }
        setTextColors(textColor, titleView, subtitleView)
    }

    private fun applyCardTheme(adTheme: ThemeColors?) = binding.run {
        // The adapter is recolored as well, so cards already shown follow a new theme without
        // being rebuilt.
        toolbar.setBackgroundColor(adTheme?.toolbarColor.parseColor())
        tintImages(adTheme?.toolbarTextColor.parseColor(), photoImage)
        nameText.setTextColor(adTheme?.toolbarTextColor.parseColor())
        buttonsLayout.setBackgroundColor(adTheme?.accentColor.parseColor())
        overlayFrame.setBackgroundColor(adTheme?.accentColor.parseColor())
        tintImages(adTheme?.secondaryColor.parseColor(), coverImage)
        gifDrawable?.applyTintSrcAtop(adTheme?.backgroundColor.parseColor())
        setTextColors(adTheme?.secondaryColor.parseColor(), subtitleText, titleText, countText, timeText)
        getSwipeAdapter()?.setColors(
            adTheme?.backgroundColor.parseColor(),
            adTheme?.cardBackgroundColor.parseColor(),
            adTheme?.primaryColor.parseColor(),
            adTheme?.secondaryColor.parseColor()
        )
    }

    // swipe view
    private fun setupSwipeView() = binding.swipeView.apply {
        // Both the visible stack size and the minimum kept in the adapter are 4.
        setMaxVisible(4)
        setMinStackInAdapter(4)
        setFlingListener(
            SwipeFlingListener(
                { swipeLeft(it) },
                { swipeRight(it) },
                { getCardFlow() },
                { this@SwipeFragment.getSelectedView(it) }
            )
        )
        setOnItemClickListener(UserClickListener { getUserMatchInfoInternal(it) })
    }

    // back button
    private fun setupBackButton() = binding.bottomLayout.setOnClickListener {
        activity?.supportFragmentManager?.popBackStack()
    }

    // Loads the spinner animation shown while cards are loading.
    private fun loadSpinner() = run {
        // The old drawable is stopped and recycled before a new one is made, so reloading does not
        // keep two animations alive.
        gifDrawable?.stop()
        gifDrawable?.recycle()
        context?.assets?.let {
            // Any failure while reading or decoding the asset is caught, so the screen still opens
            // without a spinner.
            runCatching {
                gifDrawable = GifDrawable(it, "new_spinner_animation.gif")
                    .also { drawer ->
                        drawer.setSpeed(7.0f)
                        drawer.start()
                        binding.loadingGif.setImageDrawable(drawer)
                    }
            }
        }
    }

    // observe
    private fun observeViewModel() = viewModel.run {
        // Each container change rethemes the screen and the adapter and reloads the header image.
        currentContainer.observe(viewLifecycleOwner) { updateCardState(it) }
        // Observed so that loadMeetingLimit finds the stored user in its value.
        currentMeetingData.observe(viewLifecycleOwner) { }

        errorMessages.observe(viewLifecycleOwner) { }

        translations.observe(viewLifecycleOwner) {
            bindTranslations(it)
        }

        errorMessages.observe(viewLifecycleOwner) { showSnackbarOn(binding.swipeView, it) }

        // A null list is treated as empty, which shows the overlay.
        cards.observe(viewLifecycleOwner) { updateEmptyStateInternal(it.orEmpty()) }

        // Null values are ignored, so clearing the state shows no dialog.
        overlayState.observe(viewLifecycleOwner) { it?.let { buildItemDialog(it) } }

        matchResults.observe(viewLifecycleOwner) { it?.let { showUserDetails(it) } }
    }

    private fun rebuildSwipeAdapter() = binding.swipeView.apply {
        // Old card views are dropped before the adapter is replaced; colors are read once here,
        // and later changes reach the adapter through applyCardTheme.
        removeAllViewsInLayout()
        adapter = SwipeCardsAdapter(
            context,
            this,
            viewModel.currentContainer.value?.themeColors?.backgroundColor.parseColor(),
            viewModel.currentContainer.value?.themeColors?.cardBackgroundColor.parseColor(),
            viewModel.currentContainer.value?.themeColors?.primaryColor.parseColor(),
            viewModel.currentContainer.value?.themeColors?.secondaryColor.parseColor(),
            viewModel.currentContainer.value?.accessType,
            viewModel.isContainerActive(),
            viewModel.translations.value,
            requestMeeting = { handleUserSelection(it) },
            sendIntroMessage = { showMessageSheet(it) },
            onRtmClicked = { rtm, rtmName -> openRtmLinkInternal(rtm, rtmName) },
            getMainGroup = { it.getUserDisplayName() }
        )
    }

    // rtm handling and UI actions
    private fun openRtmLinkInternal(rtm: Rtm, rtmName: String?) =
        rtm.value?.takeIf { rtm.isWebsite && it.isNotBlank() }?.let {
            // The website branch needs isWebsite and a non-blank value, and the title defaults to
            // "Website"; if the activity is not a MainFragmentActivity this branch yields null, so
            // the elvis branch runs too.
            val normalized = NetworkUtils.addProtocolToUrlIfNeeded(it)
            (activity as? MainFragmentActivity)?.openUrl(normalized, rtmName ?: "Website")
        } ?: run {
            // Emails and phone numbers are opened with the link's label; any other value is
            // ignored.
            if (isEmail(rtm.value) || isPhoneNumber(rtm.value)) {
                (activity as? MainFragmentActivity)?.openUrl(rtm.value, rtm.label)
            }
            Unit
        }

    private fun getSelectedView(diff: Float): View? = run {
        val registeredFrame = binding.swipeView.selectedView ?: return null
        // A negative diff fades in the reject marker and a positive one the like marker; for
        // example -0.4 sets reject to 0.4 and like to 0.
        registeredFrame.findViewById<FrameLayout>(R.id.swipe_reject)?.alpha = if (diff < 0) -diff else 0f
        registeredFrame.findViewById<FrameLayout>(R.id.swipe_like)?.alpha = if (diff > 0) diff else 0f
        return registeredFrame
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        return SwipeScreenBinding.inflate(inflater, container, false)
            .also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        setupBackButton()
        // The spinner is shown last; LiveData delivers values only once the view lifecycle is
        // started, so the cards observer turns loading off after this call.
        setLoading(true)
    }

    /**
     * On every resume the first-swipe flags are reloaded and pending swipes are cancelled.
     */
    override fun onResume() {
        super.onResume()
        viewModel.run {
            loadFirstSwipeFlags()
            cancelSwipes()
        }
    }

    /**
     * Refreshable entry point; the view model does the reload and its observed values update the
     * screen.
     */
    override fun refresh() {
        viewModel.refresh()
    }

    companion object
}
