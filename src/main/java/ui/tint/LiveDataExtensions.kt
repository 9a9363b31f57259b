package ui.tint

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.util.LiveDataExtensions

/** Kotlin receiver form of [LiveDataExtensions.observe]: hands each non-null value to [observer] while [owner] is active. */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) =
    LiveDataExtensions.observe(this, owner, observer)
