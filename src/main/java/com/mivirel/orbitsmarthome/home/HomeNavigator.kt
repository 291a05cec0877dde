package com.mivirel.orbitsmarthome.home

import android.os.Bundle
import com.mivirel.orbitsmarthome.onboarding.flow.state.ProgramMode

/**
 * Moves the home screen to its home tab or its remote, and hands it the choice made in a program
 * page's chooser; keeps what its program screens share (the arguments of a page shown again, the
 * editing mode) and steps back from them.
 */
interface HomeNavigator {
    fun showHome()

    fun showRemote()

    /** A chooser's pick ("2 days", "3 hours" ...) for the open program page. */
    fun onStringChosen(chosenString: String)

    /** Arguments kept for a page that is shown again. */
    var stashedBundle: Bundle?

    var programMode: ProgramMode

    fun goBack()
}
