/*
 * Holds a flow sensor's calibration pair, read from the JSON keys coefficient and constant, and
 * can render itself as JSON.
 */
package com.mivirel.orbitsmarthome.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import okio.Buffer

import java.io.IOException

/**
 * A key absent from the JSON leaves its field at Float.MAX_VALUE.
 */
@JsonClass(generateAdapter = true)
data class FlowSensorCalibration(
    @Json(name = "coefficient") var kValue: Float = Float.MAX_VALUE,
    @Json(name = "constant") var offset: Float = Float.MAX_VALUE
) {
    /**
     * Writes into an in-memory buffer and rethrows any IOException unchecked as AssertionError;
     * readUtf8 drains the buffer into the result.
     */
    fun toJson2(): String {
        val moshi = Moshi.Builder().build()
        val jsonAdapter: JsonAdapter<FlowSensorCalibration> = moshi.adapter(FlowSensorCalibration::class.java)
        val buffered = Buffer()
        try {
            jsonAdapter.toJson(JsonWriter.of(buffered), this)
        } catch(e: IOException) {
            throw AssertionError(e)
        }
        return buffered.readUtf8()
    }

    override fun toString(): String {
        return "FlowSensorCalibration(" +
                "kValue=$kValue" +
                ", " +
                "offset=$offset)"
    }
}
