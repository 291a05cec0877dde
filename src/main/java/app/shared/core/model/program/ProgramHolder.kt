package app.shared.core.model.program

import app.core.model.Program

/** A screen that holds the program being edited. */
interface ProgramHolder {
    val program: Program
}
