/*
 * Room migration from schema 53 to 54 that gives the Thing table an `active` integer column
 * defaulting to 0. It first adds the column. It then rebuilds the table: it creates `_new_Thing`
 * with the full target layout, copies the existing rows, drops the old table, renames the new one
 * into place and recreates the id index. Last, it hands the database to ThingMigrationCallback's
 * onPostMigrate. The statements must run in this order, since each relies on the table that the
 * previous one left.
 */
package com.zenredor.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.database.ThingMigrationCallback;

final class ThingActiveMigration extends Migration {
    /**
     * Its onPostMigrate runs only after the rebuilt table and its index exist.
     */
    private final AutoMigrationSpec callback = new ThingMigrationCallback();

    public ThingActiveMigration() {
        super(53, 54);
    }

    @Override // androidx.room.migration.Migration
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `Thing` ADD COLUMN `active` INTEGER DEFAULT 0");
        // The target layout places `active` second, and `click2connect_id` is NOT NULL, so a
        // stored row with a null there makes the following copy fail.
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_Thing` (`id` INTEGER, `active` INTEGER DEFAULT 0, `action_needed_meetings` INTEGER, `can_meet` INTEGER, `can_swipe` INTEGER, `company_name` TEXT, `current_container_id` INTEGER, `email` TEXT, `first_name` TEXT, `headline` TEXT, `hero_picture_url` TEXT, `job_industry` TEXT, `job_title` TEXT, `last_name` TEXT, `location` TEXT, `name` TEXT, `phone_number` TEXT, `picture_url` TEXT, `positions` TEXT, `summary` TEXT, `type_id` INTEGER, `unread_mesages_count` INTEGER, `click2connect_id` TEXT NOT NULL, `qr_code_id` TEXT, `default_meeting_external_location_id` TEXT, `default_meeting_location_name` TEXT, `did_answer_yes` INTEGER, `facebook` TEXT, `groups` TEXT, `linkedin` TEXT, `onboarding_seen` INTEGER, `promoted` INTEGER, `relationships` TEXT, `rtm` TEXT, `sessions` TEXT, `twitter` TEXT, `type_category` TEXT, `type_key` TEXT, `type_key_translation` TEXT, `website` TEXT, PRIMARY KEY(`id`))");
        // The copy lists every column except `active`, so each row lands in the new table with the
        // column default 0.
        database.execSQL("INSERT INTO `_new_Thing` (`id`,`action_needed_meetings`,`can_meet`,`can_swipe`,`company_name`,`current_container_id`,`email`,`first_name`,`headline`,`hero_picture_url`,`job_industry`,`job_title`,`last_name`,`location`,`name`,`phone_number`,`picture_url`,`positions`,`summary`,`type_id`,`unread_mesages_count`,`click2connect_id`,`qr_code_id`,`default_meeting_external_location_id`,`default_meeting_location_name`,`did_answer_yes`,`facebook`,`groups`,`linkedin`,`onboarding_seen`,`promoted`,`relationships`,`rtm`,`sessions`,`twitter`,`type_category`,`type_key`,`type_key_translation`,`website`) SELECT `id`,`action_needed_meetings`,`can_meet`,`can_swipe`,`company_name`,`current_container_id`,`email`,`first_name`,`headline`,`hero_picture_url`,`job_industry`,`job_title`,`last_name`,`location`,`name`,`phone_number`,`picture_url`,`positions`,`summary`,`type_id`,`unread_mesages_count`,`click2connect_id`,`qr_code_id`,`default_meeting_external_location_id`,`default_meeting_location_name`,`did_answer_yes`,`facebook`,`groups`,`linkedin`,`onboarding_seen`,`promoted`,`relationships`,`rtm`,`sessions`,`twitter`,`type_category`,`type_key`,`type_key_translation`,`website` FROM `Thing`");
        database.execSQL("DROP TABLE `Thing`");
        database.execSQL("ALTER TABLE `_new_Thing` RENAME TO `Thing`");
        // Dropping the old table removed its index as well, so the index on `id` is created again
        // on the renamed table.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Thing_id` ON `Thing` (`id`)");
        callback.onPostMigrate(database);
    }
}
