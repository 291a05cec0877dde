package com.mivirel.orbitsmarthome.notification

import android.content.Intent
import androidx.core.app.JobIntentService
import com.google.android.gms.iid.InstanceIDListenerService

/**
 * Starts the RegistrationIntentService when the instance token changes.
 */
class OrbitInstanceIdService : InstanceIDListenerService() {

    /**
     * Restarts the registration through RegistrationIntentService.
     */
    override fun onTokenRefresh() {
        // Each token change reruns registration so the new token gets registered.
        val mRegistrationIntent = Intent(this, RegistrationIntentService::class.java)
        // A JobIntentService, under the splash's job id: started as a plain service it does no work.
        JobIntentService.enqueueWork(this, RegistrationIntentService::class.java, 1, mRegistrationIntent)
    }
}
