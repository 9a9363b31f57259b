/*
 * Holds typed references to a RelativeLayout root and five required children, including an
 * animated GifImageView from the android-gif-drawable library and an AppCompat Toolbar. Either
 * inflate overload builds the fixed layout resource and passes it to bind. bind can also be given
 * an existing tree. It casts the root first, then looks up the children by id in a fixed order and
 * throws a NullPointerException naming the first missing one. The root appears both as getRoot()
 * and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

public final class RelativeGifBinding {
    @NonNull
    private final RelativeLayout rootView;
    
    /**
     * Same object as getRoot(), because bind takes it by casting the root instead of searching by
     * id.
     */
    @NonNull
    public final RelativeLayout contentLayout;
    
    @NonNull
    public final FrameLayout frameLayout;
    
    @NonNull
    public final TextView titleView;
    
    /**
     * Found by id like the others; a view of another class under its id throws ClassCastException.
     */
    @NonNull
    public final GifImageView gifView;
    
    @NonNull
    public final ImageView imageView;
    
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private; only bind creates instances, after every lookup succeeded.
     */
    private RelativeGifBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentLayout,
            @NonNull FrameLayout frameLayout,
            @NonNull TextView titleView,
            @NonNull GifImageView gifView,
            @NonNull ImageView imageView,
            @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.titleView = titleView;
        this.gifView = gifView;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attach, so the root has no container layout params.
     */
    @NonNull
    public static RelativeGifBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeGifBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the returned view is the layout root that bind needs.
        // Attaching, if asked, happens separately.
        View root = inflater.inflate(2131492893, parent, false);
        if (attachToParent) {
            // Runs only for attachToParent true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeGifBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a RelativeLayout fails at
            // once with ClassCastException. Because no id is set yet, this step can never take the
            // break.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = 2131296377;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // If frameLayout was found but this lookup fails, the break leaves id at 2131296955
            // for the message.
            id = 2131296955;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131297497;
            GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
            if (gifView == null) {
                break missingId;
            }

            id = 2131297501;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131297626;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is cast again here. It is the same object as contentLayout.
            return new RelativeGifBinding((RelativeLayout) rootView, contentLayout, frameLayout,
                    titleView, gifView, imageView, toolbar);
        }
        // The failing id becomes its resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
