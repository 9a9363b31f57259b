/*
 * Room entity for one stored notification row. Each field maps to its own column, except the data
 * map, which StringMapConverter writes as JSON text in one column. The computed members only read
 * stored fields and never write any.
 */
package app.sync.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * A stored notification of the signed-in user, as the last fetch left it (see
 * RelationshipDao.commitAll). [createdAt] is epoch milliseconds; [isRead] is local only, the
 * backend does not send it.
 */
@Entity(tableName = "notifications")
@TypeConverters(StringMapConverter::class)
data class Notification2(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "type") val type: String? = null,
    @ColumnInfo(name = "value") val value: String? = null,
    @ColumnInfo(name = "text") val text: String? = null,
    @ColumnInfo(name = "action") val action: String? = null,
    @ColumnInfo(name = "image_url") val imageUrl: String? = null,
    @ColumnInfo(name = "website_url") val websiteUrl: String? = null,
    @ColumnInfo(name = "created_at") val createdAt: Long = 0,
    /** The action's parameters, such as session_id, thing_id, meeting_id, meeting_thing_id. */
    @ColumnInfo(name = "data") val data: Map<String, String>? = null,
    @ColumnInfo(name = "is_read") var isRead: Boolean = false,
) {
    /**
     * Because isRead is the only var, marking a notification read changes this instance in place,
     * and isUnread follows it. For example, createdAt 1700000123456 gives a timestamp of
     * 1700000123, since the integer division drops the milliseconds.
     */
    val isUnread: Boolean
        get() = !isRead

    /** [createdAt] in epoch seconds. */
    val timestamp: Long
        get() = createdAt / 1000

    /** The page a "view_website" notification opens. */
    val url: String?
        get() = websiteUrl

    /**
     * Returns null both when data itself is null and when the key is absent, so a caller cannot
     * tell the two cases apart.
     */
    fun getParam(key: String): String? = data?.get(key)
}
