package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.u12e7
import com.garrilix.answer.R

/**
 * A null root means layout_* attributes on the layer's root view are ignored.
 */
class LotteryGuideLayer : u12e7 {
    override fun ᢲ(): Int {
        return 0
    }

    override fun ც(): Int {
        return -10
    }

    override fun ዧ(layoutInflater: LayoutInflater): View {
        return layoutInflater.inflate(R.layout.view_layer_answer_lottery,null)
    }

    override fun ᛈ(): Int {
        return 32
    }

    override fun ᢈ(): Int {
        return 4
    }
}
