/*
 * Shows a rating card for a meeting and routes the user's rating taps. bind shows the card only
 * for meetings that have ended and were accepted, puts the other participant's name in the title,
 * and shows either the user's existing feedback or three rating buttons (codes 2 good, 1 bad, 0
 * didn't happen). Each tap first passes promptRatingDialog, which on the first rating shows an
 * explanation dialog instead and stops the tap there. Later taps open a MeetingFeedbackDialog for
 * the bound meeting, or, with no meeting bound, recolour the buttons and report the code through
 * onRatingClicked. The open dialog is kept so submitExtendedFeedback can pass loaded items to it,
 * and opening it closes the explanation.
 */
package app.feedback;

import ui.tint.FontUtils;

import ui.tint.ViewStyler;

import kotlin.Result;

import kotlin.ResultKt;

import kotlin.Unit;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.intros.api.models.meeting.Meeting;

import app.ui.binding.DetailCardBinding;
import app.ui.binding.ListCardBinding;

import com.zenredor.App;
import com.zenredor.data.model.Translation;

import util.ScopeFunctions;

import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class MeetingFeedbackView {
    public static final Companion Companion = new Companion(null);

    private final Context context;
    private final DetailCardBinding binding;
    private final Translation translation;
    private final String currentUserId;
    /**
     * Asked on every rating tap in promptRatingDialog whether the explanation dialog should be
     * shown first.
     */
    private final Function0 isFirstTimeRating;
    private final Function1 loadFeedbackItems;
    /**
     * Invoked each time promptRatingDialog sees a first-time result, whether or not an explanation
     * dialog could be built.
     */
    private final Function0 setNotFirstTimeRating;
    /**
     * May be null. Then no explanation dialog is built, and taps with no bound meeting only
     * recolour the buttons.
     */
    private final Function1 onRatingClicked;
    /**
     * May be null. showFeedbackDialog hands it, together with meeting, to safeLet, and it becomes
     * the feedback dialog's send action.
     */
    private final Function4 sendRating;
    private int leftMargin;
    private int topMargin;
    private int rightMargin;
    private int bottomMargin;
    /**
     * Both text colours are overwritten by loadColors during construction, so the -1 set in the
     * constructor never reaches a button.
     */
    private int defaultTextColor;
    private int selectedTextColor;
    /**
     * Default colours for the feedback dialog. setColors must run before showFeedbackDialog for a
     * new dialog to use other values.
     */
    private int unselectedColor = -1;
    private int primaryColor = 0xFF212121;
    private int ratingButtonsColor = -1;
    private int textColor = 0xFF212121;

    /**
     * The latest dialog built by showFeedbackDialog. It is null until then, and it is overwritten
     * with null if a build yields nothing.
     */
    private MeetingFeedbackDialog dialog;
    /** The first-time explanation while it shows; the feedback dialog opened from it closes it. */
    private android.app.Dialog explanation;
    /**
     * Set to true only by bind for an eligible meeting. Both dialogs use it to choose the meeting
     * text over the session text.
     */
    private boolean isMeeting;
    /**
     * The last meeting accepted by bind. While it is non-null, rating taps open the feedback
     * dialog instead of calling onRatingClicked.
     */
    private Meeting meeting;

    public MeetingFeedbackView(
            Context context,
            DetailCardBinding binding,
            String currentUserId,
            Translation translation,
            Function0 isFirstTimeRating,
            Function1 loadFeedbackItems,
            Function0 setNotFirstTimeRating,
            Function1 onRatingClicked,
            Function4 sendRating
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(isFirstTimeRating, "isFirstTimeRating");
        Intrinsics.checkNotNullParameter(loadFeedbackItems, "loadFeedbackItems");
        Intrinsics.checkNotNullParameter(setNotFirstTimeRating, "setNotFirstTimeRating");

        this.context = context;
        this.binding = binding;
        this.currentUserId = currentUserId;
        this.translation = translation;
        this.isFirstTimeRating = isFirstTimeRating;
        this.loadFeedbackItems = loadFeedbackItems;
        this.setNotFirstTimeRating = setNotFirstTimeRating;
        this.onRatingClicked = onRatingClicked;
        this.sendRating = sendRating;

        this.defaultTextColor = -1;
        this.selectedTextColor = -1;

        // Resolves the button colours before the views are wired, so any later tap that restyles a
        // button reads resolved colours.
        loadColors();
        initViews(binding);
    }

    // Bits 0x80 and 0x100 of mask replace the last two arguments with null
    public /* synthetic */ MeetingFeedbackView(
            Context context,
            DetailCardBinding binding,
            String currentUserId,
            Translation translation,
            Function0 isFirstTimeRating,
            Function1 loadFeedbackItems,
            Function0 setNotFirstTimeRating,
            Function1 onRatingClicked,
            Function4 sendRating,
            int mask,
            DefaultConstructorMarker marker
    ) {
        this(
                context,
                binding,
                currentUserId,
                translation,
                isFirstTimeRating,
                loadFeedbackItems,
                setNotFirstTimeRating,
                (mask & 0x80) != 0 ? null : onRatingClicked,
                (mask & 0x100) != 0 ? null : sendRating
        );
    }

    /**
     * Wires the good, bad and didn't-happen buttons to codes 2, 1 and 0, and the existing-feedback
     * card to reopen the dialog. Each listener forwards through a static helper that takes this
     * view.
     */
    private final DetailCardBinding setupClickListeners(DetailCardBinding binding) {
        MeetingFeedbackView feedbackView = this;
        binding.infoSection.goodButton.setOnClickListener(view ->
                onGoodClicked(feedbackView, view)
        );
        binding.infoSection.badButton.setOnClickListener(view ->
                onBadClicked(feedbackView, view)
        );
        binding.infoSection.didntHappenButton.setOnClickListener(view ->
                onDidntHappenClicked(feedbackView, view)
        );
        binding.card.setOnClickListener(view ->
                onExistingFeedbackClicked(feedbackView, view)
        );
        return binding;
    }

    private static final void onGoodClicked(MeetingFeedbackView feedbackView, View view) {
        Intrinsics.checkNotNullParameter(feedbackView, "this$0");
        feedbackView.handleRatingClick(2);
    }

    private static final void onBadClicked(MeetingFeedbackView feedbackView, View view) {
        Intrinsics.checkNotNullParameter(feedbackView, "this$0");
        feedbackView.handleRatingClick(1);
    }

    private static final void onDidntHappenClicked(MeetingFeedbackView feedbackView, View view) {
        Intrinsics.checkNotNullParameter(feedbackView, "this$0");
        feedbackView.handleRatingClick(0);
    }

    private static final void onExistingFeedbackClicked(MeetingFeedbackView feedbackView, View view) {
        Intrinsics.checkNotNullParameter(feedbackView, "this$0");
        // Passes -1 as the rating, a value outside the 0–2 rating codes.
        feedbackView.showFeedbackDialog(-1);
    }

    /**
     * The application instance supplies the typefaces: bold for the title and the three buttons,
     * regular for the subtitle.
     */
    private final DetailCardBinding applyTypefaces(DetailCardBinding binding) {
        App.Companion companion = App.Companion;
        Typeface typeface = companion.getInstance().getLatoBold();
        FontUtils.applyFont(
                typeface,
                binding.footerText,
                binding.infoSection.badButton,
                binding.infoSection.didntHappenButton,
                binding.infoSection.goodButton
        );

        FontUtils.applyFont(
                companion.getInstance().getLatoRegular(),
                binding.subtitle
        );

        return binding;
    }

    /**
     * With no translation, every text here is set to null. footerText gets the raw title template
     * here, and bind later replaces it through updateTitle with the name filled in.
     */
    private final DetailCardBinding bindTexts(DetailCardBinding binding) {
        binding.footerText.setText(translation != null ? translation.ratingButtonsMeetingTitle : null);
        binding.subtitle.setText(translation != null ? translation.ratingButtonsMeetingSubtitle : null);
        binding.infoSection.goodButton.setText(translation != null ? translation.ratingButtonsGood : null);
        binding.infoSection.didntHappenButton.setText(translation != null ? translation.ratingButtonsMeetingDidntHappen : null);
        binding.infoSection.badButton.setText(translation != null ? translation.ratingButtonsBad : null);
        binding.priceText.setText(translation != null ? translation.existingFeedbackTitle : null);
        binding.nameText.setText(translation != null ? translation.existingExtendedFeedbackTitle : null);
        return binding;
    }

    /**
     * Computes the meeting's end time and shows the root only if the meeting is accepted and the
     * current time is strictly past that end.
     */
    private final LinearLayout updateContainerVisibility(Meeting meeting) {
        LinearLayout container = binding.getRoot();

        Result.Companion companion = Result.Companion;
        Object result;
        try {
            result = ResultBridge.success(new Date(meeting.getDateEndMillis()));
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            result = ResultBridge.success(ResultKt.createFailure(e));
        }
        // If building the end date failed, diff is null, and isTimeAfter then treats the meeting
        // as not ended.
        Date diff = (Date) (ResultBridge.isFailure(result) ? null : result);

        long now = System.currentTimeMillis();
        boolean afterEnd = TimeUtils.isTimeAfter(now, diff != null ? diff.getTime() : null);

        // 0 is View.VISIBLE and 8 is View.GONE.
        container.setVisibility(
                (meeting.isAccepted() && afterEnd) ? 0 : 8
        );
        return container;
    }

    /**
     * Picks the other participant's name for the title. If the recipient id, as a string, equals
     * currentUserId, the requestor's name is used. Otherwise the recipient's name is used, falling
     * back to the requestor when the recipient is null. Example: recipient id 42 with
     * currentUserId "42" uses the requestor.
     */
    private final TextView updateTitle(Meeting meeting) {
        TextView target = binding.footerText;

        String recipientId = meeting.getRecipient();
        String currentId = currentUserId;
        Integer ri = meeting.getRecipientId();
        // The Integer id is turned into a string before comparing, so "42" and 42 count as equal,
        // and a null id never matches a non-null user id.
        boolean idsMatch = Intrinsics.areEqual(ri != null ? ri.toString() : null, currentId);

        String other = idsMatch ? null : recipientId;
        String username = other != null ? other : meeting.getRequestor();

        Unit done = null;

        if (username != null) {
            Translation trans = translation;
            String base = trans != null ? trans.ratingButtonsMeetingTitle : null;
            // Substitutes the name for every "[user_name]" in the title; the false argument makes
            // the match case-sensitive.
            String formatted = base != null
                    ? StringsKt.replace(base, "[user_name]", username, false)
                    : null;

            target.setText(formatted);
            done = Unit.INSTANCE;
        }

        // Reached only when no name was found. It drops " with [user_name]" from the template so
        // no placeholder is left showing.
        if (done == null) {
            Translation trans2 = translation;
            String fallback = trans2 != null ? trans2.ratingButtonsMeetingTitle : null;
            String noName = fallback != null
                    ? StringsKt.replace(fallback, " with [user_name]", "", false)
                    : null;

            target.setText(noName);
        }

        return target;
    }

    // init
    private final void initViews(DetailCardBinding binding) {
        applyTypefaces(binding);
        bindTexts(binding);
        setupClickListeners(binding);
    }

    /**
     * The three highlight methods leave the chosen button untinted in defaultTextColor and tint
     * the other two in selectedTextColor. Example: for good, the good button is reset and didn't
     * happen and bad are tinted.
     */
    private final void highlightGoodRating() {
        resetGoodButton();
        selectDidntHappenButton();
        selectBadButton();
    }

    private final void highlightBadRating() {
        resetBadButton();
        selectGoodButton();
        selectDidntHappenButton();
    }

    private final void highlightDidntHappenRating() {
        resetDidntHappenButton();
        selectGoodButton();
        selectBadButton();
    }

    /**
     * Feedback codes 0 to 2 show the existing-feedback card and hide the buttons and title. Any
     * other code, such as -1, does the reverse and shows the rating buttons.
     */
    private final DetailCardBinding updateExistingFeedback(int feedback, Meeting meeting) {
        DetailCardBinding binding = this.binding;

        View statusContainer = binding.card;
        Intrinsics.checkNotNullExpressionValue(statusContainer, "existingFeedbackContainer");
        // 0 = didn't happen, 1 = bad, 2 = good; anything else means no feedback yet
        boolean hasFeedback = feedback >= 0 && feedback < 3;
        statusContainer.setVisibility(hasFeedback ? 0 : 8);

        View buttonsContainer = binding.container;
        Intrinsics.checkNotNullExpressionValue(buttonsContainer, "buttonsAndTitleContainer");
        buttonsContainer.setVisibility(hasFeedback ? 8 : 0);

        if (hasFeedback) {
            bindExistingFeedback(feedback, meeting);
        }

        return binding;
    }

    /**
     * Any code other than 0, 1 or 2 resets all three buttons to the default colour.
     */
    private final void applyRatingSelection(int rating) {
        if (rating == 0) {
            highlightDidntHappenRating();
        } else if (rating == 1) {
            highlightBadRating();
        } else if (rating == 2) {
            highlightGoodRating();
        } else {
            resetRatingColors();
        }
    }

    private final void resetRatingColors() {
        resetGoodButton();
        resetBadButton();
        resetDidntHappenButton();
    }

    /**
     * Sets the status label and icon for feedback code 0, 1 or 2. The switch has no default,
     * because updateExistingFeedback only calls this for those codes.
     */
    private final DetailCardBinding bindExistingFeedback(int feedback, Meeting meeting) {
        DetailCardBinding binding = this.binding;

        switch (feedback) {
            case 0:
                TextView statusText = binding.statusText;
                Translation translation = this.translation;
                statusText.setText(translation != null ? translation.ratingButtonsMeetingDidntHappen : null);
                binding.imageLeft.setImageResource(2131165548);
                break;

            case 1:
                TextView statusText2 = binding.statusText;
                Translation translation2 = this.translation;
                statusText2.setText(translation2 != null ? translation2.ratingButtonsBad : null);
                binding.imageLeft.setImageResource(2131165543);
                break;

            case 2:
                TextView statusText3 = binding.statusText;
                Translation translation3 = this.translation;
                statusText3.setText(translation3 != null ? translation3.ratingButtonsGood : null);
                binding.imageLeft.setImageResource(2131165545);
                break;
        }

        // Joins this user's extended feedback strings with ", ", adding no separator after the
        // last one. Example: ["Late", "Friendly"] becomes "Late, Friendly".
        List<String> strings = meeting.getExtendedFeedbackStrings(currentUserId);
        String joined = "";

        for (int i = 0, size = strings.size(); i < size; i++) {
            String item = strings.get(i);
            joined += item;
            if (i < strings.size() - 1) {
                joined += ", ";
            }
        }

        // An empty list leaves joined empty, and then both the feedback text and its heading
        // (nameText) are hidden.
        if (joined.length() > 0) {
            binding.dateText.setText(joined);
            binding.dateText.setVisibility(View.VISIBLE);
            binding.nameText.setVisibility(View.VISIBLE);
        } else {
            binding.dateText.setVisibility(8);
            binding.nameText.setVisibility(8);
        }

        return binding;
    }


    /**
     * Each reset method clears the button's compound-drawable tints and restores defaultTextColor.
     * The matching select method tints the drawables and the text in selectedTextColor.
     */
    private final TextView resetGoodButton() {
        int defaultColor = defaultTextColor;
        TextView goodButton = binding.infoSection.goodButton;
        ViewStyler.clearTints(goodButton);
        goodButton.setTextColor(defaultColor);
        return goodButton;
    }

    private final TextView selectGoodButton() {
        int selColor = selectedTextColor;
        TextView goodButton = binding.infoSection.goodButton;
        ViewStyler.tintCompoundDrawables(selColor, goodButton);
        goodButton.setTextColor(selColor);
        return goodButton;
    }

    private final TextView resetDidntHappenButton() {
        int defColor = defaultTextColor;
        TextView didntHappenButton = binding.infoSection.didntHappenButton;
        ViewStyler.clearTints(didntHappenButton);
        didntHappenButton.setTextColor(defColor);
        return didntHappenButton;
    }

    private final TextView selectDidntHappenButton() {
        int selColor = selectedTextColor;
        TextView dontHappenBtn = binding.infoSection.didntHappenButton;
        ViewStyler.tintCompoundDrawables(selColor, dontHappenBtn);
        dontHappenBtn.setTextColor(selColor);
        return dontHappenBtn;
    }

    private final TextView resetBadButton() {
        int defColor = defaultTextColor;
        TextView badButton = binding.infoSection.badButton;
        ViewStyler.clearTints(badButton);
        badButton.setTextColor(defColor);
        return badButton;
    }

    private final TextView selectBadButton() {
        int selectColor = selectedTextColor;
        TextView badBtn = binding.infoSection.badButton;
        ViewStyler.tintCompoundDrawables(selectColor, badBtn);
        badBtn.setTextColor(selectColor);
        return badBtn;
    }

    /**
     * Resolves the default and selected button text colours from colour resources through
     * ContextCompat, using the view's context.
     */
    private final void loadColors() {
        Context ctx = context;
        defaultTextColor = androidx.core.content.ContextCompat.getColor(ctx, 2131034168);
        selectedTextColor = androidx.core.content.ContextCompat.getColor(ctx, 2131034927);
    }

    /**
     * Returns true when the tap may go on. On a first rating, it shows the explanation dialog, if
     * onRatingClicked exists to receive its choice, and keeps it in explanation.
     */
    private final boolean promptRatingDialog() {
        boolean firstTime = (Boolean) isFirstTimeRating.invoke();
        if (firstTime) {
            RatingDialog ratingDialog = null;
            Function1 callback = onRatingClicked;
            if (callback != null) {
                DetailCardBinding bind = binding;
                Context ctx = bind.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");

                Translation trans = translation;
                String title = trans != null ? trans.ratingButtonsDialogTitle : null;

                String text;
                if (isMeeting) {
                    // Uses the meeting text once bind has accepted a meeting and the session text
                    // before that; missing strings fall back to "" below.
                    text = trans != null ? trans.ratingButtonsDialogMeetingText : null;
                } else {
                    text = trans != null ? trans.ratingButtonsDialogSessionText : null;
                }

                String good = trans != null ? trans.ratingButtonsGood : null;
                String didntHappen = trans != null ? trans.ratingButtonsMeetingDidntHappen : null;
                String bad = trans != null ? trans.ratingButtonsBad : null;
                String cancel = trans != null ? trans.utilCancel : null;

                ratingDialog = new RatingDialog(
                        ctx,
                        title != null ? title : "",
                        text != null ? text : "",
                        good != null ? good : "",
                        didntHappen != null ? didntHappen : "",
                        bad != null ? bad : "",
                        cancel != null ? cancel : "",
                        callback
                );
            }

            if (ratingDialog != null) {
                ratingDialog.show();
                explanation = ratingDialog;
            }

            // Runs whether or not a dialog was built, so the next tap is not held back by a
            // missing callback.
            setNotFirstTimeRating.invoke();
        }

        // Returns false on the first-time path, so the tap that showed the explanation is not also
        // applied.
        return !firstTime;
    }

    /**
     * With a bound meeting, a tap that passes the first-time check opens the feedback dialog
     * preset to that rating. Without one, it recolours the buttons and reports the code through
     * onRatingClicked.
     */
    private final void handleRatingClick(int rating) {
        if (meeting != null) {
            if (promptRatingDialog()) showFeedbackDialog(rating);
            return;
        }

        if (promptRatingDialog()) {
            applyRatingSelection(rating);

            Function1 callback = onRatingClicked;
            if (callback != null) {
                callback.invoke(rating);
            }
        }
    }

    /**
     * Passes loaded items to the dialog stored by showFeedbackDialog. Returns null if no dialog
     * was stored or the last build yielded nothing.
     */
    public final ListCardBinding submitExtendedFeedback(List extendedFeedbackItems) {
        Intrinsics.checkNotNullParameter(extendedFeedbackItems, "extendedFeedbackItems");
        MeetingFeedbackDialog activeDialog = dialog;
        ListCardBinding binding = activeDialog != null
                ? activeDialog.showFeedbackItems(extendedFeedbackItems)
                : null;

        return binding;
    }


    /**
     * First closes any explanation dialog still showing, then builds a new feedback dialog from
     * the bound meeting. Each call creates a fresh dialog and replaces the stored one.
     */
    public final DetailCardBinding showFeedbackDialog(int rating) {
        if (explanation != null) {
            explanation.dismiss();
            explanation = null;
        }
        DetailCardBinding binding = this.binding;
        // safeLet receives meeting and sendRating, and the dialog is built in the lambda. A null
        // result means no dialog is shown.
        MeetingFeedbackDialog newDialog = (MeetingFeedbackDialog) ScopeFunctions.safeLet(meeting, sendRating, (meeting, sendRating) -> {
            Intrinsics.checkNotNullParameter(meeting, "meeting");
            Intrinsics.checkNotNullParameter(sendRating, "sendRating");

            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

            int left = leftMargin;
            int top = topMargin;
            int right = rightMargin;
            int bottom = bottomMargin;

            // A missing user id and every missing translation become empty strings before they
            // reach the dialog constructor.
            String currentUserId = this.currentUserId;
            if (currentUserId == null) {
                currentUserId = "";
            }

            String titleText = "";
            Translation trans = translation;
            if (trans != null) {
                String title = trans.ratingButtonsDialogTitle;
                if (title != null) titleText = title;
            }

            String messageText;
            if (isMeeting) {
                Translation trans2 = translation;
                if (trans2 == null) {
                    messageText = "";
                } else {
                    messageText = trans2.ratingButtonsDialogMeetingText;
                    if (messageText == null) messageText = "";
                }
            } else {
                Translation trans2 = translation;
                if (trans2 == null) {
                    messageText = "";
                } else {
                    messageText = trans2.ratingButtonsDialogSessionText;
                    if (messageText == null) messageText = "";
                }
            }

            String goodLabel = "";
            Translation trans3 = translation;
            if (trans3 != null) {
                String g = trans3.ratingButtonsGood;
                if (g != null) goodLabel = g;
            }

            String didntHappenLabel = "";
            Translation trans4 = translation;
            if (trans4 != null) {
                String dh = trans4.ratingButtonsMeetingDidntHappen;
                if (dh != null) didntHappenLabel = dh;
            }

            String badLabel = "";
            Translation trans5 = translation;
            if (trans5 != null) {
                String b = trans5.ratingButtonsBad;
                if (b != null) badLabel = b;
            }

            String submitText = "";
            Translation trans6 = translation;
            if (trans6 != null) {
                String s = trans6.utilSubmit;
                if (s != null) submitText = s;
            }

            String skipText = "";
            Translation trans7 = translation;
            if (trans7 != null) {
                String k = trans7.skip;
                if (k != null) skipText = k;
            }

            Function1 loadFeedbackHandler = loadFeedbackItems;

            return new MeetingFeedbackDialog(
                    context,
                    unselectedColor,
                    primaryColor,
                    ratingButtonsColor,
                    textColor,
                    (Meeting) meeting,
                    rating,
                    currentUserId,
                    titleText,
                    messageText,
                    goodLabel,
                    didntHappenLabel,
                    badLabel,
                    submitText,
                    skipText,
                    (Function4) sendRating,
                    loadFeedbackHandler
            );
        });

        // Stored even when null, in which case submitExtendedFeedback returns null afterwards.
        dialog = newDialog;

        if (newDialog != null) {
            newDialog.show();
        }
        return binding;
    }

    /** The feedback dialog's colours: unselected (buttons' background), primary, rating buttons' background, text. */
    public final void setColors(int unselected, int primary, int ratingButtons, int text) {
        unselectedColor = unselected;
        primaryColor = primary;
        ratingButtonsColor = ratingButtons;
        textColor = text;
    }

    public final void setMargins(int left, int top, int right, int bottom) {
        leftMargin = left;
        topMargin = top;
        rightMargin = right;
        bottomMargin = bottom;
    }

    /**
     * Accepts a meeting only if it has ended and was accepted. The meeting is stored, the card is
     * titled and split into feedback or buttons, and the root and subtitle are shown.
     */
    public final DetailCardBinding bind(Meeting meetingData) {
        DetailCardBinding binding = this.binding;
        Unit result = null;

        if (meetingData != null) {
            Meeting eligibleMeeting = null;
            if (meetingData.hasEnded()) {
                if (meetingData.isAccepted()) {
                    eligibleMeeting = meetingData;
                }
            }

            if (eligibleMeeting != null) {
                meeting = eligibleMeeting;
                isMeeting = true;

                updateContainerVisibility(eligibleMeeting);
                updateTitle(eligibleMeeting);

                // The user's existing feedback code chooses between the status card (0 to 2) and
                // the rating buttons (any other value).
                int feedbackType = eligibleMeeting.getFeedback(currentUserId);
                updateExistingFeedback(feedbackType, eligibleMeeting);

                binding.getRoot().setVisibility(0);
                binding.subtitle.setVisibility(0);
                result = Unit.INSTANCE;
            }
        }

        // A null meeting, or one that has not ended or was not accepted, hides the whole card.
        if (result == null) {
            binding.getRoot().setVisibility(8);
        }

        return binding;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
