/*
 * ErrorMapper gives TOKEN_EXPIRED for 401 and PERMISSIONS_ERROR for 403.
 */
package status

/** How loading the user and picking a current container ended. */
enum class ContainerStatus {
    SUCCESS,
    NETWORK_ERROR,
    TOKEN_EXPIRED,
    PERMISSIONS_ERROR,
    USER_ERROR,
    NO_CURRENT_CONTAINER,
}
