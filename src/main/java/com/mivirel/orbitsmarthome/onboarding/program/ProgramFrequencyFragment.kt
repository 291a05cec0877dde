package com.mivirel.orbitsmarthome.onboarding.program

import android.os.Bundle
import android.view.View
import app.core.base.BaseFragment
import app.core.model.Program
import app.core.ui.program.pages.ProgramPageContract
import app.shared.core.ui.dialog.ZoneSelectionDialog
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentBasicProgramFrequencyBinding
import com.mivirel.orbitsmarthome.shared.viewBinding

/**
 * The basic program's frequency: every n days or every n hours, picked from a list
 * ([ZoneSelectionDialog]); the host hears the pick ([ProgramTypeOnboardingNavListener.onStringChosen])
 * and hands it back here
 * ([setIntervalText], [chosenString], [scheduleType], [updateViews]). Next is allowed once one is picked.
 */
class ProgramFrequencyFragment : BaseFragment(R.layout.fragment_basic_program_frequency), ProgramPageContract {
    private val binding by viewBinding(FragmentBasicProgramFrequencyBinding::bind)
    /** The host of the program pages. */
    private val listener get() = activity as? ProgramTypeOnboardingNavListener

    /** The picked frequency, as listed ("2 days", "6 h"), null before a pick. */
    var chosenString: String? = null

    var scheduleType: Program.ScheduleType = Program.ScheduleType.INTERVAL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chosenString = savedInstanceState?.getString(KEY_CHOSEN)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_CHOSEN, chosenString)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.programFrequencyToolbar.root, R.string.program_frequency)
        binding.setFrequencyViewHolder.setOnClickListener { showChoices() }
        binding.blueButtonFrequency.setOnClickListener { showChoices() }
        binding.editButtonFrequency.setOnClickListener { showChoices() }
        binding.basicProgramFrequencyButton.setOnClickListener { listener?.onProgramTypeSelected(this, false) }
        chosenString?.let { setIntervalText(it) }
        updateViews()
    }

    /** Shows the picked frequency. */
    fun setIntervalText(text: String) {
        if (view != null) binding.frequencyTextView.text = text
    }

    /** Shows the pick, or the add button before one, and allows next once picked. */
    fun updateViews() {
        if (view == null) return
        val picked = chosenString != null
        binding.blueButtonFrequency.visibility = if (picked) View.GONE else View.VISIBLE
        binding.addFrequencyTextView.visibility = if (picked) View.GONE else View.VISIBLE
        binding.frequencyTextView.visibility = if (picked) View.VISIBLE else View.GONE
        binding.editButtonFrequency.visibility = if (picked) View.VISIBLE else View.GONE
        binding.basicProgramFrequencyButton.isEnabled = picked
    }

    private fun showChoices() {
        if (!isStateSaved) ZoneSelectionDialog.newInstance(R.string.program_frequency, ZoneSelectionDialog.frequencies(requireContext()))
            .show(parentFragmentManager, CHOICES_TAG)
    }

    /** The pick sets the interval: hours ("6 h") or days ("2 days"), counted from the program's start. */
    override fun applyToProgram(program: Program) {
        program.scheduleType = scheduleType
        chosenString?.let { ZoneSelectionDialog.applyFrequency(requireContext(), program, it) }
    }

    private companion object {
        const val KEY_CHOSEN = "chosen frequency"
        const val CHOICES_TAG = "frequency choices"
    }
}
