package com.common.withdraw.tixian

/**
 * A withdraw to submit: the money, the user's money it is paid from and where to (txType 1 WeChat,
 * 2 Alipay).
 */
class WithdrawInfoBean {
    var money: String? = null
    var user_money: String? = null
    var txType: Int? = null
}
