/*
 * A bottom popup that assigns one sound to any of three charging events. Tapping an option toggles
 * it, and confirm stays enabled only while one or more options are selected. Confirming stores the
 * audio URL under a preference key for each selected event, then persists the sound with a bit
 * mask of those events and reports true. Cancel reports false. The option list built in onCreate
 * fixes the index order that onConfirmClicked maps to events.
 */
package com.garrilix.cdxcr.ui.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.garrilix.cdxcr.R
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.CacheRepository
import unnamed.SpHelper
import unnamed.ToastHintHelper

class MusicChargeSettingDialog(
    context: Context,
    private val data: SoundTypeListBean.Result.Data.Data_2,
    private val confirmCallback: (Boolean) -> Unit
) : BottomPopupView(context) {

    private fun onTypeToggled(
        tvConfirm: TextView,
        list: ArrayList<TextView>,
        view: View
    ) {
        view.isSelected = !view.isSelected
        if (view is TextView){
            if (view.isSelected){
                view.setTextColor(Color.parseColor("#FFFFFF"))
            }else{
                view.setTextColor(Color.parseColor("#ADADAD"))
            }
        }
        // This is recomputed from all three views on every tap, so deselecting the last selected
        // option disables confirm.
        tvConfirm.isEnabled = list.any { it.isSelected }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
        confirmCallback(false)
    }

    private fun onConfirmClicked(list: ArrayList<TextView>, view: View) {
        dismiss()
        // 每个选中的类型在resultType中占一个标志位
        var resultType = 0b0000000000000
        // Indices follow the list order from onCreate: 0 is connect, 1 is disconnect and 2 is
        // full. Each sets its own bit (0, 4 or 8). For example, connect plus full gives
        // 0b100000001, which is 257.
        list.forEachIndexed {index, item ->
            if (item.isSelected) {
                when (index) {
                    0 -> {
                        // 充电
                        SpHelper.put("BATTERY_CHARGING_CONNECT_VOICE",data.audiourl)
                        resultType = resultType or 0b0000000000001
                    }

                    1 -> {
                        // 拔出充电
                        SpHelper.put("BATTERY_CHARGING_DISCONNECT_VOICE",data.audiourl)
                        resultType = resultType or 0b0000000010000
                    }

                    2 -> {
                        // 满电
                        SpHelper.put("BATTERY_CHARGING_FULL_VOICE",data.audiourl)
                        resultType = resultType or 0b0000100000000
                    }
                }
            }
        }
        // The save runs in GlobalScope, outside this popup's lifetime, so it continues after
        // dismiss. The toast and the callback do not wait for it.
        GlobalScope.launch {
            CacheRepository.saveSound(
                data,
                resultType
            )
        }
        // The toast needs an Activity, so it is skipped for any other Context, while the callback
        // still reports true.
        if (context is Activity) {
            ToastHintHelper.showHintToast(context as Activity, "已设置成功")
        }
        confirmCallback(true)
    }

    override fun getImplLayoutId() = R.layout.dialog_charge_music_setting

    override fun getPopupWidth() = 0

    override fun getPopupHeight() = 0

    override fun onCreate() {
        super.onCreate()
        val list = arrayListOf(findViewById<TextView>(R.id.connectTv),findViewById<TextView>(R.id.disconnectTv),findViewById<TextView>(R.id.fullTv))
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(::onCancelClicked)
        val tvConfirm = findViewById<TextView>(R.id.tvConfirm)
        tvConfirm.setOnClickListener { onConfirmClicked(list,it)}
        list.forEach {
            it.setOnClickListener { onTypeToggled(tvConfirm,list,it) }
            if (it.isSelected){
                it.setTextColor(Color.parseColor("#F4FFFB"))
            }else{
                it.setTextColor(Color.parseColor("#ADADAD"))
            }
        }
    }
}
