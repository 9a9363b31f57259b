package app.block

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/** A block of the home feed; 0 as id lets the database pick one. */
@Entity(tableName = "block")
data class BlockDetails(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    @ColumnInfo(name = "id")
    val id: Long = 0,
    /** The block's place in the feed, from the top. */
    @SerializedName("position")
    @ColumnInfo(name = "position")
    val position: Int = 0,
    /** "profile", "banner", "link", or another kind shown as a card of items. */
    @SerializedName("type")
    @ColumnInfo(name = "type")
    val type: String? = null,
    /** "row", "single", "small_carousel" or "large_carousel". */
    @SerializedName("layout")
    @ColumnInfo(name = "layout")
    val layout: String? = null,
    /** What the block lists, as "user_image_only", "company_image_and_description" or "session". */
    @SerializedName("content_type")
    @ColumnInfo(name = "content_type")
    val contentType: String? = null,
    /** What a tap on the block does: a home-feed screen type such as "show_schedule", and its arguments. */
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
    /** The extension (agenda filter) id a "show_event_agenda" tap opens with. */
    @SerializedName("metadata")
    @ColumnInfo(name = "metadata")
    val metadata: Int? = null,
    @SerializedName("banner_url")
    @ColumnInfo(name = "banner_url")
    val bannerUrl: String? = null,
    @SerializedName("icon_url")
    @ColumnInfo(name = "icon_url")
    val iconUrl: String? = null,
    /** Columns of a company grid: 1 gives two columns, anything else four. */
    @SerializedName("grid_size")
    @ColumnInfo(name = "grid_size")
    val gridSize: Int? = null,
    /** Colours of the block, as "#rrggbb". */
    @SerializedName("background_color")
    @ColumnInfo(name = "background_color")
    val backgroundColor: String? = null,
    @SerializedName("title_color")
    @ColumnInfo(name = "title_color")
    val titleColor: String? = null,
    @SerializedName("text_color")
    @ColumnInfo(name = "text_color")
    val textColor: String? = null,
    @SerializedName("description_color")
    @ColumnInfo(name = "description_color")
    val descriptionColor: String? = null,
    @SerializedName("item_title_color")
    @ColumnInfo(name = "item_title_color")
    val itemTitleColor: String? = null,
    @SerializedName("item_description_color")
    @ColumnInfo(name = "item_description_color")
    val itemDescriptionColor: String? = null,
    @SerializedName("section_background_color")
    @ColumnInfo(name = "section_background_color")
    val sectionBackgroundColor: String? = null,
    @SerializedName("section_title_color")
    @ColumnInfo(name = "section_title_color")
    val sectionTitleColor: String? = null,
)
