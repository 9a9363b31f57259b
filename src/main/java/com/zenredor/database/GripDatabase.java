/*
 * Declares the Room database holding ten entity tables at schema version 55, with exportSchema
 * off, and exposes one abstract accessor per data-access type for Room to implement.
 */
package com.zenredor.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.sync.BatchSyncSource;
import app.sync.PageSyncSource;
import app.sync.RelationshipDao;
import app.sync.TeamDao;
import app.sync.ThingDao;
import app.sync.UserDao;

/**
 * ThingActiveMigration moves the schema from 53 to 54; each further change to this entity list or
 * to an entity's columns needs another version step.
 */
@Database(entities = {container.ContainerEntity.class, user.UserEntity.class, app.ad.AdState.class, app.block.BlockDetails.class, app.block.BlockItemEntity.class, app.sync.ThingEntity.class, app.sync.entity.Notification2.class, app.entity.ContactScoreEntity.class, app.entity.TeamEventEntity.class, app.entity.TeamRemoteKeyEntity.class}, version = 55, exportSchema = false)
public abstract class GripDatabase extends RoomDatabase {
    public abstract ThingDao getThingDao();

    public abstract PageSyncSource getMeetingDao();

    public abstract BatchSyncSource getSessionDao();

    public abstract TeamDao getGroupDao();

    public abstract RelationshipDao getRelationshipDao();

    public abstract UserDao getContainerDao();
}
