package app.shared.core.onboarding.hosetap.steps

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.core.base.BaseFragment
import app.core.shared.model.Device
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentHeadTypeBinding
import com.mivirel.orbitsmarthome.model.Zone
import com.mivirel.orbitsmarthome.shared.viewBinding
import com.mivirel.orbitsmarthome.shared.views.ImageToggleButton

/**
 * What waters the zone (argument station): spray, rotor, rotary, impact, oscillator or drip. The
 * pick is the zone's sprinkler type, saved with its device; in setup (argument setup) the host
 * ([HTOnNextClickedInterface]) then shows the next step, otherwise the page closes.
 */
class ZoneTypeFragment : BaseFragment(R.layout.fragment_head_type) {
    private val binding by viewBinding(FragmentHeadTypeBinding::bind)
    private val zone: Zone? get() = getDevice()?.getZone(requireArguments().getInt(ARG_STATION))

    /** Each type's toggle, with its label. */
    private val toggles: List<Triple<ImageToggleButton, String, Int>>
        get() = listOf(
            Triple(binding.sprayToggle, "spray", R.string.zone_type_spray),
            Triple(binding.rotorToggle, "rotor", R.string.zone_type_rotor),
            Triple(binding.rotaryToggle, "rotary", R.string.zone_type_rotary),
            Triple(binding.impactToggle, "impact", R.string.zone_type_impact),
            Triple(binding.oscillatorToggle, "oscillator", R.string.zone_type_oscillator),
            Triple(binding.dripToggle, "drip", R.string.zone_type_drip)
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar.root, R.string.zone_type_toolbar)
        // The zone keeps no application rate, so its controls stay hidden.
        listOf(binding.applicationRate, binding.applicationRateHelp, view.findViewById(R.id.advanced_head_type_layout),
            view.findViewById(R.id.advanced_settings_dropdown), view.findViewById<View>(R.id.not_sure_application_text))
            .forEach { it?.visibility = View.GONE }
        toggles.forEach { (toggle, type, label) ->
            toggle.message = getString(label)
            toggle.setOnClickListener { pick(type) }
        }
        refreshView()
    }

    override fun refreshView() {
        if (view == null) return
        val type = zone?.type
        toggles.forEach { (toggle, value, _) -> if (value == type) toggle.activate() else toggle.deactivate() }
    }

    private fun pick(type: String) {
        val device = getDevice() ?: return
        device.getZone(requireArguments().getInt(ARG_STATION))?.type = type
        refreshView()
        finishZonePage(device, requireArguments().getBoolean(ARG_SETUP))
    }

    companion object {
        private const val ARG_STATION = "station"
        private const val ARG_SETUP = "setup"

        fun newInstance(station: Int, setup: Boolean) = ZoneTypeFragment().apply {
            arguments = bundleOf(ARG_STATION to station, ARG_SETUP to setup)
        }
    }
}

/** A zone page is done: its device is saved; in setup the host shows the next step, otherwise the page closes. */
internal fun BaseFragment.finishZonePage(device: Device, setup: Boolean) {
    Model.getInstance().updateDevice(device, null)
    if (isStateSaved) return
    if (setup) (activity as? HTOnNextClickedInterface)?.onNextStep(this) else parentFragmentManager.popBackStack()
}
