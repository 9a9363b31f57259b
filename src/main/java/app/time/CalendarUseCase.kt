/*
 * Decides from a nullable AdState and a permission flag whether to prompt. CalendarUseCaseImpl
 * holds no state.
 */
package app.time

import app.ad.AdState

/** Whether and when to offer the calendar subscription. */
interface CalendarUseCase {
    /**
     * Whether to ask for the location opt-in before the floor plan of [container] opens: only for
     * a loaded container, and only while location is not granted ([isPermissionGranted]).
     */
    fun shouldRequestPermission(container: AdState?, isPermissionGranted: Boolean): Boolean
}

class CalendarUseCaseImpl : CalendarUseCase {
    /**
     * For example, a non-null container with the permission not granted gives true. A null
     * container or a granted permission gives false.
     */
    override fun shouldRequestPermission(container: AdState?, isPermissionGranted: Boolean): Boolean =
        container != null && !isPermissionGranted
}
