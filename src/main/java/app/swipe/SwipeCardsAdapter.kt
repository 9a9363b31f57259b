/*
 * Supplies user cards to a swipe-fling stack. getView inflates a card or reuses one through the
 * holder kept in the view's tag, sets its elevation and margins from its stack position, then
 * binds the user's content, labels, colors and click actions. The swipe view's size is measured
 * once after its first layout and drives the margins; until then the size fields stay zero. Colors
 * can be replaced through setColors and are read each time a card binds. Meeting, message and RTM
 * actions go to the constructor lambdas, while the interest and skip buttons drive the swipe
 * view's top card listener.
 */
package app.swipe

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.BaseAdapter
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import at.intros.api.models.Rtm
import at.intros.api.models.User
import com.lorentzos.flingswipe.SwipeFlingAdapterView
import com.zenredor.App
import com.zenredor.R
import com.zenredor.data.model.Translation
import app.connectivity.ImageLoader
import app.connectivity.ImageShape
import databinding.SwipeCardBinding
import thing.RtmAdapter
import ui.tint.ColorParser
import ui.tint.DialogUtil
import ui.tint.DimenUtils
import ui.tint.FontUtils
import ui.tint.ViewStyler
import ui.tint.setSpannedTextOrHide
import ui.tint.setTextOrHide
import ui.tint.tintRelativeDrawables

