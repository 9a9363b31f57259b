/*
 * Declares the search history use case; its implementation holds a coroutine context,
 * Dispatchers.IO by default.
 */
package app.searchhistory

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

interface SearchHistoryUseCase

class SearchHistoryUseCaseImpl @JvmOverloads constructor(
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : SearchHistoryUseCase
