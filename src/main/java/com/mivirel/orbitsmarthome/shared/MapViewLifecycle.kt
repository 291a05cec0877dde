package com.mivirel.orbitsmarthome.shared

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.MapView

/**
 * Runs a screen's map through its view's lifecycle (create, start, resume, pause, stop,
 * destroy), as a MapView needs. Call it from onViewCreated.
 */
fun Fragment.followViewLifecycle(mapView: MapView, savedInstanceState: Bundle?) {
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) = mapView.onCreate(savedInstanceState)
        override fun onStart(owner: LifecycleOwner) = mapView.onStart()
        override fun onResume(owner: LifecycleOwner) = mapView.onResume()
        override fun onPause(owner: LifecycleOwner) = mapView.onPause()
        override fun onStop(owner: LifecycleOwner) = mapView.onStop()
        override fun onDestroy(owner: LifecycleOwner) = mapView.onDestroy()
    })
}
