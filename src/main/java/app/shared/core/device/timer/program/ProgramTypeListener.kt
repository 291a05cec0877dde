package app.shared.core.device.timer.program

/** A host of the device option screens (FragmentFactory.getNewProgramTypeFragment); it asks nothing of its host. */
interface ProgramTypeListener
