/*
 * Maps only two HTTP codes and leaves every other answer to the caller's fallback.
 */
package status

import at.intros.api.NetworkResponse

/** Turns the backend's error answer into the status of loading the user and container. */
object ErrorMapper {

    /** 401 is an expired token, 403 missing permissions; any other code gives [fallback]. */
    @JvmStatic
    fun map(fallback: ContainerStatus, error: NetworkResponse.Error.ApiError): ContainerStatus =
        when (error.code) {
            // Example: a 500 with fallback NETWORK_ERROR returns NETWORK_ERROR; only 401 and 403
            // are changed.
            401 -> ContainerStatus.TOKEN_EXPIRED
            403 -> ContainerStatus.PERMISSIONS_ERROR
            else -> fallback
        }
}
