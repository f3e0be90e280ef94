package com.garrilix.common.bean.cddn

/**
 * The daily task list (task/daily) and whether WeChat and Alipay are bound for withdrawing.
 */
class DailyTaskBean {
    val list: List<ItemBean>? = null
    var bind_wx: Boolean? = null
    var bind_ali: Boolean? = null

    /**
     * A task: new ones have a rule_id (finish_num -1 until taken, then plays done of need_num, money
     * to withdraw once done, is_tx once withdrawn); old ones only a url whose scheme says where to go.
     */
    class ItemBean {
        val rule_id: Int? = null
        val task_id: Int? = null
        val title: String? = null
        val url: String? = null
        val rewardGold: Int? = null
        val money: Double? = null
        val finish_num: Int? = null
        val need_num: Int? = null
        val is_tx: Boolean? = null
        val countdown: Int? = null
        val viewTime: Int? = null
        val hasGot: Boolean? = null
        val bmCgStatus: Int? = null
        val lives: Int? = null
        val video_day_num: Int? = null
        val free_power_num: Int? = null
        val free_power_num_admin: String? = null
        val captcha_id: String? = null
        val verify_mode: String? = null
        var is_verify_phone: Boolean? = null
        var is_verify_captcha: Boolean? = null
    }
}
