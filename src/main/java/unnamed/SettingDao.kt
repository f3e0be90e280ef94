/*
 * Room DAO for setting_table rows with vararg insert, update and delete, plus lookups by id, by
 * type and by table number.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface SettingDao {
    @Insert
    fun insert(vararg settings: SettingEntity): List<Long>

    @Update
    fun update(vararg settings: SettingEntity)

    @Delete
    fun delete(vararg settings: SettingEntity)

    @Query("SELECT * from setting_table where id = :id")
    fun findById(id: String): List<SettingEntity>

    /**
     * Matches type exactly, so a row whose bit-set type is 3 is not returned for 1.
     */
    @Query("SELECT * from setting_table where type = :type")
    fun findByType(type: Int): List<SettingEntity>

    /**
     * The table column is backquoted because TABLE is an SQL keyword; CacheRepository keeps sounds
     * under 1.
     */
    @Query("SELECT * from setting_table where `table` = :table")
    fun findByTable(table: Int): List<SettingEntity>
}
