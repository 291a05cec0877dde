package com.mivirel.orbitsmarthome.onboarding.program

import androidx.fragment.app.Fragment
import app.common.shared.ui.dialog.duration.OnShowDurationPickerListener
import app.shared.core.ui.dialog.ZoneSelectionDialog
import com.mivirel.orbitsmarthome.program.ProgramViewModel

/**
 * The host of the program-setup pages (the home screen, the hose-tap setup): it holds the program
 * being set up, the run times chosen by zone station, and moves from a finished page to the next one.
 */
interface ProgramTypeOnboardingNavListener : OnShowDurationPickerListener, ZoneSelectionDialog.Listener {
    var viewModel: ProgramViewModel

    /** Run times in seconds, by zone station. */
    val zoneDurations: HashMap<Int, Double>

    /** The page is done: advanced opens the advanced editor, otherwise the next page follows. */
    fun onProgramTypeSelected(fragment: Fragment, advancedClicked: Boolean)

    /** A frequency picked on a program page ("2 days", "6 h" ...): the page showing it takes it. */
    override fun onStringChosen(chosenString: String)
}
