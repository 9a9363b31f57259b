/*
 * Shows a themed dialog that asks for a rating. The short constructor builds an explanation card:
 * each rating button reports its code (2 good, 0 didn't happen, 1 bad) straight to the callback
 * without closing the dialog, and cancel closes it. The long constructor runs the short one first,
 * then adds a submit button and colours. It rewires the rating buttons so a tap only chooses a
 * rating, and submit sends the chosen code. Both constructors inflate one layout and call
 * initViews for typefaces, texts and listeners, in that order.
 */
package app.feedback;

import ui.tint.FontUtils;
import ui.tint.ViewStyler;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenredor.App;
import com.zenredor.R;

import app.ui.binding.CardButtonBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RatingDialog extends Dialog {
    private final String title;
    private final String description;
    private final String goodText;
    private final String didntHappenText;
    private final String badText;
    private final String cancelText;

    /**
     * Receives rating code 2, 0 or 1, either directly from a button tap or, in the long form, from
     * submit.
     */
    private final Function1 onRatingButtonClicked;

    private final CardButtonBinding binding;

    /** The rating the session form's submit sends (2 good, 0 didn't happen, 1 bad). */
    private int chosenRating;

    public RatingDialog(
            Context context,
            String titleText,
            String descriptionText,
            String ratingButtonsGoodText,
            String ratingButtonsDidntHappenText,
            String ratingButtonsBadText,
            String cancelButtonText,
            Function1 onRatingButtonClicked
    ) {
        // Applies the dialog theme. super must come first in Java, so the null checks run after
        // it.
        super(context, R.style.Theme_ActionDialog);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(titleText, "titleText");
        Intrinsics.checkNotNullParameter(descriptionText, "descriptionText");
        Intrinsics.checkNotNullParameter(ratingButtonsGoodText, "ratingButtonsGoodText");
        Intrinsics.checkNotNullParameter(ratingButtonsDidntHappenText, "ratingButtonsDidntHappenText");
        Intrinsics.checkNotNullParameter(ratingButtonsBadText, "ratingButtonsBadText");
        Intrinsics.checkNotNullParameter(cancelButtonText, "cancelButtonText");
        Intrinsics.checkNotNullParameter(onRatingButtonClicked, "onRatingButtonClicked");

        this.title = titleText;
        this.description = descriptionText;
        this.goodText = ratingButtonsGoodText;
        this.didntHappenText = ratingButtonsDidntHappenText;
        this.badText = ratingButtonsBadText;
        this.cancelText = cancelButtonText;
        this.onRatingButtonClicked = onRatingButtonClicked;

        CardButtonBinding binding = CardButtonBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;

        // The inflated layout becomes the content before initViews, which fills and wires views in
        // that same layout.
        setContentView(binding.getRoot());
        initViews(binding);
    }

    /**
     * The session rating card's form: the three ratings with initialRating chosen, cancel and
     * submit. A rating tap chooses it (in buttonColor, the others in subtitleColor); submit sends
     * the chosen code to the callback and closes the dialog; cancel closes it.
     */
    public RatingDialog(
            Context context,
            int initialRating,
            String titleText,
            String descriptionText,
            String ratingButtonsGoodText,
            String ratingButtonsDidntHappenText,
            String ratingButtonsBadText,
            String cancelButtonText,
            String submitButtonText,
            int dialogButtonColor,
            int buttonColor,
            int titleColor,
            int subtitleColor,
            int dialogColor,
            int dialogTextColor,
            Function1 onRatingButtonClicked
    ) {
        this(context, titleText, descriptionText, ratingButtonsGoodText, ratingButtonsDidntHappenText,
                ratingButtonsBadText, cancelButtonText, onRatingButtonClicked);
        Intrinsics.checkNotNullParameter(submitButtonText, "submitButtonText");

        // The submit button is looked up by id in the inflated root and starts hidden until this
        // form makes it visible.
        Button submit = binding.getRoot().findViewById(R.id.rating_submit);
        submit.setText(submitButtonText);
        submit.setVisibility(View.VISIBLE);
        FontUtils.applyFont(App.Companion.getInstance().getLatoBold(), submit);

        binding.cardView.setCardBackgroundColor(dialogColor);
        // The caption takes titleColor, the description takes subtitleColor, and cancel takes
        // dialogButtonColor. Submit gets a background tinted in dialogButtonColor and text in
        // dialogTextColor.
        ViewStyler.setTextColors(titleColor, binding.captionText);
        ViewStyler.setTextColors(subtitleColor, binding.titleText);
        ViewStyler.setTextColors(dialogButtonColor, binding.button);
        ViewStyler.tintBackgrounds(dialogButtonColor, submit);
        ViewStyler.setTextColors(dialogTextColor, submit);

        TextView[] ratings = {binding.innerPanel.goodButton, binding.innerPanel.didntHappenButton, binding.innerPanel.badButton};
        int[] codes = {2, 0, 1};
        // Sets new listeners in place of those set by setupClickListeners, since a view holds one
        // click listener. ratings[i] pairs with codes[i].
        for (int i = 0; i < ratings.length; i++) {
            final int code = codes[i];
            ratings[i].setOnClickListener(view -> chooseRating(code, ratings, codes, buttonColor, subtitleColor));
        }
        // If initialRating is not 2, 0 or 1 (for example -1), no button is highlighted, and submit
        // sends that value unchanged.
        chooseRating(initialRating, ratings, codes, buttonColor, subtitleColor);
        submit.setOnClickListener(view -> {
            onRatingButtonClicked.invoke(chosenRating);
            dismiss();
        });
    }

    /**
     * Stores the rating and colours only the button whose code matches it. Example: rating 0 puts
     * didn't happen in chosenColor and marks it selected, while good and bad get otherColor.
     */
    private void chooseRating(int rating, TextView[] ratings, int[] codes, int chosenColor, int otherColor) {
        chosenRating = rating;
        for (int i = 0; i < ratings.length; i++) {
            int color = codes[i] == rating ? chosenColor : otherColor;
            ViewStyler.setTextColors(color, ratings[i]);
            ViewStyler.tintCompoundDrawables(color, ratings[i]);
            ratings[i].setSelected(codes[i] == rating);
        }
    }

    /**
     * Used only in the short form. The long constructor later replaces the three rating listeners
     * but keeps this cancel listener.
     */
    private final CardButtonBinding setupClickListeners(CardButtonBinding binding) {
        RatingDialog dialog = this;

        binding.innerPanel.goodButton.setOnClickListener(view ->
                onGoodClicked(dialog, view)
        );
        binding.innerPanel.didntHappenButton.setOnClickListener(view ->
                onDidntHappenClicked(dialog, view)
        );
        binding.innerPanel.badButton.setOnClickListener(view ->
                onBadClicked(dialog, view)
        );
        binding.button.setOnClickListener(view ->
                onCancelClicked(dialog, view)
        );

        return binding;
    }

    /**
     * Reports the code without dismissing the dialog; cancel is the only listener here that closes
     * it.
     */
    private static final void onGoodClicked(RatingDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.onRatingButtonClicked.invoke(2);
    }

    private static final void onDidntHappenClicked(RatingDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.onRatingButtonClicked.invoke(0);
    }

    private static final void onBadClicked(RatingDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.onRatingButtonClicked.invoke(1);
    }

    private static final void onCancelClicked(RatingDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    /**
     * Bold typeface for the title, cancel and the three rating buttons; regular for the
     * description.
     */
    private final CardButtonBinding applyTypefaces(CardButtonBinding binding) {
        App.Companion companion = App.Companion;
        Typeface boldTypeface = companion.getInstance().getLatoBold();
        Typeface regularTypeface = companion.getInstance().getLatoRegular();

        FontUtils.applyFont(
                boldTypeface,
                binding.captionText,
                binding.button,
                binding.innerPanel.goodButton,
                binding.innerPanel.didntHappenButton,
                binding.innerPanel.badButton
        );

        FontUtils.applyFont(
                regularTypeface,
                binding.titleText
        );

        return binding;
    }

    private final CardButtonBinding bindTexts(CardButtonBinding binding) {
        binding.captionText.setText(this.title);
        binding.titleText.setText(this.description);
        binding.innerPanel.goodButton.setText(this.goodText);
        binding.innerPanel.didntHappenButton.setText(this.didntHappenText);
        binding.innerPanel.badButton.setText(this.badText);
        binding.button.setText(this.cancelText);
        return binding;
    }

    /**
     * Typefaces and texts are set before the listeners, and the long constructor depends on this
     * run finishing before it overrides listeners.
     */
    private final void initViews(CardButtonBinding binding) {
        applyTypefaces(binding);
        bindTexts(binding);
        setupClickListeners(binding);
    }
}
