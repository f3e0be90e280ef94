package com.common.withdraw.tixian

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The base of the screens that pay cash out: a data-binding screen (BaseDbFragment) whose
 * initView and createObserver the screen extends.
 */
abstract class WithdrawBaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseDbFragment<VM, DB>() {
    override fun initView(savedInstanceState: Bundle?) {
    }
}
