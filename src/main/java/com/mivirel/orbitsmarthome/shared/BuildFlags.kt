package com.mivirel.orbitsmarthome.shared

import com.mivirel.orbitsmarthome.OrbitApplication

/** What kind of build runs: an alpha build is one whose package name ends in ".alpha". */
object BuildFlags {
    @JvmStatic
    fun isAlphaBuild(): Boolean = OrbitApplication.context.packageName.endsWith(".alpha")
}
