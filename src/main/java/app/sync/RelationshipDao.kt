/*
 * Keeps the notifications table as a full snapshot: commitAll swaps the whole content at once, and
 * notifications() observes it.
 */
package app.sync

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.sync.entity.Notification2

/** The stored notifications (GripDatabase.getRelationshipDao). */
@Dao
abstract class RelationshipDao {

    /** Replaces every stored notification with [items], in one transaction. */
    @Transaction
    open suspend fun commitAll(items: List<Notification2>) {
        // Inside the transaction, readers never see the table empty between delete and insert; if
        // the insert fails, the old rows stay.
        deleteAll()
        insertAll(items)
    }

    /** The stored notifications, newest first. */
    @Query("SELECT * FROM notifications ORDER BY created_at DESC")
    abstract fun notifications(): LiveData<List<Notification2>>

    @Query("DELETE FROM notifications")
    protected abstract suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun insertAll(items: List<Notification2>)
}
