package com.mivirel.orbitsmarthome.arcontour

import android.app.Activity
import android.os.Looper
import com.mivirel.orbitsmarthome.AppTestRunner
import com.mivirel.orbitsmarthome.arcontour.ReactHost.Companion.jsArray
import com.mivirel.orbitsmarthome.arcontour.ReactHost.Companion.jsMap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The AR contour module hosted: a React Native host loads ArContourPackage in an activity and
 * calls the module and the view as the JS bridge would, and this prints what they did. The view's
 * GL thread gets no surface under Robolectric, so its frames are drawn here, as that thread would.
 * Run it with: mvn -q test -Dtest=ArContourExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppTestRunner::class)
@Config(shadows = [GlDrawLog::class])
class ArContourExample {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val host = ReactHost(activity)
        host.resume()
        val module = host.module
        println("checkAvailability: ${ReactHost.settle(module::checkAvailability)}")

        val view = host.createView()
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        println("${host.viewManager.name} created, ${view.width} x ${view.height} px, active: ${ArContourView.active === view}")
        view.onSurfaceCreated(null, null)
        view.onSurfaceChanged(null, view.width, view.height)

        drawFrame(view, "first frame, before any shape or tap")

        val density = view.resources.displayMetrics.density
        module.tapAt(view.width / 2.0 / density, view.height * 0.75 / density)
        drawFrame(view, "frame after tapAt (middle, a quarter up from the bottom), before any shape")

        // A closed square of 2 m around the origin 3 m ahead, on the ground.
        module.setShape(jsArray(-1.0, 0.0, -2.0, 1.0, 0.0, -2.0, 1.0, 0.0, -4.0, -1.0, 0.0, -4.0), jsArray(0.0, 0.0, -3.0), true)
        module.setColors(jsArray(0.2, 0.6, 1.0, 0.35, 1.0, 1.0, 1.0, 0.9, 1.0, 0.5, 0.0, 1.0, 0.0, 1.0, 0.4, 1.0))
        module.setStyle(jsMap("ribbonHalfWidthM" to 0.05, "minRingSteps" to 24, "maxRingSteps" to 32))
        println("setShape, setColors, setStyle: store has ${ArShapeStore.points!!.size / 3} points (closed: ${ArShapeStore.closed})," +
            " origin ${ArShapeStore.origin!!.toList()}, ribbon half width ${ArShapeStore.ribbonHalfWidth} m")
        drawFrame(view, "frame with the shape, anchored at its origin")

        host.dropView(view)
        println("view dropped: store points ${ArShapeStore.points}, origin ${ArShapeStore.origin}, active ${ArContourView.active}")
    }

    private fun drawFrame(view: ArContourView, title: String) {
        GlDrawLog.draws.clear()
        view.onDrawFrame(null)
        println("$title, the view drew:")
        GlDrawLog.draws.forEach { println("  $it") }
    }
}
