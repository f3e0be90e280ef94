/*
 * Declares the Room database that holds the CacheEntity and HomeCacheEntity tables, reached
 * through cacheDao; DatabaseManager opens it as cache.db.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.CacheDao
import unnamed.CacheEntity
import unnamed.HomeCacheEntity

@Database(entities = [CacheEntity::class, HomeCacheEntity::class], version = 1, exportSchema = false)
abstract class CacheDatabase : RoomDatabase() {
    abstract fun cacheDao(): CacheDao
}
