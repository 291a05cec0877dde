/*
 * Reads and writes SessionWrapper as a JSON object whose only known key, session, holds a nested
 * Session. The nested object is handled by the Session adapter taken from the same Moshi instance,
 * so that adapter's email and password checks also apply here. Unknown keys are skipped while
 * reading.
 */
package com.mivirel.orbitsmarthome.kotlinModel.dataClasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SessionWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("session")

  private val sessionAdapter: JsonAdapter<Session> = moshi.adapter(Session::class.java, emptySet(),
      "session")

  public override fun fromJson(reader: JsonReader): SessionWrapper {
    var session: Session? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A session key set to JSON null fails right here, while an absent key fails later, when
        // the wrapper is built.
        0 -> session = sessionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session",
            "session", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SessionWrapper(
        session = session ?: throw Util.missingProperty("session", "session", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SessionWrapper?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("session")
    sessionAdapter.toJson(writer, value.session)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SessionWrapper").append(')') }
}
