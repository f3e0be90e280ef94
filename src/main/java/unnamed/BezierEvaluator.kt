package unnamed

import android.animation.TypeEvaluator
import android.graphics.Point

/**
 * Moves along the quadratic Bezier curve from the start to the end point through the control
 * point.
 */
class BezierEvaluator(private val control: Point) : TypeEvaluator<Point> {
    override fun evaluate(fraction: Float, startValue: Point, endValue: Point): Point {
        val rest = 1 - fraction
        val x = rest * rest * startValue.x + 2 * fraction * rest * control.x + fraction * fraction * endValue.x
        val y = rest * rest * startValue.y + 2 * fraction * rest * control.y + fraction * fraction * endValue.y
        return Point(x.toInt(), y.toInt())
    }
}
