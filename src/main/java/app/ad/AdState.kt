package app.ad

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName

/** A container (event) the user belongs to, with its theme and settings, as the backend sends it. */
@Entity(tableName = "container")
@TypeConverters(ContainerConverters::class)
data class AdState(
    @PrimaryKey
    @ColumnInfo(name = "id")
    @SerializedName("id")
    val id: Long,
    @ColumnInfo(name = "name")
    @SerializedName("name")
    val containerName: String? = null,
    /** The event's logo, shown in the event picker and the main toolbar. */
    @ColumnInfo(name = "logo_url")
    @SerializedName("logo_url")
    val logoUrl: String? = null,
    /** The event's banner, shown above lists and behind the swipe cards. */
    @ColumnInfo(name = "header_image_url")
    @SerializedName("header_image_url")
    val headerImageUrl: String? = null,
    /** Start of the event, in seconds since 1970. */
    @ColumnInfo(name = "start_date")
    @SerializedName("start_date")
    val startDate: Int? = null,
    /** End of the event, in seconds since 1970. */
    @ColumnInfo(name = "end_date")
    @SerializedName("end_date")
    val endDate: Int? = null,
    /** "in_person", "virtual" or "hybrid". */
    @ColumnInfo(name = "type")
    @SerializedName("type")
    val eventType: String? = null,
    /**
     * A virtual event: times are shown and filtered in the device's time zone instead of the
     * event's.
     */
    @ColumnInfo(name = "is_virtual")
    @SerializedName("is_virtual")
    val isVirtual: Boolean = false,
    /** How attendees meet when their groups do not say: "in_person", "virtual" or "hybrid". */
    @ColumnInfo(name = "access_type")
    @SerializedName("access_type")
    val accessType: String? = null,
    /** Time and date patterns of the event; null leaves the app's own. */
    @ColumnInfo(name = "time_format")
    @SerializedName("time_format")
    val timeFormat: String? = null,
    @ColumnInfo(name = "date_format")
    @SerializedName("date_format")
    val dateFormat: String? = null,
    /** Whether attendees may scan badges. */
    @ColumnInfo(name = "is_scan_enabled")
    @SerializedName("is_scan_enabled")
    val isScanEnabled: Boolean = false,
    /** True when the home tab is the home feed rather than the swipe screen. */
    @ColumnInfo(name = "home_feed")
    @SerializedName("home_feed")
    val homeFeed: Boolean? = null,
    /** How many meetings an attendee may still book; null when unlimited or unknown. */
    @ColumnInfo(name = "meetings_available")
    @SerializedName("meetings_available")
    val meetingsAvailable: Long? = null,
    /** The home feed's advertised item, shown first. */
    @ColumnInfo(name = "ad_id")
    @SerializedName("ad_id")
    val adId: String? = null,
    /** The texts and link of the event sheet shown to users who are not signed in to the event. */
    @ColumnInfo(name = "sheet_title")
    @SerializedName("sheet_title")
    val sheetTitle: String? = null,
    @ColumnInfo(name = "sheet_message")
    @SerializedName("sheet_message")
    val sheetMessage: String? = null,
    @ColumnInfo(name = "login_button_text")
    @SerializedName("login_button_text")
    val loginButtonText: String? = null,
    @ColumnInfo(name = "link_button_text")
    @SerializedName("link_button_text")
    val linkButtonText: String? = null,
    @ColumnInfo(name = "link_url")
    @SerializedName("link_url")
    val linkUrl: String? = null,
    /** The native list panels of the event, by key. */
    @ColumnInfo(name = "panels")
    @SerializedName("panels")
    val panels: List<Panel>? = null,
    @Embedded(prefix = "theme_")
    @SerializedName("theme")
    val themeColors: ThemeColors? = null,
    /** Whether the user's contact details are locked. */
    @Embedded(prefix = "contact_details_")
    @SerializedName("contact_details_settings")
    val saveStatus: SaveStatus? = null,
    /** Whether chat is enabled. */
    @Embedded(prefix = "chat_")
    @SerializedName("chat_settings")
    val chatSettings: SaveStatus? = null,
) {
    /** A native list panel of the event: [key] names the list, [id] is the panel to open. */
    data class Panel(
        @SerializedName("key")
        val key: String? = null,
        @SerializedName("id")
        val id: Long? = null,
    )
}
