package app.common.shared.remote

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.core.shared.model.Model
import com.mivirel.orbitsmarthome.remote.RemoteZoneFragment
import java.lang.ref.WeakReference

/**
 * The remote's zone pages: the active timer's zones six to a page (RemoteZoneFragment, argument
 * "start_number"). Zones of [usedZones] are shown taken; while playing every cell is disabled.
 * [fragmentRefs] holds the live page of each position; [pendingPositions] those to refresh once
 * created.
 */
class RemoteZonePagerAdapter(fm: FragmentManager, private val usedZones: IntArray?, private var playing: Boolean) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val fragmentRefs = SparseArray<WeakReference<Fragment>>()
    val pendingPositions: MutableSet<Int> = HashSet()

    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    override fun getCount(): Int = ((Model.getInstance().activeTimer?.zones?.size ?: 0) + ZONES_PER_PAGE - 1) / ZONES_PER_PAGE

    override fun getItem(position: Int): Fragment = RemoteZoneFragment().apply {
        arguments = Bundle().apply {
            putInt("start_number", position * ZONES_PER_PAGE)
            putIntArray("used_zones", usedZones)
            putBoolean("is_running", playing)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragmentRefs.put(position, WeakReference(fragment))
        pendingPositions.remove(position)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragmentRefs.remove(position)
        super.destroyItem(container, position, `object`)
    }

    /** Pages are rebuilt on every change, so a playing state reaches them. */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    private companion object {
        const val ZONES_PER_PAGE = 6
    }
}
