/*
 * Binds each sound-effect entry to a row showing its cover, title, singer, duration in seconds and
 * listen count in units of ten thousand. convert then restyles the row from two flags: isPlay
 * switches the text colors, three small icons and the row background between a highlighted look
 * and an idle look, and isUse decides whether ivUseNow or ivMore is visible. Rows are recycled, so
 * each branch sets every property the other branch changes, and a reused row never keeps the
 * previous item's look.
 */
package com.garrilix.cdxcr.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.cdxcr.R
import com.garrilix.common.model.callshow.SoundTypeListBean
import unnamed.GlideImageLoader

/**
 * 音效设置—我的音效
 */
class ToolNewMusicAdapter : BaseQuickAdapter<SoundTypeListBean.Result.Data.Data_2, BaseViewHolder>(R.layout.tool_item_mycd_music) {

    init {
        // Taps on ivMore reach the hosting screen through the adapter's child-click listener
        // rather than the whole-row click.
        addChildClickViewIds(R.id.ivMore)
    }

    private fun applyPlayingTextColor(vararg views: android.widget.TextView) {
        views.forEach { it.setTextColor(android.graphics.Color.parseColor("#20BAFC")) }
    }

    /**
     * Expects at least three views in the order singer, time, play count; passing fewer throws an
     * index-out-of-bounds error.
     */
    private fun applyPlayingIcons(vararg views: android.widget.ImageView) {
        GlideImageLoader.load(context, R.drawable.ic_play_1_selected, views[0])
        GlideImageLoader.load(context, R.drawable.ic_play_2_selected, views[1])
        GlideImageLoader.load(context, R.drawable.ic_play_3_selected, views[2])
    }

    private fun applyIdleIcons(vararg views: android.widget.ImageView) {
        GlideImageLoader.load(context, R.drawable.ic_play_1_normal, views[0])
        GlideImageLoader.load(context, R.drawable.ic_play_2_normal, views[1])
        GlideImageLoader.load(context, R.drawable.ic_play_3_normal, views[2])
    }

    private fun applyIdleTextColor(vararg views: android.widget.TextView) {
        views.forEach { it.setTextColor(android.graphics.Color.parseColor("#999999")) }
    }

    override fun convert(holder: BaseViewHolder, item: SoundTypeListBean.Result.Data.Data_2) {
        GlideImageLoader.loadRounded(context, item.imgurl, holder.getView(R.id.ivPic), 16)
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvSinger, item.singer)
        holder.setText(R.id.tvTime, "${item.duration}秒")
        // Integer division truncates, so 25000 listens shows "2万" and anything under 10000 shows
        // "0万".
        val playNum = item.listencount.toInt() / 10000
        holder.setText(R.id.tvPlayNum, "${playNum}万")

        if (item.isPlay) {
            applyPlayingTextColor(
                holder.getView(R.id.tvTitle),
                holder.getView(R.id.tvSinger),
                holder.getView(R.id.tvTime),
                holder.getView(R.id.tvPlayNum)
            )
            applyPlayingIcons(
                holder.getView(R.id.ivSinger),
                holder.getView(R.id.ivTime),
                holder.getView(R.id.ivPlayNum)
            )
            // The background is the playing text color with a low alpha byte, giving a faint tint
            // of the same blue.
            holder.setBackgroundColor(R.id.clRoot, android.graphics.Color.parseColor("#0A20BAFC"))
        } else {
            applyIdleTextColor(
                holder.getView(R.id.tvSinger),
                holder.getView(R.id.tvTime),
                holder.getView(R.id.tvPlayNum)
            )
            applyIdleIcons(
                holder.getView(R.id.ivSinger),
                holder.getView(R.id.ivTime),
                holder.getView(R.id.ivPlayNum)
            )
            holder.getView<android.widget.TextView>(R.id.tvTitle)
                .setTextColor(android.graphics.Color.parseColor("#2B2B2B"))
            // Clearing the background removes the playing tint a recycled row may still carry.
            holder.getView<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clRoot)
                .background = null
        }
        // A row in use shows ivUseNow in place of the more button, so the ivMore child click is
        // only reachable for entries not in use.
        if (item.isUse) {
            holder.setVisible(R.id.ivUseNow, true)
            holder.setVisible(R.id.ivMore, false)
        } else {
            holder.setVisible(R.id.ivUseNow, false)
            holder.setVisible(R.id.ivMore, true)
        }
    }
}
