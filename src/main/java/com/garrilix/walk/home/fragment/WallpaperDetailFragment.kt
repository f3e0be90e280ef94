/*
 * Shows a list of wallpapers full screen, one per page, and lets the user download, report or
 * toggle full-screen display for each one. newInstance packs the start index, report URL and list
 * into arguments, which initView unpacks. The list reaches the adapter only through updateList,
 * which the view-model observers call, and the downloaded-id observer sets isDownload flags in
 * place first. A download tap stores the item's id, URL and index in fields. A permission check or
 * the launcher callback then leads to startDownload, whose callback reads those fields back and
 * clears the downloading flag.
 */
package com.garrilix.walk.home.fragment

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.app.App
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.init
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentWallpaperDetailBinding
import com.garrilix.walk.home.activity.WebReportActivity
import com.garrilix.walk.home.adapter.WallpaperDetailAdapter
import com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel
import unnamed.Analytics
import unnamed.DownloadCallback
import unnamed.ScreenUtils
import unnamed.StatusBarPaddingHelper
import unnamed.StatusBarUtils
import unnamed.WallpaperDownloader

/**
 * @desc 壁纸详情页
 */
class WallpaperDetailFragment :
    BaseDbFragment<WallpaperDetailViewModel, FragmentWallpaperDetailBinding>() {

    /**
     * Index of the item being downloaded, saved on tap and read in onSuccess to flag that adapter
     * row.
     */
    private var position: Int = 0
    /**
     * Item index the list opens on. updateList scrolls to it only when it first fills the list, so
     * later download-state changes keep the item the user is viewing.
     */
    private var initialPosition = 0
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Allows one download at a time: startDownload sets it, and both callback branches clear it.
     */
    private var downloading = false
    /**
     * Passed to WebReportActivity as its url extra; stays empty if the argument is absent.
     */
    private var reportUrl = ""
    /**
     * Replaced by the argument list in initView; the downloaded-id observer mutates its items'
     * isDownload flags in place.
     */
    private var wallpaperList = arrayListOf<WallpaperListModel.Result.MyList>()
    private val wallpaperDetailAdapter by lazy {
        WallpaperDetailAdapter()
    }
    /**
     * Built in code rather than inflated, and added to flContainer in setupRecyclerView.
     */
    private val rvWallpaper by lazy {
        RecyclerView(mActivity)
    }

    private val snapHelper by lazy {
        PagerSnapHelper()
    }
    /**
     * Set on a download tap and read in onSuccess when the download finishes.
     */
    private var wallpaperId = ""
    private var imageUrl = ""

    inner class ClickProxy {

    }

    override fun createObserver() {
        super.createObserver()
        // Only sets flags, never clears them. For example, ids [a, b, c] with downloadIds [c] flag
        // c alone. A matching id anywhere in the list is enough.
        mViewModel.downloadedIds.observe(viewLifecycleOwner) { downloadIds ->
            //更新列表下载标识
            for (index in wallpaperList.indices) {
                for (element in downloadIds.indices) {
                    if (wallpaperList[index].id == downloadIds[element]) {
                        wallpaperList[index].isDownload = true
                    }
                }
            }
            updateList()
        }
        // A change of downloadState only re-sets the list; the flags were already updated in
        // place.
        mViewModel.downloadState.observe(viewLifecycleOwner) {
            updateList()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ClickProxy()
        ScreenUtils.setFullScreen(mActivity)
        StatusBarPaddingHelper.applyPadding(
            mDatabind.flTranslucent,
            StatusBarUtils.getStatusBarHeight(mActivity)
        )

        // Missing keys fall back to 0 and an empty report URL.
        arguments?.apply {
            initialPosition = getInt("POSITION")
            reportUrl = getString("REPORT_URL", "")
            wallpaperList = getSerializable("WALLPAPER_LIST") as ArrayList<WallpaperListModel.Result.MyList>
        }
        // Nothing is shown yet; rows appear when an observer fires and calls updateList.
        mViewModel.loadData()
        setupRecyclerView()

        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
        // Registered during initView so it is in place before any download tap can call launch.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
                val granted = results.filter { it.value }
                val permissions = ArrayList<String>()
                for (permission in granted.keys) {
                    permissions.add(permission)
                }
                // Downloads only if every requested permission was granted. An empty result map
                // (a cancelled request) grants nothing.
                if (results.isNotEmpty() && permissions.size == results.size) {
                    startDownload()
                } else {
                    ToastUtils.showLongToast("下载图片需要读取多媒体文件才能正常使用！")
                }
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        rvWallpaper.init(
            LinearLayoutManager(context, RecyclerView.VERTICAL, false),
            wallpaperDetailAdapter,
            false
        )
        mDatabind.flContainer.apply {
            addView(rvWallpaper)
            // Makes each fling stop on a single item, so the vertical list pages one wallpaper at
            // a time.
            snapHelper.attachToRecyclerView(rvWallpaper)
        }

        wallpaperDetailAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.llDownload ->
                    // 下载图片
                    if (wallpaperDetailAdapter.data[position].isDownload) {
                        ToastUtils.showToast("该图片已下载，请到相册内查看")
                    } else {
                        // Checked before the fields below are written, so an in-flight download
                        // keeps its id, URL and index.
                        if (downloading) {
                            ToastUtils.showToast("下载中，请稍后")
                            return@setOnItemChildClickListener
                        }
                        wallpaperId = wallpaperDetailAdapter.data[position].id
                        imageUrl = wallpaperDetailAdapter.data[position].img
                        // The qualifier is needed because the lambda parameter shadows the field.
                        this.position = position
                        requestDownloadPermission()
                        Analytics.getInstance().onEvent(App.context, "2_djbzxz_jxcd")
                    }

                R.id.ivWallpaperDetail ->
                    // 切换全面屏显示模式：取当前点击项的状态取反，并应用到全部条目
                    wallpaperDetailAdapter.data[position].isShowAllScreen.let {
                        val checked = !it
                        // The new state is also pushed to the view model, in addition to each
                        // item's flag.
                        mViewModel.showAllScreen.value = checked
                        for (index in wallpaperDetailAdapter.data.indices) {
                            wallpaperDetailAdapter.data[index].isShowAllScreen = checked
                        }
                        wallpaperDetailAdapter.notifyDataSetChanged()
                    }

                R.id.ivReport -> {
                    // 跳转到举报页面
                    val wallpaperId = wallpaperDetailAdapter.data[position].id
                    val intent = Intent(activity, WebReportActivity::class.java).apply {
                        putExtras(
                            bundleOf(
                                "url" to reportUrl,
                                "id" to wallpaperId
                            )
                        )
                    }
                    startActivity(intent)
                }
            }
        }
    }

    private fun updateList() {
        // Must be read before setList, because afterwards the data is non-empty. With
        // initialPosition 5, the first fill scrolls to item 5, and later refills keep the current
        // scroll.
        val firstFill = wallpaperDetailAdapter.data.isEmpty()
        wallpaperDetailAdapter.setList(wallpaperList)
        if (firstFill) rvWallpaper.scrollToPosition(initialPosition)
    }

    /**
     * If the permission is already granted, the download starts at once; otherwise the launcher
     * callback decides.
     */
    private fun requestDownloadPermission() {
        if (ContextCompat.checkSelfPermission(
                mActivity,
                permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(arrayOf(permission.READ_EXTERNAL_STORAGE))
        } else {
            startDownload()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun startDownload() {
        ToastUtils.showToast("开始下载")
        downloading = true
        // The downloader gets the URL stored on tap, and its callback uses the id and index stored
        // at the same time.
        WallpaperDownloader(mActivity).apply {
            setUrl(imageUrl)
            setCallback(object : DownloadCallback {
                override fun onSuccess() {
                    // Records the id in the view model, and also flags the visible row directly so
                    // the change shows at once.
                    mViewModel.addDownloaded(wallpaperId)
                    wallpaperDetailAdapter.data[position].isDownload = true
                    wallpaperDetailAdapter.notifyDataSetChanged()
                    downloading = false
                    ToastUtils.showToast("下载成功，请到相册内查看")
                }

                override fun onError() {
                    downloading = false
                    ToastUtils.showToast("下载失败")
                }
            })
        }
    }

    companion object {
        /**
         * The keys written here must match the ones initView reads.
         */
        fun newInstance(
            position: Int,
            reportUrl: String,
            wallpaperList: ArrayList<WallpaperListModel.Result.MyList>
        ): WallpaperDetailFragment {
            return WallpaperDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt("POSITION", position)
                    putString("REPORT_URL", reportUrl)
                    putSerializable("WALLPAPER_LIST", wallpaperList)
                }
            }
        }
    }
}
