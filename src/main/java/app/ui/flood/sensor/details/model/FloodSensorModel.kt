package app.ui.flood.sensor.details.model

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.databinding.ObservableField
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.floodSensor.model.FloodSensor

/** The sensor shown on the details screen, edited there (name, room, auto shut-off) until saved. */
class FloodSensorModel(context: Context, sensor: FloodSensor) {
    val floodSensor = ObservableField(sensor)

    /** The rooms a sensor can be placed in. */
    val rooms: List<String> = context.resources.getStringArray(R.array.flood_sensor_rooms).toList()
    val spinnerAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, rooms)

    fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        floodSensor.get()?.isAutoShutoff = isChecked
    }
}
