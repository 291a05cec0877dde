package lib.app.core.program

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.mivirel.orbitsmarthome.program.BasicProgramFragment

/** The program tabs' pages: 0 the basic page, 1 the advanced editor; a page is made once and kept. */
@Suppress("DEPRECATION")
class ProgramPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    private val pages = arrayOfNulls<Fragment>(PAGES)

    override fun getCount() = PAGES

    override fun getItem(position: Int): Fragment =
        pages[position] ?: (if (position == 0) BasicProgramFragment() else AdvancedProgramFragment()).also { pages[position] = it }

    private companion object {
        const val PAGES = 2
    }
}
