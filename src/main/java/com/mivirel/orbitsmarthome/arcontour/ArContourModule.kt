package com.mivirel.orbitsmarthome.arcontour

import android.app.Activity
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.google.ar.core.ArCoreApk

/**
 * Native module for the AR contour overlay. JS pushes the contours; the AR view
 * draws them. ArShapeStore holds the shared state.
 */
class ArContourModule(private val ctx: ReactApplicationContext) : ReactContextBaseJavaModule(ctx) {

  override fun getName() = "ArContourModule"

  @ReactMethod fun addListener(eventName: String?) { /* no-op: keeps NativeEventEmitter happy */ }
  @ReactMethod fun removeListeners(count: Int?) { /* no-op */ }

  /** Resolves with the name of the ARCore availability state. */
  @ReactMethod
  fun checkAvailability(promise: Promise) {
    try {
      // The name may be a transient UNKNOWN_* state while ARCore is still checking, so JS may need
      // to ask again.
      promise.resolve(ArCoreApk.getInstance().checkAvailability(ctx).name)
    } catch (e: Exception) {
      promise.reject("ar_check_error", e)
    }
  }

  /** Tap to plant the pre-anchor origin at this screen point. */
  @ReactMethod
  fun tapAt(x: Double, y: Double) {
    // When no view is active, the tap is silently dropped.
    ArContourView.active?.tapAtDp(x.toFloat(), y.toFloat())
  }

  /** Session elevation band (min,max) for AR contour banding. */
  @ReactMethod
  fun setBand(minM: Double, maxM: Double) {
    ArShapeStore.setBand(minM.toFloat(), maxM.toFloat())
  }

  /** Fill colours for the contours; null clears them. */
  @ReactMethod
  fun setColors(colors: ReadableArray?) {
    ArShapeStore.colors = colors?.let { a -> FloatArray(a.size()) { i -> a.getDouble(i).toFloat() } }
  }

  /**
   * Missing keys read as 0 rather than failing, so a partial style map still applies.
   */
  private fun ReadableMap.f(key: String): Float = if (hasKey(key)) getDouble(key).toFloat() else 0f
  private fun ReadableMap.i(key: String): Int = if (hasKey(key)) getInt(key) else 0

  /** Tunable render style; missing keys default to 0. */
  @ReactMethod
  fun setStyle(style: ReadableMap?) {
    // A null style leaves the previous style in place, whereas a null shape clears the store.
    if (style == null) return
    ArShapeStore.setStyle(
      style.f("ribbonHalfWidthM"), style.f("maxRingWidthFactor"),
      style.f("originRadiusM"), style.f("preAnchorDiscScale"),
      style.i("minRingSteps"), style.i("maxRingSteps"),
      style.i("preAnchorDiscSteps"), style.f("rangeRingAlpha"),
    )
  }

  /**
   * Push the whole snapshot:
   * points = [x0,y0,z0, x1,y1,z1, …], origin = [ox,oy,oz], closed.
   * Null points or origin, or any read failure, clears the store.
   */
  @ReactMethod
  fun setShape(points: ReadableArray?, origin: ReadableArray?, closed: Boolean) {
    try {
      if (points == null || origin == null) {
        ArShapeStore.clear()
        return
      }
      // Both arrays are fully converted before the store is touched, so a failed read never leaves
      // a half-written snapshot. Lengths are not checked here.
      val pts = FloatArray(points.size()) { points.getDouble(it).toFloat() }
      val org = FloatArray(origin.size()) { origin.getDouble(it).toFloat() }
      ArShapeStore.set(pts, org, closed)
    } catch (e: Exception) {
      ArShapeStore.clear()
    }
  }

  /** Requests an ARCore install/update; resolves with the install status name. */
  @ReactMethod
  fun requestInstall(promise: Promise) {
    // Installing needs a foreground Activity, not the application context.
    val activity = currentActivity
    if (activity == null) {
      promise.reject("no_activity", "no current activity")
      return
    }
    try {
      // With the user-requested flag set, ARCore may show its install prompt; INSTALL_REQUESTED
      // means the request should be repeated after the activity resumes.
      val install = ArCoreApk.getInstance().requestInstall(activity, true)
      promise.resolve(install.name)
    } catch (e: Exception) {
      promise.reject("ar_install_error", e)
    }
  }
}
