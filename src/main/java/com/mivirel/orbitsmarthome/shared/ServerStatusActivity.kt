package com.mivirel.orbitsmarthome.shared

import androidx.appcompat.app.AppCompatActivity
import app.core.shared.model.Model
import app.core.base.data.ServerStatus
import app.core.base.data.StatusRequestCallback
import app.core.shared.model.network.ApiEndpoints
import com.mivirel.orbitsmarthome.model.network.NetworkUtils
import java.util.Locale
import org.joda.time.DateTime
import org.json.JSONObject

/**
 * An activity that checks the server's status. When onResume is called, it requests
 * the status file.
 */
abstract class ServerStatusActivity : AppCompatActivity() {
    var checking: Boolean = false

    /**
     * Called with the loaded server status, or with a default status when it could not be fetched.
     */
    protected abstract fun onStatusLoaded(status: ServerStatus)

    // - Private -----------------------------------------------------------------------------------

    fun requestStatus() {
        val model = Model.instance()
        // Define the callback for what to do when data is received.
        val callback = object : Model.StatusCallback() {
            override fun onResult(success: Boolean, result: JSONObject?) {
                // A failed request or a missing body yields a default ServerStatus.
                val newStatus: ServerStatus = if (!success || result == null) {
                    ServerStatus()
                } else try {
                    // A missing status counts as "ok", and the value is matched to a StatusCode
                    // constant by its upper-case name.
                    val status: String = result.optString("status", "ok")
                    val statusCode: ServerStatus.StatusCode = ServerStatus.StatusCode.valueOf(
                        status.uppercase(Locale.ROOT)
                    )
                    val message = result.optString("message", "")
                    // Missing or unparsable dates fall back to the epoch, DateTime(0L).
                    val eta = try {
                        DateTime(result.optString("completion_eta", ""))
                    } catch (e: Exception) {
                        DateTime(0L)
                    }
                    val timestamp = try {
                        DateTime(result.optString("timestamp", ""))
                    } catch (e: Exception) {
                        DateTime(0L)
                    }
                    ServerStatus(statusCode, message, eta, timestamp)
                } catch (e: IllegalArgumentException) {
                    // An unrecognised status value yields a default ServerStatus.
                    ServerStatus()
                }
                onStatusLoaded(newStatus)
            }
        }
        // Without network access there's no point to trying to make the call.
        if (model.isOffline) {
            // When offline, the default status is reported at once without a request.
            callback.onResult(false, null)
        } else {
            val request = StatusRequestCallback(model, callback)
            NetworkUtils.get(null, ApiEndpoints.instance.statusUrl, null, request)
        }
    }

    override fun onResume() {
        super.onResume()
        // The status is fetched on every resume, so onStatusLoaded can run many times during one
        // activity's life.
        requestStatus()
    }
}
