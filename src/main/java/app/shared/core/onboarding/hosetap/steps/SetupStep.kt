package app.shared.core.onboarding.hosetap.steps

/** Where a hose tap's setup stands; NONE while no step has been taken. */
enum class SetupStep {
    NONE
}
