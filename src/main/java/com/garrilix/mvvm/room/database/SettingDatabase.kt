/*
 * Declares the Room database that holds SettingEntity rows, reached through settingDao;
 * DatabaseManager opens it as setting.db.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.SettingDao
import unnamed.SettingEntity

@Database(entities = [SettingEntity::class], version = 1, exportSchema = false)
abstract class SettingDatabase : RoomDatabase() {
    abstract fun settingDao(): SettingDao
}
