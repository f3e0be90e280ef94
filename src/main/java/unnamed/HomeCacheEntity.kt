package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cached home-screen block: its key and its JSON.
 */
@Entity(tableName = "home_cache")
data class HomeCacheEntity(
    @PrimaryKey val key: String,
    val content: String
)
