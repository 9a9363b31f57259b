/*
 * Drives a card that lets a user rate a past session, showing either the chosen rating or the
 * three rating icons, and opening a rating dialog on tap. The constructor sets fonts, static
 * texts, text colors and click listeners once. setColors then stores the palette and reapplies the
 * text colors, and bind runs for each item to decide visibility and which card shows. bind copies
 * the item's feedback into feedbackRating, which the feedback-state views and the top-card click
 * both read. Every tap only opens a RatingDialog seeded with a rating and handed onRatingsClick;
 * this class never changes feedbackRating itself.
 */
package app.feedback;

import app.ui.binding.GridCardBinding;

import ui.tint.FontUtils;
import ui.tint.ViewStyler;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import at.intros.api.models.EventProgramItem;
import at.intros.api.models.EventProgramItemKt;

import com.zenredor.App;
import com.zenredor.data.model.Translation;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

/**
 * Controller that manages the state of a session's rating UI elements.
 */
public final class RatingButtonsController {
    /**
     * Passed to setVisibility wherever the card root, the top card or the bottom card is hidden.
     */
    public static final int GONE_VALUE = 8;

    private final GridCardBinding binding;
    private final Translation translation;
    /**
     * Handed unchanged to each RatingDialog; this class never invokes it.
     */
    private final Function1<Integer, Unit> onRatingsClick;

    /**
     * Last feedback value read from a bound item: 1, 2 and 0 select bad, good and did-not-happen,
     * and any other value shows the unrated icons.
     */
    private int feedbackRating = 0;
    /**
     * All colors stay 0 until setColors runs, so icons tinted or dialogs opened before then use 0.
     */
    private int dialogColor;
    private int dialogTextColor;
    private int dialogButtonColor;
    private int buttonColor;
    private int accentColor;
    private int titleColor;
    private int subtitleColor;

    public RatingButtonsController(
        GridCardBinding binding,
        Translation translation,
        Function1<Integer, Unit> onRatingsButtonClicked
    ) {
        this.binding = binding;
        this.translation = translation;
        this.onRatingsClick = onRatingsButtonClicked;

        // Runs before any setColors call, so the text colors applied here are 0 until setColors
        // applies them again.
        initialize();
    }

    /**
     * Stores the colors and applies the text colors. The others are read when bindSessionTitle,
     * tintAllRatingIcons or showRatingDialog next run.
     */
    public final void setColors(
        int dialogColor,
        int dialogTextColor,
        int dialogButtonColor,
        int buttonColor,
        int accentColor,
        int titleColor,
        int subtitleColor
    ) {
        this.dialogColor = dialogColor;
        this.dialogTextColor = dialogTextColor;
        this.dialogButtonColor = dialogButtonColor;
        this.buttonColor = buttonColor;
        this.accentColor = accentColor;
        this.titleColor = titleColor;
        this.subtitleColor = subtitleColor;
        applyTextColors();
    }

    public final GridCardBinding bind(final EventProgramItem item) {
        // force is non-null only for a non-null item, and shownVisibility stays null unless the
        // item is ratable; in that case the card is hidden at the end.
        Boolean force = item != null ? true : null;
        Integer shownVisibility = null;
        if (force != null) {
            // Only attended or mandatory sessions that are already over can be rated
            final EventProgramItem ratableItem =
                ((item.isAttending() || item.isMandatory())) && EventProgramItemKt.isInPast(item) ?
                    item : null;

            if (ratableItem != null) {
                feedbackRating = item.getFeedback();
                updateDateVisibility(ratableItem);
                // Must run before bindFeedbackState, because it tints all icons with buttonColor
                // and bindFeedbackState may retint them with titleColor.
                bindSessionTitle(ratableItem);
                bindFeedbackState();
                // Replaces whatever updateDateVisibility chose, so every ratable item ends with
                // its root shown.
                binding.getRootView().setVisibility(View.VISIBLE);
                shownVisibility = View.VISIBLE;
            }
        }
        if (shownVisibility == null) {
            binding.getRootView().setVisibility(GONE_VALUE);
        }
        return binding;
    }

