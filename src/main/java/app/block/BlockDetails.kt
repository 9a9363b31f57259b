package app.block

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A block of the home feed; 0 as id lets the database pick one. */
@Entity(tableName = "block")
data class BlockDetails(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0,
)
