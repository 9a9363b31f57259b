/*
 * Shows a password form dialog that works in guest or regular mode; the guest flag is fixed at
 * construction. The constructor inflates the form and hides the input and helper views in guest
 * mode. Its positive button and icon only dismiss. Callers then supply texts, colors and the
 * delete handler through the public methods, and each of these returns the shared binding. The
 * negative button serves as the confirm control: it is enabled only in guest mode or once the
 * input holds at least six characters. Clicking it calls the guest callback with no argument, or
 * the regular callback with the typed text. A text watcher installed by applyColors keeps that
 * state current on each edit and clears any error styling that showError set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.zenredor.App;
import com.zenredor.R;

import app.ui.binding.LoginFormBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.tint.ColorParser;
import ui.tint.FontUtils;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

/**
 * Confirm enablement depends on the input length and the guest flag.
 */
public final class PasswordDialog extends Dialog {

    /**
     * An empty holder with a private constructor; it carries no state.
     */
    public static final Companion Companion = new Companion();

    public static final int PASSWORD_MAX_LENGTH = 8;

    /**
     * Chooses, once and for all, which views are visible and which delete callback the negative
     * button runs.
     */
    private final boolean guest;

    /**
     * Inflated once in the constructor and then returned by most methods so callers can adjust
     * views directly.
     */
    private LoginFormBinding binding;

    /**
     * ------------------------------------------------------------
     * Constructor
     * ------------------------------------------------------------
     */
    public PasswordDialog(@NonNull Context context, @NonNull ViewGroup parent, boolean guest) {
        super(context);

        this.guest = guest;
        // The parent supplies layout parameters only; with attachToParent false the root is not
        // added to it, and setContentView hosts it instead.
        binding = LoginFormBinding.inflate(LayoutInflater.from(context), parent, false);
        setContentView(binding.getRoot());

        // Guest mode has no password to enter, so the input layout and helper text are both
        // hidden.
        binding.inputLayout.setVisibility(!guest ? View.VISIBLE : View.GONE);
        binding.helperText.setVisibility(guest ? View.GONE : View.VISIBLE);

        // Neither control has a callback; both just close the dialog.
        binding.positiveButton.setOnClickListener(v -> dismiss());
        binding.iconImage.setOnClickListener(v -> dismiss());
    }

    /**
     * ------------------------------------------------------------
     * UI Updates
     * ------------------------------------------------------------
     */
    public LoginFormBinding showError() {
        // Applies a fixed error color to the input text, the message and the field stroke (width
        // 2), and reveals the message. The next edit undoes this through applyPasswordFieldStyle.
        binding.inputField.setTextColor(ColorParser.parseColor("#FF4444"));
        binding.messageText.setTextColor(ColorParser.parseColor("#FF4444"));

        ViewTintKt.setBackgroundStroke(binding.inputField, ColorParser.parseColor("#FF4444"), 2);
        binding.messageText.setVisibility(View.VISIBLE);

        return binding;
    }

    /**
     * Re-evaluates form state from outside the text watcher. The field is enabled and tinted
     * according to valid; the confirm button needs valid and at least six characters. Example:
     * valid is true and the text is "abcde" (5 chars), so the button stays disabled with
     * disabledButtonTint.
     */
    public LoginFormBinding updateValidation(
            boolean valid,
            int enabledFieldTint,
            int disabledButtonTint,
            int disabledFieldTint,
            int disabledButtonTextColor,
            int enabledButtonTint,
            int enabledButtonTextColor
    ) {
        LoginFormBinding ret = binding;
        applyEnabledStyle(
                valid,
                enabledFieldTint,
                disabledFieldTint,
                disabledButtonTextColor
        );

        // disabledButtonTextColor is passed here and also to applyEnabledStyle above as its layer
        // text color.
        applyConfirmButtonStyle(
                valid && ret.inputField.getText().length() >= 6,
                enabledButtonTint,
                enabledButtonTextColor,
                disabledButtonTint,
                disabledButtonTextColor
        );

        return ret;
    }

    /**
     * The regular callback reads the input text at click time, not at binding time.
     */
    public LoginFormBinding bindDeleteAction(
            Function1<? super String, ?> deleteAccountRegular,
            Function0<?> deleteAccountGuestAnonymous
    ) {
        LoginFormBinding ret = binding;
        ret.negativeButton.setOnClickListener(v -> {
            if (guest) {
                deleteAccountGuestAnonymous.invoke();
            } else {
                deleteAccountRegular.invoke(ret.inputField.getText().toString());
            }
        });

        return ret;
    }

