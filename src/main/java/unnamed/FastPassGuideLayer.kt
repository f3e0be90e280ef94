/*
 * Guide-view component that inflates the fast-pass hint layer and places it below its anchor,
 * aligned to the anchor's start. The offsets shift it by -23 horizontally and -15 vertically from
 * that position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

/**
 * Differs from LotteryGuideLayer only in the values returned by getXOffset and getYOffset.
 */
class FastPassGuideLayer : Component {
    override fun getXOffset(): Int {
        return -23
    }

    override fun getYOffset(): Int {
        return -15
    }

    override fun getView(layoutInflater: LayoutInflater): View {
        // A null parent means the layout params of the XML root are not applied at inflation time.
        return layoutInflater.inflate(R.layout.view_layer_answer_fast_pass, null)
    }


    override fun getFitPosition(): Int {
        return Component.FIT_START
    }

    override fun getAnchor(): Int {
        return Component.ANCHOR_BOTTOM
    }
}
