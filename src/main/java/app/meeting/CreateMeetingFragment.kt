/*
 * Runs the screen for booking a new meeting with one user, or for rescheduling an existing one.
 * The user, the meeting id and the reschedule flag come from the fragment arguments, and the user
 * fills the header. The choices of date, timeslot and location live in MeetingViewModel3 as
 * LiveData, and the observers redraw the rows whenever a value changes. Picking a date clears the
 * time, and picking a time preselects its first location, so each choice resets the ones after it.
 * Picker dialogs send the user's selections back to the view model through callbacks. On submit
 * the three choices are checked in order, and the fragment-result keys tell the other screens that
 * the meeting changed.
 */
package app.meeting

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.connectivity.ImageLoader
import app.connectivity.ImageShape
import app.ui.binding.CardTextBinding
import app.ui.binding.DetailScreenBinding
import at.intros.api.models.Location
import at.intros.api.models.Timeslot
import at.intros.api.models.User
import at.intros.api.models.meeting.MeetingDate
import at.intros.api.models.meeting.MeetingLimitInfo
import com.zenredor.App
import com.zenredor.R
import com.zenredor.data.model.Translation
import com.zenredor.ui.main.MainFragmentActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.tint.*

class CreateMeetingFragment : InjectableFragmentA() {

    // Scoped to this fragment, so the choices last through configuration changes but end when the
    // fragment is destroyed.
    private val viewModel by viewModels<MeetingViewModel3>()
    private lateinit var binding: DetailScreenBinding
    // Selects the button and title texts in bindTranslations and whether submitMeeting creates or
    // reschedules the meeting.
    private var reschedule = false
    // Stays null when the argument is missing or is a Parcelable of another type; then no
    // timeslots load and submit passes a null id.
    private var user: User? = null
    private var meetingId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key gives false, so the screen defaults to creating a new meeting.
        reschedule = arguments?.getBoolean("reschedule") == true
        user = arguments?.getParcelable<Parcelable>("user") as? User
        // Bundle.getInt returns 0 when the key is absent, so meetingId is null only when there are
        // no arguments at all.
        meetingId = arguments?.getInt("ARGS_MEETING_ID")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DetailScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    // The result listener and the observers are tied to viewLifecycleOwner, so they are registered
    // here rather than in onCreate.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        registerMessageListener()
        setupViews()
        observeViewModel()
        setClickListeners()

