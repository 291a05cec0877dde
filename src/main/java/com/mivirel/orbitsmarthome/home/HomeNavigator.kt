package com.mivirel.orbitsmarthome.home

/**
 * Moves the home screen to its home tab or its remote, and hands it the choice made in a program
 * page's chooser.
 */
interface HomeNavigator {
    fun showHome()

    fun showRemote()

    /** A chooser's pick ("2 days", "3 hours" ...) for the open program page. */
    fun onStringChosen(chosenString: String)
}
