/*
 * Observes the process-wide lifecycle that OrbitApplication registers with ProcessLifecycleOwner,
 * and logs each transition through DimensionUtils.log. Only creation and destruction change state:
 * they flip the shared Model's appDestroyed flag and then call initialize or release on it.
 */
package com.mivirel.orbitsmarthome

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.core.shared.model.Model
import app.core.common.util.DimensionUtils

internal class ApplicationLifecycleObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun applicationOnCreate() {
        DimensionUtils.log("App On Create")
        // The flag is cleared before initialize is called, so it already reads false during that
        // call.
        Model.getInstance().appDestroyed = false
        Model.getInstance().initialize(null, true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun applicationOnDestroy() {
        DimensionUtils.log("App On Destroy")
        // Set before release, mirroring the order used on create.
        Model.getInstance().appDestroyed = true
        Model.getInstance().release()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun applicationOnPause() {
        DimensionUtils.log("App On Pause")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun applicationOnResume() {
        DimensionUtils.log("App On Resume")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun applicationOnStart() {
        DimensionUtils.log("App On Start/Foregrounded")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun applicationOnStop() {
        DimensionUtils.log("App On Stop/Backgrounded")
    }
}
