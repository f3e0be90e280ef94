/*
 * A dialog fragment for the BaiYuan activity. setData stores a BaiYuanListBean, and initViews
 * wires the close and action buttons, fills a RecyclerView from rollData and writes totalNum into
 * an HTML title. initViews then starts an Rx interval that smooth-scrolls the list one item at a
 * time. The timer is disposed both when a button closes the dialog and in onDestroyView. Closing
 * posts a MainGuideEvent, and the action button opens CashRedEnvelopeActivity before dismissing.
 */
package com.garrilix.walk.dialog

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.app.App
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.BaiYuanTKAdapter
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit
import unnamed.Analytics

class NewBYHongBaoDialogFragment : BaseDialogFragment(), View.OnClickListener {
    private var adapter: BaiYuanTKAdapter? = null
    private var data: BaiYuanListBean? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Holds the subscription from startTimer. stopTimer disposes it, and startTimer replaces it.
     */
    private var timer: Disposable? = null
    /**
     * Created in initViews only when data is present, and reused on every timer tick.
     */
    private var scroller: LinearSmoothScroller? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeIv -> {
                dismissDialog()
                // Only the close button posts this event. The action button and other ways of
                // dismissing do not.
                EventBus.getDefault().post(MainGuideEvent(0, "百元活动弹窗关闭"))
            }

            R.id.btnLay -> {
                // If the fragment is detached, activity is null. Nothing is launched, but the
                // dialog is still dismissed.
                activity?.let {
                    val intent = Intent(it, CashRedEnvelopeActivity::class.java)
                    it.startActivity(intent)
                }
                dismissDialog()
                Analytics.getInstance().onEvent(App.instance,"homepg_100yuanpopup_click" )
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        Analytics.getInstance().onEvent(App.instance,"homepg_100yuanpopup_show" )
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_bai_yuan_huo_dong
    }

    override fun initViews(view: View) {
        logTag = NewBYHongBaoDialogFragment::class.java.simpleName
        val btnLay = view.findViewById<View>(R.id.btnLay)
        closeView = view.findViewById<ImageView>(R.id.closeIv)
        closeView?.setOnClickListener(this)
        btnLay.setOnClickListener(this)
        btnLay.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)
        btnLay.animation = animation

        // setData must run before initViews. Without data the buttons still work, but the list and
        // title stay unset and no timer starts.
        val totalNum = data?.totalNum ?: return
        val rollData = data?.rollData ?: return
        //初始化数据
        adapter = BaiYuanTKAdapter()
        recyclerView = view.findViewById<RecyclerView>(R.id.hd_list_rv)
        val tvTitle = view.findViewById<TextView>(R.id.hd_title_tv)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = XLinearLayoutManager(view.context)
        // The adapter receives a List built from rollData.
        adapter?.submitList(rollData.toList())
        //标题数量
        val countTxt = view.context.getString(R.string.bai_yuan_title, totalNum.toString())
        tvTitle.text = Html.fromHtml(countTxt, Html.FROM_HTML_MODE_COMPACT)

        //平滑滚动器
        scroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                // SNAP_TO_START aligns each target item with the top of the list.
                return SNAP_TO_START
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                // The result is milliseconds per pixel. At density 2 that is 1.5 ms per pixel, so
                // a 100 px scroll takes about 150 ms.
                return 3f / displayMetrics!!.density
            }
        }
        // 启动定时器，定时滚动到下一项
        startTimer()
    }

    /**
     * 停止定时器
     */
    private fun stopTimer() {
        timer?.let {
            // timer is set to null only when it was still active. A subscription that is already
            // disposed keeps its reference.
            if (!it.isDisposed) {
                it.dispose()
                timer = null
            }
        }
    }

    /**
     * 开始定时器
     */
    private fun startTimer() {
        // Disposes any running subscription before replacing it, so two intervals never drive the
        // same scroller.
        if (timer?.isDisposed == false) {
            timer?.dispose()
        }
        // interval emits 0 after 1000 ms and then 1, 2 and so on every 2000 ms. Position 0 is
        // targeted at 1 s, position 1 at 3 s and position 2 at 5 s. Emissions are observed on the
        // main thread because they touch the RecyclerView.
        timer = Observable.interval(1000, 2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // The shared scroller gets its new target before each smooth scroll starts.
            scroller?.targetPosition = it.toInt()
            recyclerView?.layoutManager?.startSmoothScroll(scroller)
        }
    }

    /**
     * 关闭功能
     * */
    private fun dismissDialog() {
        super.closeDialog(true)
        // The timer is stopped after the base close call.
        stopTimer()
    }

    override fun onDestroyView() {
        // Back key, outside tap or a destroyed host close the popup without its buttons.
        stopTimer()
        super.onDestroyView()
    }


    /**
     * tag and type are ignored; only data is kept for initViews.
     */
    fun setData(tag: String?, type: Int, data: BaiYuanListBean) {
        this.data = data
        // Sets the page name kept by the base class.
        pageName = "百元活动弹窗"
    }

    companion object {
        fun newInstance(): NewBYHongBaoDialogFragment {
            val fragment = NewBYHongBaoDialogFragment()
            // Attaches an empty arguments Bundle. The data reaches the fragment only through
            // setData.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
