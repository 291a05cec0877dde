package com.mivirel.orbitsmarthome.shared

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * This class is used to automatically manage the fragment's view binding
 * references.
 */
class ViewLifecycleObserver(private val observerHost: ObserverHost) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        // onViewDestroyed receives the binding before it is cleared; a binding already null throws
        // IllegalArgumentException.
        observerHost.delegate.onViewDestroyed?.invoke(observerHost.delegate.binding ?: throw IllegalArgumentException("Required value was null."))
        observerHost.delegate.binding = null
    }

}
