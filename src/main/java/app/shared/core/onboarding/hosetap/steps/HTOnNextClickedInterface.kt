package app.shared.core.onboarding.hosetap.steps

import androidx.fragment.app.Fragment

/** The host of the hose-tap setup steps: a finished step hands itself over and the host shows the next one. */
interface HTOnNextClickedInterface {
    fun onNextStep(fragment: Fragment)
}
