// Stand-in for MagicIndicator's PositionData (net.lucode.hackware.magicindicator, not served): the
// horizontal bounds of one title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model

class PositionData {
    var mLeft = 0
    var mTop = 0
    var mRight = 0
    var mBottom = 0

    fun width() = mRight - mLeft

    fun horizontalCenter() = mLeft + width() / 2
}
