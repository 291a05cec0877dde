/*
 * Runs a manual watering remote with two views: a pager of zone cells and a lineup list of zone
 * runs with durations. The starting lineup comes from the model's current watering status, or from
 * a program when the arguments hold "program index". EventBus events and toolbar buttons lead to
 * startZone, which hands a run to the duration picker, and to addZoneToLineup, which adds the run
 * or updates it. Play passes the lineup to the model and shows a dialog for 15 seconds. If a
 * manual-mode status change arrives first, onDeviceStatusChanged takes the dialog down and
 * rebuilds the lineup; otherwise the start is reported as failed. Save sends the lineup's stations
 * and durations to a program screen in HomeActivity.
 */
package com.mivirel.orbitsmarthome.remote

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import shared.app.core.model.FragmentFactory
import app.core.shared.model.Model
import app.core.model.Program
import com.mivirel.orbitsmarthome.model.ZoneRun
import com.mivirel.orbitsmarthome.shared.viewBinding as lazyFragmentViewBindingDelegate
import smarthome.internal.app.model.util.extensions.pairOrNull
import app.common.shared.data.status.DeviceStatusListener
import app.common.shared.data.status.FragmentRegistry
import com.mivirel.orbitsmarthome.remote.RemoteProgramPickerDialog as ProgramPickerDialog
import app.common.shared.remote.RemoteZoneLineupAdapter
import app.common.shared.remote.RemoteZonePagerAdapter
import app.common.shared.remote.ZoneRemovedEvent
import app.common.shared.remote.ZoneRunEvent
import app.core.base.BaseProgramFragment as ProgramStateFragment
import app.core.base.BaseFragment
import app.core.shared.util.dialog.AlertDialogBuilder
import app.common.shared.ui.dialog.duration.OnShowDurationPickerListener
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentRemoteBinding
import com.mivirel.orbitsmarthome.home.HomeActivity
import com.mivirel.orbitsmarthome.model.DeviceUtils2
import com.mivirel.orbitsmarthome.program.ProgramFragment
import com.mivirel.orbitsmarthome.program.ProgramTabsFragment
import com.mivirel.orbitsmarthome.shared.views.CellView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference

/**
 * FragmentRegistry reaches the fragment through DeviceStatusListener, and the toolbar's programs
 * menu item reaches it through OnMenuItemClickListener.
 */
class RemoteFragment : BaseFragment(R.layout.fragment_remote), DeviceStatusListener, Toolbar.OnMenuItemClickListener {

    /**
     * Set in onAttach and cleared in onDetach. startZone calls it with a safe call, so no picker
     * opens while it is null.
     */
    var durationPickerListener: OnShowDurationPickerListener? = null
    /**
     * Holds the activity cast to the interface. It is null when onAttach runs with no activity.
     */
    var saveProgramListener: OnSaveToProgramClickedListener? = null
    /**
     * Binding is usable only while the view exists. This is why the class checks view != null
     * before setPlayingState and in the status callback.
     */
    val bindingDelegate = lazyFragmentViewBindingDelegate(FragmentRemoteBinding::bind)
    val binding: FragmentRemoteBinding by bindingDelegate
    /**
     * Non-null only from showStartingDialog until its delayed runnable or onDeviceStatusChanged
     * clears it. Whichever of the two clears it first decides whether the start counts as
     * succeeded or failed.
     */
    var startingDialog: WeakReference<AlertDialogBuilder>? = null
    /** The run last handed to the duration picker, which sets its time. */
    private var pickedRun: ZoneRun? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        durationPickerListener = try {
            // The parent fragment opens the picker, or the activity when the remote has no
            // parent. A host of another type throws with this message.
            (parentFragment ?: activity) as OnShowDurationPickerListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnShowDurationPickerListener")
        }

