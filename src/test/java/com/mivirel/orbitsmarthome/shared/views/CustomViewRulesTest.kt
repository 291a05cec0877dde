/*
 * Drives several custom views on one shared activity and checks the values they report for each
 * hit. Each test builds a view, sizes it with layOut and only then sends synthetic touches through
 * touch or tap. The touch coordinates are picked against the size given to layOut, so the two must
 * change together. Where a view exposes no getter, the test reads a private field by reflection.
 */
package com.mivirel.orbitsmarthome.shared.views

import android.app.Activity
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.mivirel.orbitsmarthome.AppTestRunner
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.zones.detail.smart.cup.CupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rules of the custom views that the screens' jobs rest on. */
@RunWith(AppTestRunner::class)
class CustomViewRulesTest {
    /**
     * JUnit makes a new instance of this class for each test, so each test gets a fresh activity.
     * setup() takes it through create, start and resume.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * EXACTLY specs force the view to be exactly width by height, and the layout sits at the
     * origin. Touch coordinates are then the view's own pixel coordinates. The 2-second idle runs
     * any work the view has posted on the main looper before the test asserts.
     */
    private fun layOut(view: View, width: Int, height: Int) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * Down time and event time are both now, and the meta state is 0. The event comes from a pool
     * and is recycled straight after dispatch, so the view gets it for the call only.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /**
     * The down and up land on the same point with no move between them, so the view sees a tap in
     * place.
     */
    private fun tap(view: View, x: Float, y: Float) {
        touch(view, MotionEvent.ACTION_DOWN, x, y)
        touch(view, MotionEvent.ACTION_UP, x, y)
    }

    @Test
    fun circleSelectorPicksTheValueUnderTheFingerOnTheRing() {
        val selector = CircleSelectorView(activity)
        selector.updateRange(0f, 60f, 60f, 0f)
        // On 200 by 200 the centre is (100, 100).
        layOut(selector, 200, 200)
        var reported = -1f
        selector.setOnValueChangedListener(object : CircleSelectorView.ValueChangedListener {
            override fun onValueChanged(view: CircleSelectorView, oldValue: Float, newValue: Float) {
                reported = newValue
            }
        })
        // A quarter turn clockwise from the top is a quarter of the range.
        tap(selector, 190f, 100f)
        // (190, 100) is 90 px right of the centre on its level line, a quarter turn clockwise from
        // the top. A quarter of the 0 to 60 range is 15, and the listener got that same value.
        assertEquals(15f, selector.value, 0.01f)
        assertEquals(15f, reported, 0.01f)
        // Half a turn.
        tap(selector, 100f, 190f)
        // (100, 190) is straight below the centre, half a turn, so the value is 30.
        assertEquals(30f, selector.value, 0.01f)
        // The hole in the middle picks nothing.
        tap(selector, 100f, 120f)
        // (100, 120) is only 20 px from the centre, so the value keeps its earlier 30.
        assertEquals(30f, selector.value, 0.01f)
    }

    @Test
    fun timeSelectorTakesTheMinutesPickedOnTheCircle() {
        val selector = TimeSelectorView(activity, null)
        layOut(selector, 400, 400)
        // This is the reading before any pick.
        assertEquals(600.0, selector.time, 0.0)
        // The tap goes to the first child, the circle itself, not to the outer view.
        val circle = selector.getChildAt(0)
        // Minutes are selected first: a quarter turn is 15 minutes.
        tap(circle, 375f, 200f)
        // On 400 by 400 the centre is (200, 200), and (375, 200) is a quarter turn from the top.
        // The reading moves from 600 to 900.
        assertEquals(900.0, selector.time, 0.0)
    }

    @Test
    fun batteryTurnsToTheWarningAndLowColoursBelowTheirLevels() {
        val battery = BatteryView(activity, null)
        fun fillColor(percent: Int): Int {
            battery.setBatteryPercent(percent)
            // The name passed to getDeclaredField must match the private paint field in
            // BatteryView.
            val field = BatteryView::class.java.getDeclaredField("fillPaint").apply { isAccessible = true }
            return (field.get(battery) as Paint).color
        }
        val normal = activity.getColor(R.color.battery_green)
        val warning = activity.getColor(R.color.yellow_body_background)
        val low = activity.getColor(R.color.red_body_background)
        // If the two colours were equal, the checks below could not tell the bands apart.
        assertNotEquals(warning, low)
        // The bounds checked here are 21 for normal, 20 and 11 for warning, and 10 and 0 for low.
        assertEquals(normal, fillColor(21))
        assertEquals(warning, fillColor(20))
        assertEquals(warning, fillColor(11))
        assertEquals(low, fillColor(10))
        assertEquals(low, fillColor(0))
    }

    @Test
    fun cupGivesTheVolumePouredAndClampsIt() {
        // The view is built with touchEnabled set to true, as the touch check at the end of this
        // test needs it.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.touchEnabled, "true").build()
        val cup = CupView(activity, attrs)
        layOut(cup, 200, 300)
        for (volume in listOf(5f, 50f, 100f, 150f, 195f)) {
            // Each volume turned into a y and back lands within 0.5 of where it started.
            assertEquals(volume, cup.volumeForY(cup.yForVolume(volume)), 0.5f)
        }
        // A larger volume sits higher up, at a smaller y, since y grows downward.
        assertEquals(true, cup.yForVolume(150f) < cup.yForVolume(50f))

        val reported = mutableListOf<Int>()
        cup.setOnVolumeChangedListener(object : CupView.OnVolumeChangedListener {
            override fun onVolumeChanged(newVolume: Int) {
                reported += newVolume
            }
        })
        cup.setWaterVolume(120.2f)
        cup.setWaterVolume(120.8f)
        cup.setWaterVolume(250f)
        cup.setWaterVolume(-3f)
        // 120.8 added no entry after 120.2. 250 was reported as 200, and -3 was reported as 0.
        assertEquals(listOf(120, 200, 0), reported)

        // A touch inside the cup pours up to the level touched.
        touch(cup, MotionEvent.ACTION_DOWN, 100f, cup.yForVolume(75f))
        // A down at the y that matches 75 sets the volume to 75, within 1.
        assertEquals(75f, cup.getWaterVolume().toFloat(), 1f)
    }

    @Test
    fun stepperStepsBackOnTheLeftAndForwardOnTheRight() {
        val stepper = OrbitStepperView(activity, null)
        // A view that is not clickable does not fire its click listener from touches, so the
        // counts below need this.
        stepper.isClickable = true
        // At 200 wide, the halves meet at x = 100.
        layOut(stepper, 200, 100)
        var clicks = 0
        stepper.setOnClickListener { clicks++ }
        tap(stepper, 150f, 50f)
        assertEquals(1, stepper.selectedIndex)
        tap(stepper, 50f, 50f)
        assertEquals(0, stepper.selectedIndex)
        assertEquals(2, clicks)
        // A finger that slides off its half before lifting steps nowhere.
        touch(stepper, MotionEvent.ACTION_DOWN, 150f, 50f)
        touch(stepper, MotionEvent.ACTION_MOVE, 50f, 50f)
        touch(stepper, MotionEvent.ACTION_UP, 50f, 50f)
        // A down on the right and an up on the left leave the index and the click count as they
        // were.
        assertEquals(0, stepper.selectedIndex)
        assertEquals(2, clicks)
    }
}
