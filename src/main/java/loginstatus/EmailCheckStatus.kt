/*
 * Five constants with no fields; UNKNOWN covers any outcome the others do not name.
 */
package loginstatus

/** What the backend knows of an e-mail address entered on the login screen. */
enum class EmailCheckStatus {
    SUCCESS,
    EMAIL_FOUND_NOT_ACTIVATED,
    TOO_MANY_REQUESTS,
    EMAIL_NOT_FOUND,
    UNKNOWN,
}
