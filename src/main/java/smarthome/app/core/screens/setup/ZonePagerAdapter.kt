/*
 * Builds the station-choice pages of the zone setup: each page is a vertical stack of rows of
 * three station cells, six cells a page, and a tap on a cell toggles that station in and out of
 * zoneIdList. Pages read zoneIdList when built and toggle writes it, so a page rebuilt after being
 * destroyed shows the current choice.
 */
package smarthome.app.core.screens.setup

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ViewOnboardingZoneSetupCellBinding
import com.mivirel.orbitsmarthome.model.ColorResolver
import com.mivirel.orbitsmarthome.shared.views.CellView
import kotlin.math.max

/**
 * The stations of the active timer in pages of cells: a person taps the stations that have a
 * valve wired to them. [zoneIdList] holds the chosen station numbers in order; the listener hears
 * when it becomes empty or not.
 */
class ZonePagerAdapter @JvmOverloads constructor(
    private val listener: Listener,
    zoneIds: List<Int> = emptyList()
) : PagerAdapter() {
    interface Listener {
        /**
         * Gets true when no station is chosen and false otherwise, after each tap.
         */
        fun setNextEnabled(empty: Boolean)
    }

    /** The chosen stations, in order. */
    val zoneIdList = ArrayList(zoneIds.distinct().sorted())

    /**
     * The larger of the timer's station count and the highest chosen station, so chosen stations
     * beyond the timer's count still get a cell; 0 falls back to DEFAULT_STATIONS. Example: 4
     * stations and chosen [2, 8] give 8.
     */
    private val stationCount = max(Model.getInstance().activeTimer?.stationCount ?: 0, zoneIdList.maxOrNull() ?: 0)
        .takeIf { it > 0 } ?: DEFAULT_STATIONS

    /**
     * Pages, rounded up: 8 stations give (8 + 5) / 6 = 2.
     */
    override fun getCount() = (stationCount + CELLS_PER_PAGE - 1) / CELLS_PER_PAGE

    /**
     * Each page's view is the object instantiateItem returns.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val page = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Stations are numbered from 1: page 1 of 8 stations covers 7..8.
        val first = position * CELLS_PER_PAGE + 1
        val last = minOf(first + CELLS_PER_PAGE - 1, stationCount)
        var row: LinearLayout? = null
        for (station in first..last) {
            // A new row starts at every third cell counted from the page's first station.
            if ((station - first) % CELLS_PER_ROW == 0) {
                row = LinearLayout(context).apply { gravity = Gravity.CENTER_HORIZONTAL }
                page.addView(row)
            }
            val cell = ViewOnboardingZoneSetupCellBinding.inflate(LayoutInflater.from(context)).root
            cell.setContentText(station.toString())
            cell.setLabelText(context.getString(R.string.onboarding_zone_station, station))
            cell.setContentColor(ColorResolver.getColor(context, R.color.green_button_background))
            cell.setContentBackgroundColor(ColorResolver.getColor(context, R.color.white))
            cell.setActiveContentColor(ColorResolver.getColor(context, R.color.white))
            cell.setActiveBackgroundColor(ColorResolver.getColor(context, R.color.green_button_background))
            cell.setBorderColor(ColorResolver.getColor(context, R.color.green_button_background))
            // The cell's state comes from zoneIdList at build time.
            cell.setCellState(if (station in zoneIdList) CellView.CellState.ACTIVE else CellView.CellState.INACTIVE)
            cell.setOnClickListener { toggle(cell, station) }
            // Zero width with weight 1 splits the row equally among its cells.
            row?.addView(cell, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    private fun toggle(cell: CellView, station: Int) {
        // remove with an Int element removes that station, not an index; re-sorting after add
        // keeps zoneIdList ascending.
        if (zoneIdList.remove(station)) {
            cell.setCellState(CellView.CellState.INACTIVE)
        } else {
            zoneIdList.add(station)
            zoneIdList.sort()
            cell.setCellState(CellView.CellState.ACTIVE)
        }
        listener.setNextEnabled(zoneIdList.isEmpty())
    }

    companion object {
        private const val CELLS_PER_ROW = 3
        private const val CELLS_PER_PAGE = 6
        /** Stations shown when the timer does not say how many it has. */
        private const val DEFAULT_STATIONS = 6
    }
}
