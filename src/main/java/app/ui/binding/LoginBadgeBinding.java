/*
 * Binds the login_badge layout into eleven typed fields for the badge login screen. inflate
 * creates the layout against the optional parent, attaches it only when asked and hands the root
 * to bind. bind resolves each id in a fixed order, breaking out at the first missing one so the
 * exception can name it. Once all are found, it builds the object around a ConstraintLayout root.
 * The binding keeps no state beyond the views it captured.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenredor.R;
import com.zenredor.ui.uicomponents.GripTintedImageView;

/** View binding of R.layout.login_badge, the badge login step (badge.LoginBadgeFragment). */
public final class LoginBadgeBinding {
    /**
     * Reached only through getRoot. bind casts the inflated root to ConstraintLayout before
     * storing it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Both navigation buttons are looked up as GripTintedImageView. A view of another class under
     * badge_back or badge_help throws ClassCastException at the assignment in bind, not a
     * missing-id error.
     */
    @NonNull
    public final GripTintedImageView backButton;
    @NonNull
    public final GripTintedImageView helpButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView instructionsText;
    @NonNull
    public final EditText badgeField;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView forgotText;
    @NonNull
    public final TextView reminderText;
    @NonNull
    public final Button submitButton;

    private LoginBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull GripTintedImageView backButton,
            @NonNull GripTintedImageView helpButton, @NonNull ImageView logoImage,
            @NonNull TextView headerText, @NonNull TextView instructionsText,
            @NonNull EditText badgeField, @NonNull TextView errorText, @NonNull TextView forgotText,
            @NonNull TextView reminderText, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.helpButton = helpButton;
        this.logoImage = logoImage;
        this.headerText = headerText;
        this.instructionsText = instructionsText;
        this.badgeField = badgeField;
        this.errorText = errorText;
        this.forgotText = forgotText;
        this.reminderText = reminderText;
        this.submitButton = submitButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater derive layout params. The
        // later addView needs the parent to be non-null.
        View root = inflater.inflate(R.layout.login_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBadgeBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id that was not found. If
        // badge_input is missing, the lookups of badge_error and everything after it never run.
        int id;
        missingId:
        {
            id = R.id.badge_back;
            GripTintedImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.badge_help;
            GripTintedImageView helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) break missingId;
            id = R.id.badge_logo;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) break missingId;
            id = R.id.badge_header;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) break missingId;
            id = R.id.badge_instructions;
            TextView instructionsText = ViewBindings.findChildViewById(rootView, id);
            if (instructionsText == null) break missingId;
            id = R.id.badge_input;
            EditText badgeField = ViewBindings.findChildViewById(rootView, id);
            if (badgeField == null) break missingId;
            id = R.id.badge_error;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) break missingId;
            id = R.id.badge_forgot;
            TextView forgotText = ViewBindings.findChildViewById(rootView, id);
            if (forgotText == null) break missingId;
            id = R.id.badge_reminder;
            TextView reminderText = ViewBindings.findChildViewById(rootView, id);
            if (reminderText == null) break missingId;
            id = R.id.badge_submit;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) break missingId;
            // All ten children are found before the root cast, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new LoginBadgeBinding((ConstraintLayout) rootView, backButton, helpButton, logoImage,
                    headerText, instructionsText, badgeField, errorText, forgotText, reminderText,
                    submitButton);
        }
        // Reached only through a break. getResourceName gives the full resource name of the
        // missing id for the message, and it throws Resources.NotFoundException for an id these
        // resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
