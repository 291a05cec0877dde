package com.mivirel.orbitsmarthome.shared

/** A screen that acts on the answer to a permission request its activity made. */
interface PermissionAwareFragment {
    fun onPermissionResult(denied: Boolean)
}
