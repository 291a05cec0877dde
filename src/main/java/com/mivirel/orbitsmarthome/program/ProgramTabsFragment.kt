/*
 * Hosts a two-page editor (basic and advanced) for the program held in an activity-scoped
 * ProgramViewModel. When the view is created it picks the opening page from the program mode and
 * HomeActivity's navigation args. Switching tabs goes through an info dialog or straight to
 * selectPage, which moves pager and strip together, copies the program on a real page change and
 * refreshes that page's list. Close, save and delete are passed to the page found by its pager tag
 * after a network check. From onCreate to onDestroy it also receives time picks and remote program
 * changes, and prompts when this program is changed or deleted elsewhere.
 */
package com.mivirel.orbitsmarthome.program

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.DontAskAgainDialogLayoutBinding
import com.mivirel.orbitsmarthome.databinding.FragmentProgramTabsBinding
import com.mivirel.orbitsmarthome.home.HomeActivity
import app.core.shared.model.Model
import app.core.model.Program
import app.core.model.ProgramSettings
import com.mivirel.orbitsmarthome.model.network.NetworkUtils
import app.core.model.sync.ProgramUpdateListener
import lib.app.core.model.updates.ProgramUpdateRegistry
import com.mivirel.orbitsmarthome.shared.viewBinding
import lib.app.core.program.AdvancedProgramFragment
import com.mivirel.orbitsmarthome.program.BasicProgramFragment
import lib.app.core.program.CancelDialogListener
import lib.app.core.program.ImportProgramListener
import lib.app.core.program.OkDialogListener
import lib.app.core.program.ProgramPagerAdapter
import lib.app.core.program.ProgramTabListener
import com.mivirel.orbitsmarthome.program.ProgramViewModel
import app.core.base.TimePickedEvent
import app.core.base.BaseFragment
import app.core.shared.util.dialog.AlertDialogBuilder
import lib.app.core.views.summary.BasicSummaryAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.DiscardChangesListener
import unnamed.RemoteDeleteListener
import unnamed.RemoteUpdateListener

