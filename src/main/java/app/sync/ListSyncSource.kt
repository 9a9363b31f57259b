/*
 * Base for list sources: commitAll always runs prepare first, then commit on the items.
 */
package app.sync

import androidx.lifecycle.LiveData

abstract class ListSyncSource {

    open suspend fun commitAll(items: List<*>) {
        prepare()
        commit(items)
    }

    abstract fun observeFlag(): LiveData<*>

    abstract suspend fun commit(items: List<*>)

    abstract suspend fun prepare()
}
