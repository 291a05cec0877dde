package com.mivirel.orbitsmarthome.notification

import android.content.Intent
import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.common.util.ErrorReporter
import app.core.shared.model.Model
import com.google.android.gms.iid.InstanceID
import com.mivirel.orbitsmarthome.R
import java.io.IOException

/**
 * Started by OrbitInstanceIdService whenever the instance token changes.
 */
class RegistrationIntentService : JobIntentService() {

    /**
     * Registers for push, hands the token to the server and tells the splash through the local
     * broadcast "registrationComplete" whether the server took it.
     */
    override fun onHandleWork(intent: Intent) {
        val sentTokenToServer = try {
            val token = InstanceID.getInstance(this).getToken(getString(R.string.gcm_defaultSenderId), "GCM")
            Model.getInstance().sendPushToken(token)
        } catch (e: IOException) {
            ErrorReporter.report(e)
            false
        }
        val registrationComplete = Intent("registrationComplete").putExtra("sentTokenToServer", sentTokenToServer)
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete)
    }
}
