package app.sync

import androidx.lifecycle.D_2
import app.block.BlockDetails
import app.block.BlockEntity
import app.block.BlockItemEntity

abstract class BatchSyncSource {

    /**
     * Runs one count fetch for the id first, then walks entities in order; an empty list still
     * triggers that fetch.
     */
    open suspend fun updateAll(id: Long, items: List<BlockEntity>) {
        // The returned count is discarded here; only the per-entity detail lookup sets item
        // counts.
        fetchCount(id)
        for (entity in items) {
            // One lookup per entity, applied to all of its items
            val count = fetchDetail(entity.details)
            updateItems(entity.items.map { blockItem -> blockItem.copy(count = count) })
        }
    }

    abstract fun observeCount(): D_2<*>

    abstract suspend fun fetchCount(id: Long): Long

    abstract suspend fun fetchDetail(details: BlockDetails): Long

    abstract suspend fun updateItems(items: List<BlockItemEntity>)
}
