/*
 * Binds SessionDetailViewModel to the session page. The view model holds the session id and item.
 * eventItem, translationLive and container each lead to bindSession, which redraws every field,
 * the people list, custom fields, rating card and join button from current values. Colours come
 * from the view model's containerCode values, except the session's own track colour. The rating
 * controller exists only after a translation arrives, so the card stays unbound until then. The
 * first view creation loads the details, and retryLoad repeats that.
 */
package app.session2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.agenda2.CustomFieldAdapter
import app.agenda2.SpeakerAdapter
import app.feedback.RatingButtonsController
import app.session.VideoType
import app.ui.binding.GridCardBinding
import at.intros.api.models.EventProgramItem
import at.intros.api.models.SessionSpecialSponsor
import at.intros.api.models.User
import com.zenredor.App
import com.zenredor.R
import com.zenredor.data.model.Translation
import com.zenredor.ui.main.MainFragmentActivity
import ui.tint.ColorParser
import ui.tint.FontUtils
import ui.tint.ImageOptions
import ui.tint.ViewStyler

/**
 * One session of the event programme (MainFragmentActivity.showSessionDetail): name, time,
 * location and track, the add/remove schedule button, the join button of a session with a video,
 * its sponsor, its custom fields (a link opens the web view), the people holding its roles (tap
 * opens their profile) and, once it is over, its rating card (RatingButtonsController). Arguments: ARGS_SESSION_ID (String) and ARGS_SESSION (the programme item the
 * caller already has, shown at once while the session loads).
 */
class SessionDetailFragment : SessionFragmentBase() {

    /**
     * Fragment-scoped, so the id and item set in onCreate outlive view rebuilds.
     */
    private val viewModel: SessionDetailViewModel by viewModels()

    private lateinit var back: ImageView
    private lateinit var toolbarTitle: TextView
    private lateinit var progress: ProgressBar
    private lateinit var name: TextView
    private lateinit var time: TextView
    private lateinit var location: TextView
    private lateinit var track: TextView
    private lateinit var message: TextView
    private lateinit var scheduleButton: Button
    private lateinit var joinButton: Button
    private lateinit var sponsor: TextView
    private lateinit var customFields: RecyclerView
    private lateinit var people: RecyclerView
    /**
     * Created with the fragment and reused across views; a field with a null URL opens nothing.
     */
    private val customFieldAdapter = CustomFieldAdapter { url, title ->
        url?.let { (activity as? MainFragmentActivity)?.openUrl(it, title) }
    }
    private lateinit var ratingCard: View
    /** The rating card's controller, made once the translation (its texts) is there. */
    private var rating: RatingButtonsController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // The id is set on every create. The passed item is subscribed only while the view model
        // has none, so after recreation the argument's older copy never replaces the loaded one.
        viewModel.sessionId = args?.getString(ARGS_SESSION_ID)
        (args?.getSerializable(ARGS_SESSION) as? EventProgramItem)?.let { item ->
            if (viewModel.eventItem.value == null) viewModel.subscribeSession(item)
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_session_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        FontUtils.applyFont(App.instance.latoBold, toolbarTitle, name, scheduleButton, joinButton)
        FontUtils.applyFont(App.instance.latoRegular, time, location, track, message, sponsor)
        setupListeners()
        observeData()
        // Only on a fresh creation; a restored view shows the item the view model kept.
        if (savedInstanceState == null) viewModel.loadSessionDetails()
    }

    override fun retryLoad() {
        viewModel.loadSessionDetails()
    }

    private fun bindViews(view: View) {
        back = view.requireViewById(R.id.session_back)
        toolbarTitle = view.requireViewById(R.id.session_toolbar_title)
        progress = view.requireViewById(R.id.session_progress)
        name = view.requireViewById(R.id.session_name)
        time = view.requireViewById(R.id.session_time)
        location = view.requireViewById(R.id.session_location)
        track = view.requireViewById(R.id.session_track)
        message = view.requireViewById(R.id.session_message)
        scheduleButton = view.requireViewById(R.id.session_schedule_button)
        joinButton = view.requireViewById(R.id.session_join_button)
        sponsor = view.requireViewById(R.id.session_sponsor)
        customFields = view.requireViewById(R.id.session_custom_fields)
        // Each list gets its layout manager here, once per view. The people adapter is set in
        // bindPeople.
        customFields.layoutManager = LinearLayoutManager(requireContext())
        customFields.adapter = customFieldAdapter
        people = view.requireViewById(R.id.session_people)
        people.layoutManager = LinearLayoutManager(requireContext())
        ratingCard = view.requireViewById(R.id.session_rating_card)
    }

