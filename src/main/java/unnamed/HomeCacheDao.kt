/*
 * Room DAO for home_cache rows. It provides a vararg insert that returns one new row id per
 * entity, update, delete, and an unfiltered read of every row.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface HomeCacheDao {
    @Insert
    fun insert(vararg entity: HomeCacheEntity): List<Long>

    @Update
    fun update(vararg entity: HomeCacheEntity)

    @Delete
    fun delete(vararg entity: HomeCacheEntity)

    @Query("SELECT * FROM home_cache")
    fun getAll(): List<HomeCacheEntity>
}
