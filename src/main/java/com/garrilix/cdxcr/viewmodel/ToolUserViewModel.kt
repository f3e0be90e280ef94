/*
 * Feeds the user page. The init block seeds a placeholder name and an ID built from
 * App.instance.userId. requestToolSetting splits the server's settings into visible menu items and
 * URLs saved through SpHelper. requestNewVersion passes the version-check response straight to
 * versionInfo, and observers get every result only through the LiveData fields.
 */
package com.garrilix.cdxcr.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.App
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.common.network.ApiClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SpHelper
import unnamed.SuccessObserver

class ToolUserViewModel : BaseViewModel() {
    val menuList: MutableLiveData<List<ToolWalkUserModel.Result.MyList>> = MutableLiveData()
    fun requestNewVersion(version: String) {
        // Posts the check result unchanged, with no comparison or filtering here.
        ApiClient.getApi(this).checkVersion(version, SuccessObserver {
            versionInfo.value = it
        })
    }

    val firstTabs: MutableLiveData<List<ToolWalkUserModel.Result.FirstTap>> = MutableLiveData()
    val versionInfo: MutableLiveData<UpdateInfoBean> = MutableLiveData()

    val userName: MutableLiveData<String> = MutableLiveData<String>()
    val userId: MutableLiveData<String> = MutableLiveData<String>()
    val avatar: MutableLiveData<String> = MutableLiveData<String>()

    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        MutableLiveData<Any>()
        userName.value = "游客"
        userId.value = "ID:${App.instance.userId}"
    }

    fun requestToolSetting() {
        ApiClient.getApi(this).getToolSetting(SuccessObserver {
            // Rebuilt on each call, so menuList holds only the items from the latest response.
            val list = mutableListOf<ToolWalkUserModel.Result.MyList>()
            // A null response leaves every field unchanged.
            it?.apply {
                for (item in this.list) {
                    // Type 6 saves its URL and is also shown, types 8 and 9 only save their URL
                    // under fixed keys, type 7 is dropped, and every other type is shown as a menu
                    // item.
                    when (item.type) {
                        6 -> {
                            SpHelper.put("注销", item.url)
                            list.add(item)
                        }
                        7 -> {}
                        8 -> {
                            SpHelper.put("应用权限说明", item.url)
                        }

                        9 -> {
                            SpHelper.put("第三方SDK列表", item.url)
                        }

                        else -> {
                            list.add(item)
                        }
                    }
                }

                menuList.value = list
                firstTabs.value = it.firstTap
                // Only the avatar comes from userInfo; userName and userId keep their init values.
                this.userInfo.apply {
                    avatar.value = pic
                }
                SpHelper.put("IS_VIVO",this.isVivo)
            }
        })
    }
}
