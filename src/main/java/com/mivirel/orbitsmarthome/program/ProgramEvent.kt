package com.mivirel.orbitsmarthome.program

/** EventBus event about a program; it carries nothing. */
class ProgramEvent
