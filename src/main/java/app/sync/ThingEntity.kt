package app.sync

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A stored profile ("thing"), table `Thing`. Its columns are those of schema 54 as
 * com.zenredor.database.ThingActiveMigration creates them; lists and nested objects are kept as
 * the backend's JSON text.
 */
@Entity(tableName = "Thing", indices = [Index(value = ["id"])])
data class ThingEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long?,
    @ColumnInfo(name = "active", defaultValue = "0")
    val active: Boolean?,
    @ColumnInfo(name = "action_needed_meetings")
    val actionNeededMeetings: Int?,
    @ColumnInfo(name = "can_meet")
    val canMeet: Boolean?,
    @ColumnInfo(name = "can_swipe")
    val canSwipe: Boolean?,
    @ColumnInfo(name = "company_name")
    val companyName: String?,
    @ColumnInfo(name = "current_container_id")
    val currentContainerId: Long?,
    @ColumnInfo(name = "email")
    val email: String?,
    @ColumnInfo(name = "first_name")
    val firstName: String?,
    @ColumnInfo(name = "headline")
    val headline: String?,
    @ColumnInfo(name = "hero_picture_url")
    val heroPictureUrl: String?,
    @ColumnInfo(name = "job_industry")
    val jobIndustry: String?,
    @ColumnInfo(name = "job_title")
    val jobTitle: String?,
    @ColumnInfo(name = "last_name")
    val lastName: String?,
    @ColumnInfo(name = "location")
    val location: String?,
    @ColumnInfo(name = "name")
    val name: String?,
    @ColumnInfo(name = "phone_number")
    val phoneNumber: String?,
    @ColumnInfo(name = "picture_url")
    val pictureUrl: String?,
    @ColumnInfo(name = "positions")
    val positions: String?,
    @ColumnInfo(name = "summary")
    val summary: String?,
    @ColumnInfo(name = "type_id")
    val typeId: Long?,
    @ColumnInfo(name = "unread_mesages_count")
    val unreadMessagesCount: Int?,
    @ColumnInfo(name = "click2connect_id")
    val click2connectId: String,
    @ColumnInfo(name = "qr_code_id")
    val qrCodeId: String?,
    @ColumnInfo(name = "default_meeting_external_location_id")
    val defaultMeetingExternalLocationId: String?,
    @ColumnInfo(name = "default_meeting_location_name")
    val defaultMeetingLocationName: String?,
    @ColumnInfo(name = "did_answer_yes")
    val didAnswerYes: Int?,
    @ColumnInfo(name = "facebook")
    val facebook: String?,
    @ColumnInfo(name = "groups")
    val groups: String?,
    @ColumnInfo(name = "linkedin")
    val linkedin: String?,
    @ColumnInfo(name = "onboarding_seen")
    val onboardingSeen: Boolean?,
    @ColumnInfo(name = "promoted")
    val promoted: Boolean?,
    @ColumnInfo(name = "relationships")
    val relationships: String?,
    @ColumnInfo(name = "rtm")
    val rtm: String?,
    @ColumnInfo(name = "sessions")
    val sessions: String?,
    @ColumnInfo(name = "twitter")
    val twitter: String?,
    @ColumnInfo(name = "type_category")
    val typeCategory: String?,
    @ColumnInfo(name = "type_key")
    val typeKey: String?,
    @ColumnInfo(name = "type_key_translation")
    val typeKeyTranslation: String?,
    @ColumnInfo(name = "website")
    val website: String?,
)
