/*
 * Backs the callback with two MutableLiveData fields and exposes them only as read-only LiveData.
 */
package app.callback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ApplicationCallbackImpl : ApplicationCallback {
    private val errors = MutableLiveData<ApplicationCallback.ErrorType>()
    private val connectionState = MutableLiveData<Boolean>()

    override fun getErrors(): LiveData<ApplicationCallback.ErrorType> = errors

    override fun getConnectionState(): LiveData<Boolean> = connectionState

    /**
     * postValue can be called from any thread. Observers receive the value later on the main
     * thread, and if several posts arrive before then, only the last is delivered.
     */
    override fun onError(error: ApplicationCallback.ErrorType) = errors.postValue(error)

    override fun onConnectivityChanged(isOnline: Boolean) = connectionState.postValue(isOnline)
}
