package com.mivirel.orbitsmarthome.onboarding.flow.state

/** Whether the home screen is creating a program in the onboarding flow, and which kind. */
enum class ProgramMode { NONE, BASIC }
