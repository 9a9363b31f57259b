package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The next page of team history to fetch for a contact key (same shape as paging.RemoteKey).
 * A null [nextPageKey] means the last page was loaded.
 */
@Entity(tableName = "team_remote_keys")
data class TeamRemoteKeyEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "next_page_key") val nextPageKey: Int? = null,
)
