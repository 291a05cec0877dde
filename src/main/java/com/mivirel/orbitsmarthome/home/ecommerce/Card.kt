/*
 * Holds one ecommerce card parsed from JSON, where the Json annotations map snake_case keys to
 * properties, and lets it be passed through a Parcel. writeToParcel writes the five strings in
 * declaration order, then an int flag, then the button if there is one. CardCreator reads them
 * back in exactly that order, so any change to the field order must be made on both sides.
 */
package com.mivirel.orbitsmarthome.home.ecommerce

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Card(
    @Json(name = "card_type") val cardType: String?,
    @Json(name = "card_title") val cardTitle: String,
    @Json(name = "card_description") val cardDescription: String?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "publish_date") val publishDate: String,
    @Json(name = "card_cta") val cardCta: CardButton?,
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardType)
        parcel.writeString(cardTitle)
        parcel.writeString(cardDescription)
        parcel.writeString(imageUrl)
        parcel.writeString(publishDate)
        // A 1 or 0 marker says whether a button follows, since the nested button writes no null
        // marker of its own; a card with no button ends with just 0.
        cardCta?.also {
            parcel.writeInt(1)
            it.writeToParcel(parcel,0)
        } ?: run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int = 0

    @JsonClass(generateAdapter = true)
    data class CardButton(
        @Json(name = "link_url") val linkUrl: String,
        @Json(name = "cta_text") val text: String,
    ): Parcelable{

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(linkUrl)
            parcel.writeString(text)
        }
        override fun describeContents(): Int = 0


        class CardButtonCreator : Parcelable.Creator<CardButton> {
            override fun createFromParcel(parcel: Parcel): CardButton {
                // Reads link then text, matching writeToParcel; the !! turns a null string into an
                // exception.
                return CardButton(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CardButton?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardButton> = CardButtonCreator()
        }
    }

    class CardCreator : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            // Title and publish date are non-null, so a parcel holding null there throws; the
            // button is read only when the flag int is nonzero.
            return Card(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt().let { if(it != 0) CardButton.CREATOR.createFromParcel(parcel) else null }
            )
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes this as a static field, which is where Android looks for a Parcelable's
         * CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = CardCreator()
    }
}
