package app.common.shared.ui.dialog.duration

import com.mivirel.orbitsmarthome.model.ZoneRun

/** Opens the zone run-time picker for a run (a run with no zone: every zone). */
interface OnShowDurationPickerListener {
    fun showDurationPicker(item: ZoneRun?, showPlayButton: Boolean, showAddButton: Boolean)
}
