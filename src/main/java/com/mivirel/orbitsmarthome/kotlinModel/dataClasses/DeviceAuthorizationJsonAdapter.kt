/*
 * Maps DeviceAuthorization to and from a JSON object with nine snake_case keys. fromJson reads
 * keys in any order into nullable locals and passes nested objects to the adapters Moshi supplies
 * for Abilities, BhyveAccount and User. The timestamp goes to whatever DateTime adapter the given
 * Moshi instance provides. Required values are checked only once the object closes. toJson writes
 * all nine keys in declaration order through the same adapters, which are looked up once at
 * construction and reused on every call.
 */
package com.mivirel.orbitsmarthome.kotlinModel.dataClasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime

class DeviceAuthorizationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DeviceAuthorization>() {

    /**
     * Positions here match the numbered branches in fromJson, so reordering these names means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "user_id",
            "bhyve_account_id",
            "device_id",
            "authorization_code",
            "abilities",
            "bhyve_account",
            "user",
            "created_at")

    /**
     * Serves both id and device_id, and both keys reject a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Shared by user_id, bhyve_account_id and authorization_code.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    /**
     * The nested abilities object is required, and it is parsed by whatever adapter Moshi returns
     * for Abilities.
     */
    private val abilitiesAdapter: JsonAdapter<Abilities> = moshi.adapter(Abilities::class.java,
            emptySet(), "abilities")

    /**
     * Declared nullable; fromJson stores its result without a null check, and it does the same
     * with the user adapter's result.
     */
    private val bhyveAccountAdapter: JsonAdapter<BhyveAccount?> = moshi.adapter(BhyveAccount::class.java,
            emptySet(), "bhyveAccount")

    private val userAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java,
            emptySet(), "user")

    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
            emptySet(), "createdAt")

    override fun toString(): String = "GeneratedJsonAdapter(${"DeviceAuthorization"})"

    override fun fromJson(reader: JsonReader): DeviceAuthorization {
        reader.beginObject()
        // Each slot stays null until its key is seen, so for the four required fields a null after
        // the loop means the key never appeared.
        var id: String? = null
        var userId: String? = null
        var bhyveAccountId: String? = null
        var deviceId: String? = null
        var authorizationCode: String? = null
        var abilities: Abilities? = null
        var bhyveAccount: BhyveAccount? = null
        var user: User? = null
        var createdAt: DateTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                // These are optional strings: an explicit null and an absent key both end as null,
                // with no error.
                1 -> userId = nullableStringAdapter.fromJson(reader)
                2 -> bhyveAccountId = nullableStringAdapter.fromJson(reader)
                3 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deviceId", "device_id", reader)
                4 -> authorizationCode = nullableStringAdapter.fromJson(reader)
                5 -> abilities = abilitiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "abilities", "abilities", reader)
                6 -> bhyveAccount = bhyveAccountAdapter.fromJson(reader)
                7 -> user = userAdapter.fromJson(reader)
                // createdAt is required, and its accepted format is decided by the DateTime
                // adapter, not here.
                8 -> createdAt = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt", "created_at", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"x","device_id":"d"} with an abilities object but no created_at gets
        // through the loop and fails here with missingProperty for createdAt.
        return DeviceAuthorization(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                userId = userId,
                bhyveAccountId = bhyveAccountId,
                deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
                authorizationCode = authorizationCode,
                abilities = abilities ?: throw Util.missingProperty("abilities", "abilities", reader),
                bhyveAccount = bhyveAccount,
                user = user,
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader)
        )
    }

    /**
     * Optional fields are passed to their adapters even when null, so each of the nine keys is
     * written whether or not it has a value, subject to how the writer treats nulls.
     */
    override fun toJson(writer: JsonWriter, value: DeviceAuthorization?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("bhyve_account_id")
        nullableStringAdapter.toJson(writer, value.bhyveAccountId)
        writer.name("device_id")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("authorization_code")
        nullableStringAdapter.toJson(writer, value.authorizationCode)
        writer.name("abilities")
        abilitiesAdapter.toJson(writer, value.abilities)
        writer.name("bhyve_account")
        bhyveAccountAdapter.toJson(writer, value.bhyveAccount)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("created_at")
        dateTimeAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }
}
