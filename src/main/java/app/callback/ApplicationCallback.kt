/*
 * Declares how network-level events reach observers: reporters call onError and
 * onConnectivityChanged, and screens watch the two LiveData getters.
 */
package app.callback

import androidx.lifecycle.LiveData

/** Application-wide events that the REST client and the connectivity monitor report. */
interface ApplicationCallback {
    enum class ErrorType { AUTH_ERROR, ACCESS_ERROR, FORBIDDEN_ERROR }

    /** The last error the backend answered with (401, 402, 403). */
    fun getErrors(): LiveData<ErrorType>

    /** Whether the backend can be reached. */
    fun getConnectionState(): LiveData<Boolean>

    fun onError(error: ErrorType)

    fun onConnectivityChanged(isOnline: Boolean)
}