class ProgramTabsFragment : BaseFragment(R.layout.fragment_program_tabs), Toolbar.OnMenuItemClickListener,
    View.OnClickListener, ProgramUpdateListener {

    /**
     * Assigned in onViewCreated, so selectPage, syncProgram and the tab listener must not run
     * before the view exists.
     */
    private lateinit var viewModel: ProgramViewModel
    /**
     * Set only from HomeActivity's navigation args, and the only key onProgramUpdated matches
     * remote changes against.
     */
    private var programId: String? = null
    private val binding: FragmentProgramTabsBinding by viewBinding(this, FragmentProgramTabsBinding::bind)
    /**
     * Starts at 1 but onViewCreated overwrites it; selectPage compares it with the new page before
     * storing that page.
     */
    private var currentTab = 1
    private var updatePending = false

    /**
     * Registration spans onCreate to onDestroy rather than the view's lifetime, and is undone in
     * the same pair in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        ProgramUpdateRegistry.instance.listeners.add(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        ProgramUpdateRegistry.instance.listeners.remove(this)
    }

    /**
     * Returns false with no snackbar when the activity is not valid; otherwise it posts the
     * no-network snackbar to the UI thread when offline and returns the connectivity result.
     */
    private fun ensureNetwork(): Boolean {
        if (!isActivityValid(requireActivity())) {
            return false
        }
        val hasNetwork = NetworkUtils.isNetworkAvailable(requireActivity())
        if (!hasNetwork) {
            runOnUi {
                showSnackbar(R.string.no_network_connected)
            }
        }
        return hasNetwork
    }

    /**
     * Relies on pages being tagged android:switcher:<pager id>:<position>, the scheme of the
     * support FragmentPagerAdapter; null when that page is not added or does not implement
     * ProgramTabListener.
     */
    private fun getCurrentFragment(): ProgramTabListener? {
        return childFragmentManager.findFragmentByTag("android:switcher:${R.id.program_view_pager}:${binding.programViewPager.currentItem}") as? ProgramTabListener
    }

    /** The page shown now, null while this screen has no view or the page is not added yet. */
    fun currentPage(): Fragment? = if (view == null) null else getCurrentFragment() as? Fragment

    /** The tab selected now: 0 basic, 1 advanced. */
    val selectedTab: Int get() = currentTab

    /**
     * Order matters: the view model is fetched first, tabs are added and selected, and the
     * selection listener is attached last, so the opening selection never triggers the info
     * dialogs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the edited program outlives this fragment's view.
        viewModel = ViewModelProvider(requireActivity()).get(ProgramViewModel::class.java)
        binding.programViewPager.adapter = ProgramPagerAdapter(childFragmentManager)
        binding.programTabToolbar.root.run {
            setNavigationIcon(R.drawable.ic_clear)
            setNavigationOnClickListener(::onClick)
            inflateMenu(R.menu.menu_program)
            title = getString(R.string.programs)
            setOnMenuItemClickListener(::onMenuItemClick)
        }
        // Null unless the host is HomeActivity, in which case programId stays null and the flag
        // stays false.
        val homeActivityNavigationData = (activity as? HomeActivity)?.pendingProgramArgs
        var advTabFromNav = false
        homeActivityNavigationData?.run {
            // Falls back to the current programId when the args lack the "program" key.
            programId = homeActivityNavigationData.getString("program", programId)
            advTabFromNav = homeActivityNavigationData.getBoolean("program go to adv")
        }
        val program = viewModel.program
        // CUSTOM opens the advanced tab, NEW takes its mode from the navigation flag
        currentTab = when (program.mode) {
            // Worked example: NEW with the advanced flag set changes the mode to ADVANCED and
            // opens tab 1. Without the flag it becomes BASIC on tab 0. Any other mode uses the
            // flag alone.
            Program.Mode.CUSTOM -> 1
            Program.Mode.NEW -> {
                if (advTabFromNav) {
                    program.mode = Program.Mode.ADVANCED
                    1
                } else {
                    program.mode = Program.Mode.BASIC
                    0
                }
            }
            else -> if (advTabFromNav) 1 else 0
        }
        // The first addTab selects tab 0 by itself; select() then moves to currentTab while no
        // listener is attached yet.
        binding.programTabLayout.run {
            addTab(newTab().also {
                it.text = getString(R.string.program_basic)
            })
            addTab(newTab().also {
                it.text = getString(R.string.program_advanced)
            })
            getTabAt(currentTab)?.select()
        }
        binding.programViewPager.run {
            currentItem = currentTab
        }
        // Inside this listener the pager moves only through selectPage, and only for a BASIC
        // program going to tab 1 or an ADVANCED one going to tab 0; every other mode and tab pair
        // changes nothing here.
        binding.programTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val currentFragment = getCurrentFragment()
                // Each direction has its own flag, so skipping one dialog leaves the other in
                // place.
                val prefs = requireContext().getSharedPreferences("ORBIT_PREFERENCE", Context.MODE_PRIVATE)

                // Example: mode BASIC and tab 1 tapped; with the flag stored true the pager
                // scrolls smoothly to page 1, otherwise the dialog gets the tab so its OK handler
                // can act on it.
                if (viewModel.program.mode == Program.Mode.BASIC && tab != null && tab.position == 1) {
                    if (prefs.getBoolean("DONT ASK AGAIN ADV INFO", false)) {
                        selectPage(this@ProgramTabsFragment, binding.programViewPager, 1, true)
                    } else {
                        val message = getString(R.string.advanced_program_info_dialog)
                        showInfoDialog(this@ProgramTabsFragment, R.string.ht_advanced_program, message, "DONT ASK AGAIN ADV INFO", tab)
                    }
                }
                if (viewModel.program.mode == Program.Mode.ADVANCED && tab != null && tab.position == 0) {
                    if (prefs.getBoolean("DONT ASK AGAIN BASIC INFO", false)) {
                        selectPage(this@ProgramTabsFragment, binding.programViewPager, 0, true)
                    } else {
                        val message = getString(R.string.basic_program_info_dialog)
                        showInfoDialog(this@ProgramTabsFragment, R.string.ht_basic_program, message, "DONT ASK AGAIN BASIC INFO", tab)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

        })
    }

    /**
     * These helpers take the fragment as an argument and use its private binding, viewModel and
     * currentTab, which a companion object is allowed to reach.
     */
    companion object {
        /**
         * OK gets the tab and the preference key, Cancel only the key; the dialog cannot be
         * dismissed by back or an outside touch, so one of the two buttons must be pressed.
         */
        fun showInfoDialog(
            fragment: ProgramTabsFragment,
            helpTopic: Int,
            message: String,
            key: String,
            tab: TabLayout.Tab
        ) {
            // Inflated with a null parent because the dialog supplies the container.
            val layout = DontAskAgainDialogLayoutBinding.bind(
                LayoutInflater.from(fragment.context).inflate(
                    R.layout.dont_ask_again_dialog_layout, null, false
                )
            )
            layout.advancedInfoText.text = message
            AlertDialogBuilder(fragment.requireContext()).apply {
                setTitle(helpTopic)
                // Inside apply this binding is the AlertDialogBuilder's own, not the fragment's.
                binding.title.gravity = Gravity.CENTER
                setView(layout.root)
                addButton(R.string.okay, OkDialogListener(fragment, layout, key, tab))
                addButton(R.string.cancel, CancelDialogListener(fragment, layout, key))
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                show()
            }

        }

        /**
         * Example: currentTab 1, page 0. The pager and strip go to 0, page 0 is refreshed, a copy
         * of the program is stored because 0 differs from 1, currentTab becomes 0 and the basic
         * list is reloaded from zoneRuns.
         */
        fun selectPage(fragment: ProgramTabsFragment, pager: ViewPager, page: Int, smooth: Boolean) {
            pager.setCurrentItem(page, smooth)
            // keep the tab strip in step with the pager
            fragment.binding.programTabLayout.selectTab(fragment.binding.programTabLayout.getTabAt(page), true)
            // A pager whose adapter is not ProgramPagerAdapter returns here, before currentTab is
            // updated.
            val adapter = (pager.adapter as? ProgramPagerAdapter) ?: return
            // The cast is unchecked: getItem must return a BaseFragment or this throws.
            val pageFragment = adapter.getItem(page) as BaseFragment
            pageFragment.refreshView()
            val program = fragment.viewModel.program
            // Only a real page change stores a copy through setProgram; selecting the current page
            // again keeps the same instance.
            if (page != fragment.currentTab) {
                fragment.viewModel.setProgram(program.copy())
            }
            fragment.currentTab = page
            if (fragment.currentTab == 0) {
                (fragment.getCurrentFragment() as? BasicProgramFragment)?.let {
                    // The basic page's items and its summary adapter both get the current
                    // zoneRuns, and the adapter takes a fresh mutable list followed by a full
                    // redraw.
                    it.updateItems(it.viewModel.program.zoneRuns)
                    (it.binding.basicSummaryRecyclerView.adapter as? BasicSummaryAdapter)?.items =
                        it.viewModel.program.zoneRuns.toMutableList()
                    (it.binding.basicSummaryRecyclerView.adapter as? BasicSummaryAdapter)?.notifyDataSetChanged()
                }
            } else {
                (fragment.getCurrentFragment() as? AdvancedProgramFragment)?.let {
                    // The advanced page only redraws its list; its data is not replaced.
                    it.binding.programRecycler.adapter?.notifyDataSetChanged()
                }
            }
        }

        /**
         * Looks up the stored program with the same id in timer2, pushes the edited data into
         * whichever page is showing, and records the stored program as the saved baseline.
         */
        fun syncProgram(fragment: ProgramTabsFragment) {
            val currentFrag = fragment.getCurrentFragment()
            val program =
                Model.getInstance().timer2?.findProgram(fragment.viewModel.program.id)
            if (currentFrag is BasicProgramFragment) {
                currentFrag.updateItems(fragment.viewModel.program.zoneRuns)
            } else if (currentFrag is AdvancedProgramFragment && program != null) {
                // Writes the edited advanced settings into the stored program and keeps the stored
                // program's own advancedOptions.
                program.updateAdvanced(fragment.viewModel.program.advancedSettings, program.advancedOptions)
            }
            // Receives null when timer2 is absent or has no program with that id.
            fragment.viewModel.program.setSavedProgram(program)
        }
    }

    override fun onClick(v: View) {
        // The navigation icon is the only view routed here. Each page acts only when its type
        // matches currentTab.
        if (isActivityValid(requireActivity()) && ensureNetwork()) {
            val currentFrag = getCurrentFragment()
            (currentFrag as? AdvancedProgramFragment)?.takeIf { currentTab == 1 }?.onClick(v)
            (currentFrag as? BasicProgramFragment)?.takeIf { currentTab == 0 }?.let { frag ->
                if (!frag.exitAllowed && !frag.shouldSkipConfirm()) {
                    val id = frag.programId
                    // Example: a null id compares against a blank Program. An id timer2 cannot
                    // find throws into the catch and compares against a blank Program with
                    // WEEK_DAYS scheduling.
                    val program = if (id == null) Program() else {
                        try {
                            Model.getInstance().timer2?.findProgram(id) ?: throw RuntimeException()
                        } catch (e: RuntimeException) {
                            Program().apply {
                                setScheduleType(Program.ScheduleType.WEEK_DAYS)
                            }
                        }
                    }
                    // Equality uses Program.equals; exitAllowed is set first so the next pass
                    // through this check skips the dialog.
                    if (program == frag.viewModel.program) {
                        frag.exitAllowed = true
                        frag.activity?.onBackPressed()
                    } else {
                        // Save is code 0 and discard is code 1 for DiscardChangesListener.
                        AlertDialogBuilder(frag.requireActivity(), "Program", "Confirmation", "discard_changes")
                            .apply {
                                setTitle(R.string.programs_discard_changes_title)
                                setMessage(R.string.programs_are_you_sure)
                                addButton(
                                    R.string.save,
                                    DiscardChangesListener(
                                        0,
                                        frag
                                    )
                                )
                                addButton(
                                    R.string.programs_discard,
                                    DiscardChangesListener(
                                        1,
                                        frag
                                    )
                                )
                                show()
                            }
                    }
                } else {
                    // Reached when exit is already allowed or the page asks to skip confirmation.
                    frag.exitAllowed = true
                    frag.activity?.onBackPressed()
                }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // Both actions return true even when offline, consuming the click without acting; any
            // other item returns false.
            R.id.action_program_save -> {
                val frag = getCurrentFragment()
                if (ensureNetwork()) {
                    frag?.onSave()
                    // After a save or delete this fragment leaves the registry, so later remote
                    // changes no longer prompt here.
                    ProgramUpdateRegistry.instance.listeners.remove(this)
                }
                return true
            }
            R.id.action_program_delete -> {
                val frag = getCurrentFragment()
                if (ensureNetwork()) {
                    frag?.onDelete()
                    ProgramUpdateRegistry.instance.listeners.remove(this)
                }
                return true
            }
        }
        return false
    }

    @Subscribe
    @Keep
    fun onMessageEvent(event: TimePickedEvent) {
        getCurrentFragment()!!.onTimePicked(event)
    }

    override fun onProgramUpdated(program: Program, operation: Int, index: Int) {
        // Only a change of this program sets the flag, which stops every later prompt from this
        // fragment. Nothing clears it.
        if (!updatePending && !isRemoving) {
            if (programId != program.id) {
                return
            }
            updatePending = true
            // The flag is already set here, so an operation other than 1 or 2 shows nothing yet
            // still blocks later prompts.
            when (operation) {
                1 -> {
                    // Exit is code 0 and ignore is code 1 for RemoteUpdateListener, while Import
                    // gets the incoming program itself.
                    AlertDialogBuilder(requireActivity(), "Program", "Prompt", "remote_update").apply {
                        setTitle(R.string.program_update_dialog_title)
                        setCancelable(false)
                        setMessage(R.string.program_update_dialog_message)
                        addButton(
                            R.string.program_exit, RemoteUpdateListener(
                                0, this@ProgramTabsFragment
                            )
                        )
                        addButton(
                            R.string.program_import, ImportProgramListener(this@ProgramTabsFragment, program)
                        )
                        addButton(
                            R.string.program_ignore, RemoteUpdateListener(
                                1, this@ProgramTabsFragment
                            )
                        )
                        setCanceledOnTouchOutside(false)
                        show()
                    }
                }
                2 -> {
                    // A remote delete offers only exit (code 0) and ignore (code 1), with no
                    // import.
                    AlertDialogBuilder(requireActivity(), "Program", "Prompt", "remote_update").apply {
                        setTitle(R.string.program_delete_remote_dialog_title)
                        setCancelable(false)
                        setMessage(R.string.program_delete_remote_dialog_message)
                        addButton(
                            R.string.program_exit, RemoteDeleteListener(
                                0, this@ProgramTabsFragment
                            )
                        )
                        addButton(
                            R.string.program_ignore, RemoteDeleteListener(
                                1, this@ProgramTabsFragment
                            )
                        )
                        show()
                    }
                }
            }
        }
    }

}
