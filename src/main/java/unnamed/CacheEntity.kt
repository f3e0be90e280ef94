package unnamed

import androidx.room.Entity

/**
 * A cached item: its url, its kind (2 = charge video) and its JSON.
 */
@Entity(tableName = "cache_table", primaryKeys = ["url", "type"])
data class CacheEntity(
    val url: String,
    val type: Int,
    val content: String
)
