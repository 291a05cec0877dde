/*
 * The testing flag records whether this screen has a manual run going. test flips the flag and
 * calls startZones or stopManualRun, and refreshView reflects the flag in the test button's state
 * and in the description. Leaving the view, or pressing next, stops a running test before the flag
 * is cleared. Saving the name goes through ZoneNameFragment.saveName, which refuses an empty name
 * and keeps the page open.
 */
package app.shared.core.zones.edit.detail

import android.os.Bundle
import android.view.View
import app.core.base.BaseFragment
import app.core.shared.model.Model
import app.shared.core.onboarding.hosetap.steps.HTOnNextClickedInterface
import app.shared.core.onboarding.zonename.ZoneNameFragment
import app.shared.core.onboarding.zonename.ZoneNameFragment.Companion.STATION
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentHtZoneSetupBinding
import com.mivirel.orbitsmarthome.model.Zone
import com.mivirel.orbitsmarthome.model.ZoneRun
import com.mivirel.orbitsmarthome.shared.viewBinding
import com.mivirel.orbitsmarthome.shared.views.CellView

/**
 * The hose tap's zone (station 1): its name, a test that runs it for a minute (a second tap stops
 * it) and what to check when no water comes. Next saves the name with the zone's device and hands
 * over to the host ([HTOnNextClickedInterface]), which goes on by the zone's [zone] type.
 */
class ZoneEditFragment : BaseFragment(R.layout.fragment_ht_zone_setup) {
    private val binding by viewBinding(FragmentHtZoneSetupBinding::bind)
    /**
     * Not kept in the saved state, so a recreated fragment starts with false.
     */
    private var testing = false

    /** The zone edited. */
    val zone: Zone? get() = getDevice()?.getZone(STATION)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.zoneTestToolbar.root, R.string.zone_edit_title)
        // Filled only on first creation, so text restored after recreation is not overwritten.
        if (savedInstanceState == null) binding.zoneName.setText(zone?.name)
        binding.onboardingZoneTestingButton.setContentText(getString(R.string.onboarding_zone_test))
        binding.onboardingZoneTestingButton.setOnClickListener { test() }
        binding.onboardingZoneTroubleshootButton.setContentText(getString(R.string.onboarding_zone_troubleshoot))
        binding.onboardingZoneTroubleshootButton.setOnClickListener {
            // This text stays until the next refreshView replaces it, for example on a test
            // toggle.
            binding.description.setText(R.string.onboarding_zone_troubleshoot_description)
        }
        binding.nextButton.setOnClickListener { next() }
        refreshView()
    }

    override fun onDestroyView() {
        // Stops only a run this screen started, so the zone does not keep watering after the page
        // goes.
        if (testing) Model.getInstance().stopManualRun()
        testing = false
        super.onDestroyView()
    }

    override fun refreshView() {
        if (view == null) return
        // The button shows ACTIVE for as long as the test runs.
        binding.onboardingZoneTestingButton.setCellState(if (testing) CellView.CellState.ACTIVE else CellView.CellState.INACTIVE)
        // With STATION 1, the text is onboarding_zone_testing_station filled with "1".
        if (testing) binding.description.text = getString(R.string.onboarding_zone_testing_station, STATION.toString())
        else binding.description.setText(R.string.zone_edit_description)
    }

    private fun test() {
        val zone = zone ?: return
        // The flag flips only after a zone was found, so a missing zone leaves it unchanged.
        testing = !testing
        // Runs the zone for TEST_SECONDS, which is 60.
        if (testing) Model.getInstance().startZones(listOf(ZoneRun(zone, TEST_SECONDS)))
        else Model.getInstance().stopManualRun()
        refreshView()
    }

    private fun next() {
        // When the name is refused, the page stays open and any running test keeps going.
        if (!ZoneNameFragment.saveName(this, binding.zoneName.text)) return
        if (testing) Model.getInstance().stopManualRun()
        testing = false
        // After the state is saved, the name is already stored but no hand-over happens.
        if (!isStateSaved) (activity as? HTOnNextClickedInterface)?.onNextStep(this)
    }

    private companion object {
        /**
         * Given as a Double because ZoneRun takes that type here.
         */
        const val TEST_SECONDS = 60.0
    }
}
