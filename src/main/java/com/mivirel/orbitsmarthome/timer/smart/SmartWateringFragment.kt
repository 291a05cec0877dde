/*
 * Shows a smart watering group's devices in a list and saves start-time changes back through the
 * shared updater. On view creation it reuses the group cached in an activity-scoped
 * SmartProgramViewModel, or fetches it with the active timer's smart watering id, then fills the
 * RecyclerView and swaps the progress view for the content. Start times arrive either as a
 * TimePickedEvent over EventBus or through onTimeSet. Both paths set the active timer's startTime
 * and call updateDeviceList, which shows a saving dialog and submits the group's devices. The
 * callback then refreshes the adapter and dismisses the dialog.
 */
package com.mivirel.orbitsmarthome.timer.smart

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.TimePicker
import android.widget.Toast
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.base.TimePickedEvent
import app.core.base.BaseFragment
import app.core.shared.util.dialog.AlertDialogBuilder
import app.core.shared.model.Model
import app.shared.core.model.network.ApiClient
import app.shared.core.model.network.getSmartGroup
import app.shared.core.timer.smart.SmartDeviceAdapter
import app.shared.core.timer.smart.SmartProgramViewModel
import app.shared.core.timer.smart.asDeviceList
import app.shared.core.timer.smart.updater
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentSmartWateringGroupBinding
import com.mivirel.orbitsmarthome.shared.viewBinding
import com.mivirel.orbitsmarthome.timer.smart.model.SmartGroup
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime
import java.lang.ref.WeakReference

class SmartWateringFragment : BaseFragment(R.layout.fragment_smart_watering_group), TimePickerDialog.OnTimeSetListener {