    private void updateDateVisibility(final EventProgramItem item) {
        Date dateEnd;
        try {
            // Treats getDateEnd as seconds and multiplies by 1000 to get milliseconds, e.g.
            // 1,700,000 s becomes 1,700,000,000 ms, which is then compared with the current time.
            dateEnd = new Date(item.getDateEnd() * 1000);
        } catch (Throwable e) {
            dateEnd = null;
        }
        binding.getRootView().setVisibility(
            DateUtils2.isAfterTime(System.currentTimeMillis(), dateEnd != null ? Long.valueOf(dateEnd.getTime()) : null) ?
                View.VISIBLE : GONE_VALUE
        );
    }

    private GridCardBinding bindSessionTitle(final EventProgramItem item) {
        String sessionTitle = null;
        if (translation != null && translation.ratingButtonsSessionTitle != null) {
            String name = item.getName();
            // Fills the [session_name] placeholder case-sensitively, e.g. "Rate [session_name]"
            // with the name "Keynote" gives "Rate Keynote"; a null name becomes an empty string.
            sessionTitle = StringsKt.replace(translation.ratingButtonsSessionTitle, "[session_name]",
                name == null ? "" : name, false);
        }
        // Replaces the title set by bindTexts; with no translation or template, the text is set to
        // null.
        binding.actionText.setText(sessionTitle);

        ViewStyler.tintImages(
            buttonColor,
            binding.detailSection.iconThree,
            binding.detailSection.iconTwo,
            binding.detailSection.iconOne
        );

        return binding;
    }

    private GridCardBinding bindFeedbackState() {
        // Ratings 0, 1 and 2 show the top card with that rating; any other value, such as -1,
        // shows the bottom card with the icons to choose from.
        final boolean feedbackActive = feedbackRating == 2
            || feedbackRating == 1
            || feedbackRating == 0;

        binding.topCard.setVisibility(feedbackActive ? View.VISIBLE : GONE_VALUE);
        binding.bottomCard.setVisibility(!feedbackActive ? View.VISIBLE : GONE_VALUE);

        if (!feedbackActive) {
            // Retints with titleColor over the buttonColor tint that bindSessionTitle applied just
            // before.
            tintAllRatingIcons();
        } else {
            showSelectedRating();
        }

        return binding;
    }

    private void showSelectedRating() {
        switch (feedbackRating) {
            case 1: {
                showBadRating();
                break;
            }
            case 2: {
                showGoodRating();
                break;
            }
            // Default shares the did-not-happen view; when called from bindFeedbackState it is
            // never reached, since only 0 to 2 get here.
            case 0:
            default: {
                showMeetingDidntHappen();
                break;
            }
        }
    }

    private void showMeetingDidntHappen() {
        binding.footerText.setText(translation != null ?
            translation.ratingButtonsMeetingDidntHappen
            : null
        );
        setMeetingBackground();
    }

    private void showGoodRating() {
        binding.footerText.setText(translation != null ?
            translation.ratingButtonsGood
            : null
        );
        setGoodBackground();
    }

    private void showBadRating() {
        binding.footerText.setText(translation != null ?
            translation.ratingButtonsBad
            : null
        );
        setBadBackground();
    }

    private void tintAllRatingIcons() {
        tintIconThree();
        tintIconTwo();
        tintIconOne();
    }


    private ImageView setBadBackground() {
        // Each rating state changes only the thumbnail background; its caller sets the footer text
        // first.
        binding.thumbnail.setBackgroundResource(2131165543);
        return binding.thumbnail;
    }


    private ImageView setGoodBackground() {
        binding.thumbnail.setBackgroundResource(2131165545);
        return binding.thumbnail;
    }

    private ImageView setMeetingBackground() {
        binding.thumbnail.setBackgroundResource(2131165548);
        return binding.thumbnail;
    }

    private GridCardBinding applyTypefaces() {
        FontUtils.applyFont(App.Companion.getInstance().getLatoBold(),
            binding.actionText
        );
        FontUtils.applyFont(App.Companion.getInstance().getLatoRegular(),
            binding.titleText
        );
        return binding;
    }

    private GridCardBinding bindTexts() {
        // Each text falls back to null when no translation is present.
        binding.actionText.setText(translation != null ?
            translation.ratingButtonsMeetingTitle
            : null
        );
        binding.titleText.setText(translation != null ?
            translation.ratingButtonsMeetingSubtitle
            : null
        );
        binding.priceText.setText(translation != null ?
            translation.existingFeedbackTitle
            : null
        );
        binding.subtitleText.setText(translation != null ?
            translation.getExistingFeedbackDescription()
            : null
        );
        return binding;
    }

