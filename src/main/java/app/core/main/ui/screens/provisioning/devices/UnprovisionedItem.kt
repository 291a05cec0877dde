package app.core.main.ui.screens.provisioning.devices

import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import com.mivirel.orbitsmarthome.model.OrbitBarcode

/** A row of the manual selection: a device not on the account yet, ticked or not. */
class UnprovisionedItem(
    @JvmField val barcode: OrbitBarcode,
    @JvmField @StringRes val subtitleId: Int,
    @JvmField val onSelectionChanged: () -> Unit
) : BaseObservable()
