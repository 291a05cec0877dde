package app.core.ui.program.pages

import androidx.fragment.app.Fragment
import app.core.model.Program
import com.mivirel.orbitsmarthome.onboarding.program.ProgramTypeOnboardingNavListener

/** A page of the program setup: it writes what it edits into the program. */
interface ProgramPageContract {
    fun applyToProgram(program: Program)

    /** The run times chosen so far, in seconds by zone station (the host's). */
    val runTimes: Map<Int, Double>
        get() = ((this as? Fragment)?.activity as? ProgramTypeOnboardingNavListener)?.zoneDurations ?: emptyMap()
}
