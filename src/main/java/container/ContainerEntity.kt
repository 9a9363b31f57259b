package container

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in user as stored for one container (event): one row per user, for the container
 * that was current when it was stored. It is the current user's row while the session
 * ([user.UserEntity]) names the same user and container.
 */
@Entity(tableName = "container_user")
data class ContainerEntity(
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    val userId: Long?,
    @ColumnInfo(name = "container_id")
    val containerId: Long?,
    /** The user's name, as the backend last sent it. */
    @ColumnInfo(name = "value")
    val name: String?,
    @ColumnInfo(name = "picture_url")
    val pictureUrl: String?,
    /** The version stored through UserRepository.setStoredVersion. */
    @ColumnInfo(name = "version")
    val version: Int?,
    @ColumnInfo(name = "phone_number")
    val phoneNumber: String? = null,
    /** The e-mail address the user shares as contact details. */
    @ColumnInfo(name = "contact_details")
    val contactDetails: String? = null,
    /** The image shown at the top of the main screen for this user in this container. */
    @ColumnInfo(name = "header_image")
    val headerImage: String? = null,
    /** Unseen news on the home tab. */
    @ColumnInfo(name = "home_badge")
    val homeBadge: Boolean? = null,
    /** Unread chats. */
    @ColumnInfo(name = "chat_badge")
    val chatBadge: Boolean? = null,
    /** The user's status in the container, as the backend names it. */
    @ColumnInfo(name = "user_status")
    val userStatus: String? = null,
    @Embedded(prefix = "detail_")
    val detail: ChangeEventDetail? = null,
) {
    /** The user's QR code scan id; null until the backend gave one. */
    @ColumnInfo(name = "scan_id")
    var scanId: String? = null
}
