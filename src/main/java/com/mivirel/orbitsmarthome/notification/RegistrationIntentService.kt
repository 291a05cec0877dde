package com.mivirel.orbitsmarthome.notification

import d0.i.b.h

/**
 * Started by OrbitInstanceIdService whenever the instance token changes.
 */
class RegistrationIntentService : h()
