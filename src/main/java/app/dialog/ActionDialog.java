/*
 * Builds a themed modal action dialog with optional title, message and two buttons, set up through
 * the nested Builder. The Builder gathers texts, callbacks and a Style, and build() does three
 * things in order: it creates the dialog, binds every view in setupContent, and then sets
 * cancelability from the style. The constructor starts the dialog as non-cancelable, and build()
 * overrides that, so only DEFAULT dialogs close on back or outside touch. Each button click runs
 * its callback, if one is set, and then dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenredor.App;
import com.zenredor.R;
import com.zenredor.data.AppConfig;

import ui.tint.FontUtils;
import ui.tint.ViewStyler;

/**
 * The constructor is private, so instances come only from Builder.build, which also applies
 * content and cancelability.
 */
public final class ActionDialog extends Dialog {

    /**
     * ------------------------------------------------------------
     * Builder
     * ------------------------------------------------------------
     */
    public static final class Builder {

        /**
         * Held only so build() can create the dialog with it.
         */
        private final Context context;

        private String title;
        private String message;

        private String positiveText;
        private String negativeText;

        private Callback positiveCallback;
        private Callback negativeCallback;

        /**
         * Defaults to DEFAULT, so a Builder that never calls setStyle produces a cancelable
         * dialog.
         */
        private Style style = Style.DEFAULT;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A null style makes the dialog non-cancelable, because null is not DEFAULT, and gives the
         * negative text the textPrimary color.
         */
        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The button is made visible only when text is non-null; the callback may be null, and
         * then a click only dismisses.
         */
        public Builder setPositiveButton(String text, Callback callback) {
            this.positiveText = text;
            this.positiveCallback = callback;
            return this;
        }

        public Builder setNegativeButton(String text, Callback callback) {
            this.negativeText = text;
            this.negativeCallback = callback;
            return this;
        }

        /**
         * Null color arguments leave the layout's own colors in place, except for the negative
         * button, whose color is then taken from the style.
         */
        public ActionDialog build(
                @Nullable Integer baseColor,
                @Nullable Integer textColor,
                @Nullable Integer negativeTextColor
        ) {
            ActionDialog dialog = new ActionDialog(context);
            dialog.setupContent(
                    baseColor,
                    textColor,
                    negativeTextColor,
                    title,
                    message,
                    positiveText,
                    negativeText,
                    style,
                    positiveCallback,
                    negativeCallback
            );

            // Example: with style RED this is false, so neither the back key nor a touch outside
            // closes the dialog; only a button does.
            boolean cancelable = style == Style.DEFAULT;
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);

            return dialog;
        }

        /**
         * Shows the dialog at once and still returns it, so the caller can dismiss it later.
         */
        public ActionDialog buildAndShow(
                @Nullable Integer baseColor,
                @Nullable Integer textColor,
                @Nullable Integer negativeTextColor
        ) {
            ActionDialog dialog = build(baseColor, textColor, negativeTextColor);
            dialog.show();
            return dialog;
        }
    }

    /**
     * Invoked from a button listener just before the dialog dismisses itself.
     */
    public interface Callback {

        void onClick();
    }

    /**
     * Decides both cancelability (only DEFAULT is cancelable) and the fallback color of the
     * negative button text.
     */
    public enum Style {

        EVENT,
        RED,
        DEFAULT
    }

    /**
     * ------------------------------------------------------------
     * Constructor
     * ------------------------------------------------------------
     */
    private ActionDialog(Context context) {
        super(context, R.style.Theme_ActionDialog);
        setContentView(R.layout.widget_card_action);
        // Safe default; build() sets the final cancelable values after setupContent.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * ------------------------------------------------------------
     * UI Binding
     * ------------------------------------------------------------
     */
    private void setupContent(
            @Nullable Integer baseColor,
            @Nullable Integer textColor,
            @Nullable Integer negativeTextColor,
            String title,
            String message,
            String positiveText,
            String negativeText,
            Style style,
            Callback onPositiveClick,
            Callback onNegativeClick
    ) {

        // These lookups depend on the content view the constructor already set.
        LinearLayout iconLayout = findViewById(R.id.icon_container);
        TextView titleView = findViewById(R.id.title);
        TextView messageView = findViewById(R.id.message);
        Button positiveButton = findViewById(R.id.positive_button);
        Button negativeButton = findViewById(R.id.negative_button);

        /* -------------------- ICON -------------------- */
        if (iconLayout != null) {

            // Tints the icon container's background only when a base color is given.
            if (baseColor != null) {
                ViewStyler.tintBackgrounds(baseColor, iconLayout);
            }

            // The accessibility description is set whether or not a tint was applied.
            iconLayout.setContentDescription(
                    iconLayout.getContext().getString(R.string.acc_card_icon_container)
            );
        }

        /* -------------------- TITLE -------------------- */
        if (title != null) {
            // Title, positive button and negative button use the bold font; the message uses the
            // regular one.
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);

            titleView.setContentDescription(
                    getContext().getString(R.string.acc_action_card_title)
            );

            FontUtils.applyFont(
                    App.Companion.getInstance().getLatoBold(),
                    titleView
            );

            // One textColor serves the title, the message and the positive button, but not the
            // negative button.
            if (textColor != null) {
                titleView.setTextColor(textColor);
            }
        }

        /* -------------------- MESSAGE -------------------- */
        if (message != null) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);

            messageView.setContentDescription(
                    getContext().getString(R.string.acc_action_card_message)
            );

            FontUtils.applyFont(
                    App.Companion.getInstance().getLatoRegular(),
                    messageView
            );

            if (textColor != null) {
                messageView.setTextColor(textColor);
            }
        }

        /* -------------------- POSITIVE BUTTON -------------------- */
        if (positiveText != null) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(positiveText);

            positiveButton.setContentDescription(
                    getContext().getString(R.string.acc_action_card_positive_button)
            );

            FontUtils.applyFont(
                    App.Companion.getInstance().getLatoBold(),
                    positiveButton
            );

            if (textColor != null) {
                positiveButton.setTextColor(textColor);
            }
        }

        // The listener is attached even when positiveText is null, so a hidden button still has
        // click behavior.
        positiveButton.setOnClickListener(v -> {
            if (onPositiveClick != null) {
                onPositiveClick.onClick();
            }

            // The callback runs before dismiss, so it executes while the dialog is still showing.
            dismiss();
        });

        /* -------------------- NEGATIVE BUTTON -------------------- */
        if (negativeText != null) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);

            negativeButton.setContentDescription(
                    getContext().getString(R.string.acc_action_card_negative_button)
            );

            int autoColor;

            // Color precedence: an explicit negativeTextColor, then the style. Example: EVENT with
            // a null negativeTextColor takes AppConfig's primary color, and RED takes the error
            // color.
            if (negativeTextColor != null) {
                autoColor = negativeTextColor;
            } else if (style == null) {
                autoColor = getContext().getColor(R.color.textPrimary);
            } else {
                autoColor = switch (style) {
                    case RED -> getContext().getColor(R.color.error);
                    case EVENT -> AppConfig.getInstance().getPrimaryColor();
                    default -> getContext().getColor(R.color.textPrimary);
                };
            }

            negativeButton.setTextColor(autoColor);

            FontUtils.applyFont(
                    App.Companion.getInstance().getLatoBold(),
                    negativeButton
            );
        }

        // Like the positive button, the callback runs first and the dialog dismisses afterwards,
        // whether or not a callback was given.
        negativeButton.setOnClickListener(v -> {
            if (onNegativeClick != null) {
                onNegativeClick.onClick();
            }

            dismiss();
        });
    }
}
