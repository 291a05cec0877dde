package app.home.core.ui.flood.selection.model

import androidx.databinding.ObservableField
import app.core.main.ui.screens.provisioning.devices.UnprovisionedItem
import app.home.core.ui.flood.selection.data.SensorPlacementImage
import com.mivirel.orbitsmarthome.model.OrbitBarcode

/** The manual selection: the devices found nearby, how many are ticked, and whether Next can go on. */
class ManualSelectionViewModel(barcodes: List<OrbitBarcode>, subtitleId: (OrbitBarcode) -> Int) {
    @JvmField val selectedCount = ObservableField(0)
    @JvmField val nextEnabled = ObservableField(false)
    @JvmField val image = SensorPlacementImage(barcodes.map { UnprovisionedItem(it, subtitleId(it), ::onSelectionChanged) })

    init {
        onSelectionChanged()
    }

    fun selected(): List<OrbitBarcode> = image.items.map { it.barcode }.filter { it.isSelected }

    private fun onSelectionChanged() {
        selectedCount.set(selected().size)
        nextEnabled.set(selected().isNotEmpty())
    }
}
