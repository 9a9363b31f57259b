package app.notifications

import app.sync.entity.Notification2
import at.intros.api.models.NotificationsArrayModel

/** The backend's notifications as stored rows; those without an id cannot be stored and are left out. */
fun toNotificationEntities(notifications: List<NotificationsArrayModel.Notification>): List<Notification2> =
    notifications.mapNotNull { notification ->
        notification.id?.let { id ->
            Notification2(
                id = id,
                type = notification.type,
                value = notification.value,
                text = notification.text,
                action = notification.action,
                imageUrl = notification.imageUrl,
                websiteUrl = notification.websiteUrl,
                createdAt = notification.createdAt ?: 0,
                data = notification.data,
            )
        }
    }
