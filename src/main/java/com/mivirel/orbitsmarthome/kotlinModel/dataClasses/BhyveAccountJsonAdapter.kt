/*
 * Reads and writes BhyveAccount as a JSON object with the string keys "id" and "name". fromJson
 * walks the keys, ignores unknown ones and constructs the account once the object ends. toJson
 * always writes both keys.
 */
package com.mivirel.orbitsmarthome.kotlinModel.dataClasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BhyveAccountJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BhyveAccount>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "name")

    /**
     * Used for both id and name, even though it was requested under the label "id".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(${"BhyveAccount"})"

    override fun fromJson(reader: JsonReader): BhyveAccount {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key fails at once rather than being treated as absent.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id":"a1"} the loop ends with name still null, so missingProperty for "name" is
        // thrown here.
        return BhyveAccount(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * A null value is refused with NullPointerException; callers that may pass null need the
     * nullSafe() wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: BhyveAccount?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
