/*
 * Gives the rest of the app one shared instance of each database, built on the application context
 * from App.instance.
 */
package com.garrilix.mvvm.room.manager

import androidx.room.Room
import com.garrilix.common.app.App
import com.garrilix.mvvm.room.database.CacheDatabase
import com.garrilix.mvvm.room.database.SettingDatabase

/**
 * The app's two Room databases, opened once on first use.
 */
object DatabaseManager {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build one
     * instance; the file name keeps the two stores apart on disk.
     */
    private val cache by lazy { Room.databaseBuilder(App.instance, CacheDatabase::class.java, "cache.db").build() }
    private val setting by lazy { Room.databaseBuilder(App.instance, SettingDatabase::class.java, "setting.db").build() }

    fun cacheDatabase(): CacheDatabase = cache

    fun settingDatabase(): SettingDatabase = setting
}