    private fun setupListeners() {
        back.setOnClickListener { (activity as? MainFragmentActivity)?.handleBackPress() }
        // Toggles attendance from the item on show; taps before any item are ignored.
        scheduleButton.setOnClickListener {
            val item = viewModel.eventItem.value ?: return@setOnClickListener
            viewModel.setAttendance(!item.isAttending)
        }
        joinButton.setOnClickListener {
            val item = viewModel.eventItem.value ?: return@setOnClickListener
            // An upcoming stream only shows the not-yet-available text and opens nothing.
            if (viewModel.videoType.value == VideoType.UPCOMING) {
                showMessage(viewModel.translationLive.value?.sessionStreamNotYetAvailable)
                return@setOnClickListener
            }
            // Joining is recorded only when the user is not attending yet. The video opens either
            // way when it has a URL.
            if (!item.isAttending) viewModel.joinSession()
            item.videoUrl?.let { (activity as? MainFragmentActivity)?.openUrl(it, item.name) }
        }
    }

    private fun observeData() {
        // Button and sponsor texts come from the translation, so the session is redrawn with it.
        viewModel.translationLive.observe(viewLifecycleOwner) { translation ->
            translation?.let(::bindTranslations)
            viewModel.eventItem.value?.let(::bindSession)
        }
        viewModel.container.observe(viewLifecycleOwner) {
            applyTheme()
            // the session's day and time depend on the event's type; its rating card takes the new colours
            viewModel.eventItem.value?.let(::bindSession)
        }
        viewModel.eventItem.observe(viewLifecycleOwner) { it?.let(::bindSession) }
        // The schedule button stays disabled while loading, so a toggle cannot be sent twice.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            progress.visibility = if (loading == true) View.VISIBLE else View.GONE
            scheduleButton.isEnabled = loading != true
        }
        // Either flag can arrive first, so the join button is rebuilt from both each time.
        viewModel.videoExist.observe(viewLifecycleOwner) { bindJoinButton() }
        viewModel.videoType.observe(viewLifecycleOwner) { bindJoinButton() }
        viewModel.sponsor.observe(viewLifecycleOwner) { bindSponsor(it) }
        // Only true shows the text; false or null leaves the message line as it is.
        viewModel.eventForbidden.observe(viewLifecycleOwner) { forbidden ->
            if (forbidden == true) showMessage(getString(R.string.session_speakers_only))
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            // A full session (or one overlapping the schedule) shows the backend's message; without one, the limit text.
            showMessage(error?.ifEmpty { null } ?: viewModel.translationLive.value?.sessionMaxAttendeesReached)
        }
        // These share the message line with the others, so the latest text wins.
        viewModel.errorMessage.observe(viewLifecycleOwner) { showMessage(it) }
        viewModel.joinPermissionError.observe(viewLifecycleOwner) { showMessage(it) }
        viewModel.feedbackAlert.observe(viewLifecycleOwner) { showMessage(it) }
        // Only a non-empty text gives a toast.
        viewModel.scheduleMessage.observe(viewLifecycleOwner) { text ->
            if (!text.isNullOrEmpty()) Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
        }
    }

    private fun bindTranslations(translation: Translation) {
        toolbarTitle.text = translation.sessionScreenTitle
        // The rating sent from the card's dialog: 0 (did not happen), 1 (bad) or 2 (good).
        rating = RatingButtonsController(GridCardBinding.bind(ratingCard), translation) { answer ->
            viewModel.updateSessionAttendance(answer)
        }
        // A new controller comes with each translation, so the colours are set on it again.
        applyRatingColors()
    }

    private fun applyRatingColors() {
        // One containerCode value after another fills setColors' slots; containerCodeSix is used
        // for both text slots.
        val text = viewModel.containerCodeSix
        rating?.setColors(viewModel.containerCodeFour, viewModel.containerCodeFive, viewModel.containerCodeThree,
            viewModel.containerCodeThree, viewModel.containerCodeThree, text, text)
    }

    private fun bindSession(item: EventProgramItem) {
        val translation = viewModel.translationLive.value
        name.text = item.name
        // Day and time are joined with ", ", and a null part is dropped. Anything thrown while
        // formatting leaves the time empty.
        time.text = runCatching { listOfNotNull(viewModel.formatSessionDay(item), viewModel.formatSessionTime(item)).joinToString(", ") }.getOrDefault("")
        setTextOrHide(location, item.sessionLocation)
        setTextOrHide(track, item.sessionTrackName)
        scheduleButton.text = if (item.isAttending) translation?.sessionScreenRemoveFromSchedule else translation?.sessionScreenAddToSchedule
        // A mandatory session has no schedule button, so it cannot be removed.
        scheduleButton.visibility = if (item.isMandatory) View.GONE else View.VISIBLE
        // Does nothing until a translation has created the controller.
        rating?.bind(item)
        // The view model's sponsor takes precedence; the item's own is shown only while there is
        // none.
        if (viewModel.sponsor.value == null) bindSponsor(item.sessionSpecialSponsor)
        bindPeople(item)
        bindCustomFields(item)
        bindJoinButton()
    }

    private fun bindJoinButton() {
        val type = viewModel.videoType.value
        // Shown only when videoExist is true and the type is known and not NONE.
        joinButton.visibility = if (viewModel.videoExist.value == true && type != null && type != VideoType.NONE) View.VISIBLE else View.GONE
        // RECORDING reads "watch"; every other type reads "join".
        joinButton.text = getString(if (type == VideoType.RECORDING) R.string.session_watch else R.string.session_join)
    }

    private fun bindSponsor(value: SessionSpecialSponsor?) {
        val sponsorName = value?.name
        if (sponsorName.isNullOrEmpty()) {
            sponsor.visibility = View.GONE
        } else {
            val label = viewModel.translationLive.value?.sessionSponsor
            // Example: label "Sponsor" and name "Acme" give "Sponsor: Acme"; with no label, just
            // "Acme".
            sponsor.text = if (label.isNullOrEmpty()) sponsorName else "$label: $sponsorName"
            sponsor.visibility = View.VISIBLE
        }
    }

    /** One row per person of the session's roles (SpeakerAdapter); a tap opens their profile. */
    private fun bindPeople(item: EventProgramItem) {
        // Roles are flattened and duplicates removed by id, so a person in two roles gets one row.
        // A person without an id is compared as a whole.
        val persons = item.roles.orEmpty().flatMap { it.things }.distinctBy { it.id ?: it }
        val text = viewModel.containerCodeSix
        // The picture's card and its placeholder in the text colour, faded: a disc that shows on the background.
        val picture = ImageOptions.withAlpha(text, 0.4f)
        // A fresh adapter comes with each bind; a tap on a person with a null id opens nothing.
        people.adapter = SpeakerAdapter(item.id.orEmpty(), viewModel.containerCodeFour, picture, text, picture, ImageOptions.withAlpha(text, 0.1f),
            { id: Long? -> id?.let { (activity as? MainFragmentActivity)?.openUserProfile(it, false, false) } }, persons)
    }

    /** The custom fields in the theme's colours, their labels in the session's track colour. */
    private fun bindCustomFields(item: EventProgramItem) {
        val text = viewModel.containerCodeSix
        // A track colour that does not parse falls back to containerCodeThree.
        val track = ColorParser.parseColorOrNull(item.sessionTrackColor) ?: viewModel.containerCodeThree
        customFieldAdapter.setColors(viewModel.containerCodeFour, text, ImageOptions.withAlpha(text, 0.1f), track)
        // A null field list clears the adapter.
        customFieldAdapter.setCustomFields(item.customFields.orEmpty())
    }

    private fun applyTheme() {
        val root = view ?: return
        // Returns until the event has themeColors, leaving the layout's own colours.
        if (viewModel.container.value?.themeColors == null) return
        root.requireViewById<View>(R.id.session_root).setBackgroundColor(viewModel.containerCodeFour)
        root.requireViewById<View>(R.id.session_toolbar).setBackgroundColor(viewModel.containerCodeOne)
        ViewStyler.setTextColors(viewModel.containerCodeFive, toolbarTitle)
        ViewStyler.tintImages(viewModel.containerCodeFive, back)
        ViewStyler.setTextColors(viewModel.containerCodeSix, name)
        ViewStyler.setTextColors(viewModel.containerCodeSix, time, location, track, sponsor, message)
        ViewStyler.tintBackgrounds(viewModel.containerCodeThree, scheduleButton, joinButton)
        // The rating card takes the theme colours too, when it exists.
        applyRatingColors()
        ViewStyler.tintProgressBars(viewModel.containerCodeThree, progress)
    }

    private fun showMessage(text: String?) {
        // Shared by every message source: null or empty hides the line.
        message.text = text
        message.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setTextOrHide(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * ARGS_SESSION_ID holds a String; ARGS_SESSION holds a Serializable EventProgramItem.
         */
        const val ARGS_SESSION_ID = "ARGS_SESSION_ID"
        const val ARGS_SESSION = "ARGS_SESSION"
    }
}
