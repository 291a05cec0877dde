/*
 * Keeps one sensor id as its state, which the arrows change and every refresh follows: show looks
 * that sensor up in the shared Model and hands its current values to the single
 * TemperatureThresholdViewModel that both the page and the thresholds dialog bind to. The dialog
 * field is non-null exactly while the dialog is shown, and back checks it. Saving edits the device
 * in place and sends it to the server; on success it closes the dialog and shows the sensor again.
 */
package app.shared.core.flood.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.core.base.BaseFragment
import app.core.shared.model.Model
import app.core.shared.util.dialog.AlertDialogBuilder
import app.main.core.ui.temperature.presenter.TemperatureThresholdPresenter
import app.main.core.ui.temperature.viewmodel.TemperatureThresholdViewModel
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorSummaryBinding
import com.mivirel.orbitsmarthome.databinding.ViewFloodSensorTemperatureThresholdDialogBinding
import com.mivirel.orbitsmarthome.floodSensor.model.TempThresholds
import core.app.model.devices.FloodSensor

/**
 * A flood sensor's summary (argument Flood_Sensor_Device_Id): its water and temperature alarms,
 * battery, temperature and alarm thresholds; the arrows step through the account's sensors, the
 * thresholds open a dialog that saves new ones to the server (the low one below the high one).
 */
class FloodSensorSummaryFragment : BaseFragment(), TemperatureThresholdPresenter {
    private var binding: FragmentFloodSensorSummaryBinding? = null
    private var model: TemperatureThresholdViewModel? = null
    private var dialog: AlertDialogBuilder? = null
    private var sensorId: String? = null

    /**
     * Looked up on each use, so it follows sensorId; it is null when no flood sensor has that id,
     * and then show leaves the model as it was.
     */
    private val device get() = Model.getInstance().getDeviceById(sensorId) as? FloodSensor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The field outlives the view, so a page shown again keeps the sensor the arrows stepped
        // to; the argument is read only while the field is still null.
        sensorId = sensorId ?: arguments?.getString("Flood_Sensor_Device_Id")
        val binding = FragmentFloodSensorSummaryBinding.inflate(inflater)
        this.binding = binding
        setupToolbar(binding.toolbar, R.string.flood_sensor_summary_title)
        val model = TemperatureThresholdViewModel(requireContext())
        this.model = model
        binding.setPresenter(this)
        binding.setModel(model)
        for (view in listOf(binding.highTemperatureText, binding.lowTemperatureText, binding.temperatureAlertIcon)) {
            view.setOnClickListener { showThresholds() }
        }
        show()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is dismissed with the view so it does not outlive the view it was built from.
        dialog?.dismiss()
        dialog = null
        binding = null
    }

    private fun show() {
        device?.let { model?.show(it.toSensor()) }
        binding?.executePendingBindings()
    }

    /** Back closes the thresholds dialog first. */
    fun canHandleBack() = dialog != null

    fun handleBack() = onCancelClicked()

    /** Steps to the sensor after [sensor] among the account's sensors (the first after the last). */
    override fun onNextClicked(sensor: com.mivirel.orbitsmarthome.floodSensor.model.FloodSensor?) = step(1)

    override fun onPreviousClicked() = step(-1)

    private fun step(by: Int) {
        val sensors = Model.getInstance().allFloodSensors
        if (sensors.isEmpty()) return
        val index = sensors.indexOfFirst { it.id == sensorId }
        // An id that is not found gives -1, so next goes to the first sensor; from index 0 with
        // three sensors, previous gives floorMod(-1, 3) = 2, the last one.
        sensorId = sensors[Math.floorMod(index + by, sensors.size)].id
        show()
    }

    private fun showThresholds() {
        val model = model ?: return
        // Only one dialog at a time; the model is filled again from the stored sensor so the
        // dialog opens on the saved values.
        if (dialog != null || !canShowDialog()) return
        device?.let { model.show(it.toSensor()) }
        val dialogBinding = ViewFloodSensorTemperatureThresholdDialogBinding.inflate(layoutInflater)
        dialogBinding.setViewModel(model)
        dialogBinding.setPresenter(this)
        dialogBinding.executePendingBindings()
        // setOnDismiss clears the field however the dialog closes, including the dismiss after a
        // successful save.
        dialog = AlertDialogBuilder(requireContext(), "FloodSensor", "Thresholds", "temperature_thresholds")
            .setTitle(R.string.flood_sensor_thresholds_title)
            .setView(dialogBinding.root)
            .setOnDismiss { dialog = null }
            .also { it.show() }
    }

    /** Saves the thresholds typed (in degrees Fahrenheit on the server); a low one not below the high one is refused. */
    override fun onSaveClicked() {
        val device = device ?: return
        // A null from the model means the thresholds typed were refused; nothing is saved and the
        // dialog stays open.
        val (low, high) = model?.editedThresholdsF() ?: run {
            showMessage(R.string.flood_sensor_thresholds_refused, Toast.LENGTH_LONG)
            return
        }
        val sensor = device.toSensor()
        // TempThresholds takes the high value first, then the low one.
        sensor.thresholds = TempThresholds(high, low)
        device.edit(sensor)
        Model.getInstance().saveDevice(device) { success, message ->
            if (!isAdded) return@saveDevice
            if (success) {
                dialog?.dismiss()
                show()
            } else {
                showTextMessage(message ?: getString(R.string.unexpected_error), Toast.LENGTH_LONG)
            }
        }
    }

    override fun onCancelClicked() {
        dialog?.dismiss()
        dialog = null
    }
}
