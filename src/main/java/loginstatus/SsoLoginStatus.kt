/*
 * Four constants with no fields; NOT_VALID is kept apart from ERROR and NETWORK_ERROR.
 */
package loginstatus

/** How a single sign-on login (IdP token, IdP credentials or SAML token) ended. */
enum class SsoLoginStatus {
    SUCCESS,
    NOT_VALID,
    ERROR,
    NETWORK_ERROR,
}
