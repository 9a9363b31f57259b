/*
 * Room runs migrate when it opens a schema-53 database at schema 54; the work is done by the
 * shared migration object created once per instance.
 */
package app.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenredor.database.DatabaseMigrations

/**
 * The migration registered on GripDatabase's builder: schema 53 to 54, the Thing table's new
 * `active` column, done by com.zenredor.database.ThingActiveMigration.
 */
class DatabaseMigration : Migration(53, 54) {
    private val thingActive = DatabaseMigrations.thingActive()

    override fun migrate(db: SupportSQLiteDatabase) {
        thingActive.migrate(db)
    }
}
