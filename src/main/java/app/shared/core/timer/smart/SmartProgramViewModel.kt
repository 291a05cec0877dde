package app.shared.core.timer.smart

import androidx.lifecycle.ViewModel
import com.mivirel.orbitsmarthome.timer.smart.model.SmartGroup

/** The smart-watering group of the active timer, once fetched from the server. */
class SmartProgramViewModel : ViewModel() {
    var smartGroup: SmartGroup? = null
}
