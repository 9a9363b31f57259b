package container

import androidx.room.ColumnInfo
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
    val value: String?,
    @ColumnInfo(name = "picture_url")
    val pictureUrl: String?,
    /** The version stored through UserRepository.setStoredVersion. */
    @ColumnInfo(name = "version")
    val version: Int?,
) {
    /** The user's QR code scan id; null until the backend gave one. */
    @ColumnInfo(name = "scan_id")
    var scanId: String? = null
}
