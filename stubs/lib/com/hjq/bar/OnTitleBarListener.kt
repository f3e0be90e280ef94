// Stand-in for TitleBar's OnTitleBarListener (com.hjq.bar, not served): taps on the bar's three parts.
package com.hjq.bar

interface OnTitleBarListener {
    fun onLeftClick(titleBar: TitleBar) {}

    fun onTitleClick(titleBar: TitleBar) {}

    fun onRightClick(titleBar: TitleBar) {}
}
