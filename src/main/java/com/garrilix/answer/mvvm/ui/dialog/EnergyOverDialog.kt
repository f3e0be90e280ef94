package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView

/**
 * Out of lives: offers today's free energy (onTake) when showEnter, else says it is used up.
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
        val take = popupImplView.findViewById<View>(R.id.energyTakeTv)
        take.visibility = if (showEnter) View.VISIBLE else View.GONE
        popupImplView.findViewById<View>(R.id.energyUsedUpTv).visibility = if (showEnter) View.GONE else View.VISIBLE
        take.setOnClickListener { onTake() }
        popupImplView.findViewById<View>(R.id.energyCloseIv).setOnClickListener { dismiss() }
    }
}
