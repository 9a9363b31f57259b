/*
 * Binds an already-inflated LinearLayout bar holding three required buttons. bind finds the
 * buttons by id and the constructor stores each one under two names, a positional one and a
 * meeting-row alias. Both names point to the same Button object, so changes made through either
 * name affect the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zenredor.R;

import androidx.viewbinding.ViewBindings;

/**
 * Wrapper mit drei Buttons.
 */
public final class TripleButtonBarBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final Button firstButton;
    @NonNull public final Button secondButton;
    @NonNull public final Button thirdButton;
    /** The meeting row's names for the three buttons: accept, reschedule, decline or cancel. */
    @NonNull public final Button meetingAcceptButton;
    /**
     * Aliases for secondButton and thirdButton; no extra view lookup is made for them.
     */
    @NonNull public final Button meetingRescheduleButton;
    @NonNull public final Button meetingDeclineButton;

    private TripleButtonBarBinding(@NonNull LinearLayout rootView,
                                   @NonNull Button firstButton,
                                   @NonNull Button secondButton,
                                   @NonNull Button thirdButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        // Plain reference copies: a click listener set on meetingAcceptButton replaces any
        // listener set on firstButton, since they are one view.
        this.meetingAcceptButton = firstButton;
        this.meetingRescheduleButton = secondButton;
        this.meetingDeclineButton = thirdButton;
    }

    /**
     * No inflate exists, so the caller must pass a view already inflated; each missing button id
     * throws with its resource name.
     */
    @NonNull
    public static TripleButtonBarBinding bind(@NonNull View rootView) {
        int id = R.id.first_button;
        Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (firstButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.second_button;
        Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (secondButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.third_button;
        Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (thirdButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the supplied view is not a LinearLayout.
        return new TripleButtonBarBinding((LinearLayout) rootView, firstButton, secondButton, thirdButton);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
