package com.mivirel.orbitsmarthome.onboarding.program

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.common.shared.ui.dialog.duration.OnShowDurationPickerListener
import com.mivirel.orbitsmarthome.onboarding.flow.state.ProgramMode
import com.mivirel.orbitsmarthome.program.ProgramViewModel

/**
 * The host of the program-setup pages: it holds the program being set up, the run times chosen by
 * zone station, and moves from a finished page to the next one.
 */
interface ProgramTypeOnboardingNavListener : OnShowDurationPickerListener {
    var viewModel: ProgramViewModel

    /** Arguments kept for a page that is shown again. */
    var stashedBundle: Bundle?

    var programMode: ProgramMode

    /** Run times in seconds, by zone station. */
    val zoneDurations: HashMap<Int, Double>

    /** The page is done: advanced opens the advanced editor, otherwise the next page follows. */
    fun onProgramTypeSelected(fragment: Fragment, advancedClicked: Boolean)

    /** A frequency picked on a program page ("2 days", "6 h" ...): the page showing it takes it. */
    fun onStringChosen(chosenString: String)

    fun goBack()
}
