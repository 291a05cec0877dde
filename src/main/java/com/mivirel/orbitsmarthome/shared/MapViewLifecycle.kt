package com.mivirel.orbitsmarthome.shared

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.MapView

/**
 * Runs a screen's map through its view's lifecycle (create, start, resume, pause, stop,
 * destroy), as a MapView needs. Call it from onViewCreated. Where Play services cannot make a
 * map, the map is hidden and the rest of the screen works.
 */
fun Fragment.followViewLifecycle(mapView: MapView, savedInstanceState: Bundle?) {
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        private var created = false

        override fun onCreate(owner: LifecycleOwner) {
            created = try {
                mapView.onCreate(savedInstanceState)
                true
            } catch (e: IllegalStateException) {
                mapView.visibility = View.GONE
                false
            }
        }

        override fun onStart(owner: LifecycleOwner) {
            if (created) mapView.onStart()
        }

        override fun onResume(owner: LifecycleOwner) {
            if (created) mapView.onResume()
        }

        override fun onPause(owner: LifecycleOwner) {
            if (created) mapView.onPause()
        }

        override fun onStop(owner: LifecycleOwner) {
            if (created) mapView.onStop()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            if (created) mapView.onDestroy()
        }
    })
}
