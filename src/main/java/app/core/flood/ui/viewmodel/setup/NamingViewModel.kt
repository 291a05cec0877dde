package app.core.flood.ui.viewmodel.setup

import androidx.databinding.ObservableField
import com.mivirel.orbitsmarthome.R

/** A naming step (bridge or sensor): the device's picture, the name typed, its error, and whether it can be saved. */
class NamingViewModel(name: String, imageUrl: String? = null) {
    @JvmField val imageUrl = ObservableField(imageUrl)
    @JvmField val nameError = ObservableField<Int>()
    @JvmField val saveEnabled = ObservableField(name.isNotBlank())
    var name = name
        private set

    fun onNameChanged(text: CharSequence) {
        name = text.toString()
        saveEnabled.set(name.isNotBlank())
        nameError.set(if (name.isBlank()) R.string.flood_sensor_name_required else null)
    }
}
