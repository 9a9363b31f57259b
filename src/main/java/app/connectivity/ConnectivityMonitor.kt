/*
 * Tracks whether the backend answers by probing ApiSettings.baseUrl when the system reports a
 * Wi-Fi, cellular or Ethernet network appearing or being lost, and when refresh is called. Probes
 * run one at a time under a mutex. ApplicationCallback is told only when a probe result differs
 * from the stored state. isConnected reads that stored state without probing.
 */
package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import app.network.ApiSettings
import app.network.ConnectivityListener
import app.callback.ApplicationCallback
import kotlinx.coroutines.Dispatchers

class ConnectivityMonitor(
    context: Context,
    private val applicationCallback: ApplicationCallback,
) : ConnectivityListener {
    /**
     * Starts as true, so isConnected reports online until the first probe finishes, and a failing
     * first probe fires onConnectivityChanged(false).
     */
    private var online = true
    private val mutex = Mutex()
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET).build(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    scheduleDelayedCheck()
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    // check again 500 ms later
                    scheduleDelayedCheck(500)
                }
            },
        )
    }

    override fun refresh() {
        scheduleDelayedCheck()
    }

    override fun isConnected(): Boolean {
        return online
    }

    /**
     * The delay runs while the mutex is held, so queued checks wait in turn: a lost event followed
     * by refresh takes about 500 ms plus the first probe before the second probe starts.
     * GlobalScope keeps checks running independently of any screen.
     */
    private fun scheduleDelayedCheck(delayMs: Long = 0): Job {
        return GlobalScope.launch {
            mutex.withLock {
                delay(delayMs)
                val isOnline = probeNetwork()
                // Comparing before assigning means the callback fires once per transition, e.g.
                // true→false once, then nothing for further failed probes.
                if (online != isOnline) {
                    applicationCallback.onConnectivityChanged(isOnline)
                }
                online = isOnline
            }
        }
    }

    /**
     * Any exception, including a connect or a read that takes over 2000 ms, counts as offline; only a 200
     * response counts as online.
     */
    private suspend fun probeNetwork(): Boolean = withContext(Dispatchers.IO) {
        try {
            // The connection is wrapped for Firebase Performance Monitoring before its timeouts
            // are set.
            val urlc = FirebasePerfUrlConnection.instrument(URL(ApiSettings.baseUrl).openConnection()) as HttpURLConnection
            urlc.connectTimeout = 2000
            urlc.readTimeout = 2000
            urlc.connect()
            urlc.responseCode == 200
        } catch (e: Throwable) {
            false
        }
    }

    companion object
}
