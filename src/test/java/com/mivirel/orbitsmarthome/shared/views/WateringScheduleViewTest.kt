/*
 * Inflates the real watering-schedule layout into a bare activity and reaches its
 * WateringScheduleView through view binding. One test sets the weekdays in code, reads each cell's
 * state, then taps a cell and checks the day array and the update callback. The other checks that
 * clearing the end date leaves null and that an unlisted interval leaves the shown one in place.
 */
package com.mivirel.orbitsmarthome.shared.views

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import app.core.model.Program
import com.mivirel.orbitsmarthome.AppTestRunner
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentHtWateringScheduleBinding
import org.joda.time.DateTime
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class WateringScheduleViewTest {

    @Test
    fun programDaysShowSelectedAndATapTogglesADayIntoTheProgram() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The view is inflated with no parent, then set as the content, so it is attached to the
        // activity's window.
        val root = activity.layoutInflater.inflate(R.layout.fragment_ht_watering_schedule, null)
        activity.setContentView(root)
        val binding = FragmentHtWateringScheduleBinding.bind(root)
        val schedule = binding.wateringSchedule
        var updates = 0
        // The callback checks the schedule type on every call and counts the calls.
        schedule.setOnWateringScheduleUpdatedListener(object : WateringScheduleView.OnWateringScheduleUpdatedListener {
            override fun onScheduleUpdated(scheduleView: WateringScheduleView, scheduleType: Program.ScheduleType) {
                assertEquals(Program.ScheduleType.WEEK_DAYS, scheduleType)
                updates++
            }
        })

        // Sunday and Wednesday
        schedule.setScheduleDays(booleanArrayOf(true, false, false, true, false, false, false))
        val cells = schedule.findViewById<LinearLayout>(R.id.program_weekdays_cells)!!
        // Index 0 of the cell row is Sunday, matching index 0 of the day array.
        val states = (0 until 7).map { (cells.getChildAt(it) as CellView).getCellState() }
        // The true entries at 0 and 3 show as ACTIVE cells and no other cell does.
        assertEquals(listOf(0, 3), states.indices.filter { states[it] == CellView.CellState.ACTIVE })

        // Layout has to happen before the tap; otherwise the cell has zero size and its centre
        // would be (0, 0).
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        // Index 5 is Friday when counted from Sunday at 0.
        val friday = cells.getChildAt(5)
        // The down and up go straight to the cell at its centre.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val now = SystemClock.uptimeMillis()
            val event = MotionEvent.obtain(now, now, action, friday.width / 2f, friday.height / 2f, 0)
            friday.dispatchTouchEvent(event)
            event.recycle()
        }

        // Only index 5 changed; Sunday and Wednesday stay set.
        assertArrayEquals(booleanArrayOf(true, false, false, true, false, true, false), schedule.getScheduleDays())
        // The count is 1, so setScheduleDays made no callback even though the listener was already
        // set, and the tap made exactly one.
        assertEquals(1, updates)
    }

    @Test
    fun aClearedEndDateIsNeverAndAnIntervalNotListedKeepsTheOneShown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = activity.layoutInflater.inflate(R.layout.fragment_ht_watering_schedule, null)
        activity.setContentView(root)
        val schedule = FragmentHtWateringScheduleBinding.bind(root).wateringSchedule
        schedule.endDate = DateTime.now().plusMonths(2)
        // The clear button is clicked in code, with no touch.
        schedule.findViewById<View>(R.id.end_date_x)!!.performClick()
        assertNull(schedule.endDate)

        schedule.selectInterval(10, false)
        schedule.selectInterval(11, false)
        // 10 is still the interval after the call with 11.
        assertEquals(10, schedule.interval)
    }
}
