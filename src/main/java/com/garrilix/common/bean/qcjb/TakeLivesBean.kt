package com.garrilix.common.bean.qcjb

/**
 * The lives after taking free energy or a task's reward.
 */
class TakeLivesBean {
    class Result(val lives: Int? = null)
}
