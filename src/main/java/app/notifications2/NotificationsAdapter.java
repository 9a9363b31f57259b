/*
 * Shows a list of notifications in a RecyclerView, with the inner view holder building each row.
 * setNotifications replaces the backing list and setColors stores the accent and background
 * colors, and both trigger a full rebind. For each position the adapter binds the holder and then
 * tags the row root with its notification. The holder's click listener reads that tag back and
 * calls the click callback with the notification and its adapter position. The date text comes
 * from a formatter callback supplied by the caller.
 */
package app.notifications2;

import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;

import kotlin.Unit;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenredor.App;
import com.zenredor.R;

import databinding.NotificationItemBinding;

import app.sync.entity.Notification2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import ui.tint.FontUtils;

public final class NotificationsAdapter extends RecyclerView.Adapter {

    /**
     * Holds one notification row. Colors are read from the adapter on every bind, so a rebind
     * after a color change repaints the row.
     */
    public final class NotificationViewHolder extends RecyclerView.ViewHolder {

        private final NotificationItemBinding binding;
        /**
         * Called with the clicked notification and the row's current adapter position.
         */
        private final Function2 onItemClick;

        public NotificationViewHolder(final NotificationItemBinding binding, final Function2 onNotificationClicked) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(onNotificationClicked, "onNotificationClicked");
            this.binding = binding;
            this.onItemClick = onNotificationClicked;

            // The font is applied once when the holder is created, not on every bind.
            FontUtils.applyFont(App.Companion.getInstance().getLatoRegular(), binding.txtNotificationTitle, binding.txtNotificationDate);

            binding.getRoot().setOnClickListener(view -> handleClick(this, view));
        }

        private static final void handleClick(final NotificationViewHolder holder, final View view) {
            // bindNotification sets this tag after bind. A row without a notification tag, such as
            // one never bound, ignores the click.
            final Object tag = view.getTag(R.id.tagNotification);
            Notification2 result;
            if (tag instanceof Notification2) {
                result = (Notification2) tag;
            } else {
                result = null;
            }

            if (result == null) {
                return;
            }
            // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is being
            // removed, and the callback receives that value unchanged.
            holder.onItemClick.invoke(result, holder.getBindingAdapterPosition());
        }

        public final void bind(final Notification2 notification) {
            Intrinsics.checkNotNullParameter(notification, "notification");
            bindTitle(notification);
            bindIcon(notification);
            bindTime(notification);
            updateVisibility(notification);
            applyColors(notification);
        }

        private void bindTime(final Notification2 notification) {
            // Second argument tells whether the notification is less than a week old
            binding.txtNotificationDate.setText((CharSequence) formatNotificationsDate.invoke(notification.getTimestamp(), System.currentTimeMillis() - notification.getCreatedAt() < 604800000L));
            String imageUrl = notification.getImageUrl();
            Unit unit = null;
            // A non-null URL is loaded with the accent color. A null URL leaves unit null, so the
            // gray circle drawable is set instead.
            if (imageUrl != null && StringsKt.trim((CharSequence) imageUrl).toString() != null) {
                ImageLoader.INSTANCE.loadImage(binding.imgNotificationImage, notification.getImageUrl(), ImageShape.NONE, true, accentColor, true);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                ImageLoader.INSTANCE.setResource(binding.imgNotificationImage, R.drawable.gray_circle_background, ImageShape.NONE, true);
            }
        }

        private void bindIcon(final Notification2 notification) {
            String action = notification.getAction();
            String s = null;
            if (action != null) {
                // Lower-cased with Locale.ROOT, so matching does not depend on the device
                // language.
                s = action.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(s, "toLowerCase(...)");
            }
            if (s != null) {
                // The string's hash code selects a branch and equals confirms it. Only the exact
                // lowercase values view_chat, view_home and the empty string map straight to their
                // icons.
                final int hashCode = s.hashCode();
                if (hashCode != -1573523278) {
                    if (hashCode != -1573367239) {
                        if (hashCode == 0 && s.equals("")) {
                            binding.imgNotificationIcon.setImageResource(R.drawable.notification_action_home);
                            return;
                        }
                    } else if (s.equals("view_home")) {
                        binding.imgNotificationIcon.setImageResource(R.drawable.notification_action_home);
                        return;
                    }
                } else if (s.equals("view_chat")) {
                    binding.imgNotificationIcon.setImageResource(R.drawable.notification_action_chat);
                    return;
                }
                // Any other non-null action falls back on the type. A cancelled or declined
                // meeting, compared ignoring case, gets its own icon, and everything else gets the
                // generic one.
                if (StringsKt.equals(notification.getType(), "meeting_cancelled", true) || StringsKt.equals(notification.getType(), "meeting_declined", true)) {
                    binding.imgNotificationIcon.setImageResource(R.drawable.notification_meeting_declined);
                    return;
                }
                binding.imgNotificationIcon.setImageResource(R.drawable.notification_action_generic);
            } else binding.imgNotificationIcon.setImageResource(R.drawable.notification_action_home);
        }

