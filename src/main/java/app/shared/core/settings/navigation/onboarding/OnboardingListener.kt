package app.shared.core.settings.navigation.onboarding

/** The flood-sensor home's side of a settings option chosen for a device (4: pair it again). */
interface OnboardingListener {
    fun handleOption(option: Int, deviceId: String?, station: Int)
}
