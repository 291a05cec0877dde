/*
 * Holds what the app knows about one Orbit device (MAC address, device type, id, selection and
 * onboarding flags, display name, location and signal strength) and lets it pass between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the eight
 * values in the same order. equals and hashCode compare all eight, so two instances are equal only
 * when every value matches.
 */
package com.mivirel.orbitsmarthome.model

import android.os.Parcel
import android.os.Parcelable

class OrbitBarcode(@JvmField var macAddress: String, val deviceType: String,
                   var id: String = "", @JvmField var isSelected: Boolean = false,
                   var isOnBoarded: Boolean = false, @JvmField var name: String = "",
                   @JvmField var location: String = "", rssi: Int = -120) : Parcelable {

    @JvmField var rssi: Int = rssi

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(macAddress)
        parcel.writeString(deviceType)
        parcel.writeString(id)
        // Booleans travel as ints 1 or 0 and are read back with != 0, so any nonzero value reads
        // as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isOnBoarded) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(location)
        parcel.writeInt(rssi)
    }

    override fun toString(): String {
        return "OrbitBarcode(macAddress=$macAddress, deviceType=$deviceType, id=$id, isSelected=$isSelected, isOnBoarded=$isOnBoarded, name=$name, location=$location, rssi=$rssi)"
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrbitBarcode) return false

        return macAddress == other.macAddress &&
                deviceType == other.deviceType &&
                id == other.id &&
                isSelected == other.isSelected &&
                isOnBoarded == other.isOnBoarded &&
                name == other.name &&
                location == other.location &&
                rssi == other.rssi
    }

    /**
     * Folds the fields with multiplier 31 in the same order equals checks them, so equal objects
     * get equal hashes; each boolean adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = macAddress.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (if (isSelected) 1 else 0)
        result = 31 * result + (if (isOnBoarded) 1 else 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + rssi
        return result
    }

    companion object CREATOR : Parcelable.Creator<OrbitBarcode> {
        /**
         * Reads the values in exactly the order writeToParcel wrote them; each !! throws
         * NullPointerException if a string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): OrbitBarcode {
            return OrbitBarcode(
                macAddress = parcel.readString()!!,
                deviceType = parcel.readString()!!,
                id = parcel.readString()!!,
                isSelected = parcel.readInt() != 0,
                isOnBoarded = parcel.readInt() != 0,
                name = parcel.readString()!!,
                location = parcel.readString()!!,
                rssi = parcel.readInt()
            )
        }

        /**
         * Fills the array with nulls, as the Parcelable array contract expects, for the framework
         * to fill in.
         */
        override fun newArray(size: Int): Array<OrbitBarcode?> {
            return arrayOfNulls(size)
        }
    }
}
