package com.mivirel.orbitsmarthome.home

/** Moves the home screen to its home tab or its remote. */
interface HomeNavigator {
    fun showHome()

    fun showRemote()
}
