/*
 * refresh triggers a new probe, and isConnected reads the state.
 */
package app.network

/** Whether the backend can be reached; refresh() probes it again. */
interface ConnectivityListener {
    fun refresh()
    fun isConnected(): Boolean
}
