package app.ui.flood.sensor.events.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.main.ui.history.events.EventHistoryModel
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorEventHistoryBinding

/**
 * A flood sensor's event history (argument Flood_Sensor_Device_Id), newest page last: the next
 * page of the server's events loads when the list is scrolled to its end; pulling reloads it.
 */
class EventHistoryFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFloodSensorEventHistoryBinding.inflate(inflater)
        val history = EventHistoryModel(requireContext(), requireArguments().getString(DEVICE_ID) ?: "")
        val list = binding.eventNotificationsList
        // The layout has the list beside its refresh layout, which takes the room left; the list
        // goes inside it, where it has that room and a pull refreshes it.
        (list.parent as ViewGroup).removeView(list)
        binding.eventNotificationsListSwipeRefresh.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        list.layoutManager = LinearLayoutManager(requireContext())
        binding.setHistoryModel(history)
        binding.setItemViewModel(history.items)
        binding.executePendingBindings()
        history.items.refresh()
        return binding.root
    }

    companion object {
        private const val DEVICE_ID = "Flood_Sensor_Device_Id"

        @JvmStatic
        fun newInstance(deviceId: String) = EventHistoryFragment().apply {
            arguments = Bundle().apply { putString(DEVICE_ID, deviceId) }
        }
    }
}
