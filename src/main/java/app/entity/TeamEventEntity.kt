package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A cached entry of a lead team's history with one contact (a [at.intros.api.models.teams.TeamEvent]),
 * as TeamRemoteMediator stores it. [contactKey] is the key the paging source reads by;
 * [position] keeps the order in which the backend listed the entries.
 */
@Entity(tableName = "team_events", primaryKeys = ["contact_key", "id"])
data class TeamEventEntity(
    @ColumnInfo(name = "contact_key") val contactKey: String,
    @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "position") val position: Int,
    @ColumnInfo(name = "team_id") val teamId: Long? = null,
    @ColumnInfo(name = "contact_id") val contactId: Long? = null,
    @ColumnInfo(name = "event_id") val eventId: Long? = null,
    @ColumnInfo(name = "type") val type: String? = null,
    @ColumnInfo(name = "content") val content: String? = null,
    /** Epoch seconds, as the backend sends it. */
    @ColumnInfo(name = "created_at") val createdAt: Long? = null,
    @ColumnInfo(name = "author_id") val authorId: Long? = null,
    @ColumnInfo(name = "author_name") val authorName: String? = null,
    @ColumnInfo(name = "author_picture_url") val authorPictureUrl: String? = null,
)
