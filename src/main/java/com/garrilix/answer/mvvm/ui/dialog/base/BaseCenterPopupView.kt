package com.garrilix.answer.mvvm.ui.dialog.base

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/**
 * The quiz's centre popups: initView() runs once, when the popup's content has been created, so a
 * subclass binds its layout (popupImplView) there.
 */
abstract class BaseCenterPopupView(context: Context) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        initView()
    }

    open fun initView() {
    }
}
