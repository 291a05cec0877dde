package app.shared.core.flood.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.shared.core.flood.home.RefreshableFragment
import app.ui.flood.sensor.alerts.list.AlertListViewModel
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorAlertsBinding
import com.mivirel.orbitsmarthome.floodSensor.home.FloodSensorHomeActivity
import com.mivirel.orbitsmarthome.model.events.FloodSensorSocketEvent
import com.mivirel.orbitsmarthome.model.listeners.FloodSensorEvents
import com.mivirel.orbitsmarthome.model.listeners.FloodSensorListener

/**
 * The flood-sensor home's alerts tab: a row per sensor in alarm, kept up to date with what the
 * sensors report (the tab's badge shows while there is one); a row opens its sensor's summary,
 * pulling the list reloads the devices.
 */
class AlertsFragment : Fragment(), RefreshableFragment, FloodSensorListener {
    private var binding: FragmentFloodSensorAlertsBinding? = null
    private var alerts: AlertListViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFloodSensorAlertsBinding.inflate(inflater)
        val model = AlertListViewModel(requireContext()) { alert ->
            (activity as? FloodSensorHomeActivity)?.showFloodSensorSummary(alert.deviceId)
        }
        binding.alertsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.setAlertListModel(model)
        this.binding = binding
        alerts = model
        refresh()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        FloodSensorEvents.listeners.add(this)
    }

    override fun onStop() {
        super.onStop()
        FloodSensorEvents.listeners.remove(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        alerts = null
    }

    /** Shows the alarms as the model has them now. */
    override fun refresh() {
        val model = alerts ?: return
        model.update()
        (activity as? FloodSensorHomeActivity)?.setAlertBadge(model.adapter.itemCount > 0)
    }

    override fun onFloodSensorEvent(socketEvent: FloodSensorSocketEvent) = refresh()

    companion object {
        @JvmStatic
        fun newInstance() = AlertsFragment()
    }
}
