/*
 * Converts Card to and from JSON with Moshi's streaming reader and writer. fromJson stores each
 * known key in a local nullable variable, skips unknown keys, and builds the Card only after the
 * object closes, so keys may come in any order. The nested card_cta object goes to the adapter
 * Moshi supplies for CardButton. toJson writes all six keys in a fixed order.
 */
package com.mivirel.orbitsmarthome.home.ecommerce

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Card>() {
  /**
   * The position in this list is what selectName returns, matched by the when below; for example
   * image_url yields 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card_type", "card_title",
      "card_description", "image_url", "publish_date", "card_cta")

  /**
   * One nullable adapter serves card_type, card_description and image_url; stringAdapter below
   * serves the required title and date.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cardType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "cardTitle")

  private val cardCtaAdapter: JsonAdapter<Card.CardButton?> =
      moshi.adapter(Card.CardButton::class.java, emptySet(), "cardCta")

  override fun fromJson(reader: JsonReader): Card {
    reader.beginObject()

    var cardType: String? = null
    var cardTitle: String? = null
    var cardDescription: String? = null
    var imageUrl: String? = null
    var publishDate: String? = null
    var cardCta: Card.CardButton? = null

    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, since each branch just reassigns.
      when (reader.selectName(options)) {
        0 -> cardType = nullableStringAdapter.fromJson(reader)
        // An explicit null for a required key fails here at once; a key that never appears fails
        // later, when the Card is built.
        1 -> cardTitle = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("cardTitle", "card_title", reader)
        2 -> cardDescription = nullableStringAdapter.fromJson(reader)
        3 -> imageUrl = nullableStringAdapter.fromJson(reader)
        4 -> publishDate = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("publishDate", "publish_date", reader)
        5 -> cardCta = cardCtaAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Card(
        cardType = cardType,
        cardTitle = cardTitle ?: throw Util.missingProperty("cardTitle", "card_title", reader),
        cardDescription = cardDescription,
        imageUrl = imageUrl,
        publishDate = publishDate ?: throw Util.missingProperty("publishDate", "publish_date",
            reader),
        cardCta = cardCta
    )
  }

  override fun toJson(writer: JsonWriter, value: Card?) {
    // Nulls are refused here, so callers with nullable values wrap the adapter in nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card_type")
    nullableStringAdapter.toJson(writer, value.cardType)
    writer.name("card_title")
    stringAdapter.toJson(writer, value.cardTitle)
    writer.name("card_description")
    nullableStringAdapter.toJson(writer, value.cardDescription)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("publish_date")
    stringAdapter.toJson(writer, value.publishDate)
    writer.name("card_cta")
    cardCtaAdapter.toJson(writer, value.cardCta)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Card").append(')') }
}
