package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.lxj.xpopup.core.BasePopupView

/**
 * Placeholder for the phone security check (src/main/java/.../SecurityVerificationDialog.kt, issue 13)
 * while that file is pending: a popup that says the check is not here yet. build/prepare.sh drops it
 * once the real file is in the build.
 */
@SuppressLint("ViewConstructor")
class SecurityVerificationDialog(context: Context, viewModel: AnswerHomeViewModel) : BasePopupView(context) {
    override fun initPopupContent() {
        addView(TextView(context).apply {
            text = "安全验证暂不可用"
            setBackgroundColor(Color.WHITE)
            setPadding(48, 48, 48, 48)
        }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
