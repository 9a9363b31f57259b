/*
 * Room DAO for container rows stored as AdState: name-ordered reads, lookups of the container
 * named by the user's current_container_id, deletes, and inserts or updates. syncItems replaces
 * the whole table. The LiveData and Flow queries emit again whenever their tables change.
 */
package app.sync

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.ad.AdState
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PageSyncSource {

    /**
     * Deleting everything first drops rows missing from items; the transaction means observers
     * never see the empty table in between.
     */
    @Transaction
    open suspend fun syncItems(items: List<AdState>) {
        fetchItems()
        storeItems(items)
    }

    /**
     * The key is matched as a substring, and any % or _ it contains still acts as a wildcard.
     */
    @Query("SELECT * FROM container WHERE name LIKE '%' || :key || '%' ORDER BY name")
    abstract fun observeKey(key: String): LiveData<List<AdState>>

    @Query("SELECT * FROM container ORDER BY name")
    abstract fun observeStatus(): LiveData<List<AdState>>

    /**
     * The getter runs the query synchronously.
     */
    @get:Query("SELECT * FROM container ORDER BY name")
    abstract val items: List<AdState>

    /**
     * Gives null when there is no user row or its id matches no container.
     */
    @Query("SELECT container.* FROM container INNER JOIN user ON container.id = user.current_container_id LIMIT 1")
    abstract fun observeState(): LiveData<AdState?>

    @Query("SELECT container.* FROM container INNER JOIN user ON container.id = user.current_container_id LIMIT 1")
    abstract suspend fun currentState(): AdState?

    @Query("SELECT container.* FROM container INNER JOIN user ON container.id = user.current_container_id LIMIT 1")
    abstract fun observeCurrent(): Flow<AdState?>

    @Query("DELETE FROM container")
    abstract suspend fun refresh()

    @Query("DELETE FROM container")
    abstract suspend fun refreshSource()

    @Query("DELETE FROM container WHERE id = :page")
    abstract suspend fun fetchPage(page: Long)

    @Query("DELETE FROM container WHERE name = :key")
    abstract suspend fun fetchByKey(key: String)

    @Query("DELETE FROM container")
    abstract suspend fun fetchItems()

    @Update
    abstract suspend fun pushItems(items: List<AdState>)

    /**
     * REPLACE deletes the row with the conflicting key and then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun storeItems(items: List<AdState>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveItem(item: AdState)

}
