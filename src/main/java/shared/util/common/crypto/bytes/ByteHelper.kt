package shared.util.common.crypto.bytes

import android.util.Base64
import java.security.SecureRandom

/**
 * Keys of the devices' Bluetooth network.
 */
object ByteHelper {
    /** A new random 128-bit network key. */
    @JvmStatic
    fun generateEncryptionKey(): ByteArray = ByteArray(16).also { SecureRandom().nextBytes(it) }

    /** The key as the server takes it: Base64. */
    @JvmStatic
    fun toKeyString(key: ByteArray): String = Base64.encodeToString(key, Base64.NO_WRAP)
}
