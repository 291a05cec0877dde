package common.app.core

import com.mivirel.orbitsmarthome.R

/**
 * The custom views' attribute arrays (res/values/attrs.xml) under the names the views read them by.
 */
object StyleableAttrs {
    @JvmField val CellView: IntArray = R.styleable.CellViewContent
    @JvmField val CupView: IntArray = R.styleable.CupView
    @JvmField val CALENDAR_DAY_SLOT_VIEW: IntArray = R.styleable.CalendarDaySlotView
    @JvmField val TimeSelectorView: IntArray = R.styleable.TimeSelectorView
    @JvmField val dropdownView: IntArray = R.styleable.DropdownView
    @JvmField val imageToggleButton: IntArray = R.styleable.ImageToggleButton
    @JvmField val deviceZonesCard: IntArray = R.styleable.DeviceZonesCard
}
