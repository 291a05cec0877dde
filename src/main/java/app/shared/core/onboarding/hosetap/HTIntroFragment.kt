package app.shared.core.onboarding.hosetap

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import app.core.base.BaseFragment
import app.shared.core.onboarding.hosetap.steps.SetupStep
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.FragmentHtIntroductionBinding
import com.mivirel.orbitsmarthome.shared.viewBinding

/**
 * The first page of a new hose tap's setup: next sets up a watering program, the toolbar's skip
 * leaves the tap to manual watering. The host ([Listener]) shows the step that follows.
 */
class HTIntroFragment : BaseFragment(R.layout.fragment_ht_introduction) {

    /** The host of the setup. */
    interface Listener {
        /** Where the setup stands. */
        fun getState(): SetupStep

        /** Sets up a program: the connection to the tap, then the program's pages. */
        fun showSetupStep()

        /** Sets up no program: the tap's zones are left to manual watering. */
        fun showManualSetupStep()
    }

    private val binding by viewBinding(FragmentHtIntroductionBinding::bind)
    private val listener get() = activity as? Listener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.introToolbar.root
        setToolbarTitle(toolbar, R.string.ht_intro_title)
        toolbar.addAction(R.string.ht_intro_skip) { listener?.showManualSetupStep() }
        binding.nextButton.setOnClickListener { listener?.showSetupStep() }
    }
}

/** Puts an action, shown as its title, on a setup page's toolbar (a page whose layout has no button for it). */
fun Toolbar.addAction(@StringRes title: Int, action: () -> Unit) {
    menu.add(title).apply {
        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        setOnMenuItemClickListener {
            action()
            true
        }
    }
}
