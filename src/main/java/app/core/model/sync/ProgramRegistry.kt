package app.core.model.sync

import app.core.model.Program
import java.util.concurrent.CopyOnWriteArraySet

/** Told when a program is saved (lifecycle 1) or deleted (lifecycle 2); index is its slot. */
interface ProgramUpdateListener {
    fun onProgramUpdated(program: Program, lifecycle: Int, updatedIndex: Int)
}

object ProgramRegistry {
    @JvmField
    val listeners: MutableSet<ProgramUpdateListener> = CopyOnWriteArraySet()
}
