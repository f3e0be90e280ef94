/*
 * Stores and reads back cached video and sound records through two Room DAOs, each record kept as
 * its JSON string. Videos go to the cache table with type 2 and are keyed by URL; sounds go to
 * setting_table in table 1, keyed by audio URL, with type used as a bit set that saveSound ORs
 * into. Reads parse the JSON back into beans. findSounds and findVideos skip rows that fail to
 * parse, while findSoundsByFlag lets the failure reach the caller.
 */
package unnamed

import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.mvvm.room.manager.DatabaseManager

object CacheRepository {
    private val cacheDao: CacheDao = DatabaseManager.cacheDatabase().cacheDao()
    private val settingDao: SettingDao = DatabaseManager.settingDatabase().settingDao()

    suspend fun saveVideo(data: VideoTypeListBean.Result.Data.Data_2) {
        cacheDao.run {
            // Upsert by URL and type 2: an existing row is overwritten with the fresh JSON,
            // otherwise a new row is inserted.
            val results = findByUrl(data.url, 2)
            if (results.isEmpty()) {
                insert(CacheEntity(data.url, 2, data.toJson()))
            } else {
                update(CacheEntity(data.url, 2, data.toJson()))
            }
        }
    }

    /**
     * True when any type-2 cache row exists for this URL; the stored content is not parsed.
     */
    suspend fun isVideoCached(data: VideoTypeListBean.Result.Data.Data_2) = cacheDao.findByUrl(data.url, 2).isNotEmpty()

    suspend fun saveSound(data: Data_2, type: Int) {
        settingDao.run {
            val results = findById(data.audiourl)
            if (results.isEmpty()) {
                insert(SettingEntity(data.audiourl, 1, type, data.toJson()))
            } else {
                val entity = results[0]
                // Flags accumulate by OR: a row saved with type 1 and then with type 2 ends up as
                // 3, so both findSoundsByFlag(1) and findSoundsByFlag(2) return it. The stored
                // JSON is left as first saved.
                entity.type = entity.type or type
                update(entity)
            }
        }
    }

    /**
     * Keeps the table's rows sharing any bit with flag. Unlike findSounds, a parse failure here
     * propagates to the caller.
     */
    private suspend inline fun <reified T> findByFlag(table: Int, flag: Int): List<T> {
        val list = mutableListOf<T>()
        settingDao.findByTable(table).forEach {
            // Parsed as (type and flag) != 0, because infix functions bind tighter than !=: type 3
            // with flag 2 gives 2 and is kept, while type 1 with flag 2 gives 0 and is skipped.
            if (it.type and flag != 0) {
                list.add(it.content.fromJson<T>())
            }
        }
        return list
    }

    /**
     * Table 1 holds the sounds that saveSound writes.
     */
    suspend fun findSoundsByFlag(flag: Int) =
        findByFlag<Data_2>(1, flag)

    /**
     * Every sound that saveSound kept (table 1), whatever its flags.
     */
    suspend fun findSounds(): List<Data_2> {
        val list = mutableListOf<Data_2>()
        settingDao.findByTable(1).forEach {
            // 单条解析失败时跳过
            runCatching { list.add(it.content.fromJson<Data_2>()) }
        }
        return list
    }

    suspend fun findVideos(): List<VideoTypeListBean.Result.Data.Data_2> {
        val list = mutableListOf<VideoTypeListBean.Result.Data.Data_2>()
        cacheDao.findByType(2).forEach {
            // 单条解析失败时跳过
            runCatching { list.add(it.content.fromJson<VideoTypeListBean.Result.Data.Data_2>()) }
        }
        return list
    }
}
