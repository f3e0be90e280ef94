package com.garrilix.walk.dialog

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.walk.R
import org.greenrobot.eventbus.EventBus

/**
 * The gold a reward gave: "+N gold"; "开心收下" or close dismisses it, the home loads again, and the
 * dismiss listener hears whether the gold was taken with the button (true) or closed (false).
 */
class ShowGoldDialogFragment : BaseDialogFragment() {
    private var goldAmount: String? = null
    private var rewardType = 0
    private var taken = false
    private var dismissListener: ((Boolean) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_gold_sign

    override fun initViews(view: View) {
        view.findViewById<TextView>(R.id.goldTv).text = Html.fromHtml(getString(R.string.dialog_gold, "$goldAmount"))
        closeView = view.findViewById<ImageView>(R.id.closeIv)
        closeView.setOnClickListener { close(false) }
        view.findViewById<TextView>(R.id.doubleBtnIv).setOnClickListener { close(true) }
    }

    private fun close(taken: Boolean) {
        this.taken = taken
        closeDialog(true)
        EventBus.getDefault().post(RefreshHomeEvent(true, rewardType))
    }

    /** Must be called before the dialog shows. */
    fun setGoldInfo(goldAmount: String?, rewardType: Int, isOpenDialog: Boolean, pageName: String, did: String) {
        this.goldAmount = goldAmount
        this.rewardType = rewardType
        this.pageName = pageName
    }

    fun setOnDismissListener(listener: (Boolean) -> Unit) {
        dismissListener = listener
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke(taken)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ShowGoldDialogFragment = ShowGoldDialogFragment()
    }
}
