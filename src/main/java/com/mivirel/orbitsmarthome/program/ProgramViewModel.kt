package com.mivirel.orbitsmarthome.program

import androidx.lifecycle.ViewModel
import app.core.model.Program

/** The program being edited, shared by the activity and its program screens. */
class ProgramViewModel : ViewModel() {
    private var edited = Program()

    val program: Program get() = edited

    fun setProgram(program: Program) {
        edited = program
    }

    /** Edits a copy of an existing program, so the stored one stays as it was until saved. */
    fun loadProgram(existing: Program) = setProgram(existing.copy())
}
