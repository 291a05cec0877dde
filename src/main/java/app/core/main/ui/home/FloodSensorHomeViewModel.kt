/*
 * Builds the flood-sensor home's state. `update` reads the model's flood sensors and converts each
 * with `toSensor`. It then counts those whose status is explicitly not safe, picks the header
 * message and hands the list to the nested `Adapter`, which redraws every card. The adapter starts
 * empty, so no cards show until `update` has run.
 */
package app.core.main.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ViewCardFloodSensorBinding
import com.mivirel.orbitsmarthome.features.flood.list.FloodSensorClickListener
import com.mivirel.orbitsmarthome.floodSensor.model.FloodSensor

/**
 * The flood-sensor home: a card per sensor of the account and a line above them ([message]: how
 * many sensors are in alarm, or that there are none).
 */
class FloodSensorHomeViewModel(private val context: Context, listener: FloodSensorClickListener) {
    @JvmField
    var message: String? = null
    val adapter = Adapter(listener)

    /** Takes the model's sensors; true when one of them is in alarm. */
    fun update(): Boolean {
        val sensors = Model.getInstance().allFloodSensors.map { it.toSensor() }
        // A null status does not count as an alarm, because only an explicit false from `isSafe`
        // matches. For example, statuses safe, unsafe and null give 1 alarm.
        val alarms = sensors.count { it.status?.isSafe() == false }
        message = when {
            // The empty check comes first, so no sensors gives the none message rather than the
            // all-ok one.
            sensors.isEmpty() -> context.getString(R.string.flood_sensor_home_none)
            alarms > 0 -> context.getString(R.string.flood_sensor_home_alarms, alarms)
            else -> context.getString(R.string.flood_sensor_home_all_ok)
        }
        adapter.sensors = sensors
        return alarms > 0
    }

    /** The sensors' cards. */
    class Adapter(private val listener: FloodSensorClickListener) : RecyclerView.Adapter<Adapter.Holder>() {
        var sensors: List<FloodSensor> = emptyList()
            set(value) {
                field = value
                // Any new list rebinds every card, since there is no per-item diff.
                notifyDataSetChanged()
            }

        class Holder(val binding: ViewCardFloodSensorBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_card_flood_sensor, parent, false, null))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val sensor = sensors[position]
            holder.binding.setFloodSensor(sensor)
            holder.binding.setListener(listener)
            /**
             * Flushes the bindings now, so the image calls below apply to a card already showing
             * this sensor.
             */
            holder.binding.executePendingBindings()
            holder.binding.sensorImage.setImageResource(R.drawable.flood_sensor_image_placeholder)
            /**
             * Uses the same rule as the alarm count: only an explicit unsafe status gets the red
             * alert, and a null status shows as ok.
             */
            holder.binding.statusImage.setImageResource(
                if (sensor.status?.isSafe() == false) R.drawable.red_filled_alert else R.drawable.ok_flood_sensor)
        }

        override fun getItemCount() = sensors.size
    }
}
