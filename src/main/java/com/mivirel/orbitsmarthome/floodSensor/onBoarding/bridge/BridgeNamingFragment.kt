/*
 * Seeds a NamingViewModel with the setup's current bridge name and image, binds it and the setup
 * model, and on next saves the trimmed name through the setup model's scope. On success the
 * activity continues; on failure a message shows.
 */
package com.mivirel.orbitsmarthome.floodSensor.onBoarding.bridge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.base.BaseFragment
import app.core.flood.ui.viewmodel.setup.NamingViewModel
import app.home.core.ui.flood.actions.ActionsViewModel
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentFloodSensorBridgeNamingBinding
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.onBoarding
import com.mivirel.orbitsmarthome.floodSensor.onBoarding.setupModel
import kotlinx.coroutines.launch

/** The bridge's name: save keeps it on the account and goes on to its location. */
class BridgeNamingFragment : BaseFragment(), ActionsViewModel {
    /**
     * This is null until the view is created, so next does nothing before that.
     */
    private var naming: NamingViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFloodSensorBridgeNamingBinding.inflate(inflater)
        val naming = NamingViewModel(setupModel.getName(), setupModel.imageUrl())
        this.naming = naming
        binding.setBridgeHandler(setupModel)
        binding.setBridgeModel(naming)
        binding.setNamingModel(this)
        // The toolbar may be missing from this layout, so the title is set only when it is
        // present.
        binding.backToolbar?.root?.let { setToolbarTitle(it, R.string.flood_sensor_bridge_name_title) }
        return binding.root
    }

    override fun onNextClicked() {
        // A blank name, trimmed, stops here with nothing saved and no message.
        val name = naming?.name?.trim()?.takeIf { it.isNotEmpty() } ?: return
        // The setup model is taken before launch, so the save call does not look it up again.
        val model = setupModel
        model.scope.launch {
            if (model.saveBridgeName(name)) onBoarding.hideKeyboardAndContinue() else showMessage(R.string.flood_sensor_save_failed)
        }
    }
}
