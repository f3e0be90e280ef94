/*
 * Shows a user page with a circular avatar, a one-column menu list and a four-column grid of extra
 * entries, each filled from ToolUserViewModel LiveData through its own adapter. Item clicks are
 * routed by each entry's numeric type to a version request, a fragment, the log-out screen or a
 * web page. initView wires the binding and lists, initData requests the tool settings, and the
 * observers push each result into the views.
 */
package com.garrilix.cdxcr.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.garrilix.cdxcr.databinding.ToolFragmentUserBinding
import com.garrilix.cdxcr.ui.adapter.ToolUserAdapter
import com.garrilix.cdxcr.ui.adapter.ToolUserMoreAdapter
import com.garrilix.cdxcr.viewmodel.ToolUserViewModel
import com.garrilix.common.app.App
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.utils.AppUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.init

import unnamed.GlideImageLoader
import unnamed.StatusBarUtils
import unnamed.UpdateDialogHelper
import unnamed.ViewUtils

class ToolUserFragment : BaseDbFragment<ToolUserViewModel, ToolFragmentUserBinding>() {

    private val toolUserAdapter: ToolUserAdapter by lazy { ToolUserAdapter() }
    private val toolUserMoreAdapter: ToolUserMoreAdapter by lazy { ToolUserMoreAdapter() }

    private fun setupRecyclerViews() {
        mDatabind.rvUser.init(GridLayoutManager(context, 1), toolUserAdapter, false)
        // Types 2, 3 and 6 have fixed actions; any other type opens the entry's own url and title
        // in WebViewActivity.
        toolUserAdapter.setOnItemClickListener { adapter, view, position ->
            when (toolUserAdapter.data[position].type) {
                // The reply arrives through versionInfo, observed in createObserver, which hands
                // it to checkVersion.
                2 -> mViewModel.requestNewVersion(AppUtils.getVersionCode().toString())
                3 -> startFragment(ToolAboutUsFragment())
                6 -> LogOutClick().navigateToLogOut()
                else -> WebViewActivity.start(
                    mActivity,
                    toolUserAdapter.data[position].url,
                    toolUserAdapter.data[position].title,
                    true
                )
            }
        }
        mDatabind.rvMore.init(GridLayoutManager(context, 4), toolUserMoreAdapter, false)
        // Types outside 1 to 4 match no branch, so clicking them does nothing.
        toolUserMoreAdapter.setOnItemClickListener { adapter, view, position ->
            when (toolUserMoreAdapter.data[position].type) {
                1 -> startFragment(ToolMyFavoriteFragment())
                2 -> WebViewActivity.start(
                    mActivity,
                    "https://iring.diyring.cc",
                    "彩铃",
                    true
                )

                3 -> startFragment(ToolChargeVideoFragment())
                4 -> startFragment(ToolBatteryVoiceSettingFragment())
            }
        }
    }

    /**
     * Covers the full notifyDataSetChanged call made after an entry is removed from the grid data.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        mViewModel.avatar.observe(viewLifecycleOwner) {
            GlideImageLoader.loadCircle(mActivity, it, mDatabind.ivHead)
        }

        mViewModel.menuList.observe(viewLifecycleOwner) {
            toolUserAdapter.setList(it)
        }

        mViewModel.firstTabs.observe(viewLifecycleOwner) {
            toolUserMoreAdapter.setList(it)
            // In audit mode the first type-2 entry is removed from the list
            if (App.isAuditMode()) {
                // Only the first match is removed; break ends the scan, so any later type-2
                // entries stay.
                for (i in it.indices) {
                    if (it[i].type == 2) {
                        toolUserMoreAdapter.data.removeAt(i)
                        toolUserMoreAdapter.notifyDataSetChanged()
                        break
                    }
                }
            }
        }

        mViewModel.versionInfo.observe(viewLifecycleOwner) {
            checkVersion(it)
        }
    }

    /**
     * A null reply and a matching version code both show the up-to-date toast. Any other code,
     * higher or lower, opens the update dialog: a server version of 12 against an installed 11
     * shows the dialog, while 11 against 11 only shows the toast.
     */
    private fun checkVersion(data: UpdateInfoBean?) {
        if (data == null) ToastUtils.showToast("当前已是最新版本")
        data?.let {
            if (it.version != AppUtils.getVersionCode()) {
                UpdateDialogHelper().showUpdateDialog(this, it)
            } else {
                ToastUtils.showToast("当前已是最新版本")
            }
        }

    }

    override fun initData() {
        mViewModel.requestToolSetting()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setProxy(LogOutClick())
        // Gives the translucent top view the same height as the status bar.
        ViewUtils.setHeight(
            mDatabind.flTranslucent,
            StatusBarUtils.getStatusBarHeight(mActivity)
        )
        setupRecyclerViews()
    }

    /**
     * Reapplied on each resume, not only when the view is created.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtils.applyStatusBarStyle(mActivity)
    }

    /**
     * Also bound as the layout's proxy in initView, so layout clicks and menu type 6 share this
     * navigation to LogOutFragment.
     */
    inner class LogOutClick {
        fun navigateToLogOut() {
            this@ToolUserFragment.startFragment(LogOutFragment())
        }
    }
}
