/*
 * Reads and writes BatteryLevel JSON by field name, and tracks which fields arrived so that absent
 * ones take the data class defaults. fromJson walks the object's keys, fills local values and
 * clears one mask bit for each field it sees. It then builds the instance through the
 * defaults-aware constructor, which it finds once by reflection and caches. toJson always writes
 * both fields in a fixed order.
 */
package com.mivirel.orbitsmarthome.floodSensor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class BatteryLevelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BatteryLevel>() {
  /**
   * The order of these keys sets the branch numbers in fromJson: 0 for percent and 1 for charging.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("percent", "charging")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "percent")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "charging")

  @Volatile
  private var constructorRef: Constructor<BatteryLevel>? = null

  override fun fromJson(reader: JsonReader): BatteryLevel {
    var percent: Int? = 0
    var charging: Boolean? = false
    // With every bit set, every field still needs its default; a cleared bit means the JSON
    // supplied that field.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here rather than falling back to the default.
          percent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percent", "percent",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          charging = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("charging",
              "charging", reader)
          // For {"percent": 55} only bit 0 is cleared, giving mask -2, so percent is 55 and
          // charging falls back to false.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<BatteryLevel> = this.constructorRef ?:
        BatteryLevel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also { this.constructorRef = it }
    return localConstructor.newInstance(
        percent,
        charging,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, `value`: BatteryLevel?) {
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("percent")
    intAdapter.toJson(writer, `value`.percent)
    writer.name("charging")
    booleanAdapter.toJson(writer, `value`.charging)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BatteryLevel").append(')')
    }
}