    val binding by viewBinding(FragmentSmartWateringGroupBinding::bind)
    /**
     * Scoped to the activity, so the cached group outlives this fragment's view and can be reused
     * when the view is recreated.
     */
    lateinit var smartProgramViewModel: SmartProgramViewModel
    /**
     * Held weakly and left null when the activity was not alive at show time, so dismissDialog may
     * receive null.
     */
    var progressDialog: WeakReference<AlertDialogBuilder>? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken from requireActivity() rather than the fragment, so other fragments of the same
        // activity share this instance.
        smartProgramViewModel = ViewModelProvider(requireActivity()).get(SmartProgramViewModel::class.java)
        // Registered for the whole fragment lifetime, not just the view's, which is why
        // onMessageEvent checks for a view first.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the cache makes the next instance of this screen fetch the group again from the
        // API.
        smartProgramViewModel.smartGroup = null
        // Pairs with the registration in onCreate so events stop reaching this fragment once it is gone.
        EventBus.getDefault().unregister(this)
    }

    // Warns when a timer's smart watering id does not match whether any of its zones is active
    fun checkZoneDiscrepancies(smartGroup: SmartGroup?) {
        // A null group returns at once; devices whose id has no timer in Model are skipped.
        for (device in smartGroup?.devices ?: return) {
            val timer = Model.getInstance().getTimer(device.id) ?: continue
            val isTimerZoneActive = timer.zones.any { it.smartWatering }
            // Example: an empty id with one zone flagged smartWatering toasts, and so does a
            // non-empty id with no flagged zones; the other two combinations stay silent.
            if (timer.smartWateringId.isEmpty()) {
                if (isTimerZoneActive) {
                    Toast.makeText(requireContext(), "Discrepancy detected with ${timer.name}", Toast.LENGTH_LONG).show()
                }
            } else {
                if (!isTimerZoneActive) {
                    Toast.makeText(requireContext(), "Discrepancy detected with ${timer.name}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.smartWateringToolbar.root
        setupToolbar(toolbar, R.string.title_smart_watering)

        // With no active timer only the toolbar is set up, and the progress view stays visible.
        val timer = Model.getInstance().activeTimer ?: return
        if (smartProgramViewModel.smartGroup == null) {
            // Launched in the view's lifecycle scope, so the request is cancelled if the view is
            // destroyed before it answers.
            viewLifecycleOwner.lifecycleScope.launch {
                val response = ApiClient.smartWateringApi.getSmartGroup(
                    Model.getInstance().apiKey, Model.getAppId(), timer.smartWateringId
                )
                val smartGroupSelection = response.body()
                val devicesList = smartGroupSelection.asDeviceList()

                // Only a non-null body is cached and checked. The list is still built and shown
                // either way, from whatever asDeviceList yields for a null group.
                smartGroupSelection?.let {
                    smartProgramViewModel.smartGroup = it

                    checkZoneDiscrepancies(it)
                }

                binding.smartWateringDeviceList.layoutManager = LinearLayoutManager(requireActivity())
                binding.smartWateringDeviceList.adapter = SmartDeviceAdapter(this@SmartWateringFragment, devicesList)
                binding.progressView.visibility = View.GONE
                binding.smartWateringView.visibility = View.VISIBLE
            }
        } else {
            // The cached path makes no network call and shows the content synchronously.
            checkZoneDiscrepancies(smartProgramViewModel.smartGroup)
            val devicesList = smartProgramViewModel.smartGroup.asDeviceList()

            binding.smartWateringDeviceList.layoutManager = LinearLayoutManager(requireActivity())
            binding.smartWateringDeviceList.adapter = SmartDeviceAdapter(this@SmartWateringFragment, devicesList)
            binding.progressView.visibility = View.GONE
            binding.smartWateringView.visibility = View.VISIBLE
        }
    }

    @Subscribe
    @Keep
    fun onMessageEvent(event: TimePickedEvent) {
        // Events can arrive while the fragment exists without a view; touching binding then would
        // fail.
        if (view == null) return
        val smartTimer = Model.getInstance().activeTimer ?: return
        // Events with any other key are ignored.
        if (event.key == "smart_watering_suggested_start_time") {
            smartTimer.startTime = if (event.cleared) {
                null
            } else {
                // Uses today's date at the picked hour and minute with seconds zeroed, e.g. 6:30
                // gives today at 06:30:00.000.
                DateTime().withTime(event.hour, event.minute, 0, 0)
            }
            updateDeviceList()

            (binding.smartWateringDeviceList.adapter as? SmartDeviceAdapter)?.notifyDataSetChanged()
        }
    }

    fun replaceWithFragment(fragment: Fragment) {
        val fragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // The four animations are enter, exit, pop enter and pop exit, in that order.
        fragmentTransaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        fragmentTransaction.replace(
            R.id.home_frame_layout, fragment, "smart watering"
        )
        // Adding to the back stack lets Back return to this screen.
        fragmentTransaction.addToBackStack("smart watering")
        fragmentTransaction.commit()
    }

    fun showSavingDialog() {
        progressDialog = if (isActivityAlive(requireActivity())) {
            WeakReference(AlertDialogBuilder(requireContext()).apply {
                setTitle(null)
                setMessage(R.string.saving)
                setCancelable(false)
                show()
            })
        } else {
            null
        }
    }

    fun showSaveFailedToast() {
        Toast.makeText(
            requireContext(), R.string.smart_group_failed_saving_changes_alert, Toast.LENGTH_SHORT
        ).show()
    }

    fun updateDeviceList() {
        showSavingDialog()

        val smartGroup = smartProgramViewModel.smartGroup
        if (smartGroup != null) {
            // Submits every device of the cached group. The callback refreshes the list and
            // dismisses the saving dialog whether or not the save succeeded.
            updater.updateDevices(smartGroup.asDeviceList(), object : Model.ResultCallback {
                override fun onResult(success: Boolean, message: String?) {
                    if (!success) showSaveFailedToast()
                    (binding.smartWateringDeviceList.adapter as? SmartDeviceAdapter)?.notifyDataSetChanged()
                    dismissDialog(progressDialog)
                }
            })
        } else {
            // With no cached group nothing is submitted, so the dialog just opened is dismissed at
            // once.
            dismissDialog(progressDialog)
        }
    }

    /**
     * Unlike the event path, this picker callback cannot clear the start time; it always sets
     * today at the chosen time.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        if (Model.getInstance().activeTimer == null) return
        val startTime = DateTime().withTime(hourOfDay, minute, 0, 0)
        Model.getInstance().activeTimer?.startTime = startTime
        updateDeviceList()
        (binding.smartWateringDeviceList.adapter as? SmartDeviceAdapter)?.notifyDataSetChanged()
    }
}
