package app.core.shared.model;

/**
 * A stored key of the devices' Bluetooth network and when it was made.
 */
public interface NetworkKey {
    byte[] getKey();

    long timestamp();
}
