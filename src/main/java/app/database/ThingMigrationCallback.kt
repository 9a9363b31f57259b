package app.database

import androidx.room.migration.AutoMigrationSpec

/**
 * The spec of the Thing table's step from schema 53 to 54 (com.zenredor.database.
 * ThingActiveMigration). The step needs nothing after its SQL, so it keeps the default
 * onPostMigrate.
 */
class ThingMigrationCallback : AutoMigrationSpec
