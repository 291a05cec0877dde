package com.mivirel.orbitsmarthome.onboarding.program

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.core.base.BaseFragment
import app.core.model.Program
import app.core.ui.program.pages.ProgramPageContract
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentBasicProgramFrequencyBinding
import com.mivirel.orbitsmarthome.shared.viewBinding

/**
 * The basic program's frequency: every n days or every n hours, picked from a list; the host hears
 * the pick ([ProgramTypeOnboardingNavListener.onStringChosen]) and hands it back here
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

    /** The frequencies offered: every 1 to 7 days, or every 4, 6, 8 or 12 hours. */
    private fun choices(): List<String> = (1..7).map { resources.getQuantityString(R.plurals.program_frequency_days, it, it) } +
        listOf(4, 6, 8, 12).map { "$it ${getString(R.string.program_hour)}" }

    private fun showChoices() {
        val choices = choices()
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.program_frequency)
            .setItems(choices.toTypedArray()) { _, which -> listener?.onStringChosen(choices[which]) }
            .show()
    }

    /** The pick sets the interval: hours ("6 h") or days ("2 days"), counted from the program's start. */
    override fun applyToProgram(program: Program) {
        program.scheduleType = scheduleType
        val chosen = chosenString ?: return
        val value = chosen.substringBefore(" ").toIntOrNull() ?: return
        if (chosen.contains(getString(R.string.program_hour))) {
            program.intervalCount = value
            program.intervalUnit = 1
        } else {
            program.intervalCount = -1
            program.intervalUnit = value
        }
    }

    private companion object {
        const val KEY_CHOSEN = "chosen frequency"
    }
}
