package com.garrilix.mvvm.base

import androidx.databinding.ViewDataBinding
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * A data-binding screen (BaseDbFragment) that opens popups of its own.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseDbFragment<VM, DB>() {
    /** A builder for a popup over this screen. */
    fun buildPopup(): XPopup.Builder = XPopup.Builder(context)
}
