/*
 * Manages the session row in user and the per-container user rows in container_user. Most queries
 * filter with CURRENT, so they follow whatever container setCurrentUser last chose. insert gives
 * rows without a container that same container. saveSession and insert each run their steps in one
 * transaction.
 */
package app.sync

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import container.ContainerEntity
import user.UserEntity

/**
 * The session (table `user`, [UserEntity]) and the user's stored rows (table `container_user`,
 * [ContainerEntity]). "Current" is the row of the session's user for the session's current
 * container.
 */
@Dao
abstract class UserDao {

    /**
     * Affects no row when there is no session or it has no current container, since CURRENT then
     * matches nothing; setVersion and removeCurrent behave the same.
     */
    @Query("UPDATE container_user SET picture_url = :url WHERE $CURRENT")
    abstract suspend fun setPictureUrl(url: String?)

    @Query("UPDATE container_user SET version = :version WHERE $CURRENT")
    abstract suspend fun setVersion(version: Int)

    /** Removes every stored user row; the session stays. */
    @Query("DELETE FROM container_user")
    abstract suspend fun deleteAll()

    @Query("DELETE FROM container_user WHERE $CURRENT")
    abstract suspend fun removeCurrent()

    /** Makes [containerId] the session's current container; null leaves it without one. */
    @Query("UPDATE user SET current_container_id = :containerId")
    abstract suspend fun setCurrentUser(containerId: Long?)

    /**
     * Every stored row, of every user and container, not only the current one.
     */
    @Query("SELECT * FROM container_user")
    abstract fun observeAll(): LiveData<List<ContainerEntity>>

    /** Removes the session. */
    @Query("DELETE FROM user")
    abstract suspend fun clearAll()

    @Query("SELECT * FROM container_user WHERE $CURRENT LIMIT 1")
    abstract fun observe(): LiveData<ContainerEntity?>

    @Query("SELECT * FROM container_user WHERE $CURRENT LIMIT 1")
    abstract suspend fun currentUser(): ContainerEntity?

    @Query("SELECT * FROM container_user WHERE $CURRENT LIMIT 1")
    abstract fun observeCurrent(): kotlinx.coroutines.flow.Flow<ContainerEntity?>

    /**
     * Stores [user] in place of the user's earlier row. A row without a container is stored for
     * the session's current container; a row without a version keeps the version stored for the
     * same container.
     */
    @Transaction
    open suspend fun insert(user: ContainerEntity) {
        // Example: the session's current container is 3, the new row is user 7 with no container
        // and no version, and the stored row is (7, 3, version 5). The row is saved as (7, 3,
        // version 5). Had the stored row been in container 2, the version would stay null.
        val containerId = user.containerId ?: loadUser()?.currentContainerId
        val stored = user.userId?.let { findRow(it) }?.takeIf { it.containerId == containerId }
        val row = user.copy(containerId = containerId, version = user.version ?: stored?.version)
        // copy() carries only primary-constructor properties, so scanId is set again on the new
        // row.
        row.scanId = user.scanId
        insertRow(row)
    }

    @Query("SELECT * FROM user LIMIT 1")
    abstract suspend fun loadUser(): UserEntity?

    /** Makes [session] the only session. */
    @Transaction
    open suspend fun saveSession(session: UserEntity) {
        // Clearing first leaves at most one session, the row loadUser reads.
        clearAll()
        insertSession(session)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertSession(session: UserEntity)

    @Query("SELECT * FROM container_user WHERE user_id = :userId")
    protected abstract suspend fun findRow(userId: Long): ContainerEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertRow(user: ContainerEntity)

    private companion object {
        /** The session's user and current container match the row. */
        const val CURRENT = "EXISTS (SELECT 1 FROM user WHERE user.user_id = container_user.user_id " +
            "AND user.current_container_id = container_user.container_id)"
    }
}
