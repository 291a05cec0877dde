/*
 * Reads and writes OrbitAddress as a JSON object through one shared String adapter. fromJson
 * collects the six known keys and rejects a JSON null for any of them. It clears one mask bit per
 * key found, then calls the reflected defaults constructor, so every absent key becomes its
 * declared default. toJson always writes all six keys in declaration order.
 */
package com.mivirel.orbitsmarthome.floodSensor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrbitAddressJsonAdapter(moshi: Moshi) : JsonAdapter<OrbitAddress>() {

    /**
     * Index order here matches both the when branches and the constructor parameter positions that
     * the mask bits refer to.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("line_1",
        "line_2", "city", "state", "postal_code", "country")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "lineOne")

    @Volatile
    private var constructorRef: Constructor<OrbitAddress>? = null

    override fun fromJson(reader: JsonReader): OrbitAddress {
        // Null here means the key was not seen. Such a null reaches the constructor only while the
        // matching mask bit is still set, so the default replaces it.
        var lineOne: String? = null
        var lineTwo: String? = null
        var city: String? = null
        var state: String? = null
        var postal: String? = null
        var country: String? = null
        // A cleared bit marks a parameter read from JSON; set bits fall back to the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lineOne = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lineOne", "line_1", reader)
                    // Bit n of mask0 stands for parameter n; this clears bit 0, for lineOne.
                    // Example: JSON holding only city and country gives -1 and 0xFFFFFFFB and
                    // 0xFFFFFFDF = 0xFFFFFFDB, so lineOne, lineTwo, state and postalCode become
                    // empty strings.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    lineTwo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lineTwo", "line_2", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    city = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("city", "city", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    state = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("state", "state", reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    postal = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postalCode", "postal_code", reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    country = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("country", "country", reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped whole, name and value, so extra fields do not fail
                    // decoding.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // Six String parameters plus the Int mask and the marker select the synthetic defaults
            // constructor rather than the public one.
            localConstructor = OrbitAddress::class.java
                .getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        }
        // The last argument fills the marker slot with null.
        return localConstructor!!.newInstance(lineOne, lineTwo, city, state, postal, country, mask0, null)

    }

    override fun toJson(writer: JsonWriter, value: OrbitAddress?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("line_1")
        stringAdapter.toJson(writer, value.lineOne)
        writer.name("line_2")
        stringAdapter.toJson(writer, value.lineTwo)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.endObject()

    }

    override fun toString(): String =
        ("GeneratedJsonAdapter(" + "OrbitAddress" + ')')
}
