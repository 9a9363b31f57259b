package app.block

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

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
    /** The item's own time zone id, for items that happen at a time. */
    @ColumnInfo(name = "timezone")
    val timezone: String? = null,
    /** Start and end, epoch seconds. */
    @ColumnInfo(name = "start_time")
    val startTime: Long? = null,
    @ColumnInfo(name = "end_time")
    val endTime: Long? = null,
) {
    val startDate: Date? get() = startTime?.let { Date(it * 1000) }

    val endDate: Date? get() = endTime?.let { Date(it * 1000) }
}
