package app.shared.core.onboarding.hosetap.steps

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.core.base.BaseFragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentHoseTapSuccessBinding
import com.mivirel.orbitsmarthome.shared.viewBinding

/** The hose tap is set up; done hands over to the host ([HTOnNextClickedInterface]), which saves and leaves. */
class SetupCompleteFragment : BaseFragment(R.layout.fragment_hose_tap_success) {
    private val binding by viewBinding(FragmentHoseTapSuccessBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.backToolbar.root, R.string.ht_setup_complete_title)
        // The layout is shared with the pairing's hose-tap page, so this page sets its own texts.
        view.findViewById<TextView>(R.id.header_text)?.setText(R.string.ht_setup_complete_text)
        binding.confirmationButton.setText(R.string.ht_done)
        binding.confirmationButton.setOnClickListener { (activity as? HTOnNextClickedInterface)?.onNextStep(this) }
    }
}
