package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/** A lead score stored for a team at an event (TeamRepository.syncContactScore). */
@Entity(tableName = "contact_scores", primaryKeys = ["team_id", "event_id"])
data class ContactScoreEntity(
    @ColumnInfo(name = "team_id") val teamId: Long,
    @ColumnInfo(name = "event_id") val eventId: Long,
    @ColumnInfo(name = "value") val value: Long,
)
