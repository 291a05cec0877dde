package app.main.core.zones.detail

import android.os.Bundle
import android.view.View
import app.core.base.BaseFragment
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentMoistureLevelBinding
import com.mivirel.orbitsmarthome.shared.viewBinding

/**
 * How moist the zone's soil is (argument zone_station): the user sets it on the bubble; it is kept
 * on the zone as the screen goes, and the zone screen saves the timer as it closes.
 */
class MoistureLevelFragment : BaseFragment(R.layout.fragment_moisture_level) {
    private val binding by viewBinding(FragmentMoistureLevelBinding::bind)

    private val zone
        get() = Model.getInstance().activeTimer?.getZone(requireArguments().getInt("zone_station"))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.backToolbar.root, R.string.zone_moisture_title)
        binding.moistureLevelView.setAllowEditing(true)
        binding.moistureLevelView.setDrawPercentage(true)
        binding.moistureLevelView.setZonePercentage(zone?.moistureLevel ?: 50)
        binding.zoneMoistureLevelDescription.setText(R.string.zone_moisture_description)
    }

    override fun onPause() {
        super.onPause()
        zone?.moistureLevel = binding.moistureLevelView.zonePercentage
    }
}
