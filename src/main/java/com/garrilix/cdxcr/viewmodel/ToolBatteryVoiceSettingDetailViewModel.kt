/*
 * Builds a sound list and lets each sound be stored or un-stored through the API.
 * loadSoundTypeList merges flag-filtered sounds with the full sound list from CacheRepository and
 * publishes the result to soundTypeList. The busy flag drops any store or cancel call made while
 * another is pending, and both success and failure callbacks clear it. Store outcomes reach
 * observers through storeState.
 */
package com.garrilix.cdxcr.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.network.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.CacheRepository
import unnamed.SuccessFailCallbackWrapper

class ToolBatteryVoiceSettingDetailViewModel : BaseViewModel() {

    /**  是否在否正在执行喜欢或取消操作 */
    private var busy = false
        private set(value) {
            field = value
        }

    val storeSuccess = MutableLiveData<Boolean>()

    val soundTypeList = MutableLiveData<List<SoundTypeListBean.Result.Data.Data_2>>()
    private val gson = Gson()

    val storeState = MutableLiveData<Boolean>()

    /**
     * Sends the bean as JSON with type "3"; on success the same bean object gets is_store "1" and
     * storeState receives true.
     */
    fun storeMusic(bean: SoundTypeListBean.Result.Data.Data_2) {
        if (busy) {
            return
        }
        busy = true
        ApiClient.getApi(this)
            .storeMusic(gson.toJson(bean), "3", SuccessFailCallbackWrapper(success = {
                bean.is_store = "1"
                busy = false
                storeState.value = true
            }, fail = {
                busy = false
            }))
    }

    fun cancelStoreMusic(bean: SoundTypeListBean.Result.Data.Data_2) {
        if (busy) {
            return
        }
        busy = true
        ApiClient.getApi(this)
            .cancelStoreMusic(bean.id, "3", SuccessFailCallbackWrapper(success = {
                bean.is_store = "0"
                busy = false
                storeState.value = false
            }, fail = {
                busy = false
            }))
    }

    /**
     * Maps id to a flag: 1 gives 1, 2 gives 16, 3 gives 256, and any other id gives 273.
     */
    fun loadSoundTypeList(id: Int) {
        // Runs on Dispatchers.IO, which is why the result is sent with postValue instead of
        // assigning value.
        viewModelScope.launch(Dispatchers.IO) {
            val typeFlag = when (id) {
                1 -> {
                    1
                }

                2 -> {
                    16
                }

                3 -> {
                    256
                }

                else -> {
                    273
                }
            }
            val remoteList = CacheRepository.findSoundsByFlag(typeFlag)
            val localList = CacheRepository.findSounds()
            //合并去重
            val newList = mutableMapOf<String, SoundTypeListBean.Result.Data.Data_2>()
            // Entries are keyed by audiourl and isSelect is cleared on each one; a local entry
            // replaces a remote one with the same URL but keeps its position. For example, remote
            // [A, B] and local [B', C] give [A, B', C].
            remoteList.forEach {
                it.isSelect = false
                newList[it.audiourl] = it
            }
            localList.forEach {
                it.isSelect = false
                newList[it.audiourl] = it
            }
            //推送到ui
            soundTypeList.postValue(newList.values.toList())
        }
    }
}
