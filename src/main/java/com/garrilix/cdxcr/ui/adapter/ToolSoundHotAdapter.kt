/*
 * Renders a ranked list of plain strings, numbering each row from its layout position and coloring
 * the rank so the first three rows stand out. Every branch resets the title paint, so a recycled
 * row carries no leftover bold or size from another position.
 */
package com.garrilix.cdxcr.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.cdxcr.R
import unnamed.dpToPx

/**
 * 音效设置—热榜
 */
class ToolSoundHotAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.tool_item_sound_hot) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // layoutPosition is zero-based, so the first row shows "1." and the tenth shows "10.".
        holder.setText(R.id.tvToolSoundHotNum, "${holder.layoutPosition+1}.")
        val title = holder.getView<TextView>(R.id.tvToolSoundHotTitle)
        title.text = item
        val rank = holder.getView<TextView>(R.id.tvToolSoundHotNum)
        // Positions 0, 1 and 2 get the red rank color and every later position gets the dark one,
        // while all four branches apply the same title paint.
        when(holder.layoutPosition){
            0 -> {
                title.paint.apply {
                    isFakeBoldText = false
                    // Paint.textSize is in pixels, so 14 dp is converted first and the result
                    // turned into a Float.
                    textSize = 14f.dpToPx().toFloat()
                }
                rank.setTextColor(Color.parseColor("#F14166"))
            }
            1 -> {
                title.paint.apply {
                    isFakeBoldText = false
                    textSize = 14f.dpToPx().toFloat()
                }
                rank.setTextColor(Color.parseColor("#F14166"))
            }
            2 -> {
                title.paint.apply {
                    isFakeBoldText = false
                    textSize = 14f.dpToPx().toFloat()
                }
                rank.setTextColor(Color.parseColor("#F14166"))
            }
            else -> {
                title.paint.apply {
                    isFakeBoldText = false
                    textSize = 14f.dpToPx().toFloat()
                }
                rank.setTextColor(Color.parseColor("#2B2B2B"))
            }
        }
    }

}
