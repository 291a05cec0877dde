package app.common.shared.remote

import com.mivirel.orbitsmarthome.model.ZoneRun

/** EventBus event: a zone run to start on the remote. */
class ZoneRunEvent(val zoneRun: ZoneRun)
