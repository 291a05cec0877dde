/*
 * Mirrors the cup view's volume in a label on every change. On next, it hands the current volume
 * to the CupFragment registered under the tag "cup" in the same fragment manager, then pops itself
 * off the back stack.
 */
package app.main.core.zones.detail.advanced.cup

import android.os.Bundle
import android.view.View
import app.core.base.BaseFragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentCupEditBinding
import com.mivirel.orbitsmarthome.shared.viewBinding
import com.mivirel.orbitsmarthome.zones.detail.smart.cup.CupView

/** One cup of the catch-cup test: the user fills the cup to what it caught; next adds it to the test ("cup"). */
class CupEditFragment : BaseFragment(R.layout.fragment_cup_edit), CupView.OnVolumeChangedListener {
    private val binding by viewBinding(FragmentCupEditBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.backToolbar.root, R.string.cup_edit_title)
        binding.cupView.setOnVolumeChangedListener(this)
        // Fills the label once for the starting volume, before any change event arrives.
        onVolumeChanged(binding.cupView.getWaterVolume())
        binding.nextButton.setText(R.string.cup_add)
        binding.nextButton.setOnClickListener {
            (parentFragmentManager.findFragmentByTag("cup") as? CupFragment)?.addCup(binding.cupView.getWaterVolume())
            parentFragmentManager.popBackStack()
        }
    }

    override fun onVolumeChanged(newVolume: Int) {
        binding.volumeText.text = getString(R.string.cup_volume, newVolume)
    }
}
