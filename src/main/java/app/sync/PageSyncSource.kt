package app.sync

import androidx.lifecycle.D_2
import app.ad.AdState

abstract class PageSyncSource {

    /**
     * Fetches before storing, so the store step runs after the fetch has finished; overriders that
     * drop the fetch change that order.
     */
    open suspend fun syncItems(items: List<*>) {
        fetchItems()
        storeItems(items)
    }

    abstract fun observeKey(key: String): D_2<*>

    abstract fun observeStatus(): D_2<*>

    abstract val items: List<*>

    abstract fun observeState(): D_2<*>

    abstract suspend fun refresh()

    abstract suspend fun refreshSource()

    abstract suspend fun fetchPage(page: Long)

    abstract suspend fun fetchByKey(key: String)

    abstract suspend fun fetchItems()

    abstract suspend fun pushItems(items: List<*>)

    abstract suspend fun storeItems(items: List<*>)

    abstract suspend fun saveItem(item: AdState)

}
