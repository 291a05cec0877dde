package com.mivirel.orbitsmarthome.model.bluetooth.ui

import androidx.fragment.app.FragmentActivity
import com.mivirel.orbitsmarthome.shared.ThingsToKnowFragment

/**
 * Shows the "things to know" sheet over the activity, unless it is turned off, was shown already
 * when it is shown once, or the activity can no longer show it.
 */
fun showThingsToKnow(fragment: ThingsToKnowFragment, activity: FragmentActivity) {
    val manager = activity.supportFragmentManager
    if (activity.isFinishing || activity.isDestroyed || manager.isStateSaved) return
    if (!fragment.isDue(activity)) return
    if (manager.findFragmentByTag(ThingsToKnowFragment.TAG) != null) return
    fragment.show(manager, ThingsToKnowFragment.TAG)
}
