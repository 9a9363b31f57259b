package app.sync

import androidx.lifecycle.D_2

abstract class ListSyncSource {

    /**
     * Always calls prepare before commit, even when the list is empty.
     */
    open suspend fun commitAll(items: List<*>) {
        prepare()
        commit(items)
    }

    abstract fun observeFlag(): D_2<*>

    abstract suspend fun commit(items: List<*>)

    abstract suspend fun prepare()
}
