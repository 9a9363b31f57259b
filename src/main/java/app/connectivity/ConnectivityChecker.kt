/*
 * Tells whether the device is online by passing the application instance to NetworkUtils;
 * @JvmStatic lets Java call it without going through INSTANCE.
 */
package app.connectivity

import at.intros.api.commons.NetworkUtils
import com.zenredor.App

/**
 * Whether the device is online right now, as the system's connectivity service reports it for the
 * active network (Wi-Fi, cellular or Ethernet); asked where no Context is at hand.
 */
object ConnectivityChecker {
    @JvmStatic
    fun isOnline(): Boolean = NetworkUtils.isNetworkAvailable(App.getInstance())
}
