/*
 * Four constants with no fields; a missing SSO setup is kept apart from failures.
 */
package loginstatus

/** How loading the SAML login page's address ended. */
enum class SsoInfoStatus {
    SUCCESS,
    SSO_MISSING,
    ERROR,
    NETWORK_ERROR,
}
