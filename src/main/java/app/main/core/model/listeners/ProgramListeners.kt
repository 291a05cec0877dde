package app.main.core.model.listeners

import app.core.model.Program
import java.util.concurrent.CopyOnWriteArraySet

/** Told when a program is saved (lifecycle 1) or deleted (lifecycle 2); index is its slot. */
interface FragmentCallback {
    fun onProgramUpdated(program: Program, lifecycle: Int, updatedIndex: Int)
}

class ProgramListeners private constructor() {
    val listeners: MutableSet<FragmentCallback> = CopyOnWriteArraySet()

    companion object {
        @JvmStatic
        val instance = ProgramListeners()
    }
}
