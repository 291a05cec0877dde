/*
 * Builds one page of up to six zone cells for the active timer and reports the tapped zone to the
 * host. onAttach requires the host context to implement OnZoneSelectedListener. onCreate reads the
 * used-zone list and running flag from the arguments and registers with EventBus. onViewCreated
 * adds one cell per zone from start_number onward, and onClick turns a cell's content text back
 * into a station number for the listener. A later ZoneEvent marks the matching cell inactive by
 * its position, so the arguments and Model's active timer must still describe the same page.
 */
package com.mivirel.orbitsmarthome.remote

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import app.orbit.core.events.ZoneEvent
import app.core.shared.model.Model
import smarthome.internal.app.model.util.extensions.pairOrNull
import app.core.base.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.mivirel.orbitsmarthome.OrbitApplication
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ViewRemoteZoneCellBinding
import com.mivirel.orbitsmarthome.shared.views.CellView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RemoteZoneFragment : BaseFragment(R.layout.fragment_zone_grid), View.OnClickListener {

    /**
     * Implemented by the hosting context; it receives the station number of the tapped cell.
     */
    interface OnZoneSelectedListener {

        fun onZoneSelected(zoneId: Int)
    }

    private var listener: OnZoneSelectedListener? = null
    /**
     * Station numbers from the used_zones argument; matching cells are drawn disabled unless
     * isRunning already disables them all.
     */
    private var usedZones: IntArray? = null
    /**
     * Used once: onViewCreated sets stateRestored on each cell while this is true and then resets
     * it to false, so a recreated view shows no badge.
     */
    @JvmField var showNewBadge: Boolean = false
    var isRunning = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            // A failed cast is rethrown with a message naming the context, so a host without the
            // interface fails at attach time.
            context as OnZoneSelectedListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnZoneSelectedListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets onMessageEvent receive ZoneEvent. The matching unregister call is in
        // onDestroy.
        EventBus.getDefault().register(this)
        val args = arguments
        if (args != null) {
            usedZones = args.getIntArray("used_zones")
            isRunning = args.getBoolean("is_running")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cells are built only when both the arguments and the active timer are non-null;
        // otherwise the page stays empty, though showNewBadge is still reset.
        val pair = pairOrNull(arguments, Model.getInstance().activeTimer)
        val args = pair?.first
        val timer = pair?.second
        if (args != null && timer != null) {
            val startNumber = args.getInt("start_number", 0)
            val zones = timer.zones
            // Each page shows at most six zones, beginning at start_number
            for (num in 0..5) {
                // Stops early on a short last page: with 8 zones and start_number 6, num 0 and 1
                // add indexes 6 and 7, and num 2 breaks at index 8.
                if (zones.size <= startNumber + num) {
                    break
                }
                val zone = zones[startNumber + num]
                val binding = ViewRemoteZoneCellBinding.bind(layoutInflater.inflate(R.layout.view_remote_zone_cell, null, false))
                val cell = binding.viewHolderCell
                // The station number becomes both the view id and the content text; onClick parses
                // the content text back, so it must stay a plain integer.
                cell.id = zone.station
                cell.setLabelText(getString(R.string.zone_name_and_number, zone.station, zone.name))
                cell.setContentText(zone.station.toString() + "")
                cell.setOnClickListener(this)
                cell.setContentTextSizeAsPX(resources.getDimension(R.dimen.text_cell))
                val bitmap = zone.image
                val url = zone.imageUrl
                // Image sources in order: an in-memory bitmap, then a non-empty URL loaded through
                // Glide, then the default zone icon.
                if (bitmap != null) {
                    cell.setContentBitmap(bitmap)
                } else if (url != null && url.isNotEmpty()) {
                    val target = CellBitmapTarget(cell)
                    val requestBuilder = Glide.with(this).asBitmap()
                    requestBuilder.load(zone.imageUrl)
                    requestBuilder.into(target)
                } else {
                    cell.setContentRes(R.drawable.ic_action_zone)
                }
                if (showNewBadge) {
                    cell.stateRestored = true
                }
                // A running timer disables every cell; otherwise only stations listed in usedZones
                // are disabled.
                if (this.isRunning) {
                    cell.setCellState(CellView.CellState.DISABLED)
                } else if (usedZones != null) {
                    for (usedZoneId in usedZones!!) {
                        if (zone.station == usedZoneId) {
                            cell.setCellState(CellView.CellState.DISABLED)
                        }
                    }
                }
                (view as ViewGroup).addView(binding.root)
            }
        }
        showNewBadge = false
    }

    override fun isBackBlocked(): Boolean {
        return false
    }

    override fun onClick(view: View) {
        if (view is CellView) {
            val contentText = view.getContentText()
            if (contentText != null) {
                val id = contentText.toInt()
                listener?.onZoneSelected(id)
            }
        }
    }

    @Keep
    @Subscribe
    fun onMessageEvent(ev: ZoneEvent) {
        // Events can arrive when there is no view, no arguments or no active timer; each is needed
        // to find the cell, so the handler just returns.
        val view = view ?: return
        val args = arguments ?: return
        val timer = Model.getInstance().activeTimer ?: return
        val parent = view as ViewGroup
        val startIndex = args.getInt("start_number", 0)
        val id = ev.zoneId
        val zones = timer.zones
        // Only the zones shown on this page are scanned: start_number 6 with 10 zones checks
        // indexes 6 to 9.
        val endIndex = minOf(zones.size, startIndex + 6)

        for (counter in startIndex until endIndex) {
            val zone = zones[counter]
            if (zone.station == id) {
                // The child is picked by counter % 6: with start_number 6, a match at index 8
                // updates child 2, which is the third cell added in onViewCreated.
                val chunk = parent.getChildAt(counter % 6)
                val grid = chunk as ViewGroup
                val cell = grid.getChildAt(0)
                (cell as CellView).setCellState(CellView.CellState.INACTIVE)
                break
            }
        }
    }

    /**
     * Glide target that puts the loaded bitmap into the given cell; onLoadCleared leaves the
     * cell's content as it is.
     */
    class CellBitmapTarget(private val cell: CellView) : CustomTarget<Bitmap>() {

        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            cell.setContentBitmap(bitmap)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }
}
