package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.u12e7
import com.garrilix.answer.R

/**
 * Differs from LotteryGuideLayer only in the values returned by ᢲ and ც.
 */
class FastPassGuideLayer : u12e7 {
    override fun ᢲ(): Int {
        return -23
    }

    override fun ც(): Int {
        return -15
    }

    override fun ዧ(layoutInflater: LayoutInflater): View {
        // A null root means layout_* attributes on the layer's root view are ignored.
        return layoutInflater.inflate(R.layout.view_layer_answer_fast_pass, null)
    }


    override fun ᛈ(): Int {
        return 32
    }

    override fun ᢈ(): Int {
        return 4
    }
}
