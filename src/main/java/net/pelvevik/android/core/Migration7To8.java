/*
 * Room migration that moves the database from schema 7 to 8 by running one decoded SQL statement.
 */
package net.pelvevik.android.core;

import model.Strings;

final class Migration7To8 extends androidx.room.migration.Migration {

    Migration7To8(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(final androidx.sqlite.db.SupportSQLiteDatabase database) {
        database.execSQL(Strings.decode(""));
    }
}
