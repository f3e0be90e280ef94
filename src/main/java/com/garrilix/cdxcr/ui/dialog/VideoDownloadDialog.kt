/*
 * Shows a full-screen progress popup that animates a striped bar and percentage text from 0 to 100
 * over two seconds, then reports the outcome through overCallback. onCreate resets the views to
 * the downloading state and starts the animation. The update listener moves the bar and text, and
 * the end or cancel listener passes the result to handleDownloadResult. Success is read from
 * downloadStatus at that moment and counts only when it equals 100, and the dialog acts as its own
 * linear interpolator.
 */
package com.garrilix.cdxcr.ui.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.Interpolator
import android.widget.TextView
import com.garrilix.cdxcr.R
import com.garrilix.common.video.DownloadHelper
import com.garrilix.common.widget.bar.StripeProgressBar
import com.lxj.xpopup.impl.FullScreenPopupView

class VideoDownloadDialog(context: Context,
                          private val overCallback:(Boolean)->Unit) : FullScreenPopupView(context) ,Interpolator{

    /**
     * Outcome code read when the animation stops: 100 counts as success, and any value other than
     * 100 or -1 makes the animation pause once it reaches 95% or more.
     */
    private var downloadStatus:Long = 100
    /**
     * True from the animation's start until its end or cancel.
     */
    private var downloading = false
    /**
     * Kept in a field so the update listener can pause the animation that calls it.
     */
    private var animator: ValueAnimator? = null

    override fun getImplLayoutId(): Int {
       return R.layout.dialog_download_video
    }

    override fun onCreate() {
        super.onCreate()
        // Outside taps and the back key cannot close the dialog, so it closes only through closeTv
        // or a failed result.
        popupInfo.isDismissOnTouchOutside = false
        popupInfo.isDismissOnBackPressed = false
        findViewById<StripeProgressBar>(R.id.progress).setProgress(0)
        findViewById<TextView>(R.id.contentTv).text = "视频下载中…0%"
        // Start in the downloading layout, because resultLay is shown only after a successful end.
        findViewById<View>(R.id.resultLay).visibility = android.view.View.GONE
        findViewById<View>(R.id.downloadLay).visibility = android.view.View.VISIBLE

        DownloadHelper.getDownloadManager(context)

        findViewById<View>(R.id.closeTv).setOnClickListener {
            dismiss()
        }
        //启用一个动画.假装是在下载
        startProgressAnimation()
    }

    private fun startProgressAnimation() {
        val contentTv = findViewById<TextView>(R.id.contentTv)
        val downloadProgressbar = findViewById<StripeProgressBar>(R.id.progress)
            // If the progress bar is missing, nothing animates, so handleDownloadResult and
            // overCallback are never reached.
            downloadProgressbar?.let { dpb ->
                animator = ValueAnimator.ofInt(0, 100).apply {
                    addUpdateListener {
                        val progress = it.animatedValue as Int
                        dpb.setProgress(progress)
                        contentTv?.text = "视频下载中…${progress}%"
                        // Example: with downloadStatus at 100 or -1 the bar runs on to 100, but
                        // with any other value it stops at the first frame at or past 95 and does
                        // not resume in this class.
                        if (progress >=95 && downloadStatus !=100L && downloadStatus != -1L){
                            animator?.pause()
                        }
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                            downloading = true
                        }

                        override fun onAnimationEnd(p0: Animator) {
                            downloading = false
                            // Success is judged from downloadStatus at this instant, so 100 gives
                            // true and -1 gives false.
                            handleDownloadResult(downloadStatus == 100L)
                        }

                        override fun onAnimationCancel(p0: Animator) {
                            downloading = false
                            handleDownloadResult(downloadStatus == 100L)
                        }

                        override fun onAnimationRepeat(p0: Animator) {
                        }

                    })
                    // getInterpolation returns its input, so progress grows linearly; at 1000 ms
                    // of 2000 the value is 50.
                    interpolator = this@VideoDownloadDialog
                    duration = 2000
                    start()
                }
            }
    }

    /**
     * Does nothing once the popup is no longer shown, so a late animator callback fires no
     * callback. On success it reports and switches to the result layout, leaving the dialog open
     * until closeTv is tapped; on failure it reports and then dismisses.
     */
    private fun handleDownloadResult(isSuccess: Boolean) {
        if (isShow) {
            overCallback.invoke(isSuccess)
            if (isSuccess) {
                findViewById<View>(R.id.resultLay)?.visibility = android.view.View.VISIBLE
                findViewById<View>(R.id.downloadLay)?.visibility = android.view.View.GONE
            } else {
                dismiss()
            }
        }
    }

    override fun getPopupWidth(): Int {
       return 0
    }

    override fun getPopupHeight(): Int {
       return 0
    }

    override fun getInterpolation(p0: Float): Float {
        return p0
    }
}
