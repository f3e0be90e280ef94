package com.garrilix.common.bean.qcjb

/**
 * A game task of the quiz: progress towards its target and its status (0 to do, 1 to claim, 2 claimed).
 */
class GameTaskBean(
    val id: String? = null,
    val title: String? = null,
    val target: Int? = null,
    val progress: Int? = null,
    val lives: Int? = null,
    val status: Int? = null,
)
