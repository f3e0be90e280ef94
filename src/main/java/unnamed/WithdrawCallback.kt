package unnamed

import com.garrilix.common.bean.walk.WithdrawResult

/**
 * The result of a withdraw order.
 */
interface WithdrawCallback {
    fun onWithdrawResult(result: WithdrawResult?)

    fun onFailed(errMsg: String)
}
