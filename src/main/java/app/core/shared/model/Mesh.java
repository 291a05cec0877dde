package app.core.shared.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A Bluetooth mesh of the account: the devices that share a mesh_id, routed by its bridge. A
 * member's node id is its place in the mesh: the bridge first (0, the device the app connects to),
 * then the others in the account's order. It also resolves the node ids of its network.
 */
public class Mesh {
    final String id;
    private final List<Device> devices = new ArrayList<>();

    Mesh(String id, List<Device> members) {
        this.id = id;
        for (Device device : members) {
            if (device.isBridgeDevice()) {
                devices.add(device);
            }
        }
        for (Device device : members) {
            if (!device.isBridgeDevice()) {
                devices.add(device);
            }
        }
    }

    /** The id of the mesh's bridge; null while it has none. */
    public String getBridgeId() {
        return !devices.isEmpty() && devices.get(0).isBridgeDevice() ? devices.get(0).getId() : null;
    }

    public int deviceCount() {
        return devices.size();
    }

    public String deviceIdAt(int index) {
        return devices.get(index).getId();
    }

    /** The device's node id in this mesh; null when it is no member. */
    public Integer nodeIdFor(Device device) {
        int index = devices.indexOf(device);
        return index < 0 ? null : index;
    }

    public Integer getDeviceId(Device device) {
        return nodeIdFor(device);
    }
}
