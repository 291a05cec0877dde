package com.mivirel.orbitsmarthome.onboarding.program

import android.os.Bundle
import android.view.View
import app.core.base.BaseFragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentProgramTypeSelectionBinding
import com.mivirel.orbitsmarthome.shared.viewBinding

/**
 * The first page of a new program: a basic program (set up page by page) or an advanced one (the
 * full editor). The host hears the choice through [ProgramTypeOnboardingNavListener.onProgramTypeSelected].
 */
class ProgramTypeFragment : BaseFragment(R.layout.fragment_program_type_selection) {
    private val binding by viewBinding(FragmentProgramTypeSelectionBinding::bind)
    /** The host of the program pages. */
    private val listener get() = activity as? ProgramTypeOnboardingNavListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.programTypeToolbar.root, R.string.title_program_new)
        binding.basicProgramButton.setOnClickListener { listener?.onProgramTypeSelected(this, false) }
        binding.advancedProgramButton.setOnClickListener { listener?.onProgramTypeSelected(this, true) }
    }
}
