package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

/**
 * The withdraw-task sheet's guide: a hint below the row that can be withdrawn now.
 */
class GuideComponent : Component {
    override fun getView(inflater: LayoutInflater): View = inflater.inflate(R.layout.view_layer_tx_guide, null)

    override fun getAnchor(): Int = Component.ANCHOR_BOTTOM

    override fun getFitPosition(): Int = Component.FIT_START

    override fun getXOffset(): Int = 0

    override fun getYOffset(): Int = 8
}
