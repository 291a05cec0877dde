package com.mivirel.orbitsmarthome.model.listeners

import app.core.model.Program
import java.util.concurrent.CopyOnWriteArraySet

/** Told when a program is saved (lifecycle 1) or deleted (lifecycle 2); index is its slot. */
interface ProgramChangeListener {
    fun onProgramUpdated(program: Program, lifecycle: Int, updatedIndex: Int)
}

object ProgramChangeEvents {
    @JvmField
    val listeners: MutableSet<ProgramChangeListener> = CopyOnWriteArraySet()
}
