package app.notifications

/** The user's notifications: fetched from the backend, kept in the database, actions posted. */
interface NotificationRepository