class SwipeCardsAdapter(
    private val context: Context,
    private val swipeView: SwipeFlingAdapterView?,
    private var primaryColor: Int,
    private var secondaryColor: Int,
    private var accentColor: Int,
    private var textColor: Int,
    private val meetingType: String?,
    private val showConnectionButtons: Boolean,
    private val translation: Translation?,
    private val onRtmClicked: (Rtm, String?) -> Unit,
    private val getMainGroup: (User) -> String,
    private val requestMeeting: (User) -> Unit,
    private val sendIntroMessage: (Long?) -> Unit
) : BaseAdapter() {

    /**
     * Owned copy of the cards' users, replaced as a whole by setItems; positions passed to getView
     * index into it through UserListUtil.
     */
    private val items: ArrayList<User> = ArrayList()
    /**
     * Stays 0 until the global layout listener runs, so cards styled before then get zero spacing
     * from the height.
     */
    private var cardWidth = 0
    private var cardHeight = 0
    /**
     * Whole-number height-to-width ratio of the swipe view, used to scale the top margin of
     * stacked cards.
     */
    private var aspectRatio = 0

    init {
        if (swipeView != null) {
            // The listener removes itself on its first call, so the size is taken once; later
            // resizes of the swipe view do not update these fields.
            swipeView.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    swipeView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    cardHeight = swipeView.height
                    cardWidth = swipeView.width
                    // The float result is truncated: 1200 high by 800 wide gives 1.5, stored as 1,
                    // while 700 by 800 gives 0, which makes every top margin zero.
                    aspectRatio = (cardHeight.toFloat() / cardWidth).toInt()
                    // Asks for a fresh layout pass now that the measured size is known.
                    swipeView.requestLayout()
                }
            })
        }
    }

    override fun getCount(): Int = items.size

    /**
     * Falls back to -1 when no user comes back for the position or the user has no id.
     */
    override fun getItemId(position: Int): Long = UserListUtil.getUser(items, position)?.id ?: -1

    override fun getItem(position: Int): User? = UserListUtil.getUser(items, position)

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): View {
        val currentView: View
        val holder: SwipeCardViewHolder

        // A recycled card already carries its holder in the tag, so only new cards are inflated
        // and bound to a fresh holder.
        if (view == null) {
            val swipeCardBinding = SwipeCardBinding.inflate(LayoutInflater.from(context), viewGroup, false)
            currentView = swipeCardBinding.root
            holder = SwipeCardViewHolder(swipeCardBinding)
            currentView.tag = holder

        } else {
            currentView = view
            holder = view.tag as SwipeCardViewHolder
        }

        // Styling depends on the position and measured size only, so it runs before and separately
        // from the user binding.
        styleCard(holder, position)

        val user = UserListUtil.getUser(items, position)
        holder.bind(user)

        return currentView
    }

    private fun styleCard(holder: SwipeCardViewHolder, position: Int) {
        // The raise is capped by a resource integer. With 5 items and a cap of 3, position 0 gets
        // raisePos 3 and 8dp elevation, position 2 gets 4dp, and position 4 gets raisePos -1 and
        // 0dp, keeping earlier cards above later ones.
        val maxRaise = getCount().coerceAtMost(context.resources.getInteger(R.integer.swipeMaxCardRaise))
        val raisePos = maxRaise - position
        holder.binding.cardContainer.elevation = DimenUtils.dpToPx(2 + raisePos * 2).toFloat()

        val bottomMargin = DimenUtils.dpToPx(2)
        // A 1000px-tall stack gives 14px of spacing per step.
        val hSpacing = (cardHeight * 0.014f).toInt()
        // Every card behind the second one is inset further, giving a stacked look
        val topMargin = hSpacing * (position.takeIf { it <= 0 } ?: (position - 1))
        // With 14px spacing, positions 0 and 1 get 0, position 2 gets 14 and position 3 gets 28.
        val params = holder.binding.cardContainer.layoutParams as FrameLayout.LayoutParams
        // Side insets equal topMargin, and the top margin is doubled and scaled by aspectRatio:
        // aspectRatio 1 with topMargin 28 pushes the card down 56px.
        params.setMargins(
            topMargin,
            (aspectRatio * topMargin) * 2,
            topMargin,
            bottomMargin
        )
        holder.binding.cardContainer.requestLayout()
    }

    /**
     * Only stores the colors without notifying the adapter, so they show once cards are bound
     * again.
     */
    fun setColors(primaryColor: Int, secondaryColor: Int, accentColor: Int, textColor: Int) {
        this.primaryColor = primaryColor
        this.secondaryColor = secondaryColor
        this.accentColor = accentColor
        this.textColor = textColor
    }

    /**
     * Copies the list rather than keeping the caller's instance, then notifies so the stack
     * rebuilds its cards.
     */
    fun setItems(list: List<User>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Inner so binding can read the adapter's current colors, translation, meeting type and
     * callbacks.
     */
    inner class SwipeCardViewHolder(val binding: SwipeCardBinding) {

        /**
         * Theme, translations and listeners are applied even for a null user. Content and content
         * descriptions are set only for a real user.
         */
        fun bind(user: User?) {
            applyTheme()
            bindTranslations()
            bindClickListeners(user)
            user?.let {
                bindContentDescriptions(it)
                bindUser(it)
            }
        }

        private fun applyTheme() = with(binding) {
            binding.apply {
                FontUtils.applyFont(App.instance.latoBold, buttonInterest, thingName, featuredBadge)
                FontUtils.applyFont(App.instance.latoRegular, thingLocation, thingBooth, thingHeadline, thingSummary, leftOverlayText, rightOverlayText, buttonSkip)
            }
        }

        /**
         * A missing translation sets every label to null text.
         */
        private fun bindTranslations() = binding.apply {
            thingSummaryTitle.text = translation?.editProfileJobCompany
            requestMeetingButton.text = translation?.matchMutualRequestButton
            sendMessageButton.text = translation?.sendIntroMessageButton
            hybridTagInPerson.text = translation?.inPerson
            hybridTagVirtual.text = translation?.virtual
            featuredBadge.text = translation?.promotedThingLabel
            buttonInterest.text = translation?.showInterest
            buttonSkip.text = translation?.skip
            leftOverlayText.text = translation?.communitiesSwipeLeftOverlay
            rightOverlayText.text = translation?.communitiesSwipeRightOverlay
        }

        private fun bindUser(user: User) = binding.apply {
            thingName.setTextOrHide(user.name)
            thingLocation.setTextOrHide(user.location)
            thingBooth.setTextOrHide(user.defaultMeetingLocation)
            thingHeadline.setTextOrHide(user.headline)
            // The divider shows only when both the meeting location and the location have text.
            boothDivider.isVisible = (user.defaultMeetingLocation.isNullOrBlank() || user.location.isNullOrBlank()).not()
            thingType.setTextOrHide(user.typeKeyTranslation)
            featuredBadge.isVisible = user.isPromoted()
            thingSummary.setSpannedTextOrHide(ColorParser.parseHtml(user.summary))
            // The summary separator and title follow the summary text, but bindRtms may later
            // force the separator visible.
            thingSummarySeparator.isVisible = user.summary.isNullOrBlank().not()
            thingSummaryTitle.isVisible = user.summary.isNullOrBlank().not()
            connectionButtonsContainer.isVisible = showConnectionButtons
            requestMeetingButton.isVisible = user.isCanMeet()

            // A null or blank URL starts no image load.
            user.pictureUrl?.takeIf { it.isNotBlank() }?.let { pictureUrl ->
                ImageLoader.loadImage(thingImage, pictureUrl, ImageShape.ROUND_CORNERS_BIG, true, accentColor)
            }

            bindMeetingType(user)

            // Runs after the summary visibility above so an RTM list can turn the summary
            // separator back on.
            bindRtms(user)

            // Runs on every bind, so colors changed through setColors reach recycled cards here.
            bindTags()
        }

        private fun bindTags() = binding.apply {
            ViewStyler.tintBackgrounds(accentColor, cardContainer)
            ViewStyler.tintBackgrounds(accentColor, accentBackgroundStart, accentBackgroundEnd)
            ViewStyler.tintBackgrounds(primaryColor, buttonSkip, buttonInterest, featuredBadge, leftOverlayText, rightOverlayText)
            ViewStyler.setTextColors(textColor, thingName, thingLocation, thingBooth, thingType, hybridTagInPerson, hybridTagVirtual, thingHeadline, requestMeetingButton, sendMessageButton, thingSummaryTitle, thingSummary, rightOverlayText)
            ViewStyler.tintCompoundDrawables(textColor, hybridTagInPerson, hybridTagVirtual)
            requestMeetingButton.tintRelativeDrawables(textColor)
            sendMessageButton.tintRelativeDrawables(textColor)
            // Overrides the text color set above for rightOverlayText. The later call wins, so
            // both overlay texts end up in the secondary color.
            ViewStyler.setTextColors(secondaryColor, buttonInterest, buttonSkip, featuredBadge, leftOverlayText, rightOverlayText)
            ViewStyler.tintBackgrounds(textColor, boothDivider, rtmContainerSeparator, thingSummarySeparator)
            ViewStyler.tintBackgrounds(secondaryColor, secondaryBackgroundStart, secondaryBackgroundEnd)
        }

        private fun bindMeetingType(user: User) = binding.apply {
            // Cards for non-user entries never show the meeting tags.
            if (user.isUser().not()) {
                hybridTagsContainer.visibility = View.GONE
            } else {
                hybridTagsContainer.visibility = View.VISIBLE
                // An adapter-wide meetingType of in_person or virtual overrides the user's own
                // group. getMainGroup is consulted only otherwise, and an unrecognised group hides
                // the whole container.
                if (meetingType == "in_person") {
                    hybridTagVirtual.visibility = View.GONE
                    hybridTagInPerson.visibility = View.VISIBLE
                } else if (meetingType == "virtual") {
                    hybridTagVirtual.visibility = View.VISIBLE
                    hybridTagInPerson.visibility = View.GONE
                } else {
                    when (getMainGroup(user)) {
                        "hybrid" -> {
                            hybridTagVirtual.visibility = View.VISIBLE
                            hybridTagInPerson.visibility = View.VISIBLE
                        }
                        "in_person" -> {
                            hybridTagVirtual.visibility = View.GONE
                            hybridTagInPerson.visibility = View.VISIBLE
                        }
                        "virtual" -> {
                            hybridTagVirtual.visibility = View.VISIBLE
                            hybridTagInPerson.visibility = View.GONE
                        }
                        else -> hybridTagsContainer.visibility = View.GONE
                    }
                }
            }
        }

        private fun bindRtms(user: User) = binding.apply {
            // A null or empty list hides both the list and its separator.
            val activityName = user.nonLinkRtms

            rtmContainerSeparator.isVisible = activityName.isNullOrEmpty().not()
            val rtms = if (activityName.isNullOrEmpty()) null else activityName
            if (rtms != null) {
                rtmList.visibility = View.VISIBLE
                buildRtmList(binding, user.id, rtms)
            } else {
                rtmList.visibility = View.GONE
            }
        }

        /**
         * A new layout manager and RtmAdapter are created on every bind, and the text color is
         * applied after construction through a safe cast.
         */
        private fun buildRtmList(binding: SwipeCardBinding, userId: Long?, rtms: List<Rtm>) = with(binding) {
            binding.rtmList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = RtmAdapter(userId, rtms, onRtmClicked)
                (adapter as? RtmAdapter)?.setTextColor(textColor)
                visibility = View.VISIBLE
            }.also {
                // Forces the summary separator visible whenever RTMs are listed, even if the
                // summary is blank.
                thingSummarySeparator.visibility = View.VISIBLE
            }
        }

        private fun bindContentDescriptions(user: User)= with(binding) {
            binding.apply {
                // The id is appended straight after the resource string with no separator, and a
                // null id appears as the text "null".
                cardContainer.contentDescription = ContextCompat.getString(context, R.string.swipeCard) + user.id
                thingImage.contentDescription = ContextCompat.getString(context, R.string.swipeCardPhoto) + user.id
                 thingName.contentDescription = ContextCompat.getString(context, R.string.swipeCardTitle) + user.id
                 thingLocation.contentDescription = ContextCompat.getString(context, R.string.swipeCardLocation) + user.id
                 thingBooth.contentDescription = ContextCompat.getString(context, R.string.swipeCardExhibitorId) + user.id
                 thingType.contentDescription = ContextCompat.getString(context, R.string.swipeCardSubTitle) + user.id
                 hybridTagInPerson.contentDescription = ContextCompat.getString(context, R.string.swipeCardIconOffline) + user.id
                 hybridTagVirtual.contentDescription = ContextCompat.getString(context, R.string.swipeCardIconOnline) + user.id
                 featuredBadge.contentDescription = ContextCompat.getString(context, R.string.swipeCardPromotedThingLabel) + user.id
                 thingHeadline.contentDescription = ContextCompat.getString(context, R.string.swipeCardBio) + user.id
                 requestMeetingButton.contentDescription = ContextCompat.getString(context, R.string.swipeMatchAskAboutMeeting) + user.id
                 sendMessageButton.contentDescription = ContextCompat.getString(context, R.string.swipeMatchReportSend) + user.id
                 thingSummaryTitle.contentDescription = ContextCompat.getString(context, R.string.swipeCardExhibitorSummaryTitle) + user.id
                 thingSummary.contentDescription = ContextCompat.getString(context, R.string.swipeCardExhibitorSummary) + user.id
                 buttonSkip.contentDescription = ContextCompat.getString(context, R.string.swipeCardReject) + user.id
                 buttonInterest.contentDescription = ContextCompat.getString(context, R.string.swipeCardRequest) + user.id
            }
        }

        private fun bindClickListeners(user: User?) = binding.apply {
            // These act on whichever card is currently on top of the swipe view, not on the card
            // whose button was pressed.
            buttonInterest.setOnClickListener {
                swipeView?.topCardListener?.selectRight()
            }
            buttonSkip.setOnClickListener {
                swipeView?.topCardListener?.selectLeft()
            }
            hybridTagVirtual.setOnClickListener {
                // Without a translation the tooltip is shown with empty text.
                DialogUtil.showTooltip(context, translation?.canMeetVirtually ?: "", hybridTagVirtual)
            }
            hybridTagInPerson.setOnClickListener {
                DialogUtil.showTooltip(context, translation?.canMeetInPerson ?: "", hybridTagInPerson)
            }
            // The listeners capture this bind's user. For a null user, the meeting and message
            // buttons do nothing.
            requestMeetingButton.setOnClickListener { user?.let { requestMeeting(it) } }
            sendMessageButton.setOnClickListener { user?.let { sendIntroMessage(it.id) } }
        }
    }
}
