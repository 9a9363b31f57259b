/*
 * Holds no data beyond the constant, so callers branch on it with when or switch.
 */
package status

/**
 * How a badge or profile call ended: SUCCESS, ERROR (the server refused), TOO_MANY_REQUESTS
 * (429), ERROR_NETWORK (no answer). The first commit imports it as status., badge., loginstatus.
 * and app.reminder.; this is the one copy.
 */
enum class BadgeReminderStatus {
    SUCCESS,
    ERROR,
    TOO_MANY_REQUESTS,
    ERROR_NETWORK,
}
