package com.zenredor.database;

import androidx.room.RoomDatabase;

import app.sync.BatchSyncSource;
import app.sync.ListSyncSource;
import app.sync.PageSyncSource;
import app.sync.RelationshipDao;
import app.sync.TeamDao;
import app.sync.ThingDao;
import app.sync.UserDao;

/**
 * Room database whose DAO getters are named differently from the types they return, so callers go
 * by the return type, not the name.
 */
public abstract class GripDatabase extends RoomDatabase {
    public abstract ThingDao getThingDao();

    public abstract PageSyncSource getMeetingDao();

    public abstract BatchSyncSource getSessionDao();

    public abstract TeamDao getGroupDao();

    public abstract ListSyncSource getLocationDao();

    public abstract RelationshipDao getRelationshipDao();

    public abstract UserDao getContainerDao();
}
