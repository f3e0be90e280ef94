/*
 * Mutable holder for one battery style choice and its selected state.
 */
package com.garrilix.common.model.walk

data class BatteryStyleModel(
    var picRes: Int = 0,
    var color: String = "",
    var colorName: String = "",
    var isSelect: Boolean = false,
)
