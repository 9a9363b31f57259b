/*
 * Binds an already-inflated LinearLayout row holding three required ImageViews. bind looks them up
 * in order, throws with the resource name of the first missing id, and passes all three to the
 * constructor; there is no inflate, so the caller supplies the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zenredor.R;

import androidx.viewbinding.ViewBindings;

public final class ThreeImageRowBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView imageFirst;
    @NonNull public final ImageView imageSecond;
    @NonNull public final ImageView imageThird;

    private ThreeImageRowBinding(@NonNull LinearLayout rootView,
                                 @NonNull ImageView imageFirst,
                                 @NonNull ImageView imageSecond,
                                 @NonNull ImageView imageThird) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
    }

    /**
     * Lookups run first, second, third image; only the first missing one is reported.
     */
    @NonNull
    public static ThreeImageRowBinding bind(@NonNull View rootView) {
        int id = R.id.image_first;
        ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageFirst == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.image_second;
        ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageSecond == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.image_third;
        ImageView imageThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageThird == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast requires the supplied view to be a LinearLayout, otherwise ClassCastException
        // after the three lookups.
        return new ThreeImageRowBinding((LinearLayout) rootView, imageFirst, imageSecond, imageThird);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
