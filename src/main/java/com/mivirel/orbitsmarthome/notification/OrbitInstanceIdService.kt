package com.mivirel.orbitsmarthome.notification

import android.content.Intent
import e.g.a.b.j.b

/**
 * Starts the RegistrationIntentService when the instance token changes.
 */
class OrbitInstanceIdService : b() {

    /**
     * Restarts the registration through RegistrationIntentService.
     */
    override fun b() {
        // Each token change reruns registration so the new token gets registered.
        val mRegistrationIntent = Intent(this, RegistrationIntentService::class.java)
        startService(mRegistrationIntent)
    }
}
