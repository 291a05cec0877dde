package com.mivirel.orbitsmarthome.onboarding.program

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.core.shared.model.Model
import app.core.ui.program.pages.ProgramPageContract
import app.shared.core.onboarding.hosetap.steps.HTOnNextClickedInterface
import app.shared.core.onboarding.hosetap.steps.ZoneNameIntroFragment
import app.shared.core.onboarding.zonename.ZoneNameFragment
import app.shared.core.zones.edit.detail.ZoneEditFragment
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.onboarding.basicProgam.ProgramStarttimeFragment
import com.mivirel.orbitsmarthome.program.BasicProgramFragment

/**
 * Leads through the basic-program pages: type, run times, frequency, start time, summary. Each
 * finished page writes what it edits into the host's program, and the next page is added over it
 * in the same container; the summary's end saves the program on the server and closes the pages.
 * In a hose tap's setup ([HTOnNextClickedInterface] host) the pages follow the setup's step before
 * them, and the summary goes on to the zone (its name, then the zone page); the setup saves the
 * program at its end.
 */
class ProgramTypeNavigator(private val activity: FragmentActivity, private val listener: ProgramTypeOnboardingNavListener) {

    /** The back-stack name of the first page, which closing pops back to (inclusive). */
    private var firstPage: String? = null

    /** The page is done: its edits go into the program, then the next page opens (or the program is saved). */
    fun navigate(fragment: Fragment) {
        val program = listener.viewModel.program
        (fragment as? ProgramPageContract)?.applyToProgram(program)
        if (firstPage == null) firstPage = fragment.tag
        when (fragment) {
            is ProgramTypeFragment -> show(fragment, ProgramDurationFragment(), DURATION_TAG)
            is ProgramDurationFragment -> show(fragment, ProgramFrequencyFragment(), FREQUENCY_TAG)
            is ProgramFrequencyFragment -> show(fragment, ProgramStarttimeFragment(), START_TIME_TAG)
            is ProgramStarttimeFragment -> show(fragment, BasicProgramFragment(), SUMMARY_TAG)
            is BasicProgramFragment -> if (hoseTapSetup) show(fragment, ZoneNameIntroFragment(), ZONE_NAME_INTRO_TAG) else save()
            is ZoneNameFragment -> show(fragment, ZoneEditFragment(), ZONE_EDIT_TAG)
            else -> if (hoseTapSetup) show(fragment, ProgramTypeFragment(), TYPE_TAG)
        }
    }

    private val hoseTapSetup get() = activity is HTOnNextClickedInterface

    /** Same as [navigate]. */
    fun route(fragment: Fragment) = navigate(fragment)

    private fun show(current: Fragment, next: Fragment, tag: String) {
        val manager = activity.supportFragmentManager
        if (manager.isStateSaved || manager.findFragmentByTag(tag) != null) return
        manager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
            .add(current.id, next, tag)
            .addToBackStack(tag)
            .commit()
    }

    /** Saves the program on the active timer (in its first free slot when it has none); closes the pages once saved. */
    private fun save() {
        val model = Model.getInstance()
        val program = listener.viewModel.program
        val timer = model.activeTimer
        if (timer != null) {
            if (program.deviceIds.isEmpty()) program.setDeviceId(timer.id)
            if (program.slot < 0) program.slot = (0 until timer.getProgramSlotCount()).firstOrNull { !timer.hasProgram(it) } ?: -1
        }
        model.saveProgram(program, Model.ResultCallback { success, message ->
            if (activity.isFinishing || activity.isDestroyed) return@ResultCallback
            if (!success) {
                Toast.makeText(activity, if (message.isNullOrEmpty()) activity.getString(R.string.unexpected_error) else message, Toast.LENGTH_LONG).show()
                return@ResultCallback
            }
            listener.zoneDurations.clear()
            val manager = activity.supportFragmentManager
            if (!manager.isStateSaved) manager.popBackStack(firstPage, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        })
    }

    companion object {
        const val TYPE_TAG = "programTypeFragmentTag"
        const val DURATION_TAG = "programDurationFragmentTag"
        const val FREQUENCY_TAG = "programFrequencyFragmentTag"
        const val START_TIME_TAG = "programStartTimeFragmentTag"
        const val SUMMARY_TAG = "programBasicSummaryFragmentTag"
        const val ZONE_NAME_INTRO_TAG = "zoneNameIntroFragmentTag"
        const val ZONE_EDIT_TAG = "zoneEditFragmentTag"
    }
}
