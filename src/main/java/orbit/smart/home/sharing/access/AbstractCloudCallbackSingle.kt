package orbit.smart.home.sharing.access

/** A callback of the device-sharing calls. */
abstract class AbstractCloudCallbackSingle {
    /** The access a shared device grants. */
    enum class Role { GUEST }
}
