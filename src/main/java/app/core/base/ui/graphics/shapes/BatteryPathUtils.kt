package app.core.base.ui.graphics.shapes

import android.graphics.Path
import android.graphics.RectF

/**
 * Shape and tuple helpers of the custom views.
 */
object BatteryPathUtils {
    /** Replaces the path with a rectangle, rounded by cornerRadius. */
    @JvmStatic
    fun buildPath(path: Path, left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Float) {
        path.reset()
        path.addRoundRect(RectF(left, top, right, bottom), cornerRadius, cornerRadius, Path.Direction.CW)
    }

    @JvmStatic
    fun <A, B> pairOf(first: A, second: B): Pair<A, B> = Pair(first, second)

    @JvmStatic
    fun <A, B, C> tripleOf(pair: Pair<A, B>, third: C): Triple<A, B, C> = Triple(pair.first, pair.second, third)
}
