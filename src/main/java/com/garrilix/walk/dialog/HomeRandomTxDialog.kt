package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import com.garrilix.cdxcr.ui.dialog.WithdrawPrivacyDialog
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * The random withdraw popup: the amount won, up to which the withdraw pays. Withdraw reports 1;
 * close first asks whether to give the withdraw up (WithdrawPrivacyDialog), and reports 0 when the
 * user does.
 */
@SuppressLint("ViewConstructor")
class HomeRandomTxDialog private constructor(
    private val activity: Activity,
    private val money: String?,
    private val callback: (Int) -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_home_random_tx

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvRandomMoney).text = "${money ?: "0"}元"
        findViewById<TextView>(R.id.btnRandomWithdraw).setOnClickListener {
            dismiss()
            callback(1)
        }
        findViewById<TextView>(R.id.btnRandomClose).setOnClickListener {
            DialogUtils.createBuilder(activity).asCustom(WithdrawPrivacyDialog(activity) {
                dismiss()
                callback(0)
            }).show()
        }
    }

    companion object {
        fun show(activity: Activity, money: String?, callback: (Int) -> Unit): BasePopupView =
            DialogUtils.createBuilder(activity).dismissOnTouchOutside(false)
                .asCustom(HomeRandomTxDialog(activity, money, callback)).show()
    }
}
