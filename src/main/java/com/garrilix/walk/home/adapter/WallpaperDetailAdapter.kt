package com.garrilix.walk.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.walk.R
import unnamed.GlideImageLoader

/**
 * 壁纸详情: one wallpaper a page, with its download and report buttons, which full-screen mode
 * hides. A tap on the picture or a button goes to the child-click listener.
 */
class WallpaperDetailAdapter :
    BaseQuickAdapter<WallpaperListModel.Result.MyList, BaseViewHolder>(R.layout.item_wallpaper_detail) {

    init {
        addChildClickViewIds(R.id.llDownload, R.id.ivWallpaperDetail, R.id.ivReport)
    }

    override fun convert(holder: BaseViewHolder, item: WallpaperListModel.Result.MyList) {
        GlideImageLoader.load(context, item.img, holder.getView(R.id.ivWallpaperDetail))
        holder.setText(R.id.tvDownload, if (item.isDownload) "已下载" else "下载壁纸")
        holder.setGone(R.id.llDownload, item.isShowAllScreen)
        holder.setGone(R.id.ivReport, item.isShowAllScreen)
    }
}
