/*
 * Reads a colour resource as a colour value through ColorResolver.
 */
package core.app.base.ui

import android.content.Context
import com.mivirel.orbitsmarthome.model.ColorResolver

fun Context.resolveColor(colorRes: Int): Int = ColorResolver.resolveColor(this, colorRes)
