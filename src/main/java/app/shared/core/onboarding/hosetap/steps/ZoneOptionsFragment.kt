/*
 * Reads the zone's stored width and length into two sliders and redraws the rectangle whenever
 * either one moves. On the toolbar action it writes the slider values back to that zone of the
 * device, and then finishZonePage takes over. The sliders hold the only state, so nothing is
 * written to the zone until save runs.
 */
package app.shared.core.onboarding.hosetap.steps

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.core.base.BaseFragment
import app.shared.core.onboarding.hosetap.addAction
import com.google.android.material.slider.Slider
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentRectangularSprayBinding
import com.mivirel.orbitsmarthome.shared.viewBinding
import com.mivirel.orbitsmarthome.zones.detail.smart.slider.FunSliderLabel

/**
 * The area an oscillating sprinkler covers (the zone of argument station): its width and length in
 * feet, drawn as they are set. The toolbar's next saves them with the zone's device; in setup
 * (argument setup) the host ([HTOnNextClickedInterface]) then shows the next step, otherwise the
 * page closes.
 */
class ZoneOptionsFragment : BaseFragment(R.layout.fragment_rectangular_spray) {
    private val binding by viewBinding(FragmentRectangularSprayBinding::bind)
    /**
     * Read from the arguments on each use; newInstance always sets them.
     */
    private val station get() = requireArguments().getInt(ARG_STATION)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.rectangularToolbar.root
        setupToolbar(toolbar, R.string.zone_options_title)
        toolbar.addAction(R.string.continue_string) { save() }
        val zone = getDevice()?.getZone(station)
        setUp(binding.rectangularSliderWidth, binding.rectangularWidthSliderLabels, zone?.sprayWidth)
        setUp(binding.rectangularSliderHeight, binding.rectangularHeightSliderLabels, zone?.sprayLength)
        refreshView()
    }

    private fun setUp(slider: Slider, labels: FunSliderLabel, feet: Float?) {
        slider.valueFrom = MIN_FEET
        slider.valueTo = MAX_FEET
        slider.stepSize = 1f
        // A stored size outside 5..60 feet, or no size at all, starts at 20, so a stored 70 shows
        // as 20.
        slider.value = feet?.takeIf { it in MIN_FEET..MAX_FEET } ?: DEFAULT_FEET
        slider.addOnChangeListener { _, _, _ -> refreshView() }
        // The labels mark the slider's two ends, 5 and 60 feet.
        labels.setStrings(arrayOf(getString(R.string.zone_options_feet, MIN_FEET.toInt()), getString(R.string.zone_options_feet, MAX_FEET.toInt())))
        labels.funSlider = slider
    }

    override fun refreshView() {
        // This overrides the base fragment's refreshView, so it returns early when there is no
        // view for the binding to read.
        if (view == null) return
        binding.rectangularSprayVisualizerView.rectWidth = binding.rectangularSliderWidth.value
        binding.rectangularSprayVisualizerView.rectHeight = binding.rectangularSliderHeight.value
    }

    private fun save() {
        val device = getDevice() ?: return
        // A station the device has no zone for saves no sizes, yet the page is still finished.
        device.getZone(station)?.let {
            it.sprayWidth = binding.rectangularSliderWidth.value
            it.sprayLength = binding.rectangularSliderHeight.value
        }
        finishZonePage(device, requireArguments().getBoolean(ARG_SETUP))
    }

    companion object {
        private const val ARG_STATION = "station"
        private const val ARG_SETUP = "setup"
        private const val MIN_FEET = 5f
        private const val MAX_FEET = 60f
        private const val DEFAULT_FEET = 20f

        fun newInstance(station: Int, setup: Boolean) = ZoneOptionsFragment().apply {
            arguments = bundleOf(ARG_STATION to station, ARG_SETUP to setup)
        }
    }
}
