/*
 * update maps the model's flood sensors to alert items and assigns them to the adapter, whose
 * setter redraws the list. refresh sets the refreshing flag, asks the model to reload devices,
 * then rebuilds the alerts and clears the flag in the callback. Each row is data-bound to its
 * alert and to the presenter, so row taps reach the presenter.
 */
package app.ui.flood.sensor.alerts.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import app.core.shared.model.Model
import app.core.ui.common.items.AlertItem
import app.ui.flood.sensor.alerts.filter.AlertPresenter
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.LayoutFloodSensorAlertsListItemBinding
import com.mivirel.orbitsmarthome.floodSensor.model.enums.TemperatureAlarmStatus

/**
 * The alerts tab's list: one alert per sensor in a flood or temperature alarm, as the model last
 * heard it (device list or event socket); refresh reloads the devices from the server.
 */
class AlertListViewModel(private val context: Context, presenter: AlertPresenter) {
    /**
     * Observable, so bound views see the flag change when a refresh starts and ends.
     */
    val refreshing = ObservableBoolean(false)
    val adapter = Adapter(presenter)

    /** Rebuilds the alerts from the model's sensors. */
    fun update() {
        // A sensor without a status is skipped. The flood alarm is checked before temperature, so
        // a sensor in both alarms gets one "water detected" row.
        adapter.alerts = Model.getInstance().allFloodSensors.mapNotNull { device ->
            val status = device.status ?: return@mapNotNull null
            // A sensor with no name shows an empty name.
            val name = device.name ?: ""
            when {
                status.isFloodAlarm() -> AlertItem(device.id, context.getString(R.string.water_detected), name, R.drawable.red_filled_alert)
                status.tempAlarmStatus == TemperatureAlarmStatus.HighTempAlarm || status.tempAlarmStatus == TemperatureAlarmStatus.LowTempAlarm ->
                    AlertItem(device.id, context.getString(R.string.flood_sensor_temperature_alert), name, R.drawable.warning_flood_sensor)
                else -> null
            }
        }
    }

    /** Reloads the devices, then the alerts. */
    fun refresh() {
        refreshing.set(true)
        // The callback ignores success and message, so a failed reload still rebuilds from what
        // the model holds and always clears refreshing.
        Model.getInstance().refreshDevices({ _, _ ->
            update()
            refreshing.set(false)
        }, true)
    }

    /** The alert rows. */
    class Adapter(private val presenter: AlertPresenter) : RecyclerView.Adapter<Adapter.Holder>() {
        var alerts: List<AlertItem> = emptyList()
            set(value) {
                field = value
                // Every assignment redraws the whole list.
                notifyDataSetChanged()
            }

        class Holder(val binding: LayoutFloodSensorAlertsListItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_flood_sensor_alerts_list_item, parent, false, null))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            /**
             * Rows are reused, so the presenter and alert are set again on each bind.
             */
            holder.binding.setPresenter(presenter)
            holder.binding.setAlert(alerts[position])
            /**
             * Applies the bindings now rather than on the next frame, so a reused row never shows
             * an old alert.
             */
            holder.binding.executePendingBindings()
        }

        /**
         * Zero rows until the first update.
         */
        override fun getItemCount() = alerts.size
    }
}
