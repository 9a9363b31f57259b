/*
 * Four constants with no fields; a wrong combination is kept apart from ERROR.
 */
package loginstatus

/** How creating an account from an e-mail, a badge and a new password ended. */
enum class CreateAccountStatus {
    SUCCESS,
    WRONG_COMBO,
    ERROR,
    ERROR_NETWORK,
}
