package app.core.flood.ui.state

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.mivirel.orbitsmarthome.R

/** The bridge's location form: its place name, address, city, postcode and notes; a place name is needed to save. */
class BridgeLocationState : BaseObservable() {
    @JvmField val name = ObservableField("")
    @JvmField val address = ObservableField("")
    @JvmField val city = ObservableField("")
    @JvmField val postcode = ObservableField("")
    @JvmField val notes = ObservableField("")
    @JvmField val hint = ObservableField<String>()
    @JvmField val saveEnabled = ObservableField(false)
    @JvmField val nameError = ObservableField<Int>()

    fun update(name: String) {
        this.name.set(name)
        saveEnabled.set(name.isNotBlank())
        nameError.set(if (name.isBlank()) R.string.flood_sensor_name_required else null)
    }
}
