package app.core.ui.common.items

import androidx.annotation.DrawableRes

/** A row of the alerts tab: a sensor's alarm, with its title, message and icon. */
data class AlertItem(
    val deviceId: String,
    val title: String,
    val message: String,
    @DrawableRes val iconId: Int
)
