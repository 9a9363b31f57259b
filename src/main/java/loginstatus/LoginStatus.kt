/*
 * Five constants with no fields; rate limiting has its own value, TOO_MANY_REQUESTS.
 */
package loginstatus

/** How an e-mail and password login (or an anonymous one) ended. */
enum class LoginStatus {
    SUCCESS,
    LOGIN_PASSWORD_INVALID,
    USER_NOT_FOUND,
    TOO_MANY_REQUESTS,
    UNKNOWN,
}
