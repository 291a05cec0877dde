package lib.app.core.program

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.core.base.BaseFragment
import app.core.model.Program
import com.google.android.material.tabs.TabLayout
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.DontAskAgainDialogLayoutBinding
import com.mivirel.orbitsmarthome.program.ProgramTabsFragment
import com.mivirel.orbitsmarthome.program.ProgramViewModel

/** Okay of the tab-change info dialog: remembers "don't ask again" and moves to the chosen tab. */
class OkDialogListener(
    private val fragment: ProgramTabsFragment,
    private val layout: DontAskAgainDialogLayoutBinding,
    private val key: String,
    private val tab: TabLayout.Tab
) : View.OnClickListener {
    override fun onClick(v: View?) {
        remember(fragment, layout, key)
        val pager = fragment.view?.findViewById<ViewPager>(R.id.program_view_pager) ?: return
        ProgramTabsFragment.selectPage(fragment, pager, tab.position, true)
    }
}

/** Cancel of the tab-change info dialog: remembers "don't ask again" and stays on the current tab. */
class CancelDialogListener(
    private val fragment: ProgramTabsFragment,
    private val layout: DontAskAgainDialogLayoutBinding,
    private val key: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        remember(fragment, layout, key)
        val pager = fragment.view?.findViewById<ViewPager>(R.id.program_view_pager) ?: return
        fragment.view?.findViewById<TabLayout>(R.id.program_tab_layout)?.getTabAt(pager.currentItem)?.select()
    }
}

/** Import of the program tabs' "changed on the server" dialog: the server's version is edited now. */
class ImportProgramListener(private val fragment: ProgramTabsFragment, private val program: Program) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity ?: return
        ViewModelProvider(activity).get(ProgramViewModel::class.java).loadProgram(program)
        fragment.childFragmentManager.fragments.filterIsInstance<BaseFragment>().forEach { it.refreshView() }
    }
}

private fun remember(fragment: ProgramTabsFragment, layout: DontAskAgainDialogLayoutBinding, key: String) {
    if (!layout.dontAskAgainCheckbox.isChecked) return
    fragment.requireContext().getSharedPreferences("ORBIT_PREFERENCE", Context.MODE_PRIVATE).edit().putBoolean(key, true).apply()
}
