/*
 * Makes a view visible, then in a coroutine on the given scope waits timeInMs and, on the main
 * thread, hides it with GONE and calls onFinished; cancelling the scope first leaves it visible.
 */
package com.zenredor.ui.login

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun View.showTimedMessage(
    scope: CoroutineScope,
    timeInMs: Long,
    onFinished: () -> Unit
) {
    visibility = View.VISIBLE
    scope.launch(Dispatchers.IO) {
        delay(timeInMs)
        // hide the message on the main thread, then notify the caller
        withContext(Dispatchers.Main) {
            visibility = View.GONE
            onFinished()
        }
    }
}
