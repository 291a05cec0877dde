package app.ui.flood.sensor.alerts.filter

import app.core.ui.common.items.AlertItem

/** What the alerts tab does when an alert row is tapped. */
fun interface AlertPresenter {
    fun onAlertClicked(alert: AlertItem)
}
