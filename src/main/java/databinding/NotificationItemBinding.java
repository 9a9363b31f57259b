/*
 * Gives code typed access to a notification row's six child views and its root, and implements
 * ViewBinding so generic code can reach the root through getRoot. inflate builds the row from its
 * layout without attaching it, adds it to the parent itself when asked, then hands the root to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when all six
 * are found. The first absent child ends the lookups and is reported by its resource name in a
 * NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenredor.R;

/** View binding of item_notification.xml, one row of the notifications list. */
public final class NotificationItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final TextView txtNotificationTitle;
    @NonNull public final TextView txtNotificationDate;
    @NonNull public final ImageView imgNotificationImage;
    @NonNull public final ImageView imgNotificationIcon;
    @NonNull public final ImageView imgNotificationChevron;
    @NonNull public final View notificationDivider;

    private NotificationItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtNotificationTitle,
            @NonNull TextView txtNotificationDate, @NonNull ImageView imgNotificationImage,
            @NonNull ImageView imgNotificationIcon, @NonNull ImageView imgNotificationChevron,
            @NonNull View notificationDivider) {
        this.rootView = rootView;
        this.txtNotificationTitle = txtNotificationTitle;
        this.txtNotificationDate = txtNotificationDate;
        this.imgNotificationImage = imgNotificationImage;
        this.imgNotificationIcon = imgNotificationIcon;
        this.imgNotificationChevron = imgNotificationChevron;
        this.notificationDivider = notificationDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards keeps the returned view the
        // row itself, not the parent, so bind gets the root it expects. A non-null parent is
        // required when attachToParent is true.
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still names the view that was not
        // found. For example, if only the date text is absent, the title lookup succeeds, id holds
        // the date's id, and the exception names the date.
        int id;
        missingId: {
            id = R.id.txt_notification_title;
            TextView txtNotificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtNotificationTitle == null) {
                break missingId;
            }
            id = R.id.txt_notification_date;
            TextView txtNotificationDate = ViewBindings.findChildViewById(rootView, id);
            if (txtNotificationDate == null) {
                break missingId;
            }
            id = R.id.img_notification_image;
            ImageView imgNotificationImage = ViewBindings.findChildViewById(rootView, id);
            if (imgNotificationImage == null) {
                break missingId;
            }
            id = R.id.img_notification_icon;
            ImageView imgNotificationIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgNotificationIcon == null) {
                break missingId;
            }
            id = R.id.img_notification_chevron;
            ImageView imgNotificationChevron = ViewBindings.findChildViewById(rootView, id);
            if (imgNotificationChevron == null) {
                break missingId;
            }
            id = R.id.notification_divider;
            View notificationDivider = ViewBindings.findChildViewById(rootView, id);
            if (notificationDivider == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout. Any other root class throws ClassCastException
            // here, and only after all six children were found.
            return new NotificationItemBinding((ConstraintLayout) rootView, txtNotificationTitle, txtNotificationDate,
                    imgNotificationImage, imgNotificationIcon, imgNotificationChevron, notificationDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
