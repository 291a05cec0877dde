package com.mivirel.orbitsmarthome.calendar.daySlot

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The calendar's pager of days (fragment_calendar).
 */
class CalendarDayViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
