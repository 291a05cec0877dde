package shared.app.core.schedule.sort

import app.core.model.Program

/** Orders of watering slots. */
object SlotComparators {
    /** By slot, a to d; programs without a slot last. */
    @JvmField
    val PROGRAMS: Comparator<Program> = compareBy { if (it.slot < 0) Int.MAX_VALUE else it.slot }
}
