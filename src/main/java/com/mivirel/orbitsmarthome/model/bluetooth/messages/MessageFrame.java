/*
 * Builds and reads byte-array frames made of a type byte, a one-byte payload length, an address
 * byte (only for response frames whose sequence is at least 1), the payload and a CRC-16. build()
 * writes a frame with its checksum, and the accessors read one back. A caller can compare
 * getChecksum() with getStoredChecksum(). Every offset depends on hasExtendedHeader(), which reads
 * the type from data and the sequence kept beside it.
 */
package com.mivirel.orbitsmarthome.model.bluetooth.messages;

import common.util.binary.codec.bytes.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class MessageFrame {
    /**
     * These are values of the frame's first byte, and getMessageType() maps any byte not listed
     * here to TYPE_REQUEST.
     */
    private static final int TYPE_REQUEST = 0x10;
    private static final int TYPE_RESPONSE = 0x11;
    private static final int TYPE_DISCOVERY_REQUEST = 0x12;
    private static final int TYPE_DISCOVERY_RESPONSE = 0x13;
    private static final int TYPE_FOTA_EXCHANGE = 0xF0;
    private static final int TYPE_FOTA_START = 0xF1;
    private static final int TYPE_FOTA_COMMIT = 0xF2;
    private static final int TYPE_FOTA_RESPONSE = 0xF3;

    /**
     * The array is kept as passed, not copied, and setPayload() writes into it.
     */
    public final byte[] data;
    public final int sequence;

    public MessageFrame(byte[] data, byte sequence) {
        this.data = data;
        // Masking gives 0..255, so (byte) 0xFF counts as 255, not -1, in the sequence >= 1 test.
        this.sequence = sequence & 0xFF;
    }

    // Frame layout: type, payload length, optional address byte, payload, little-endian checksum.
    public static MessageFrame build(int type, byte destinationAddress, byte[] payload, byte sequence) {
        // Example: type 0x11, sequence 2 and a three-byte payload give 4 + 3 + 1 = 8 bytes: type,
        // 0x03, address, three payload bytes, then two CRC bytes.
        boolean hasStreamAddress = type == TYPE_RESPONSE && (sequence & 0xFF) >= 1;
        byte dataLength = (byte) payload.length;
        ByteBuffer buffer = ByteBuffer.allocate(4 + payload.length + (hasStreamAddress ? 1 : 0));
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        buffer.put((byte) type);
        buffer.put(dataLength);
        if(hasStreamAddress) {
            buffer.put(destinationAddress);
        }
        buffer.put(payload);

        // The CRC covers every byte written so far, header and payload, but not its own two bytes.
        short crc = ByteUtils.crc16(buffer.array(), 0, buffer.position());
        buffer.putShort(crc);

        return new MessageFrame(buffer.array(), sequence);
    }

    public static MessageFrame create(int type, byte[] payload, byte sequence) {
        return build(type, (byte) 0x00, payload, sequence);
    }

    public short getChecksum() {
        // Math.max keeps the range valid for arrays shorter than two bytes.
        return ByteUtils.crc16(data, 0, Math.max(data.length - 2, 0));
    }

    // The checksum follows the header (with the address byte, if any) and the number of bytes
    // given in the length byte. A frame whose length byte points past its end yields a value that
    // never matches getChecksum().
    public short getStoredChecksum() {
        if (data.length < 2) {
            return (short) ~getChecksum();
        }
        // Example: length byte 3 with the address byte gives offset 3 + 2 + 1 = 6, so bytes 6 and
        // 7 are read.
        int offset = (data[1] & 0xFF) + 2 + (hasExtendedHeader() ? 1 : 0);
        if (offset + 2 > data.length) {
            return (short) ~getChecksum();
        }
        return ByteUtils.readShort(data, offset);
    }

    public byte[] getPayload() {
        if (data.length < 2) {
            return new byte[0];
        }
        int end = Math.min((data[1] & 0xFF) + 2 + (hasExtendedHeader() ? 1 : 0), data.length);
        // Both bounds are clamped to the array, so a truncated frame yields a shorter or empty
        // payload instead of throwing.
        int offset = Math.min(2 + (hasExtendedHeader() ? 1 : 0), end);
        return Arrays.copyOfRange(data, offset, end);
    }

    public int getMessageType() {
        switch (data[0] & 0xFF) {
            case TYPE_RESPONSE:
                return TYPE_RESPONSE;
            case TYPE_DISCOVERY_REQUEST:
                return TYPE_DISCOVERY_REQUEST;
            case TYPE_DISCOVERY_RESPONSE:
                return TYPE_DISCOVERY_RESPONSE;
            case TYPE_FOTA_EXCHANGE:
                return TYPE_FOTA_EXCHANGE;
            case TYPE_FOTA_START:
                return TYPE_FOTA_START;
            case TYPE_FOTA_COMMIT:
                return TYPE_FOTA_COMMIT;
            case TYPE_FOTA_RESPONSE:
                return TYPE_FOTA_RESPONSE;
            default:
                return TYPE_REQUEST;
        }
    }

    public final boolean hasExtendedHeader() {
        return getMessageType() == TYPE_RESPONSE && sequence >= 1;
    }

    public void setPayload(byte[] payload) {
        // The length byte and checksum stay unchanged, so afterwards getChecksum() reflects the
        // new bytes and getStoredChecksum() does not. A payload running past the array end makes
        // arraycopy throw.
        System.arraycopy(payload, 0, data, 2 + (hasExtendedHeader() ? 1 : 0), payload.length);
    }

    public static class InvalidMessageException extends Exception {
        public InvalidMessageException() {
            super();
        }

        public InvalidMessageException(String message) {
            super(message);
        }
    }
}
