package orbit.smart.home.onboarding

import java.util.LinkedList

/** One onboarding run: the device types still to set up, in order, and the mesh being joined. */
class OnboardingSession {
    val deviceTypes = LinkedList<Int>()
    var meshId: String? = null

    fun addDeviceTypes(vararg types: Int) {
        types.forEach { deviceTypes.add(it) }
    }

    /** The type being set up; 0 when none is left. */
    fun currentType(): Int = deviceTypes.peek() ?: 0
}
