/*
 * Bridges the notification adapter's click callback to NotificationsFragment's click handler.
 * invoke unboxes the notification and its position, then calls through the fragment held as
 * receiver. It returns Unit because the callback yields no result.
 */
package app.notifications2;

import kotlin.Unit;

import app.sync.entity.Notification2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class NotificationClickAdapter extends FunctionReferenceImpl implements Function2 {
    NotificationClickAdapter(Object obj) {
        super(2, obj, NotificationsFragment.class, "notificationClicked", "notificationClicked(Lcom/zenredor/database/entity/notification/NotificationEntity;I)V", 0);
    }

    public final void invokeNotificationClick(Notification2 notification, int position) {
        // A null notification throws NullPointerException here, before the fragment sees it.
        Intrinsics.checkNotNullParameter(notification, "p0");
        NotificationsFragment.notificationClicked$lambda$3((NotificationsFragment) this.receiver, notification, position);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invokeNotificationClick((Notification2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
