package com.garrilix.common.bean

/**
 * The cash a lottery draw won, to be withdrawn (yuan).
 */
class WithdrawInfoData {
    var money: String? = null
}
