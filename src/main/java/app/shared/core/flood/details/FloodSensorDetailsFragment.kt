package app.shared.core.flood.details

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import app.core.base.BaseFragment
import app.core.shared.model.Model
import app.ui.flood.sensor.details.handler.FloodSensorHandler
import app.ui.flood.sensor.details.model.FloodSensorModel
import app.ui.flood.sensor.events.list.EventHistoryFragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorDetailsBinding
import com.mivirel.orbitsmarthome.floodSensor.home.FloodSensorHomeActivity
import core.app.model.devices.FloodSensor

/**
 * A flood sensor's details (argument Flood_Sensor_Device_Id): its versions, addresses and last
 * contact, and its name, room and auto shut-off, which are saved to the server on leaving; the
 * history row opens its event history, the image its summary.
 */
class FloodSensorDetailsFragment : BaseFragment(), FloodSensorHandler {
    private var binding: FragmentFloodSensorDetailsBinding? = null
    private var model: FloodSensorModel? = null
    private var saving = false
    private var shownRoom = -1

    private val sensorId get() = arguments?.getString("Flood_Sensor_Device_Id")
    private val device get() = Model.getInstance().getDeviceById(sensorId) as? FloodSensor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFloodSensorDetailsBinding.inflate(inflater)
        this.binding = binding
        setupToolbar(binding.toolbar, R.string.flood_sensor_details_title)
        binding.settingsRow.message = getString(R.string.flood_sensor_event_history_title)
        device?.let { sensor ->
            val model = FloodSensorModel(requireContext(), sensor.toSensor())
            this.model = model
            binding.setFloodSensorModel(model)
            binding.setFloodSensorHandler(this)
            binding.executePendingBindings()
            // The room shown first is the sensor's own (or the first): showing it is no choice.
            shownRoom = model.rooms.indexOf(sensor.toSensor().roomLocation).coerceAtLeast(0)
            binding.modeSpinner.setSelection(shownRoom, false)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The sensor as edited here, with the name typed. */
    private fun edited() = model?.floodSensor?.get()?.also { sensor ->
        binding?.nameInput?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { sensor.name = it }
    }

    /** Back saves the edits first when there are any. */
    fun canHandleBack(): Boolean {
        val sensor = edited() ?: return false
        return saving || sensor != device?.toSensor()
    }

    /** Saves the edits, then steps back; a failed save stays here and says why. */
    fun handleBack() {
        val device = device
        val sensor = edited()
        if (saving || device == null || sensor == null) return
        saving = true
        val original = device.toSensor()
        device.edit(sensor)
        Model.getInstance().saveDevice(device) { success, message ->
            saving = false
            // An edit that could not reach the server is sent again when the network returns, so it stays.
            if (!success && message != "Network Disconnected") device.edit(original)
            if (!isAdded) return@saveDevice
            if (success) {
                if (!isStateSaved) parentFragmentManager.popBackStack()
            } else {
                showTextMessage(message ?: getString(R.string.unexpected_error), Toast.LENGTH_LONG)
            }
        }
    }

    override fun onImageClick() {
        sensorId?.let { (activity as? FloodSensorHomeActivity)?.showFloodSensorSummary(it) }
    }

    override fun onRowClick() {
        val id = sensorId ?: return
        (activity as? FloodSensorHomeActivity)?.replaceFragment(EventHistoryFragment.newInstance(id), "event_history", false)
    }

    /** The name's done key takes the name. */
    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        edited()
        return false
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val model = model ?: return
        if (position == shownRoom) return
        shownRoom = -1
        model.floodSensor.get()?.roomLocation = model.rooms[position]
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
