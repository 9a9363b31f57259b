/*
 * Suspends a coroutine until a Play services Task finishes, then returns its result or throws its
 * failure. A task that is already complete is resolved at once, without suspending. Otherwise a
 * completion listener resumes the coroutine.
 */
package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * No token is passed, so cancelling the coroutine does not cancel the Task.
 */
suspend fun <T> Task<T>.await(): T = awaitInternal(null)

private suspend fun <T> Task<T>.awaitInternal(cancellationToken: CancellationTokenSource?): T {
    return if (this.isComplete) {
        val exception = this.exception
        if (exception != null) {
            throw exception
        }
        if (this.isCanceled) {
            throw CancellationException("Task ${this} was cancelled normally.")
        }
        this.result
    } else {
        suspendCancellableCoroutine { cont ->
            addOnCompleteListener(Runnable::run, OnCompleteListener {
                val exception = it.exception
                if (exception == null) {
                    if (it.isCanceled) {
                        // A cancelled task cancels the continuation, so the caller gets a
                        // CancellationException.
                        cont.cancel()
                    } else {
                        cont.resume(it.result)
                    }
                } else {
                    cont.resumeWithException(exception)
                }
            })

            // A cancel hook is added only when a token is supplied.
            if (cancellationToken != null) {
                cont.invokeOnCancellation {
                    cancellationToken.cancel()
                }
            }
        }
    }
}
