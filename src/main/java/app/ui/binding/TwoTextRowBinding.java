/*
 * Binds an already-inflated LinearLayout row holding two required TextViews. bind finds both by
 * id, throws with the resource name of the first missing one, and builds the binding; there is no
 * inflate.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenredor.R;

import androidx.viewbinding.ViewBindings;

/**
 * Wrapper mit zwei Texten.
 */
public final class TwoTextRowBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView firstText;
    @NonNull public final TextView secondText;

    private TwoTextRowBinding(@NonNull LinearLayout rootView,
                              @NonNull TextView firstText,
                              @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * first_text is looked up before second_text, so a row missing both reports first_text.
     */
    @NonNull
    public static TwoTextRowBinding bind(@NonNull View rootView) {
        int id = R.id.first_text;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.second_text;
        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The supplied view must be a LinearLayout, otherwise the cast throws ClassCastException.
        return new TwoTextRowBinding((LinearLayout) rootView, firstText, secondText);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
