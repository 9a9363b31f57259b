package app.frame

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher as Executor
import kotlinx.coroutines.android.asCoroutineDispatcher

@Volatile
private var choreographer: Choreographer? = null

// Dispatcher bound to the main looper, or null when it could not be created.
@JvmField
val mainExecutor: Executor? = runCatching {
    // The handler is created asynchronous, so its messages are not held back by synchronization
    // barriers on the main looper.
    createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
}.getOrNull()

// An asynchronous handler is obtained through the hidden Handler.createAsync method.
fun createHandler(looper: Looper, async: Boolean): Handler {
    // Reflection can throw here; the caller above turns any failure into a null executor.
    if (async) {
        return Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }
    return Handler(looper)
}

fun createDispatcher(handler: Handler, name: String?): Executor {
    return handler.asCoroutineDispatcher(name)
}
