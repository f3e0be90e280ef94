package unnamed

import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.DataX
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.mvvm.room.manager.DatabaseManager

object CacheRepository {
    private val cacheDao: CacheDao = DatabaseManager.cacheDatabase().cacheDao()
    private val settingDao: SettingDao = DatabaseManager.settingDatabase().settingDao()

    /**
     * Video rows use type 2 in the cache table. An existing url is overwritten with the new JSON.
     */
    suspend fun saveVideo(data: VideoTypeListBean.Result.Data.DataX) {
        cacheDao.run {
            val results = findByUrl(data.url, 2)
            if (results.isEmpty()) {
                insert(CacheEntity(data.url, 2, data.toJson()))
            } else {
                update(CacheEntity(data.url, 2, data.toJson()))
            }
        }
    }

    suspend fun isVideoCached(data: VideoTypeListBean.Result.Data.DataX) = cacheDao.findByUrl(data.url, 2).isNotEmpty()

    /**
     * Sound rows use table 1. type is a bit flag: on a repeat save it is OR-ed in, so existing 1
     * plus new 2 gives 3.
     */
    suspend fun saveSound(data: DataX, type: Int) {
        settingDao.run {
            val results = findById(data.audiourl)
            if (results.isEmpty()) {
                insert(SettingEntity(data.audiourl, 1, type, data.toJson()))
            } else {
                val entity = results[0]
                entity.type = entity.type or type
                update(entity)
            }
        }
    }

    /**
     * Keeps rows sharing any bit with flag. Unlike findSounds, a parse failure here propagates to
     * the caller.
     */
    suspend fun <T> findByFlag(table: Int, flag: Int): List<T> {
        val list = mutableListOf<T>()
        settingDao.findByType(table).forEach {
            if (it.type and flag != 0) {
                list.add(it.content.fromJson<T>())
            }
        }
        return list
    }

    /**
     * Table 1 is the one saveSound writes to.
     */
    suspend fun findSoundsByFlag(flag: Int) =
        findByFlag<DataX>(1, flag)

    suspend fun findSounds(): List<DataX> {
        val list = mutableListOf<DataX>()
        // Reads the cache DAO, not settingDao, so sounds saved by saveSound do not appear here.
        cacheDao.findByType(1).forEach {
            // 单条解析失败时跳过
            runCatching { list.add(it.content.fromJson<DataX>()) }
        }
        return list
    }

    suspend fun findVideos(): List<VideoTypeListBean.Result.Data.DataX> {
        val list = mutableListOf<VideoTypeListBean.Result.Data.DataX>()
        cacheDao.findByType(2).forEach {
            // 单条解析失败时跳过
            runCatching { list.add(it.content.fromJson<VideoTypeListBean.Result.Data.DataX>()) }
        }
        return list
    }
}
