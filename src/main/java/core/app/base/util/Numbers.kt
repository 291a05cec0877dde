package core.app.base.util

import android.content.res.Resources
import app.core.common.util.DimensionUtils

fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

/** A value in the given TypedValue unit (1 = dp, 2 = sp) in pixels. */
fun Resources.applyDimension(value: Float, unit: Int): Float = DimensionUtils.toPixels(this, value, unit)
