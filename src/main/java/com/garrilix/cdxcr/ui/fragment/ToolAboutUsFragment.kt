/*
 * The about page binds the view model to the layout and makes the title bar's back arrow finish
 * the activity. It then fills the view model's title with the app name and its content with the
 * installed version.
 */
package com.garrilix.cdxcr.ui.fragment

import android.os.Bundle
import com.garrilix.cdxcr.R
import com.garrilix.cdxcr.databinding.ToolFragmentAboutUsBinding
import com.garrilix.cdxcr.viewmodel.ToolAboutUsViewModel
import com.garrilix.common.utils.AppUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * "关于我们": the app's name and installed version.
 */
class ToolAboutUsFragment : BaseDbFragment<ToolAboutUsViewModel, ToolFragmentAboutUsBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.titleBar.setTitle("关于我们")
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
        mViewModel.title.value = getString(R.string.app_name)
        // For a version name of 1.2.0 this reads 版本号：V1.2.0.
        mViewModel.content.value = "版本号：V${AppUtils.getVersionName()}"
    }
}