        private void bindTitle(final Notification2 notification) {
            Map data = notification.getData();
            String s = null;
            if (data != null) {
                s = (String) data.get("meeting_thing_name");
            }
            // Styled text is built only when data holds a non-empty meeting_thing_name. Otherwise
            // the plain text is set.
            if (s != null && s.length() != 0) {
                final SpannableStringBuilder text = new SpannableStringBuilder(notification.getText());
                Intrinsics.checkNotNull(notification.getData());
                final String s2 = (String) notification.getData().get("meeting_thing_name");
                if (s2 != null) {
                    final String j = notification.getText();
                    if (j != null && StringsKt.indexOf((CharSequence) j, s2, 0, false) >= 0) {
                        // Only the first case-sensitive occurrence is made bold (StyleSpan(1) is
                        // bold). For example, text "Lunch at Cafe moved" with name "Cafe" finds
                        // index 9, so characters 9 to 13 are bold. If the name is not in the text,
                        // the title shows with no span.
                        text.setSpan(new StyleSpan(1), StringsKt.indexOf((CharSequence) j, s2, 0, false), StringsKt.indexOf((CharSequence) j, s2, 0, false) + s2.length(), 17);
                    }
                }

                binding.txtNotificationTitle.setText((CharSequence) text);
            } else binding.txtNotificationTitle.setText(notification.getText());
        }

        // The chevron is shown only when the notification leads somewhere
        private void updateVisibility(final Notification2 notification) {
            // visible stays 1 when the action is non-empty, or when there is no action but data
            // has at least one entry. Otherwise the checks below set it to 0 and the chevron
            // becomes GONE.
            CharSequence action = notification.getAction();
            int visible = 1;
            if (action == null || action.length() == 0) {
                Map data = notification.getData();
                if (data == null || data.isEmpty()) {
                    if (StringsKt.equals("view_website", notification.getAction(), true)) {
                        CharSequence websiteUrl = notification.getWebsiteUrl();
                        if (websiteUrl == null || websiteUrl.length() == 0) {
                            visible = 0;
                        }
                    } else {
                        visible = 0;
                    }
                }
            }
            binding.imgNotificationChevron.setVisibility(visible == 0 ? View.GONE : View.VISIBLE);
        }

        private void applyColors(final Notification2 notification) {
            final View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // Unread rows pass the accent as the blend color, and read rows pass null.
            ViewTintKt.tintBackgroundBlendedNullable(itemView, accentColor, notification.isUnread() ? accentColor : null);
            // Text and icon tints are derived from backgroundColor, not from accentColor.
            ViewStyler.setTextColors(backgroundColor, binding.txtNotificationTitle, binding.txtNotificationDate);
            ViewStyler.tintImages(backgroundColor, binding.imgNotificationIcon, binding.imgNotificationChevron);
            binding.notificationDivider.setBackgroundColor(backgroundColor);
        }

        public final NotificationItemBinding getBinding() {
            return binding;
        }
    }

    private final Function2 onNotificationClicked;

    private final Function2 formatNotificationsDate;

    /**
     * The holders read these on every bind. They default to 0 until setColors is called.
     */
    private int accentColor;
    private int backgroundColor;

    /**
     * The adapter keeps its own list; setNotifications copies the caller's entries into it rather
     * than storing the caller's list.
     */
    private ArrayList< Notification2 > notifications =new ArrayList();

    public NotificationsAdapter(final Function2 onNotificationClicked, final Function2 formatNotificationsDate) {
        super();
        Intrinsics.checkNotNullParameter(onNotificationClicked, "onNotificationClicked");
        Intrinsics.checkNotNullParameter(formatNotificationsDate, "formatNotificationsDate");
        this.onNotificationClicked = onNotificationClicked;
        this.formatNotificationsDate = formatNotificationsDate;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(final ViewGroup parent, final int n) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final NotificationItemBinding binding = NotificationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new NotificationViewHolder(binding, this.onNotificationClicked);
    }

    public final void setColors(final int accentColor, final int backgroundColor) {
        this.accentColor = accentColor;
        this.backgroundColor = backgroundColor;
        // A full refresh rebinds the existing rows with the new colors.
        notifyDataSetChanged();
    }

    public final void setNotifications(final List<Notification2> notifications) {
        Intrinsics.checkNotNullParameter(notifications, "notifications");
        // Clearing and then adding keeps the same list instance. An empty input leaves the adapter
        // with no rows.
        this.notifications.clear();
        this.notifications.addAll((Collection)notifications);
        // A full refresh rather than per-item changes, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.notifications.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        // Every holder comes from onCreateViewHolder, so this cast matches.
        bindNotification((NotificationViewHolder)holder, n);
    }

    public void bindNotification(final NotificationViewHolder notificationViewHolder, final int n) {
        Intrinsics.checkNotNullParameter((Object)notificationViewHolder, "holder");
        // n must be in 0..getItemCount()-1, or ArrayList.get throws.
        final Object value = this.notifications.get(n);
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        final Notification2 notification = (Notification2) value;
        notificationViewHolder.bind(notification);
        // The tag is set after bind so the click listener reads the notification now shown. When
        // the row is recycled, the next bind overwrites it.
        notificationViewHolder.getBinding().getRoot().setTag(R.id.tagNotification, (Object)notification);
    }
}
