/*
 * A bottom popup of actions for one sound entry. It shows the title, singer and cover, and
 * reflects the favorite state. Before closing, it reports the tapped action to the caller as an
 * int code: 1 for phone ring, 2 for set sound and 3 for favorite.
 */
package com.garrilix.cdxcr.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garrilix.cdxcr.R
import com.garrilix.common.app.App
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.lxj.xpopup.core.BottomPopupView
import unnamed.GlideImageLoader

@SuppressLint("ViewConstructor")
class MusicDetailMoreDialog(
    context: Context,
   private val data: SoundTypeListBean.Result.Data.Data_2,
    private val confirmCallback: (Int) -> Unit
) : BottomPopupView(context) {

    private fun onSetSoundClicked(view: View) {
        confirmCallback(2)
        dismiss()
    }

    private fun onFavoriteClicked(view: View) {
        confirmCallback(3)
        dismiss()
    }

    private fun onSetPhoneRingClicked(view: View) {
        confirmCallback(1)
        dismiss()
    }

    override fun getImplLayoutId() = R.layout.dialog_music_detail_more

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = data.title
        // Joins singer and title with a hyphen, so singer "X" and title "Y" show as "X-Y".
        findViewById<TextView>(R.id.tvContent).text =
            data.singer + "-" + data.title
        GlideImageLoader.loadWithOptions(context,data.imgurl,findViewById<ImageView>(R.id.ivPic))
        findViewById<TextView>(R.id.tvSinger).text =
            "歌手： " + data.singer
        // Only the string "1" marks the entry as already favorited. Any other value, including
        // null, leaves the layout's default icon and text.
        if (data.is_store == "1") {
            GlideImageLoader.load(context,R.drawable.ic_icon_yxh_selected,findViewById<ImageView>(R.id.ivFavorite))
            findViewById<TextView>(R.id.tvFavorite).text = "已喜欢"
        }
        val lvSetPhoneRing= findViewById<LinearLayout>(R.id.llSetPhoneRing)
        // When phone ring is disabled app-wide, the row and the vSetPhoneRing view are hidden. The
        // click listener is still attached below but cannot be reached while the row is gone.
        if (App.instance.isPhoneRingDisabled()){
            lvSetPhoneRing.visibility = View.GONE
            findViewById<View>(R.id.vSetPhoneRing).visibility = View.GONE
        }
        lvSetPhoneRing.setOnClickListener(::onSetPhoneRingClicked)
        findViewById<LinearLayout>(R.id.llSetSound).setOnClickListener(::onSetSoundClicked)
        findViewById<LinearLayout>(R.id.llSetFavorite).setOnClickListener(::onFavoriteClicked)
    }
}
