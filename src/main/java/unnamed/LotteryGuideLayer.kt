/*
 * Guide-view component that inflates the lottery hint layer below its anchor, aligned to the
 * anchor's start. It has no horizontal shift and a -10 vertical offset.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

class LotteryGuideLayer : Component {
    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return -10
    }

    override fun getView(layoutInflater: LayoutInflater): View {
        // Inflated without a parent, so root layout params wait until the guide attaches the view.
        return layoutInflater.inflate(R.layout.view_layer_answer_lottery,null)
    }

    override fun getFitPosition(): Int {
        return Component.FIT_START
    }

    override fun getAnchor(): Int {
        return Component.ANCHOR_BOTTOM
    }
}
