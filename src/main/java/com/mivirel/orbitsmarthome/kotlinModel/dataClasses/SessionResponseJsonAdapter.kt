/*
 * Maps SessionResponse to and from a JSON object with four keys. fromJson fills one nullable local
 * per key as the keys arrive in any order, skips unknown keys, and constructs the object after
 * endObject. The three required strings share one non-null String adapter. bhyve_account_id has
 * its own adapter typed String?, so a JSON null or a missing key leaves it null. toJson writes all
 * four keys in a fixed order.
 */
package com.mivirel.orbitsmarthome.kotlinModel.dataClasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SessionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionResponse>() {
  /**
   * Positions 0 to 3 in this list are the branch numbers in fromJson, so reordering the list means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orbit_api_key", "user_id",
      "user_name", "bhyve_account_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val bhyveAccountIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bhyveAccountId")

  public override fun fromJson(reader: JsonReader): SessionResponse {
    var key: String? = null
    var userId: String? = null
    var userName: String? = null
    var bhyveAccountId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key",
            "orbit_api_key", reader)
        1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_id", reader)
        2 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
            "user_name", reader)
        // There is no null check here: a JSON null is stored as null, and a repeated key
        // overwrites the earlier value.
        3 -> bhyveAccountId = bhyveAccountIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a body with orbit_api_key and user_name but no user_id fails at userId with a
    // missing-property error, while leaving out bhyve_account_id just yields null.
    return SessionResponse(
        key = key ?: throw Util.missingProperty("key", "orbit_api_key", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        userName = userName ?: throw Util.missingProperty("userName", "user_name", reader),
        bhyveAccountId = bhyveAccountId
    )
  }

  public override fun toJson(writer: JsonWriter, value: SessionResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orbit_api_key")
    stringAdapter.toJson(writer, value.key)
    writer.name("user_id")
    stringAdapter.toJson(writer, value.userId)
    writer.name("user_name")
    stringAdapter.toJson(writer, value.userName)
    writer.name("bhyve_account_id")
    // A null bhyveAccountId goes through its adapter as a JSON null; when the writer has
    // serializeNulls off, Moshi drops the key as well.
    bhyveAccountIdAdapter.toJson(writer, value.bhyveAccountId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SessionResponse").append(')') }
}
