package app.notifications

import androidx.lifecycle.LiveData
import app.sync.entity.Notification2

/** The user's notifications: fetched from the backend, kept in the database, actions posted. */
interface NotificationRepository {
    /** Fetches the user's notifications and replaces the stored ones; [onResult] hears only errors. */
    suspend fun fetchNotifications(onResult: ((String?) -> Unit)?): Unit?

    /** Posts the user's action on [notification]; [onResult] hears only errors. */
    suspend fun sendNotificationAction(notification: Notification2, onResult: (String?) -> Unit)

    /** The stored notifications, newest first. */
    fun getNotifications(): LiveData<List<Notification2>>
}
