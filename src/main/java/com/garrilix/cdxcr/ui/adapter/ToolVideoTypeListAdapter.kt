/*
 * Binds each animated-picture entry to a row with its name, its favorite count followed by "w" and
 * a rounded preview image, and registers tvSetRing as a child click target for the hosting screen.
 */
package com.garrilix.cdxcr.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.cdxcr.R
import com.garrilix.common.app.App
import com.garrilix.common.model.callshow.VideoTypeListBean
import unnamed.GlideImageLoader
import unnamed.dpToPx

//动图更多适配器
class ToolVideoTypeListAdapter : BaseQuickAdapter<VideoTypeListBean.Result.Data.Data_2, BaseViewHolder>(R.layout.tool_item_video_type_list) {
    init {
        addChildClickViewIds(R.id.tvSetRing)
    }
    override fun convert(holder: BaseViewHolder, item: VideoTypeListBean.Result.Data.Data_2) {
        holder.setText(R.id.tvVideoTypeListTitle,item.nm)
        // store_num is printed as given, with no scaling before the "w" suffix.
        holder.setText(R.id.tvFavorite,"${item.store_num}w")
        // The corner radius is 14 dp converted to pixels.
        GlideImageLoader.loadRounded(context,item.pvurl,holder.getView(R.id.ivVideoTypeListPic),14f.dpToPx())
        // VIP status is read from the app singleton on every bind, and for VIP users the set-ring
        // button is made gone.
        if (App.instance.isVip()){
            holder.setGone(R.id.tvSetRing,true)
        }
    }

}
