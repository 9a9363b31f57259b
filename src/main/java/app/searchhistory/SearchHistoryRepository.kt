/*
 * Declares the search history repository and an implementation holding a context and a coroutine
 * context that defaults to Dispatchers.IO.
 */
package app.searchhistory

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** The user's recent searches, kept on the device. */
interface SearchHistoryRepository

class SearchHistoryRepositoryImpl @JvmOverloads constructor(
    private val context: Context,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : SearchHistoryRepository
