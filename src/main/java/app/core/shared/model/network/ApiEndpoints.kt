package app.core.shared.model.network

/**
 * Where the cloud service lives. The addresses are settings: the system properties orbit.api.url
 * and orbit.status.url replace the service's own addresses, as the start and the tests do to reach
 * the server stand-in on this machine.
 */
class ApiEndpoints private constructor() {
    companion object {
        @JvmStatic
        val instance = ApiEndpoints()
    }

    fun buildUrl(path: String): String =
        System.getProperty("orbit.api.url", "https://api.orbit.example/v1/") + path

    val statusUrl: String
        get() = System.getProperty("orbit.status.url", "https://status-bucket.example/system_status.json")
}
