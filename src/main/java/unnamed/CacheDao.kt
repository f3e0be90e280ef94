/*
 * Room access to cache_table's CacheEntity rows: insert, update, and lookup either by url and kind
 * or by kind alone.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface CacheDao {
    @Insert
    fun insert(vararg entity: CacheEntity)

    @Update
    fun update(vararg entity: CacheEntity)

    /**
     * url and type together form the table's key, so this returns at most one row.
     */
    @Query("SELECT * FROM cache_table WHERE url = :url AND type = :type")
    fun findByUrl(url: String, type: Int): List<CacheEntity>

    @Query("SELECT * FROM cache_table WHERE type = :type")
    fun findByType(type: Int): List<CacheEntity>
}
