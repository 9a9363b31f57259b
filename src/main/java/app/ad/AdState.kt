package app.ad

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A container (event) the user belongs to. */
@Entity(tableName = "container")
data class AdState(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "name")
    val name: String?,
    @ColumnInfo(name = "is_premium")
    val premiumEvent: Boolean = false,
) {
    fun isPremium(): Boolean = premiumEvent
}
