package app.sync

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.block.BlockDetails
import app.block.BlockEntity
import app.block.BlockItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class BatchSyncSource {

    /**
     * Runs one count fetch for the id first, then walks entities in order; an empty list still
     * triggers that fetch.
     */
    @Transaction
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

    @Query("SELECT COUNT(*) FROM block")
    abstract fun observeCount(): LiveData<Long>

    /** The stored home feed: its blocks from the top, each with its items. */
    @Transaction
    @Query("SELECT * FROM block ORDER BY position, id")
    abstract fun observeBlocks(): Flow<List<BlockEntity>>

    /** Puts [blocks] in place of the stored home feed. */
    @Transaction
    open suspend fun replaceAll(blocks: List<BlockEntity>) {
        clearItems()
        clearBlocks()
        updateAll(0, blocks)
    }

    @Query("DELETE FROM block_item")
    abstract suspend fun clearItems()

    @Query("DELETE FROM block")
    abstract suspend fun clearBlocks()

    @Query("SELECT COUNT(*) FROM block_item WHERE block_id = :id")
    abstract suspend fun fetchCount(id: Long): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun fetchDetail(details: BlockDetails): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateItems(items: List<BlockItemEntity>)
}
