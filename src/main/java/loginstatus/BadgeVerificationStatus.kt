/*
 * Six constants with no fields; network failure has its own value apart from ERROR.
 */
package loginstatus

/** How checking a badge id against an e-mail address ended. */
enum class BadgeVerificationStatus {
    VERIFIED,
    BADGE_NOT_FOUND,
    BADGE_CLAIMED,
    TOO_MANY_REQUESTS,
    ERROR,
    ERROR_NETWORK,
}
