package com.garrilix.common.bean.qcjb

/**
 * The native ad at the bottom of a popup: whether it shows, the ad module (its page) and the ad id.
 */
class BottomADParam(val isShow: Boolean, val module_type: String, val adId: String)
