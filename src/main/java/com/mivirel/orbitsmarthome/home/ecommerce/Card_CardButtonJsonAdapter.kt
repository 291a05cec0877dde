/*
 * Reads and writes Card.CardButton JSON with Moshi streaming calls; link_url and cta_text are both
 * required strings and share one non-null adapter. fromJson fills locals in any key order, skips
 * unknown keys and builds the button after the object closes.
 */
package com.mivirel.orbitsmarthome.home.ecommerce

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Card_CardButtonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Card.CardButton>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link_url", "cta_text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "linkUrl")

  override fun fromJson(reader: JsonReader): Card.CardButton {
    reader.beginObject()

    var linkUrl: String? = null
    var text: String? = null

    while (reader.hasNext()) {
      // Returns 0 for link_url, 1 for cta_text and -1 for any other key.
      when (reader.selectName(options)) {
        // A null value for either key throws immediately, while an absent key throws at
        // construction below.
        0 -> linkUrl = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("linkUrl", "link_url", reader)
        1 -> text = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("text", "cta_text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Card.CardButton(
        linkUrl = linkUrl ?: throw Util.missingProperty("linkUrl", "link_url", reader),
        text = text ?: throw Util.missingProperty("text", "cta_text", reader)
    )
  }

  /**
   * Writes link_url then cta_text; a null button is refused rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: Card.CardButton?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link_url")
    stringAdapter.toJson(writer, value.linkUrl)
    writer.name("cta_text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("Card.CardButton").append(')') }
}
