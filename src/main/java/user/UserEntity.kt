package user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** The session: who is signed in and which container (event) is current. */
@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    val userId: Long?,
    /** Null when no container is picked. */
    @ColumnInfo(name = "current_container_id")
    val currentContainerId: Long?,
)
