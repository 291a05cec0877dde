package app.core.shared.model.bluetooth

/** A firmware image to install on a device. */
class UpdateInfo(val version: String, val image: ByteArray)