    private GridCardBinding applyTextColors() {
        // Title-colored texts and subtitle-colored texts are split across these two calls; both
        // read whatever colors are stored at call time.
        ViewStyler.setTextColors(
            titleColor,
            binding.actionText, binding.priceText, binding.footerText
        );
        ViewStyler.setTextColors(
            subtitleColor,
            binding.titleText, binding.subtitleText
        );

        return binding;
    }

    private GridCardBinding bindClickListeners() {
        // The top card reopens the dialog with the current rating; the three icons open it preset
        // to good 2, bad 1 or did-not-happen 0.
        binding.topCard.setOnClickListener((final View view) -> {
            onSelectedClicked(this, view);
        });
        binding.detailSection.iconThree.setOnClickListener((final View view) -> {
            onGoodClicked(this, view);
        });
        binding.detailSection.iconOne.setOnClickListener((final View view) -> {
            onBadClicked(this, view);
        });
        binding.detailSection.iconTwo.setOnClickListener((final View view) -> {
            onMeetingDidntHappenClicked(this, view);
        });

        return binding;
    }

    private static void onSelectedClicked(RatingButtonsController controller, View view) {
        // Reads feedbackRating at tap time, so it reflects the last bind, or 0 if nothing has been
        // bound yet.
        controller.submitRating(controller.feedbackRating);
    }

    private static void onGoodClicked(RatingButtonsController controller, View view) {
        controller.submitRating(2);
    }

    private static void onBadClicked(RatingButtonsController controller, View view) {
        controller.submitRating(1);
    }

    private static void onMeetingDidntHappenClicked(RatingButtonsController controller, View view) {
        controller.submitRating(0);
    }

    private void submitRating(int rating) {
        showRatingDialog(rating);
    }

    private void showRatingDialog(int initialRating) {
        final Context context = binding.getRootView().getContext();

        // Each label falls back to an empty string when translation or that field is null; the
        // colors are the values last stored by setColors.
        new RatingDialog(context,
            initialRating,
            translation
                != null && translation.ratingButtonsDialogTitle != null ?
                    translation.ratingButtonsDialogTitle : "",
            translation
                != null && translation.ratingButtonsDialogSessionText != null ?
                translation.ratingButtonsDialogSessionText : "",
            translation
                != null && translation.ratingButtonsGood != null ?
                translation.ratingButtonsGood : "",
            translation
                != null && translation.ratingButtonsMeetingDidntHappen != null ?
                translation.ratingButtonsMeetingDidntHappen : "",
            translation
                != null && translation.ratingButtonsBad != null ?
                translation.ratingButtonsBad : "",
            translation
                != null && translation.utilCancel != null ?
                translation.utilCancel : "",
            translation
                != null && translation.utilSubmit != null ?
                translation.utilSubmit : "",
            dialogButtonColor,
            buttonColor,
            titleColor,
            subtitleColor,
            dialogColor,
            dialogTextColor,
            onRatingsClick
        ).show();
    }

    private void initialize() {
        applyTypefaces();
        bindTexts();
        applyTextColors();
        // Listeners are attached once and capture the controller, so later binds and setColors
        // calls affect what a tap uses.
        bindClickListeners();
    }

    private ImageView tintIconThree() {
        // Wraps the single icon in an array for the tint call; tintIconTwo and tintIconOne do the
        // same with titleColor.
        ImageView[] views = new ImageView[]{binding.detailSection.iconThree};
        ViewStyler.tintImages(titleColor, views);
        return views[0];
    }

    private ImageView tintIconTwo() {
        ImageView[] views = new ImageView[]{binding.detailSection.iconTwo};
        ViewStyler.tintImages(titleColor, views);
        return views[0];
    }

    private ImageView tintIconOne() {
        ImageView[] views = new ImageView[]{binding.detailSection.iconOne};
        ViewStyler.tintImages(titleColor, views);
        return views[0];
    }

    /**
     * Holds no members and exists only as this static instance.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            // The marker argument is ignored and only reaches the private constructor.
            this();
        }

        private Companion() {}
    }

}
