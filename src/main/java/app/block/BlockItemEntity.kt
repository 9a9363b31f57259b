package app.block

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** An item of a home-feed block; 0 as id lets the database pick one. */
@Entity(tableName = "block_item", indices = [Index(value = ["block_id"])])
data class BlockItemEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0,
    /**
     * The row id of the block this item belongs to: BatchSyncSource.updateAll sets it to what
     * storing the block returned.
     */
    @ColumnInfo(name = "block_id")
    val count: Long = 0,
)
