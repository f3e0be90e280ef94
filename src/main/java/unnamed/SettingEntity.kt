package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A saved setting row: `table` says which list it belongs to (1 = charging sounds), `type` holds its
 * flag bits, `content` its JSON.
 */
@Entity(tableName = "setting_table")
data class SettingEntity(
    @PrimaryKey val id: String,
    val table: Int,
    var type: Int,
    val content: String
)
