/*
 * Binds fragment_notifications: inflate builds the layout and hands its root to bind, which looks
 * up the empty-state view, its text, the notifications list and the swipe-refresh layout by id.
 * bind checks the views in that order and stops at the first one it cannot find, then throws with
 * that view's resource name. A binding that is built therefore always holds all four children. The
 * root is cast to ConstraintLayout, so the layout's top view must be one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenredor.R;

/** View binding of fragment_notifications.xml, the notifications tab. */
public final class NotificationsBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    /**
     * The empty-state container is typed only as View, so any view class fits there.
     */
    @NonNull public final View emptyNotificationScreen;
    @NonNull public final TextView emptyNotificationScreenText;
    @NonNull public final RecyclerView notificationsList;
    @NonNull public final SwipeRefreshLayout swipeRefresh;

    private NotificationsBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyNotificationScreen,
            @NonNull TextView emptyNotificationScreenText, @NonNull RecyclerView notificationsList,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.emptyNotificationScreen = emptyNotificationScreen;
        this.emptyNotificationScreenText = emptyNotificationScreenText;
        this.notificationsList = notificationsList;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the new root instead of the parent. The root is added by
        // hand afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationsBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump past the constructor call while id still
        // names the view that was not found.
        missingId: {
            id = R.id.empty_notification_screen;
            View emptyNotificationScreen = ViewBindings.findChildViewById(rootView, id);
            if (emptyNotificationScreen == null) {
                break missingId;
            }
            id = R.id.empty_notification_screen_text;
            TextView emptyNotificationScreenText = ViewBindings.findChildViewById(rootView, id);
            if (emptyNotificationScreenText == null) {
                break missingId;
            }
            id = R.id.notifications_list;
            RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
            if (notificationsList == null) {
                break missingId;
            }
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            return new NotificationsBinding((ConstraintLayout) rootView, emptyNotificationScreen,
                    emptyNotificationScreenText, notificationsList, swipeRefresh);
        }
        // Reached only after a break. For example, with notifications_list absent, id holds
        // R.id.notifications_list and the message ends in that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