        // Unlike the picker listener, this is always taken from the activity, even when the remote
        // has a parent fragment.
        saveProgramListener = try {
            activity as OnSaveToProgramClickedListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnSaveToProgramClickedListener")
        }
    }

    /**
     * Ends event and status delivery so that no handler touches adapters or binding after the view
     * is gone. Both registrations happen only in onViewCreated, and only when an active timer
     * exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        FragmentRegistry.unregisterFragment(this)
    }

    /**
     * Only the picker listener is cleared here, so saveProgramListener keeps the activity until
     * the next onAttach.
     */
    override fun onDetach() {
        super.onDetach()
        durationPickerListener = null
    }

    /**
     * Called for the all-zones run (station -1). Each zone of the active timer gets a new run with
     * the same duration, and each one goes through addZoneToLineup's duplicate check, so listed
     * zones have their duration replaced. For example, duration 10.0 with three zones gives three
     * runs of 10.0. With no active timer nothing changes, not even the pager.
     */
    fun applyDurationToZones(duration: Double) {
        Model.getInstance().activeTimer?.let { timer ->
            timer.zones.forEach { zone ->
                addZoneToLineup(ZoneRun(zone, duration))
            }
            // The pager is marked as playing, but the play button is not changed here.
            pagerAdapter.setPlaying(true)
            pagerAdapter.notifyDataSetChanged()
        }
    }

    fun clearLineup(adapter: RemoteZoneLineupAdapter) {
        // The size is read before the clear because the range notification needs the old count.
        val listSize = adapter.zones.size
        adapter.zones.clear()
        adapter.notifyItemRangeRemoved(0, listSize)
        pagerAdapter.setPlaying(false)
        pagerAdapter.notifyDataSetChanged()
        // clearLineup does not tell the model to stop watering; only the STOP button does that.
        if (view != null) {
            setPlayingState(false)
        }
    }

    /**
     * Checks only that the key exists, so a key stored with a null value still counts as a program
     * remote.
     */
    fun hasProgramIndex(): Boolean {
        return arguments?.containsKey("program index") ?: false
    }

    /**
     * Example: runs for stations 1, 2 and 3 with current station 2 give copies for 2 and 3. If the
     * current station is not in the list, the result is an empty list, not null. When
     * currentStation is missing, all runs are copied.
     */
    fun getZonesFromModel(): List<ZoneRun>? {
        // Copies of the zones of the running manual program, starting at the current
        // station, with their durations scaled by the program's percentage.

        val timer = Model.getInstance().activeTimer
        // Returns null whenever the model does not report the active timer as watering, even if
        // manual runs are stored.
        if (!Model.getInstance().isWatering(timer)) {
            return null
        }
        val manualProgram = timer?.wateringStatus?.program
        var zones = manualProgram?.getZoneRuns()
        // The model's manual runs are used when there is no program, or when the program gives no
        // run list.
        val usesManualRuns = manualProgram == null || zones == null
        if (usesManualRuns) {
            zones = Model.getInstance().getManualZoneRuns()
        }

        var removedZones: ArrayList<ZoneRun>? = null
        if (zones != null) {
            val stationNumber = timer?.wateringStatus?.currentStation ?: -1
            // Manual runs keep their durations. Program runs are scaled by the percentage: at 50,
            // a 20.0 run becomes 10.0.
            val weight = if (usesManualRuns || manualProgram == null) 1.0f else manualProgram.percentage.toFloat() / 100
            removedZones = ArrayList(zones.size)
            // Copying starts at the first run whose station matches the current station and then
            // includes every later run.
            var cont = stationNumber == -1
            for (zoneRun in zones) {
                if (zoneRun.zone?.station == stationNumber) {
                    cont = true
                }
                if (cont) {
                    // Each result is a duplicate, so scaling the duration never changes the
                    // model's own run objects.
                    val newRun = zoneRun.duplicate(true)
                    newRun.duration = zoneRun.duration*weight
                    removedZones.add(newRun)
                }
            }
        }
        return removedZones
    }

    /**
     * This cast runs on every access. It fails if onViewCreated found no active timer and never
     * set the adapter.
     */
    val lineupAdapter: RemoteZoneLineupAdapter
        get() {
            return binding.remoteLineupRecycler.adapter as RemoteZoneLineupAdapter
        }

    /**
     * Like lineupAdapter, this needs the adapter that onViewCreated creates only when a timer
     * exists.
     */
    val pagerAdapter: RemoteZonePagerAdapter
        get() {
            return binding.remoteViewpager.adapter as RemoteZonePagerAdapter
        }

    /**
     * When there is no active timer, nothing else is set up: no adapters, no button listeners and
     * no event registration.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A program remote shows the set-zones title with a play logo. A manual remote shows the
        // manual title with a clear navigation icon.
        val isProgramSchedule = hasProgramIndex()
        if (isProgramSchedule) {
            setToolbarTitle(binding.remoteToolbar.root, R.string.title_set_zones)
            binding.remoteToolbar.root.setLogo(R.drawable.ic_play_arrow)
        } else {
            setToolbarTitle(binding.remoteToolbar.root, R.string.calendar_manual_program)
            binding.remoteToolbar.root.setNavigationIcon(R.drawable.ic_clear)
        }

        val model = Model.getInstance()
        val timer = model.activeTimer
        if (timer != null) {
            if (!isProgramSchedule) {
                // The programs menu is inflated once, on a manual remote, and only if some program
                // slot of the timer holds a program.
                for (i in 0 until timer.getProgramSlotCount()) {
                    if (timer.getProgram(i) != null) {
                        binding.remoteToolbar.root.inflateMenu(R.menu.menu_remote)
                        break
                    }
                }
            }

            binding.remoteToolbar.root.setOnMenuItemClickListener(this)

            // On a manual remote the override is disabled while the timer waters with
            // currentStation at zero or below. The same flag later puts the play button into the
            // stop state.
            val isOverrideDisabled = !isProgramSchedule && model.isWatering(timer) && timer.wateringStatus.currentStation <= 0

            // The pager gets only the station numbers of programZones. Runs without a zone are
            // left out of that array.
            val pagerAdapter = RemoteZonePagerAdapter(
                    childFragmentManager,
                    programZones?.mapNotNull { zoneRun ->
                        zoneRun.zone?.station
                    }?.toIntArray(),
                    isOverrideDisabled
            )
            binding.remoteViewpager.adapter = pagerAdapter
            binding.remoteViewpager.currentItem = 0

            binding.remoteCircleIndicator.setViewPager(binding.remoteViewpager)

            binding.remoteLineupRecycler.layoutManager = LinearLayoutManager(activity)

            // programZones is read a second time, so the lineup gets its own fresh copies,
            // separate from the ones used for the pager's stations.
            val zones = programZones

            // The second argument is true only for a manual remote.
            binding.remoteLineupRecycler.adapter = RemoteZoneLineupAdapter(zones,!isProgramSchedule)
            // An empty start also resets the pager's playing flag through clearLineup.
            // setPlayingState further down then overrides the button state that clearLineup set.
            if (zones == null || zones.isEmpty()) {
                val adapter = binding.remoteLineupRecycler.adapter as RemoteZoneLineupAdapter?
                if (adapter != null) clearLineup(adapter)
            }

            // Registered only after both adapters exist, because the event handlers cast the
            // recycler's adapter. onDestroyView undoes both registrations.
            EventBus.getDefault().register(this)
            FragmentRegistry.registerFragment(this)

            // With a single zone, open its duration picker right away
            if (timer.zones.size == 1) {
                // startZone reads lineupAdapter, so this call must stay after the lineup adapter
                // has been assigned.
                startZone(ZoneRun(timer.zones[0]))
            }

            setPlayingState(isOverrideDisabled)
        }
    }

    /**
     * Each read builds a new list of duplicated runs, so callers can edit the result without
     * changing the source program.
     */
    val programZones: List<ZoneRun>?
        get() {
            // With no arguments, or with no "program index" key, the remote shows what the model
            // is watering.
            val args = arguments ?: return getZonesFromModel()
            val timerIndex = args.getString("program index")

            if (!hasProgramIndex()) {
                return getZonesFromModel()
            }

            var zones: Iterable<ZoneRun>? = ArrayList()

            // The lookup assigns zones only when both the index string and the active timer are
            // non-null. If findProgram returns null, zones becomes null and the getter returns
            // null.
            pairOrNull(timerIndex, Model.getInstance().activeTimer)?.let { from ->
                from.first?.let { programIndex ->
                    from.second?.let { timer ->
                        zones = timer.findProgram(programIndex)?.getZoneRuns()
                    }
                }
            }

            val currentActivity = activity
            // Inside HomeActivity the timer lookup above is always replaced. The runs come from
            // the fragment tagged "program", or the list is empty when no such fragment exists.
            // That fragment must be a ProgramStateFragment, or the cast throws.
            if (currentActivity is HomeActivity) {
                val f = currentActivity.supportFragmentManager
                        .findFragmentByTag("program")
                if (f != null) {
                    zones = (f as ProgramStateFragment).viewModel.program.getZoneRuns()
                } else {
                    zones = ArrayList()
                }
            }

            // Don't modify zones that are being used as live remote settings.
            return zones?.map { oldZoneRun -> oldZoneRun.duplicate(true) }
        }



    //Called when startWatering button is clicked to prepare and start zone(s)
    fun startWatering() {
        // With an empty lineup, a run with no zone goes to the picker instead of starting
        // anything.
        val adapter = lineupAdapter
        if (adapter.zones.isEmpty()) {
            startZone(ZoneRun(null))
        } else {
            //Marks the pager as playing and hands the lineup to the model
            pagerAdapter.setPlaying(true)

            // startWatering does not change the play button itself; onDeviceStatusChanged switches
            // it when the device reports manual mode.
            Model.getInstance().setManualRun(adapter.zones)
            // The dialog's timeout treats the start as failed unless a status change clears
            // startingDialog first.
            showStartingDialog()
        }
    }

    /**
     * Each call puts new listeners on all three buttons. Clear and save get their listeners even
     * when the play state does not change.
     */
    fun setPlayingState(playing: Boolean) {
        if (view != null) {    //Safety for ensuring fragment is not in the destroyed state
            if (playing) {
                binding.remoteDurationPlayButton.setImageResource(R.drawable.ic_stop_circle)
                // While playing, the same button stops the run, and clearing or saving is hidden.
                binding.remoteDurationPlayButton.setOnClickListener(ButtonListener(ButtonListener.STOP, this))

                binding.clearZonesButton.visibility = View.INVISIBLE
                binding.saveProgramButton.visibility = View.INVISIBLE
            } else {
                binding.remoteDurationPlayButton.setImageResource(R.drawable.ic_play_circle)
                binding.remoteDurationPlayButton.setOnClickListener(ButtonListener(ButtonListener.PLAY, this))

                binding.clearZonesButton.visibility = View.VISIBLE
                binding.saveProgramButton.visibility = View.VISIBLE
            }

            binding.clearZonesButton.setOnClickListener(ButtonListener(ButtonListener.CLEAR, this))
            binding.saveProgramButton.setOnClickListener(ButtonListener(ButtonListener.SAVE, this))
        }
    }

    /**
     * Example: with lineup stations 1 and 3, a run for station 2 passes true as the third argument
     * and a run for station 3 passes false.
     */
    fun startZone(run: ZoneRun) {
        val activity = this.activity
        // The picker opens only while an activity exists, is not destroyed and the fragment is not being removed.
        if (activity != null && !isRemoving && !activity.isDestroyed) {
            // A run already in the lineup gets its time set; any other is added.
            pickedRun = run
            // pickedRun is stored before the picker opens, so a later AddZoneEvent for the same
            // station can reuse this exact run object.
            durationPickerListener?.showDurationPicker(run, !hasProgramIndex(), lineupAdapter.zones.none { it.zone?.station == run.zone?.station })
        }
    }

    fun showStartingDialog() {
        // requireContext throws if the fragment is no longer attached when the dialog is built.
        val builder = AlertDialogBuilder(requireContext())
        builder.setTitle(null)
        builder.setMessage(R.string.remote_starting_watering)
        // The dialog cannot be cancelled, so it stays up until the runnable or
        // onDeviceStatusChanged dismisses it.
        builder.setCancelable(false)
        builder.show()

        // Allow the dialog to be garbage-collected if the fragment or whole activity is
        // destroyed before the runnable below completes
        startingDialog = WeakReference(builder)

        // Give it some time to start watering
        Handler(Looper.getMainLooper()).postDelayed({
            // A null field means onDeviceStatusChanged has already handled the start, so the
            // timeout does nothing.
            if (startingDialog == null) {
                return@postDelayed
            }

            // When the fragment has no activity at timeout, nothing happens and startingDialog
            // keeps its value.
            activity?.let { activity ->
                startingDialog?.get()?.let { dialog ->
                    if (dialog.isShowing() && isActivityAlive(activity)) {
                        dialog.dismiss()
                    }
                }
                startingDialog = null

                // On timeout the lineup is taken back from the model before the failure message
                // and the UI reset.
                Model.getInstance().setManualRun(null)

                // Watering did not start in time
                if (!isRemoving && !activity.isDestroyed) {
                    showMessage(R.string.remote_watering_failed)
                }

                // The pager and the buttons return to the not-playing state, but the lineup
                // entries stay for another try.
                pagerAdapter.setPlaying(false)
                lineupAdapter.notifyDataSetChanged()
                if (view != null) {
                    setPlayingState(false)
                }
            }
        }, WATERING_DELAY_MILLISECONDS)
    }

    fun addZoneToLineup(run: ZoneRun) {
        // All zones check
        if (run.zone?.station == -1) {
            setPlayingState(false)
            applyDurationToZones(run.duration)
            return
        }

        // Cells are matched by view id equal to the station number. Only loaded pages are
        // searched, and the search stops at the first matching cell.
        val pagerAdapter = pagerAdapter
        run.zone?.station?.let { stationNumber ->
            bl@ for (i: Int in 0 until pagerAdapter.getCount()) {
                // A page whose reference is missing or cleared gives null and is skipped.
                val page = pagerAdapter.fragmentRefs.get(i, null)?.get()
                val fragment = page as? RemoteZoneFragment
                if (fragment != null) {
                    var stop = false
                    //Retrieves the top view which hold 6 cellViews
                    val cellParent = fragment.view as? ViewGroup ?: continue@bl

                    for (x: Int in 0 until cellParent.childCount) {
                        // Each page view is expected to hold ViewGroups whose first child is a
                        // CellView. Any other layout makes these casts throw.
                        val layout = cellParent.getChildAt(x) as ViewGroup
                        val cell = layout.getChildAt(0) as CellView

                        if (cell.id == stationNumber) {
                            cell.setCellState(CellView.CellState.DISABLED)
                            stop = true
                            break
                        }
                    }
                    if (stop)
                        break@bl
                }
            }
        }


        //Gets the zone from the listAdapter
        val adapter = lineupAdapter
        // The program-remote flag decides below whether the lineup is kept sorted or new runs are
        // appended.
        val fromProgram = hasProgramIndex()

        // Check if the zone is already on the list
        var alreadyListed = false
        // A station already in the lineup keeps its place, and its duration is overwritten by the
        // new run's.
        for (existing in adapter.zones) {
            if (existing.zone?.station == run.zone?.station) {
                existing.duration = run.duration
                alreadyListed = true
                adapter.notifyItemChanged(adapter.zones.indexOf(existing))
                break
            }
        }
        if (!alreadyListed) {
            // Zones from a program are kept sorted by station number;
            // otherwise new zones go to the end of the lineup.
            if (fromProgram) {
                // Example: lineup stations 1, 4 and 6 with a new station 5 inserts at index 2,
                // before 6. A run with a null station never meets the comparison and is appended.
                for (i in adapter.zones.indices) {
                    val listedRun = adapter.zones[i]
                    val sort = pairOrNull(listedRun.zone?.station,
                            run.zone?.station)
                    if (sort?.first != null && sort.second != null) {
                        if (sort.first!! > sort.second!!) {
                            adapter.zones.add(i, run)
                            adapter.notifyItemInserted(i)
                            return
                        }
                    }
                }
            }
            // This also covers a new station higher than every listed one, and any run added on a
            // manual remote.
            adapter.zones.add(run)
            adapter.notifyItemInserted(adapter.zones.size - 1)
        }
    }

    /*
        MENU RELATED FUNCTIONS
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Other item ids return false so the toolbar can handle them elsewhere.
        if (item.itemId != R.id.action_remote_programs)
            return false
        if (canShowDialog()) {
            val ppd = ProgramPickerDialog()
            ppd.show(childFragmentManager, "remote program picker")
        }
        // The click counts as handled even when canShowDialog blocks the picker dialog.
        return true
    }

    /*
        EVENT MESSAGE RELATED FUNCTIONS
     */
    @Subscribe
    @Keep
    internal fun onMessageEvent(event: ZoneRunEvent) {
        startZone(event.zoneRun)
    }

    @Subscribe
    @Keep
    internal fun onMessageEvent(event: AddZoneEvent) {
        // Events for a station that is not a zone of the active timer are ignored.
        val zone = Model.getInstance().activeTimer?.zones?.find { it.station == event.station } ?: return
        // The run the picker timed, when it was for this zone
        addZoneToLineup(pickedRun?.takeIf { it.zone?.station == event.station } ?: ZoneRun(zone))
    }

    @Subscribe
    @Keep
    internal fun onMessageEvent(event: ZoneRemovedEvent) {
        // Remove zone from live remote
        val adapter = lineupAdapter

        // Only the first run with the given station is removed.
        val stationNumber = event.station
        for (i in 0 until adapter.zones.size) {
            if (adapter.zones[i].zone?.station == stationNumber) {
                adapter.zones.removeAt(i)
                adapter.notifyItemRemoved(i)
                // Stopping here also keeps the loop, which is bounded by the original size, from
                // indexing past the shortened list.
                break
            }
        }
    }

    /**
     * Acts only for the active timer's own id while it is in manual mode, and only on a manual
     * remote whose view still exists.
     */
    override fun onDeviceStatusChanged(deviceId: String, completed: Boolean) {
        val model = Model.getInstance()
        val timer = model.activeTimer

        if (timer != null) {
            if (timer.id == deviceId && timer.wateringStatus.mode == DeviceUtils2.ControlMode.MANUAL) {

                // True when the key is absent. With the key present, it is true only if getString
                // finds no string value under it.
                if (arguments?.getString("program index") == null ||
                        !hasProgramIndex()) {
                    if (view != null) {
                        //If dialog was displayed, hide it
                        startingDialog?.let { dialog ->
                            dismissDialog(dialog)
                            startingDialog = null

                            val activity = this.activity
                            if (isActivityAlive(activity) && activity != null) {
                                // A confirmed start dismisses the dialog and leaves the remote
                                // through a back press.
                                activity.onBackPressed()
                            }
                        }

                        // A finished run, or a manual run with no program, empties the lineup.
                        // Otherwise the lineup is rebuilt from the model.
                        if (timer.wateringStatus.program == null || completed) {
                            val adapter = binding.remoteLineupRecycler.adapter as RemoteZoneLineupAdapter?
                            if (adapter != null) clearLineup(adapter)
                        } else {
                            val zones = getZonesFromModel()
                            setPlayingState(true)
                            val adapter = RemoteZoneLineupAdapter(zones,
                                    !hasProgramIndex())
                            // The rebuilt lineup replaces the old adapter, and existing views are
                            // removed and recycled.
                            binding.remoteLineupRecycler.swapAdapter(adapter, true)

                            // Mark the pager as playing and refresh the cells of its loaded pages
                            val stations = getZonesFromModel()?.mapNotNull { zoneRun ->
                                zoneRun.zone?.station
                            }?.toIntArray()
                            val pager = binding.remoteViewpager
                            val pagerAdapter = pager.adapter as RemoteZonePagerAdapter?
                            pagerAdapter?.setPlaying(true)
                            // The pager's stations come from a second read of the model, separate
                            // from the lineup's copies.
                            for (i in 0 until (pagerAdapter?.count ?: 0)) {
                                // Pages without a live fragment are queued for a later refresh
                                val fragmentRef = pagerAdapter?.fragmentRefs?.get(i, null)
                                // Pages without a live fragment are added to pendingPositions.
                                if (fragmentRef?.get() != null) {
                                    val fragment = fragmentRef.get() as RemoteZoneFragment?
                                    if (fragment?.view != null && fragment.arguments != null) {
                                        val cellParent = fragment.view as ViewGroup

                                        val activeTimer = Model.getInstance().activeTimer
                                        activeTimer?.let { timer ->
                                            val startNumber = fragment.arguments!!.getInt("start_number", 0)
                                            // Each page covers six zones starting at its
                                            // start_number argument. Example: start_number 6 with
                                            // 10 zones visits zones 6 to 9, which use cells 0 to
                                            // 3.
                                            var zoneIndex = startNumber

                                            while(zoneIndex < timer.zones.size && zoneIndex < startNumber + 6) {
                                                var cont = false
                                                stations?.let { stationsArray ->
                                                    for (element in stationsArray) {
                                                        if (timer.zones[zoneIndex].station == element) {
                                                            cont = true
                                                            break
                                                        }
                                                    }
                                                }

                                                // zoneIndex % 6 gives the cell position. This lines
                                                // up with the page's cells when start_number is a
                                                // multiple of 6.
                                                val cellLayout = cellParent.getChildAt(zoneIndex % 6) as ViewGroup
                                                val cell = cellLayout.getChildAt(0) as CellView

                                                // A running page disables every cell it covers.
                                                // Otherwise cells whose station is not in the
                                                // model's run list become inactive, and the others
                                                // keep their state.
                                                if (fragment.isRunning) {
                                                    cell.setCellState(CellView.CellState.DISABLED)
                                                } else if (!cont) {
                                                    cell.setCellState(CellView.CellState.INACTIVE)
                                                }

                                                zoneIndex++
                                            }
                                        }
                                    }
                                } else {
                                    pagerAdapter?.pendingPositions?.add(i)  //For this index, we have no fragment created
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * onAttach requires the hosting activity to implement this.
     */
    interface OnSaveToProgramClickedListener { fun refreshRemote() }

    companion object {
        /**
         * 15 seconds pass between pressing play and reporting that watering failed.
         */
        private const val WATERING_DELAY_MILLISECONDS = 15000L
    }

    /**
     * target is cast to RemoteFragment in every branch. action must be one of the four constants
     * below, or onClick throws.
     */
    class ButtonListener(private val action: Int, private val target: Any) : View.OnClickListener
    {
        override fun onClick(view: View?) {
            when (action) {
                PLAY -> (target as RemoteFragment).startWatering()

                // Empties the lineup and stops the model's manual run. Unlike clearLineup, it does
                // not call setPlayingState(false).
                STOP -> {
                    val frag = (target as RemoteFragment)
                    frag.pagerAdapter.setPlaying(false)
                    frag.pagerAdapter.notifyDataSetChanged()
                    val adapter = frag.lineupAdapter
                    val listSize = adapter.zones.size
                    adapter.zones.clear()
                    adapter.notifyItemRangeRemoved(0, listSize)
                    Model.getInstance().stopManualRun()
                }
                // Clearing resets the lineup, the pager and the buttons, but the model is not told
                // to stop.
                CLEAR -> (target as RemoteFragment).let { it.clearLineup(it.lineupAdapter) }

                SAVE -> (target as RemoteFragment).let { frag ->

                    val adapter = frag.lineupAdapter
                    val zones = adapter.zones
                    // An empty lineup makes Save do nothing.
                    if (zones != null && zones.isNotEmpty()) {
                        val fromProgram = frag.hasProgramIndex()
                        if (fromProgram) {
                            // On a program remote, Save opens the picker with a run that has no
                            // zone instead of opening a program screen.
                            frag.startZone(ZoneRun(null))
                        } else if (frag.isActivityAlive(frag.requireActivity())) {
                            // Opening a program screen needs HomeActivity: its bottom navigation,
                            // view model and addFragment are used below.
                            if (frag.requireActivity() is HomeActivity) {
                                val activity = frag.requireActivity()
                                if (!activity.isDestroyed && !frag.isRemoving) {
                                    // Leave the remote before opening the program
                                    frag.requireActivity().onBackPressed()
                                    // Without an active timer, Save stops here after the back
                                    // press has already happened.
                                    var activity = frag.requireActivity() as HomeActivity
                                    val zones = adapter.zones
                                    val model = Model.getInstance()
                                    val timer = model.activeTimer ?: return

                                    // Find the first free program slot up to today
                                    fun findFirstAvailableProgram(): Int {
                                        // Example: used slots [0, 2] with today at 3 leave free
                                        // slots 1, 3, 4, 5 and 6, and the result is 1. Used slots
                                        // [0, 1, 2] with today at 1 give -1. With no used slots
                                        // the result is 0.
                                        return Program.convertToProgramList(timer.programs).filter{it.slot != -1}.map{it.slot}.toList().let{indices->
                                            val today = FragmentFactory.dayOfWeek(timer.timezone)-1
                                            if (indices.isEmpty()) 0 else (0..6).minus(indices).firstOrNull {
                                                it <= today
                                            } ?: -1
                                        }
                                    }
                                    // The result picks the branch below through hasProgram, and
                                    // the ProgramFragment branch passes it as "active".
                                    val chosenProgramIndex = findFirstAvailableProgram()
                                    // Pending arguments are cleared before switching to the
                                    // program page. Only the tabs branch sets new ones.
                                    activity.pendingProgramArgs = null
                                    activity.binding.bottomNavigation.selectedItemId = R.id.page_program

                                    // If the chosen slot already holds a program and no tabs
                                    // fragment is shown, the tabs open with a blank program and
                                    // take the lineup through pendingProgramArgs.
                                    if (timer.hasProgram(chosenProgramIndex) && activity.supportFragmentManager.findFragmentByTag("program tab fragment tag") == null) {
                                        if (zones != null) {

                                            // Open the program tabs with the lineup's zones
                                            val stations = ArrayList<Int>(zones.size)
                                            // stations and durations are parallel lists. Runs
                                            // without a zone are left out of both, so their
                                            // indexes stay aligned.
                                            val durations = ArrayList<Int>(zones.size)

                                            for (zoneRun in zones) {
                                                if (zoneRun != null) {
                                                    zoneRun.zone?.let { z ->
                                                        stations.add(z.station)
                                                        durations.add(zoneRun.roundedDuration())
                                                    }
                                                }
                                            }

                                            // The tabs fragment receives these lists through the
                                            // activity, not through its own arguments.
                                            val args = Bundle()
                                            args.putIntegerArrayList("stations", stations)
                                            args.putIntegerArrayList("durations", durations)
                                            activity.pendingProgramArgs = args
                                            activity.viewModel.setProgram(Program())
                                            activity.addFragment(
                                                    ProgramTabsFragment(),
                                                    "program tab fragment tag")
                                        }
                                    } else if (activity.supportFragmentManager.findFragmentByTag("program")
                                            == null && zones != null) {
                                        // Open a new program with the lineup's zones
                                        val stations = ArrayList<Int>(zones?.size
                                                ?: 0)
                                        // This branch runs only when no fragment tagged "program"
                                        // exists, so a second Save does not add another one.
                                        val durations = ArrayList<Int>(zones?.size
                                                ?: 0)
                                        zones?.let { z ->
                                            for (zoneRun in z.filterNotNull()) {
                                                zoneRun.zone?.let { zr ->
                                                    stations.add(zr.station)
                                                    durations.add(zoneRun.roundedDuration())
                                                }
                                            }
                                        }

                                        val fragment = ProgramFragment()
                                        val args = Bundle()
                                        args.putIntegerArrayList("stations", stations)
                                        args.putIntegerArrayList("durations", durations)
                                        // "active" carries the chosen slot index, which can be -1
                                        // when no earlier slot is free.
                                        args.putInt("active", chosenProgramIndex)
                                        fragment.arguments = args
                                        activity.addFragment(fragment, "program")
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                    // Reached only for an action value other than the four constants.
                    throw NullPointerException()
                }
            }
        }

        // These values are fixed by setPlayingState and read only by onClick.
        companion object {
            const val STOP = 0
            const val PLAY = 1
            const val CLEAR = 2
            const val SAVE = 3
        }
    }
}
