/*
 * Checks MessageFrame layout and checksum. create builds a request frame from type, length and
 * payload, and build makes a response frame that carries an address byte when the sequence is not
 * zero. Both kinds must agree on checksum and storedChecksum, and a received frame with one
 * changed byte must not.
 */
package com.mivirel.orbitsmarthome.model.bluetooth.messages

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test

class MessageFrameTest {
    private val payload = byteArrayOf(1, 2, 3)

    @Test
    fun requestFrameCarriesTypeLengthPayloadAndItsChecksum() {
        // The first five bytes are type 0x10, length 3 and payload 1, 2, 3, and two more bytes
        // bring data to 7.
        val frame = MessageFrame.create(0x10, payload, 5)
        assertEquals(7, frame.data.size)
        assertArrayEquals(byteArrayOf(0x10, 3, 1, 2, 3), frame.data.copyOf(5))
        assertFalse(frame.hasExtendedHeader())
        assertArrayEquals(payload, frame.payload)
        assertEquals(frame.checksum, frame.storedChecksum)

        // A frame received with a flipped byte fails the check.
        val received = frame.data.copyOf().also { it[3] = 9 }
        // Built from the altered bytes, checksum is computed over them while storedChecksum still
        // holds what the sender wrote, so the two differ.
        val damaged = MessageFrame(received, 5)
        assertNotEquals(damaged.checksum, damaged.storedChecksum)
    }

    @Test
    fun responseFrameAddsTheAddressByteForAnySequence() {
        // 1 and -56 cover a positive and a high-bit sequence byte; in both cases the address 0x42
        // sits at data[2].
        for (sequence in listOf<Byte>(1, -56)) {
            val frame = MessageFrame.build(0x11, 0x42, payload, sequence)
            assertEquals(0x42.toByte(), frame.data[2])
            assertEquals(0x11, frame.messageType)
            assertArrayEquals(payload, frame.payload)
            assertEquals(frame.checksum, frame.storedChecksum)
        }
        // Sequence 0 has no address byte.
        assertArrayEquals(payload, MessageFrame.build(0x11, 0x42, payload, 0).payload)
        // Without the address byte, the response frame has the same 7-byte size as the request
        // frame above.
        assertEquals(7, MessageFrame.build(0x11, 0x42, payload, 0).data.size)
    }
}
