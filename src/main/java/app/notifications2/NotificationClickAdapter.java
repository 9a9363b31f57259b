package app.notifications2;

import kotlin.Unit;

import entity.NotificationEntity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.m_2;

/**
 * Adapts the fragment's private click handler to the two-argument function the adapter expects.
 * The position arrives boxed as a Number.
 */
final class NotificationClickAdapter extends m_2 implements Function2 {
    NotificationClickAdapter(Object obj) {
        super(2, obj, NotificationsFragment.class, "notificationClicked", "notificationClicked(Lcom/zenredor/database/entity/notification/NotificationEntity;I)V", 0);
    }

    public final void invokeNotificationClick(NotificationEntity notification, int position) {
        Intrinsics.f(notification, "p0");
        NotificationsFragment.notificationClicked$lambda$3((NotificationsFragment) this.i, notification, position);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invokeNotificationClick((NotificationEntity) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
