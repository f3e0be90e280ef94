/*
 * A centre popup whose take button calls onTake with the popup still open, so the caller decides
 * when to close it; only the close icon dismisses it here.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView

/**
 * Out of lives: offers today's energy (onTake); without showEnter the energy is a free one.
 */
@SuppressLint("ViewConstructor")
class EnergyOverDialog(
    activity: Activity,
    private val showEnter: Boolean = true,
    private val onTake: () -> Unit,
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_energy_over

    override fun initView() {
        super.initView()
        val take = popupImplView.findViewById<TextView>(R.id.energyTakeTv)
        // showEnter changes only the label; the same onTake runs either way.
        take.text = if (showEnter) "领取体力" else "免费领取体力"
        take.setOnClickListener { onTake() }
        popupImplView.findViewById<View>(R.id.energyCloseIv).setOnClickListener { dismiss() }
    }
}
