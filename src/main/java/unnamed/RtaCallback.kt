/*
 * Two-outcome callback: a hit delivers an RtaIsTargetBean, while any other result delivers a text
 * tip.
 */
package unnamed

import com.garrilix.common.bean.RtaIsTargetBean

interface RtaCallback {

    //rta命中
    fun onRtaTarget(bean: RtaIsTargetBean)

    //rta未命中
    fun onError(tip:String)
}