        // Runs last, after the views are bound, because its observer switches panels that
        // setupViews has already styled.
        observeUserSlots()
    }

    private fun setupViews() = binding.run {
        applyFonts()
        bindHeaders()
    }

    private fun bindHeaders() {
        bindUserHeader()
        bindUserPicture()
    }

    // The circle border uses the accent color as it stands when this runs, and a later theme
    // change does not redraw it.
    private fun bindUserPicture() = binding.iconImage.apply {
        val img = user?.pictureUrl
        if (img != null) {
            val colors = viewModel.container.value?.themeColors
            ImageLoader.loadImage(
                this,
                img,
                ImageShape.CIRCLE,
                true,
                ColorParser.parseColor(colors?.accentColor)
            )
        } else {
            ImageLoader.setResource(
                this,
                R.drawable.ic_user_placeholder,
                ImageShape.NONE,
                true
            )
        }
    }

    private fun bindUserHeader() = binding.run {
        infoText.text = user?.name
        hintText.text = user?.headline
    }

    // Listening on parentFragmentManager with the view lifecycle means the result is delivered
    // only while this view is at least started.
    private fun registerMessageListener() {
        parentFragmentManager.setFragmentResultListener(
            "PERSONAL_MESSAGE_REQUEST_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            onPersonalMessageResult(bundle)
        }
    }

    private fun onPersonalMessageResult(bundle: Bundle) {
        val message = bundle.getString("PERSONAL_MESSAGE_BUNDLE_KEY")
        // A null or empty message clears the field, so the hint shows again.
        binding.detailFive.text = if (message.isNullOrEmpty()) {
            ""
        } else {
            message
        }
    }

    // Each LiveData is bound to one renderer, and LiveData sends its current value on
    // registration, so a rebuilt view is filled from the state already held.
    private fun observeViewModel() = viewModel.run {
        container.observe(viewLifecycleOwner) {
            applyTheme()
        }
        // Observed without updating the screen.
        user.observe(viewLifecycleOwner) {
        }
        translations.observe(viewLifecycleOwner) {
            bindTranslations(it)
        }
        loading.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        meetingDates.observe(viewLifecycleOwner) {
            bindDate(it)
        }
        // The locations LiveData carries the selected Timeslot, and bindTimeslot draws it in the
        // time row.
        locations.observe(viewLifecycleOwner) {
            bindTimeslot(it)
        }
        // The timeslotDates LiveData carries the selected Location, which is drawn in the location
        // row.
        timeslotDates.observe(viewLifecycleOwner) {
            bindLocation(it)
        }
        // Any emission here counts as a finished save and closes the screen.
        timeslotLoading.observe(viewLifecycleOwner) {
            onMeetingSaved()
        }
        alert.observe(viewLifecycleOwner) {
            // The dialog needs a live activity, so alerts that arrive while detached are dropped.
            if (activity != null) {
                DialogUtil.showMessage(activity!!, it)
            }
        }

        observeThings().observe(viewLifecycleOwner) {
            bindPendingCount(it)
        }
    }

    // The count shows only for a positive number of pending meetings left; a null info or 0 leaves
    // the view as it is.
    private fun bindPendingCount(info:MeetingLimitInfo?) = binding.run {
        if (info != null &&info.pendingMeetingsLeft > 0) {
            subtitleText.visibility = View.VISIBLE
            subtitleText.text = info.pendingMeetingsLeft.toString()
        }
    }

    // Without a user id no timeslots are requested and the panels keep their layout defaults.
    private fun observeUserSlots() {
        user?.id?.let { id ->
            viewModel.loadTimeslots(id, meetingId).observe(viewLifecycleOwner) {
                // An empty slot list hides the booking panel and button and shows the no-slots
                // texts instead; any non-empty list does the reverse.
                binding.panelBottom.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                binding.actionButton.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                binding.detailTwo.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                binding.titleText.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    // A null location, or a location without a name, falls back to the translated placeholder.
    private fun bindLocation(location: Location?) = binding.run {
        labelMiddle.text =
            location?.locationName ?: viewModel.translations.value?.meetingsNewMeetingLocationPlaceholder
    }

    /**
     * Shows the selected timeslot and preselects its first location.
     */
    private fun bindTimeslot(timeslot: Timeslot?) = binding.run {
        // An empty locations list, a null timeslot or a null list passes null, which clears the
        // location.
        viewModel.applyLocation(timeslot?.locations?.firstOrNull(), 0)
        detailFour.text = if (timeslot == null) {
            viewModel.translations.value?.meetingsNewMeetingTimePlaceholder
        } else {
            viewModel.formatTimeslot(timeslot)
        }

        // The timezone suffix shows only for a confirmed meeting with a chosen time, for example
        // "(UTC)" when the timezone is UTC.
        if (viewModel.isMeetingConfirmed() && timeslot != null) {
            detailThree.visibility = View.VISIBLE
            detailThree.text = "(${viewModel.timezone})"
        } else {
            detailThree.visibility = View.GONE
        }

        updateSaveButton()
    }

    private fun bindDate(date: MeetingDate?) = binding.run {
        // Any new date, including null, clears the chosen timeslot first, so a time from the old
        // date cannot stay selected.
        viewModel.applyTimeslot(null)

        if (viewModel.isMeetingConfirmed()) {
            // valueTop is set only when the meeting is confirmed, and otherwise keeps its earlier
            // text.
            valueTop.text = viewModel.timezone
        }

        valueMiddle.text = date?.let { viewModel.formatMeetingDate(it) }
            ?: viewModel.translations.value?.meetingsNewMeetingDatePlaceholder

        updateSaveButton()
    }

    private fun updateSaveButton() = binding.rowContainer.apply {
        // The location row stays disabled until both a date and a timeslot exist, and at alpha 0.3
        // it looks dimmed.
        val enabled = viewModel.meetingDates.value != null && viewModel.locations.value != null
        isEnabled = enabled
        alpha = if (enabled) 1.0f else 0.3f
    }

    // Each view is wired to one action: the message row, back, submit, location, date, time and
    // the pending-count label.
    private fun setClickListeners() = binding.run {
        listRow.setOnClickListener { onMessageClick(it) }
        image.setOnClickListener { onBackClick(it) }
        actionButton.setOnClickListener { onSubmitClick(it) }
        rowContainer.setOnClickListener { onLocationClick(it) }
        panelMiddle.setOnClickListener { onDateClick(it) }
        panelExtra.setOnClickListener { onTimeClick(it) }
        subtitleText.setOnClickListener{onPendingLimitClick(it)}
    }

    private fun onPendingLimitClick(it: View?) {
        showPendingLimitDialog()
    }

    private fun onMessageClick(view: View?) {
        submitPersonalMessage()
    }

    private fun onBackClick(view: View?) {
        // Pops the activity's back stack, which returns to the screen below only when this
        // fragment was added with a back-stack entry.
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun onSubmitClick(view: View?) {
        submitMeeting()
    }

    private fun onLocationClick(view: View?) {
        showLocationPicker()
    }

    private fun onDateClick(view: View?) {
        showDatePicker()
    }

    private fun onTimeClick(view: View?) {
        showTimePicker()
    }

    // Header labels and the button use the bold face, while the values, placeholders and user
    // texts use the regular one.
    private fun applyFonts() = binding.run {
        FontUtils.applyFont(
            App.instance.latoBold,
            footerText,
            labelTop,
            labelExtra,
            detailOne,
            actionButton,
            captionText,
            detailTwo
        )
        FontUtils.applyFont(
            App.instance.latoRegular,
            infoText,
            hintText,
            valueMiddle,
            detailFour,
            labelMiddle,
            detailFive,
            valueTop,
            detailThree,
            titleText
        )
    }

    // A new translation resets the date and time rows to their placeholders, whatever was selected
    // before.
    private fun bindTranslations(translation: Translation) = binding.run {
        footerText.text =
            if (reschedule) translation.meetingsRescheduleMeetingTitle else translation.matchMutualRequestButton

        labelTop.text = translation.meetingsNewMeetingDateHeader
        valueMiddle.text = translation.meetingsNewMeetingDatePlaceholder

        labelExtra.text = translation.meetingsNewMeetingTimeHeader
        detailFour.text = translation.meetingsNewMeetingTimePlaceholder

        detailOne.text = translation.meetingsNewMeetingLocationHeader

        labelMiddle.text = translation.meetingsNewMeetingLocationPlaceholder

        captionText.text = translation.meetingsNewMeetingCommentHeader
        detailFive.hint = translation.meetingsNewMeetingCommentPlaceholder

        detailTwo.text = translation.unavailabilityNoUpcomingSlots
        // The user name fills the <NAME> token; a missing user or name inserts the text "null".
        titleText.text = translation.noSlotsAvailableMessage.replace("<NAME>",user?.name.toString())
        actionButton.text =
            if (reschedule) translation.meetingsRescheduleMeetingTitle else translation.matchMutualRequestButton
    }

    // The colors are read from the container value at call time, and a null theme still passes
    // null to ColorParser for every color.
    private fun applyTheme() = binding.run {
        ViewStyler.apply {
            val colors = viewModel.container.value?.themeColors
            appToolbar.setBackgroundColor(ColorParser.parseColor(colors?.toolbarColor))
            setTextColors(
                ColorParser.parseColor(colors?.primaryColor), footerText, subtitleText
            )
            tintImages(ColorParser.parseColor(colors?.primaryColor),  image)
            tintCompoundDrawables(ColorParser.parseColor(colors?.primaryColor), subtitleText)
            tintBackgrounds(
                ColorParser.parseColor(colors?.accentColor),
                scrollContainer,
                overlayFrame,
                iconImage
            )
            tintProgressBars(ColorParser.parseColor(colors?.textColor), progressBar)
            setTextColors(
                ColorParser.parseColor(colors?.textColor),
                infoText,
                hintText,
                captionText,
                detailFive,
                labelTop,
                valueMiddle,
                valueMiddle,
                valueMiddle,
                valueTop,
                labelExtra,
                detailFour,
                detailThree,
                detailOne,
                labelMiddle,
                detailTwo,
                titleText
            )
            detailFive.setHintTextColor(ColorParser.parseColor(colors?.textColor))
            tintBackgrounds(
                ColorParser.parseColor(colors?.textColor),
                footerSeparator,
                separatorBottom,
                separatorMiddle,
                separatorExtra,
                separatorTop
            )

            tintBackgrounds(ColorParser.parseColor(colors?.buttonColor), actionButton)
            tintStrokes(ColorParser.parseColor(colors?.hintColor), actionButton)
            scrollContainer.tintScrollViewThumb(ColorParser.parseColor(colors?.buttonColor))
        }
    }

    // The date picker lists viewModel.timeslots, while the time picker lists the timeslots of the
    // chosen date.
    private fun showDatePicker(): OptionPickerDialog? {
        return createPickerDialog(
            "CREATE_MEETING_OPTIONS_TYPE_DATE",
            viewModel.translations.value?.meetingsNewMeetingDatePickerTitle ?: "",
            ColorParser.parseColor(viewModel.container.value?.themeColors?.accentColor),
            ColorParser.parseColor(viewModel.container.value?.themeColors?.textColor),
            viewModel.timeslots
        )
    }

    // An empty list is shown when no timeslot has been chosen yet.
    private fun showLocationPicker(): OptionPickerDialog? {
        return createPickerDialog(
            "CREATE_MEETING_OPTIONS_TYPE_LOCATION",
            viewModel.translations.value?.meetingsNewMeetingLocationPickerTitle ?: "",
            ColorParser.parseColor(viewModel.container.value?.themeColors?.accentColor),
            ColorParser.parseColor(viewModel.container.value?.themeColors?.textColor),
            viewModel.locations.value?.locations ?: emptyList()
        )
    }

    // An empty list is shown when no date has been chosen yet.
    private fun showTimePicker(): OptionPickerDialog? {
        return createPickerDialog(
            "CREATE_MEETING_OPTIONS_TYPE_TIME",
            viewModel.translations.value?.meetingsNewMeetingTimePickerTitle ?: "",
            ColorParser.parseColor(viewModel.container.value?.themeColors?.accentColor),
            ColorParser.parseColor(viewModel.container.value?.themeColors?.textColor),
            viewModel.meetingDates.value?.timeslots ?: emptyList()
        )
    }

    /**
     * Shows the pending meeting limit info in a dialog whenever the limit info is emitted.
     */
    private fun showPendingLimitDialog() {
        // When the fragment is detached the context is null, and return@observe skips building the
        // dialog.
        viewModel.observeThings().observe(viewLifecycleOwner) { thing->
            AlertDialog.Builder(context ?: return@observe).create().also { dialog->
                buildPendingLimitDialog(thing).apply {
                    // The close label works as the dismiss control, because the card has no dialog
                    // buttons.
                    titleText.setOnClickListener { dialog.dismiss() }
                    dialog.setView(root)
                    dialog.show()
                }

            }}
    }

    /**
     * Inflates the info card for the pending meeting limit.
     */
    private fun buildPendingLimitDialog(info: MeetingLimitInfo?): CardTextBinding {
        // Inflated without a parent, so the dialog supplies the layout parameters when it sets the
        // view.
        return CardTextBinding.inflate(LayoutInflater.from(context)).apply {
            FontUtils.applyFont(App.instance.latoBold, detailText, titleText)
            FontUtils.applyFont(App.instance.latoRegular, subtitleText)
            titleText.text = viewModel.translations.value?.utilClose ?: ""
            detailText.text = viewModel.translations.value?.pendingMeetingTooltipTitle ?: ""
            subtitleText.text = buildPendingMessage(info)
        }
    }

    // For example, the tooltip "<requests_left> of <meeting_limit>" with 2 left and a limit of 5
    // becomes "2 of 5"; a null info inserts "null" in both places.
    private fun buildPendingMessage(info: MeetingLimitInfo?): String {
        val tooltip = viewModel.translations.value?.pendingMeetingTooltip ?: ""
        return tooltip.replace("<requests_left>", info?.pendingMeetingsLeft.toString())
            .replace("<meeting_limit>",info?.pendingMeetingsLimit.toString())
            .replace("<event_name>", viewModel.container.value?.containerName ?: "")
    }

    private fun createPickerDialog(
        type: String,
        title: String,
        accentColor: Int,
        textColor: Int,
        items: List<Any>
    ): OptionPickerDialog? {
        // A detached fragment has no context, so no dialog opens and null is returned.
        val context = context ?: return null
        return OptionPickerDialog(
            context,
            type,
            title,
            accentColor,
            textColor,
            { index -> isOptionAvailable(type, index) },
            { location, index -> viewModel.applyLocation(location, index) },
            { date, index -> viewModel.applyMeetingDate(date, index) },
            { time, index -> viewModel.applyTimeslot(time, index) },
            { time -> viewModel.formatTimeslot(time) },
            { date -> viewModel.formatMeetingDate(date) },
            { lifecycleScope.launch { delay(100L) } },
            items
        ).also {
            // Shown at once, so each show method both builds the picker and displays it.
            it.show()
        }
    }

    // The picker type chooses which view-model check decides whether the row at an index can be
    // picked; an unknown type makes every row unavailable.
    private fun isOptionAvailable(type: String, index: Int) = when (type) {
        "CREATE_MEETING_OPTIONS_TYPE_DATE" -> {
            viewModel.isDayAvailable(index)
        }
        "CREATE_MEETING_OPTIONS_TYPE_LOCATION" -> {
            viewModel.isSlotBooked(index)
        }
        "CREATE_MEETING_OPTIONS_TYPE_TIME" -> {
            viewModel.isSlotFree(index)
        }
        else -> false
    }

    // Opens the message editor in MainFragmentActivity with the current text; the edited text
    // returns through the PERSONAL_MESSAGE result key.
    private fun submitPersonalMessage() {
        (activity as? MainFragmentActivity)?.openPersonalMessage(binding.detailFive.text.toString())
    }

    /**
     * Checks that date, time and location are chosen, then creates the meeting
     * or, when rescheduling, reschedules it.
     */
    private fun submitMeeting() {
        // The checks run in the order date, timeslot and location, and the first one missing shows
        // the same fill-out-all-fields message.
        val date = viewModel.meetingDates.value?.date
        if (date == null) {
            activity?.run {
                DialogUtil.showMessage(
                    this,
                    viewModel.translations.value?.meetingErrorFillOutAllFields ?: ""
                )
            }
        } else {
            // A timeslot counts as chosen only when its start time is set.
            val timeslot = viewModel.locations.value
            if (timeslot?.timeStart == null) {
                activity?.run {
                    DialogUtil.showMessage(
                        this,
                        viewModel.translations.value?.meetingErrorFillOutAllFields ?: ""
                    )
                }
            } else {
                // A location counts as chosen only when it has a name.
                val location = viewModel.timeslotDates.value
                if (location?.locationName == null) {
                    activity?.run {
                        DialogUtil.showMessage(
                            this,
                            viewModel.translations.value?.meetingErrorFillOutAllFields ?: ""
                        )
                    }
                } else {
                    // Rescheduling also passes meetingId, which is null without arguments and 0
                    // when the argument was never set.
                    if (reschedule) {
                        viewModel.rescheduleMeeting(
                            meetingId,
                            user?.id,
                            binding.detailFive.text.toString()
                        )
                    } else {
                        viewModel.createMeeting(user?.id, binding.detailFive.text.toString())
                    }
                }
            }
        }
    }

    /**
     * Tells the listening screens that the meeting changed, then closes this screen.
     */
    private fun onMeetingSaved() {
        // Carries the user id so that the listening screen can tell whose meeting changed.
        parentFragmentManager.setFragmentResult(
            "MEETING_CHANGED_REQUEST_KEY", bundleOf(
                "MEETING_CHANGED_BUNDLE_KEY" to user?.id
            )
        )
        // Sent through the activity's fragment manager, so the meeting list gets the result even
        // when it is not a sibling of this fragment.
        activity?.supportFragmentManager?.setFragmentResult(
            "MEETING_LIST_FRAGMENT_GET_LIST_REQUEST_KEY",
            bundleOf("MEETING_LIST_FRAGMENT_GET_LIST_BUNDLE_KEY" to true)
        )

        parentFragmentManager.setFragmentResult(
            "THING_DETAILS_FRAGMENT_KEY_DATA_CHANGED", bundleOf(
                "THING_DETAILS_FRAGMENT_BUNDLE_KEY" to true
            )
        )
        // The results are set before the screen closes, and FragmentManager keeps a result until
        // its listener is started.
        closeScreen()
    }

    companion object
}
