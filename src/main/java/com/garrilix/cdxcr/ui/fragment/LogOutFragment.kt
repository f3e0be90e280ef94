package com.garrilix.cdxcr.ui.fragment

import android.content.Intent
import android.os.Bundle
import com.garrilix.cdxcr.databinding.FragmentLogOutBinding
import com.garrilix.cdxcr.ui.dialog.LogOutSuccessDialog
import com.garrilix.cdxcr.ui.dialog.LogOutTipsDialog
import com.garrilix.cdxcr.viewmodel.LogOutViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.home.activity.WeChatSignInActivity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import unnamed.SpHelper

/**
 * "注销账号": the page on account deletion (its url saved from the mine menu), and the button that
 * applies for it after the warning; once the backend has taken it, the saved login goes and the
 * sign-in opens.
 */
class LogOutFragment : BaseDbFragment<LogOutViewModel, FragmentLogOutBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleBar.setTitle("注销账号")
        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
        SpHelper.getString("注销").takeIf { it.isNotEmpty() }?.let { mDatabind.webView.loadUrl(it) }
        mDatabind.tvLogOut.setOnClickListener {
            LogOutTipsDialog(mActivity) { mViewModel.requestClearUser() }.show()
        }
    }

    override fun createObserver() {
        mViewModel.userResult.observe(viewLifecycleOwner) {
            LogOutSuccessDialog(mActivity) {
                SpHelper.put("user_id", "")
                SpHelper.put("IS_SPLASH_WECHAT_SIGN_IN", false)
                startActivity(Intent(mActivity, WeChatSignInActivity::class.java))
                mActivity.finish()
            }.show()
        }
    }
}
