package com.garrilix.common.bean.qcjb

/**
 * The broadcast lines that roll on the quiz home.
 */
class AnswerRollingBean {
    class Result(val broadcastList: List<Item>? = null) {
        class Item(val nickname: String? = null, val content: String? = null)
    }
}
