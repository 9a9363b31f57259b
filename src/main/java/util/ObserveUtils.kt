/*
 * Wraps LiveData.observe with a one-time filter that drops the value already present when
 * observing begins.
 */
package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes a LiveData of one-off events (errors, navigation signals). */
object ObserveUtils {

    /**
     * Hands each non-null value set after this call to [onEvent] while [owner] is active. The value
     * the LiveData already held when observing began is an event someone else has seen (for
     * example an auth error that led to this screen), so it is not delivered again.
     */
    @JvmStatic
    fun <T> observeEvent(liveData: LiveData<T>, owner: LifecycleOwner, onEvent: (T) -> Unit) {
        // Captured before observe, because LiveData delivers its current value to a new active
        // observer right away.
        val stale: Any? = liveData.value
        var first = true
        liveData.observe(owner, Observer { value ->
            val skip = first && stale != null && value === stale
            first = false
            if (!skip && value != null) onEvent(value)
        })
    }
}
