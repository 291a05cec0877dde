/*
 * Makes the cloud service's OkHttp requests: JSON bodies typed as UTF-8, builders holding a URL
 * and optional headers, and sending on the shared client.
 */
package app.core.shared.model.network

import com.mivirel.orbitsmarthome.model.network.NetworkUtils
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Builds and sends the cloud service's JSON requests.
 */
object ApiRequests {
    private val JSON = MediaType.get("application/json; charset=utf-8")

    @JvmStatic
    fun createBody(json: JSONObject): RequestBody = RequestBody.create(JSON, json.toString())

    @JvmStatic
    fun createRequest(url: String, headers: Map<String, String>?): Request.Builder {
        val builder = Request.Builder().url(url)
        // header replaces any earlier value of the same name, and a null map adds none.
        headers?.forEach { (name, value) -> builder.header(name, value) }
        return builder
    }

    /** Sends the request; the callback runs on OkHttp's thread. */
    @JvmStatic
    fun enqueue(request: Request.Builder, callback: Callback) {
        // The builder is built only here, so callers can still change it until they enqueue.
        NetworkUtils.client().newCall(request.build()).enqueue(callback)
    }
}
