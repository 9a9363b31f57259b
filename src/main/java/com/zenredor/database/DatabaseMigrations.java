/*
 * Hands out the Thing-table migration from a static factory that builds a new instance on each
 * call; the private constructor means the class itself is never instantiated.
 */
package com.zenredor.database;

import androidx.room.migration.Migration;

/** The schema steps of GripDatabase, for code outside this package. */
public final class DatabaseMigrations {
    private DatabaseMigrations() {
    }

    /** Schema 53 to 54: the Thing table gains `active`. */
    public static Migration thingActive() {
        return new ThingActiveMigration();
    }
}
