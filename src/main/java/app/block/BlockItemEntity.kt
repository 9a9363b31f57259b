/*
 * Describes one item of a home-feed block as a Room row in block_item and also as a Gson record,
 * so the same class is read from the backend and then stored. Each column name matches its
 * serialized name except block_id, which maps to a field named count with no SerializedName;
 * blockId reads that field back under its real meaning. The index on block_id serves the relation
 * in BlockEntity that gathers a block's items by that column. Most fields are nullable because one
 * row shape covers people, companies, sessions, meetings, banners and link tiles, and each kind
 * fills only some of the columns.
 */
package app.block

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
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
    @SerializedName("timezone")
    @ColumnInfo(name = "timezone")
    val timezone: String? = null,
    /** Start and end, epoch seconds. */
    @SerializedName("start_time")
    @ColumnInfo(name = "start_time")
    val startTime: Long? = null,
    @SerializedName("end_time")
    @ColumnInfo(name = "end_time")
    val endTime: Long? = null,
    /** What the item is: "profile" or "thing_..." (a person or company), "session", "banner", or a meeting. */
    @SerializedName("type")
    @ColumnInfo(name = "type")
    val type: String? = null,
    /** The kind of content its block lists, as "session". */
    @SerializedName("content_type")
    @ColumnInfo(name = "content_type")
    val contentType: String? = null,
    /** For banners: "single", "small_carousel" or "large_carousel". */
    @SerializedName("layout")
    @ColumnInfo(name = "layout")
    val layout: String? = null,
    /** A meeting's status, as the backend spells it ("pending", "scheduled", ...). */
    @SerializedName("status")
    @ColumnInfo(name = "status")
    val status: String? = null,
    /** The id of the thing (person or company) the item shows; 0 or null when it has none. */
    @SerializedName("thing_id")
    @ColumnInfo(name = "thing_id")
    val thingId: Long? = null,
    /** The id of the item's own entity: the session, meeting or thing. */
    @SerializedName("entity_id")
    @ColumnInfo(name = "entity_id")
    val entityId: Long = 0,
    /** For meetings: the thing ids of the host and of the guest. */
    @SerializedName("host_id")
    @ColumnInfo(name = "host_id")
    val hostId: String? = null,
    @SerializedName("guest_id")
    @ColumnInfo(name = "guest_id")
    val guestId: String? = null,
    /** For banners: what a tap does (a home-feed screen type such as "show_url") and its arguments. */
    @SerializedName("action")
    @ColumnInfo(name = "action")
    val action: String? = null,
    @SerializedName("title")
    @ColumnInfo(name = "title")
    val title: String? = null,
    @SerializedName("description")
    @ColumnInfo(name = "description")
    val description: String? = null,
    @SerializedName("image_url")
    @ColumnInfo(name = "image_url")
    val imageUrl: String? = null,
    @SerializedName("link")
    @ColumnInfo(name = "link")
    val link: String? = null,
    /** A person's or company's name and its second line (headline, company). */
    @SerializedName("name")
    @ColumnInfo(name = "name")
    val name: String? = null,
    @SerializedName("subtitle")
    @ColumnInfo(name = "subtitle")
    val subtitle: String? = null,
    /** For meetings: whether the user hosts it, the two parties' names and how many take part. */
    @SerializedName("is_host")
    @ColumnInfo(name = "is_host")
    val isHost: Boolean = false,
    @SerializedName("host_name")
    @ColumnInfo(name = "host_name")
    val hostName: String? = null,
    @SerializedName("guest_name")
    @ColumnInfo(name = "guest_name")
    val guestName: String? = null,
    @SerializedName("participant_count")
    @ColumnInfo(name = "participant_count")
    val participantCount: Int = 0,
    @SerializedName("location")
    @ColumnInfo(name = "location")
    val location: String? = null,
    @SerializedName("venue")
    @ColumnInfo(name = "venue")
    val venue: String? = null,
    /** Colour bars of meetings and sessions, as "#rrggbb". */
    @SerializedName("meeting_color")
    @ColumnInfo(name = "meeting_color")
    val meetingColor: String? = null,
    @SerializedName("session_color")
    @ColumnInfo(name = "session_color")
    val sessionColor: String? = null,
    /** For link tiles and banners. */
    @SerializedName("link_title")
    @ColumnInfo(name = "link_title")
    val linkTitle: String? = null,
    @SerializedName("icon_url")
    @ColumnInfo(name = "icon_url")
    val iconUrl: String? = null,
    @SerializedName("banner_image_url")
    @ColumnInfo(name = "banner_image_url")
    val bannerImageUrl: String? = null,
    @SerializedName("banner_text")
    @ColumnInfo(name = "banner_text")
    val bannerText: String? = null,
    @SerializedName("button_text")
    @ColumnInfo(name = "button_text")
    val buttonText: String? = null,
    /** For link tiles: the picture a tap hands on as the link's image. */
    @SerializedName("thumbnail_url")
    @ColumnInfo(name = "thumbnail_url")
    val thumbnailUrl: String? = null,
    /** For link tiles: the number a tap hands on with the link, as the block's metadata. */
    @SerializedName("metadata")
    @ColumnInfo(name = "metadata")
    val metadata: Int? = null,
) {
    /** The id of the block this item belongs to (the block_id column). */
    val blockId: Long get() = count

    // Converts the epoch seconds to the milliseconds Date expects: a startTime of 1700000000 gives
    // Date(1700000000000). startTime is a Long, so the multiplication cannot overflow Int. A null
    // startTime gives null rather than the epoch. The getter builds a new Date on each read, so a
    // caller that changes it does not touch the item. The Date is an instant; the timezone field
    // is not applied here, so any formatting has to bring it in.
    val startDate: Date? get() = startTime?.let { Date(it * 1000) }

    // Does the same conversion for the end time. An item can have a start without an end, giving a
    // startDate and a null endDate, so callers cannot assume the two come together.
    val endDate: Date? get() = endTime?.let { Date(it * 1000) }
}
