package app.sync

import androidx.room.Dao

/** The `Thing` table ([ThingEntity]); nothing reads or writes it yet. */
@Dao
abstract class ThingDao