    /**
     * Each non-null text is shown and given its font. The hint is set even when null, which clears
     * it. The message text is set but stays hidden until showError.
     */
    public LoginFormBinding bindTexts(
            String error,
            String title,
            String helper,
            String hint,
            String message,
            String positive,
            String negative
    ) {
        LoginFormBinding ret = binding;
        if (error != null) {
            ret.errorText.setVisibility(View.VISIBLE);
            ret.errorText.setText(error );
            FontUtils.applyFont(
                    App.Companion.getInstance().getLatoBold(),
                    ret.errorText
            );
        }

        if (title != null) {
            ret.titleText.setVisibility(View.VISIBLE);
            ret.titleText.setText(title);
            FontUtils.applyFont(
                    App.Companion.getInstance().getLatoRegular(),
                    ret.titleText
            );
        }

        if (helper != null) {
            // Even with helper text supplied, guest mode keeps it hidden, matching the
            // constructor.
            ret.helperText.setVisibility(guest ? View.GONE : View.VISIBLE);
            ret.helperText.setText(helper);
            FontUtils.applyFont(
                    App.Companion.getInstance().getLatoBold(),
                    ret.helperText
            );
        }

        ret.inputField.setHint(hint);

        if (message != null) {
            ret.messageText.setText(message);
        }

        if (positive != null) {
            ret.positiveButton.setVisibility(View.VISIBLE);
            ret.positiveButton.setText(positive);

            FontUtils.applyFont(
                    App.Companion.getInstance().getLatoBold(),
                    ret.positiveButton
            );
        }

        if (negative != null) {
            ret.negativeButton.setVisibility(View.VISIBLE);
            ret.negativeButton.setText(negative);

            FontUtils.applyFont(
                    App.Companion.getInstance().getLatoBold(),
                    ret.negativeButton
            );
        }

        return ret;
    }

    /**
     * Colors every part of the form and sets the confirm button's starting state. It also
     * registers a text watcher each time it is called, so the confirm state and error styling
     * follow later edits.
     */
    public LoginFormBinding applyColors(
            int baseColor,
            int cancelColor,
            int confirmColor,
            int textColor,
            int accentColor,
            int buttonTextColor
    ) {
        LoginFormBinding ret = binding;
        ViewStyler.tintBackgrounds(baseColor, ret.contentLayout);

        ret.errorText.setTextColor(confirmColor);
        ViewStyler.tintImages(confirmColor, ret.iconImage);

        ret.titleText.setTextColor(confirmColor);
        ret.helperText.setTextColor(confirmColor);
        ret.inputField.setTextColor(confirmColor);

        ViewTintKt.setEndIconTint(ret.inputLayout, confirmColor);
        ret.inputLayout.setEndIconContentDescription(getContext().getString(R.string.acc_password_view_toggle));

        Drawable bg = ret.inputField.getBackground();
        // tintLayers receives the field background only when it is a LayerDrawable, and null
        // otherwise.
        ViewStyler.tintLayers(baseColor, textColor, bg instanceof LayerDrawable ? (LayerDrawable) bg : null);

        ret.inputField.setHintTextColor(textColor);
        ret.positiveButton.setTextColor(accentColor);
        ViewTintKt.setButtonStroke(ret.positiveButton, accentColor, 2);

        // Initial state: enabled only in guest mode, since a regular user has not typed anything
        // yet.
        applyConfirmButtonStyle(guest, accentColor, buttonTextColor, cancelColor, textColor);
        ret.messageText.setVisibility(View.GONE);

        ret.inputField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* unused */ }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int before) {
                // Example: typing a sixth character enables the button with accentColor and
                // buttonTextColor; deleting back to five disables it with cancelColor and
                // textColor.
                applyConfirmButtonStyle(
                        s != null && s.length() >= 6,
                        accentColor,
                        buttonTextColor,
                        cancelColor,
                        textColor
                );

                // Runs on every edit, so the error colors and message from showError disappear as
                // soon as the user types.
                applyPasswordFieldStyle(confirmColor, textColor);
            }

            @Override
            public void afterTextChanged(Editable editable) { /* unused */ }
        });

        return ret;
    }

    /**
     * Resets the field text color and stroke and hides the message, reversing what showError
     * applied.
     */
    private LoginFormBinding applyPasswordFieldStyle(int textColor, int strokeColor) {
        LoginFormBinding ret = binding;
        ret.inputField.setTextColor(textColor);

        ViewTintKt.setBackgroundStroke(ret.inputField, strokeColor, 2);
        ret.messageText.setVisibility(View.GONE);

        return ret;
    }

    /**
     * Acts on the negative button, which serves as confirm. Tint, text color and the enabled flag
     * all follow the same enable value, so appearance and clickability never disagree.
     */
    private Button applyConfirmButtonStyle(
            boolean enable,
            int tint,
            int textColor,
            int cancelTint,
            int cancelTextColor
    ) {
        Button ret = binding.negativeButton;
        ViewStyler.tintBackgrounds(enable ? tint : cancelTint, ret);
        ret.setTextColor(enable ? textColor : cancelTextColor);
        ret.setEnabled(enable);

        return ret;
    }

    /**
     * Enables or disables the input layout and tints the field's background layers with the
     * matching color.
     */
    private LoginFormBinding applyEnabledStyle(
            boolean enable,
            int enabledColor,
            int disabledColor,
            int textColor
    ) {
        LoginFormBinding ret = binding;
        ret.inputLayout.setEnabled(enable);

        Drawable bg = ret.inputField.getBackground();
        ViewStyler.tintLayers(
                enable ? enabledColor : disabledColor,
                textColor,
                bg instanceof LayerDrawable ? (LayerDrawable) bg : null
        );

        return ret;
    }

    /**
     * ------------------------------------------------------------
     * Companion object
     * ------------------------------------------------------------
     */
    public static final class Companion {

        private Companion() { /* unused */ }
    }
}
