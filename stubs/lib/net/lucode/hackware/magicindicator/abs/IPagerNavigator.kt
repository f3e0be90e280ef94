// Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator, not served).
package net.lucode.hackware.magicindicator.abs

interface IPagerNavigator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)

    fun onAttachToMagicIndicator()

    fun onDetachFromMagicIndicator()

    /** Rebuilds the titles after the adapter's data changed. */
    fun notifyDataSetChanged()
}
