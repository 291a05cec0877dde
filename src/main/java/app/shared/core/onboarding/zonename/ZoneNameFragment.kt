package app.shared.core.onboarding.zonename

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.core.base.BaseFragment
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentBasicProgramNameBinding
import com.mivirel.orbitsmarthome.onboarding.program.ProgramTypeOnboardingNavListener
import com.mivirel.orbitsmarthome.shared.viewBinding

/**
 * Names the hose tap's zone (station 1): next saves the name with the zone's device and, as a page
 * of the setup's program pages, hands over to the host ([ProgramTypeOnboardingNavListener]).
 */
class ZoneNameFragment : BaseFragment(R.layout.fragment_basic_program_name) {
    private val binding by viewBinding(FragmentBasicProgramNameBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.programNameToolbar.root, R.string.zone_name_title)
        if (savedInstanceState == null) binding.programNameEditText.setText(getDevice()?.getZone(STATION)?.name)
        binding.programNameNext.setOnClickListener { next() }
    }

    private fun next() {
        if (saveName(this, binding.programNameEditText.text)) {
            (activity as? ProgramTypeOnboardingNavListener)?.onProgramTypeSelected(this, false)
        }
    }

    companion object {
        /** A hose tap's one zone. */
        const val STATION = 1

        /**
         * Names the zone (of the screen's device) and saves it with its device; an empty name is
         * refused with a message (false).
         */
        fun saveName(fragment: BaseFragment, text: CharSequence?): Boolean {
            val name = text?.toString()?.trim().orEmpty()
            if (name.isEmpty()) {
                Toast.makeText(fragment.requireContext().applicationContext, R.string.zone_name_missing, Toast.LENGTH_LONG).show()
                return false
            }
            val device = fragment.getDevice() ?: return false
            device.getZone(STATION)?.name = name
            Model.getInstance().updateDevice(device, null)
            return true
        }
    }
}
