/*
 * Checks the AR contour package through a ReactHost built on a fresh activity. Shape and colour
 * values sent to the module land in the shared ArShapeStore. Dropping the view through the view
 * manager clears those values and the active view. An install request resolves after the host has
 * resumed with the activity, and is rejected when the host has not resumed. Each install test
 * first sets the availability on the ArCoreApk singleton.
 */
package com.mivirel.orbitsmarthome.arcontour

import android.app.Activity
import com.google.ar.core.ArCoreApk
import com.mivirel.orbitsmarthome.AppTestRunner
import com.mivirel.orbitsmarthome.arcontour.ReactHost.Companion.jsArray
import com.mivirel.orbitsmarthome.arcontour.ReactHost.Companion.settle
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The AR contour module and view as a React Native host loads them (ReactHost). */
@RunWith(AppTestRunner::class)
class ArContourTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own activity and host, and
     * the host stays unresumed until a test calls resume.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val host = ReactHost(activity)

    @Test
    fun aShapeSetThroughTheModuleStaysUntilItsViewIsDropped() {
        val view = host.createView()
        // The nine values are three x, y, z points, and the origin is one more point. The store
        // keeps them as floats, so the checks below compare float arrays with a delta of 0.
        host.module.setShape(jsArray(1.0, 0.0, -2.0, 2.0, 0.0, -3.0, 0.0, 0.0, -4.0), jsArray(1.0, 0.0, -3.0), true)
        // Four values make one rgba colour. The double 0.1 narrows to the same float as 0.1f, so
        // the exact comparison below holds.
        host.module.setColors(jsArray(0.1, 0.2, 0.3, 0.4))
        assertArrayEquals(floatArrayOf(1f, 0f, -2f, 2f, 0f, -3f, 0f, 0f, -4f), ArShapeStore.points, 0f)
        assertArrayEquals(floatArrayOf(1f, 0f, -3f), ArShapeStore.origin, 0f)
        assertTrue(ArShapeStore.closed)
        assertArrayEquals(floatArrayOf(0.1f, 0.2f, 0.3f, 0.4f), ArShapeStore.colors, 0f)

        // Dropping the view empties the store's points and origin and clears ArContourView.active.
        host.dropView(view)
        assertNull(ArShapeStore.points)
        assertNull(ArShapeStore.origin)
        assertNull(ArContourView.active)
    }

    @Test
    fun availabilityIsThePhonesAndAnInstallIsRequestedFromTheActivity() {
        // Availability is read from the ArCoreApk singleton, so the module reports whatever is set
        // here.
        ArCoreApk.getInstance().availability = ArCoreApk.Availability.SUPPORTED_NOT_INSTALLED
        // Resuming gives the context its current activity. The install request below needs that
        // activity; the next test leaves this call out and gets a rejection.
        host.resume()
        assertEquals("resolve SUPPORTED_NOT_INSTALLED", settle(host.module::checkAvailability))
        assertEquals("resolve INSTALL_REQUESTED", settle(host.module::requestInstall))
    }

    @Test
    fun anInstallWithoutAnActivityIsRejected() {
        ArCoreApk.getInstance().availability = ArCoreApk.Availability.SUPPORTED_NOT_INSTALLED
        // Without a resume the context has no current activity, so the promise is rejected with
        // the code no_activity.
        assertEquals("reject no_activity", settle(host.module::requestInstall))
        // The refused request leaves the availability as it was set.
        assertEquals(ArCoreApk.Availability.SUPPORTED_NOT_INSTALLED, ArCoreApk.getInstance().availability)
    }
}
