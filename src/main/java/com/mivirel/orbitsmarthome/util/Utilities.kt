package com.mivirel.orbitsmarthome.util

import android.content.Context
import android.content.res.Resources
import app.core.common.util.DimensionUtils

/** Units of the watering progress view. */
object Utilities {
    /** A value in a TypedValue unit (1 = dp, 2 = sp) in pixels. */
    @JvmStatic
    fun contextToPixels(context: Context, value: Float, unit: Int): Float = DimensionUtils.toPixels(context, value, unit)

    @JvmStatic
    fun resourcesToPixels(resources: Resources, value: Float, unit: Int): Float = DimensionUtils.toPixels(resources, value, unit)

    /** Whether flow and volume are shown in gallons. */
    @JvmStatic
    fun usesImperialUnits(): Boolean = DimensionUtils.usesGallons()

    /** A flow (gallons per minute) or volume (gallons) in the shown unit. */
    @JvmStatic
    fun toDisplayValue(gallons: Double): Double = DimensionUtils.toDisplayVolume(gallons)
}
