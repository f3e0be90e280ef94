/*
 * Converts dp to pixels by screen density, rounding half up: 10dp at density 2.75 gives 28.
 */
package unnamed

import me.hgj.jetpackmvvm.base.Ktx

/**
 * dp转px
 */
fun Float.dpToPx(): Int {
    val scale = Ktx.app.resources.displayMetrics.density
    return (this * scale + 0.5f).toInt()
}
