/*
 * One shared set of program-update listeners; being copy-on-write, it may change while it is
 * iterated.
 */
package lib.app.core.model.updates

import app.core.model.sync.ProgramUpdateListener
import java.util.concurrent.CopyOnWriteArraySet

class ProgramUpdateRegistry private constructor() {
    val listeners: MutableSet<ProgramUpdateListener> = CopyOnWriteArraySet()

    companion object {
        @JvmStatic
        val instance = ProgramUpdateRegistry()
    }
}
