package com.mivirel.orbitsmarthome.shared

import androidx.viewbinding.ViewBinding

/** Gives a [ViewLifecycleObserver] the view-binding delegate it clears when the fragment's view goes. */
interface ObserverHost {
    val delegate: Delegate

    /** Holds a fragment's view binding while its view lives. */
    interface Delegate {
        var binding: ViewBinding?

        /** Called with the binding before it is dropped. */
        val onViewDestroyed: ((ViewBinding) -> Unit)?
    }
}
