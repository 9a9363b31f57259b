/*
 * Lets Java code observe LiveData through a static call, dropping null values before they reach
 * the observer.
 */
package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

object LiveDataExtensions {
    /** Hands each non-null value to the observer while the owner is active. */
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) {
        liveData.observe(owner) { value -> value?.let(observer) }
    }
}
