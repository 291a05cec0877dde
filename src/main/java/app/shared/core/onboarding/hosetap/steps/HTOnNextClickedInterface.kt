package app.shared.core.onboarding.hosetap.steps

import androidx.fragment.app.Fragment
import app.core.model.Program

/**
 * The host of the hose-tap setup steps: a finished step hands itself over and the host shows the
 * next one. A host that shows a step on its own (the zone screen) closes it instead.
 */
interface HTOnNextClickedInterface {
    fun onNextStep(fragment: Fragment) = onFragmentClosed(fragment)

    /** The step shown on its own is done. */
    fun onFragmentClosed(fragment: Fragment) {}

    /** A new program for a step to fill. */
    fun newProgram(): Program = Program()
}
