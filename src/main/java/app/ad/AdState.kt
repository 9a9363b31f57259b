package app.ad

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/** A container (event) the user belongs to. */
@Entity(tableName = "container")
data class AdState(
    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName("id")
    val id: Long,
    @ColumnInfo(name = "name")
    @SerializedName("name")
    val name: String?,
    @ColumnInfo(name = "is_premium")
    @SerializedName("is_premium")
    val premiumEvent: Boolean = false,
    /** Times are shown and filtered in the device's time zone instead of the event's. */
    @ColumnInfo(name = "use_local_time_zone")
    @SerializedName("use_local_time_zone")
    val useLocalTimeZone: Boolean = false,
) {
    fun isPremium(): Boolean = premiumEvent

    /** Whether [useLocalTimeZone] is on. */
    fun isEnabled(): Boolean = useLocalTimeZone
}
