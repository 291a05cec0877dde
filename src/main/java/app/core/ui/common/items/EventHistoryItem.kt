/*
 * Turns a server event log entry into the values one history row shows: colors, the row text, an
 * optional alarm status line and the formatted date.
 */
package app.core.ui.common.items

import android.content.Context
import androidx.core.content.ContextCompat
import app.shared.common.text.format.DateFormatter
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.floodSensor.model.EventLog
import com.mivirel.orbitsmarthome.floodSensor.model.enums.MessageType

/** A row of a sensor's event history: what happened, its alarm state (alarms only) and when. */
class EventHistoryItem(
    @JvmField val itemColor: Int,
    @JvmField val itemIconId: Int?,
    @JvmField val itemTextColor: Int,
    @JvmField val itemTextOnly: String?,
    @JvmField val statusTextColor: Int?,
    @JvmField val statusTitle: String?,
    @JvmField val statusTitleIcon: Int?,
    @JvmField val timeTitle: String?
) {
    companion object {
        /** The row of a server event; an alarm change gets its state on a second line. */
        @JvmStatic
        fun from(context: Context, event: EventLog): EventHistoryItem {
            // An alarm change that has no data gets the plain row without a status line.
            val alarm = event.messageType == MessageType.FsAlarmChange && event.data != null
            // Missing data counts as safe, so the row keeps the primary color.
            val safe = event.data?.isSafe() ?: true
            // Only an alarm whose data is not safe turns the row, and its status text, the
            // notification fill color.
            val color = ContextCompat.getColor(context, if (alarm && !safe) R.color.ic_notification_fill_color else R.color.colorPrimary)
            // The row text falls back to the device name when the message is empty. The status
            // reads water detected only for a flood alarm and no water alerts otherwise.
            return EventHistoryItem(
                itemColor = color,
                itemIconId = null,
                itemTextColor = ContextCompat.getColor(context, R.color.colorPrimary),
                itemTextOnly = event.message.ifEmpty { event.deviceName },
                statusTextColor = if (alarm) color else null,
                statusTitle = if (alarm) context.getString(if (event.data?.isFloodAlarm() == true) R.string.water_detected else R.string.no_water_alerts) else null,
                statusTitleIcon = null,
                timeTitle = DateFormatter.formatDate(event.timestamp, context.getString(R.string.device_details_date_format))
            )
        }
    }
}
