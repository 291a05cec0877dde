package app.core.shared.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.common.shared.data.status.DeviceStatusListener;
import app.common.shared.data.status.FragmentRegistry;
import app.core.shared.model.network.ApiEndpoints;
import com.mivirel.orbitsmarthome.OrbitApplication;
import app.core.model.Program;
import com.mivirel.orbitsmarthome.model.DeviceUtils2;
import com.mivirel.orbitsmarthome.model.ZoneRun;
import com.mivirel.orbitsmarthome.model.Zone;
import com.mivirel.orbitsmarthome.model.listeners.NetworkStateEvents;
import com.mivirel.orbitsmarthome.model.listeners.NetworkStateListener;
import com.mivirel.orbitsmarthome.kotlinModel.dataClasses.Session;
import com.mivirel.orbitsmarthome.kotlinModel.dataClasses.User;
import com.mivirel.orbitsmarthome.model.listeners.BluetoothMessageEvents;
import com.mivirel.orbitsmarthome.model.listeners.BluetoothMessageListener;
import com.mivirel.orbitsmarthome.model.network.NetworkUtils;
import com.mivirel.orbitsmarthome.floodSensor.model.EventLog;
import com.mivirel.orbitsmarthome.model.events.FloodSensorSocketEvent;
import orbit.smart.home.model.events.SocketEventListener;
import orbit.smart.home.model.events.SocketEvents;
import orbit.smart.home.model.socket.SocketEvent;
import com.mivirel.orbitsmarthome.model.listeners.DeviceUpdateEvents;
import com.mivirel.orbitsmarthome.model.listeners.DeviceUpdateListener;
import com.mivirel.orbitsmarthome.model.listeners.FloodSensorEvents;
import com.mivirel.orbitsmarthome.model.listeners.FloodSensorListener;
import com.mivirel.orbitsmarthome.model.listeners.ProgramChangeEvents;
import com.mivirel.orbitsmarthome.model.listeners.ProgramChangeListener;
import com.mivirel.orbitsmarthome.model.listeners.ProvisioningEvents;
import com.mivirel.orbitsmarthome.model.listeners.ProvisioningListener;
import app.core.model.sync.ProgramRegistry;
import app.core.model.sync.ProgramUpdateListener;
import app.main.core.model.listeners.FragmentCallback;
import app.main.core.model.listeners.ProgramListeners;
import app.main.core.model.listeners.TimerEventListener;
import app.main.core.model.listeners.TimerListeners;
import app.shared.core.model.tracking.ActivityListener;
import app.shared.core.model.tracking.ActivityTracker;
import lib.app.core.model.updates.ProgramUpdateRegistry;
import smarthome.app.core.model.events.TestEvents;
import smarthome.app.core.model.events.TestListener;
import app.core.shared.model.bluetooth.ClockSync;
import app.core.shared.model.bluetooth.UpdateInfo;
import com.devices.protocol.events.parsing.DeviceEventParser;
import com.mivirel.orbitsmarthome.model.bluetooth.BluetoothDeviceFinder;
import com.mivirel.orbitsmarthome.model.bluetooth.OrbitPbApi;
import com.mivirel.orbitsmarthome.model.bluetooth.commands.BluetoothCommands;
import smarthome.app.core.model.bluetooth.BluetoothConnection;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import org.joda.time.DateTime;

import common.app.core.model.sync.SyncTrigger;
import core.app.model.devices.Bridge;
import core.app.model.devices.FloodSensor;
import core.app.model.devices.Timer2;
import smarthome.app.core.model.events.SessionEvents;
import smarthome.app.core.model.events.SessionListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The app's single data manager: the signed-in session (kept in preferences), the account and its
 * devices, loaded from the cloud server. Results reach their callbacks on the main thread.
 */
public class Model {
    public interface ResultCallback {
        void onResult(boolean success, String message);
    }

    public interface Callback {
        void onComplete(boolean success, String message);
    }

    /** Hears a firmware update: its result (the update to install, if any), progress, or that it was cancelled. */
    public interface UpdateCallback {
        void onResult(boolean success, UpdateInfo info);

        void onProgress(long done, long total);

        void onCancel();
    }

    /**
     * Receives the server's status file, or a failure with a null result.
     */
    public abstract static class StatusCallback {
        public abstract void onResult(boolean success, JSONObject result);
    }

    private static final String PREFERENCES = "ORBIT_PREFERENCE";
    private static final String API_KEY = "orbit_api_key";
    private static final String USER_ID = "user_id";
    private static final String ACCOUNT = "account";

    private static Model instance;
    /** Devices whose pushed events are ignored while a screen works on them. */
    public static final Set<String> ignoredDeviceIds = new CopyOnWriteArraySet<>();
    public static volatile boolean isAppActive;
    /** Hands what the Bluetooth layer hears to the current model. */
    private static final BluetoothDeviceFinder.Listener bluetoothEvents = new BluetoothDeviceFinder.Listener() {
        @Override
        public void onConnectionChanged(String address, boolean connected) {
            Device device = getInstance().getDeviceByMac(address);
            if (device != null) {
                device.setBleConnected(connected);
            }
        }

        @Override
        public void onDeviceMessage(String address, OrbitPbApi.DeviceMessage message) {
            getInstance().handleBluetoothEvent(address, message);
            for (BluetoothMessageListener listener : BluetoothMessageEvents.listeners) {
                listener.onBluetoothMessage(new app.core.shared.model.bluetooth.BluetoothDevice.Info(address), message);
            }
        }

        @Override
        public void onBluetoothStatusChanged(app.core.shared.model.bluetooth.BluetoothDevice.Info device, int status) {
        }

        @Override
        public void onBluetoothMessage(app.core.shared.model.bluetooth.BluetoothDevice.Info device, OrbitPbApi.DeviceMessage message) {
        }
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final long SOCKET_POLL_MS = 2000;
    private boolean socketOpen;
    private int socketPosition;
    private final List<Device> devices = new CopyOnWriteArrayList<>();
    private final List<NetworkKey> keys = new ArrayList<>();
    private Session pendingSession;
    private JSONObject account;
    private User user;
    private String activeTimerId;
    private String pairingMacAddress;
    private String pairingMeshId;
    private Device pairingDevice;
    private boolean pairingInProgress;
    private boolean inBackground;
    private boolean homeActive;
    private boolean onBoardingActive;
    private boolean backgroundRefreshActive;
    private boolean refreshPending;
    private String apiKey;
    private String userId;
    private boolean appDestroyed;
    private boolean timersLoaded;
    private volatile boolean syncing;
    private List<ZoneRun> manualZoneRuns;
    private int activeZoneId = -1;
    private DateTime pendingStartTime;
    private JSONObject pendingTimerSettings;
    private final Set<String> unsentDeviceIds = new CopyOnWriteArraySet<>();
    private JSONArray programTemplates;

    private Model() {
        List<BluetoothDeviceFinder.Listener> listeners = BluetoothDeviceFinder.getInstance().getListeners();
        if (!listeners.contains(bluetoothEvents)) {
            listeners.add(bluetoothEvents);
        }
    }

    public static synchronized Model getInstance() {
        if (instance == null) {
            instance = new Model();
        }
        return instance;
    }

    public static Model instance() {
        return getInstance();
    }

    /**
     * Restores the session stored at the last sign-in and the account last read; a null context
     * means the application's.
     */
    public void initialize(Context context, boolean restoreSession) {
        if (restoreSession) {
            SharedPreferences preferences = preferences(context);
            apiKey = preferences.getString(API_KEY, null);
            userId = preferences.getString(USER_ID, null);
            try {
                if (preferences.contains(ACCOUNT)) {
                    readAccount(preferences.getString(ACCOUNT, null));
                }
            } catch (JSONException e) {
                // Never: only an account that was read is kept.
            }
        }
    }

    public void release() {
        socketOpen = false;
        devices.clear();
        account = null;
        user = null;
        timersLoaded = false;
    }

    public boolean isLoggedIn(Context context) {
        return apiKey != null && userId != null;
    }

    /** Restores the stored session when there is none; true when signed in. */
    public boolean ensureSession(Context context) {
        if (!isLoggedIn(context)) {
            initialize(context, true);
        }
        return isLoggedIn(context);
    }

    public void logout(Context context) {
        preferences(context).edit().remove(API_KEY).remove(USER_ID).remove(ACCOUNT).apply();
        apiKey = null;
        userId = null;
        release();
    }

    public void logOut(Context context) {
        logout(context);
    }

    /**
     * Signs in with the pending session's email and password and keeps the session in preferences.
     * A wrong password fails with the server's message.
     */
    public void logIn(Context context, ResultCallback callback) {
        if (pendingSession == null) {
            deliver(callback, false, "No credentials");
            return;
        }
        try {
            JSONObject body = new JSONObject().put("session", new JSONObject()
                    .put("email", pendingSession.getEmail()).put("password", pendingSession.getPassword()));
            request("POST", "session", body, "Session", callback, response -> {
                startSession(context, new JSONObject(response));
                return null;
            });
        } catch (JSONException e) {
            deliver(callback, false, e.getMessage());
        }
    }

    /** Keeps a session the server handed out (sign-in or a new account) in preferences. */
    void startSession(Context context, JSONObject session) throws JSONException {
        apiKey = session.getString("orbit_api_key");
        userId = session.getString("user_id");
        preferences(context).edit().putString(API_KEY, apiKey).putString(USER_ID, userId).apply();
    }

    /** Has the server mail a password reset to the email; fails when no account has it. */
    public void resetPassword(String email, ResultCallback callback) {
        try {
            request("POST", "reset_password", new JSONObject().put("email", email), "User", callback, body -> null);
        } catch (JSONException e) {
            deliver(callback, false, e.getMessage());
        }
    }

    /** Sets a new password with the code that the reset mail carried. */
    public void resetPassword(String email, String code, String password, ResultCallback callback) {
        try {
            request("PUT", "reset_password", new JSONObject().put("email", email).put("code", code).put("password", password),
                    "User", callback, body -> null);
        } catch (JSONException e) {
            deliver(callback, false, e.getMessage());
        }
    }

    /** When offline, tells the callback so and returns true; the caller then sends nothing. */
    public boolean handleNoNetwork(ResultCallback callback) {
        if (!isOffline()) {
            return false;
        }
        deliver(callback, false, "Network Disconnected");
        return true;
    }

    public boolean isOffline() {
        return !NetworkUtils.isOnline(OrbitApplication.getContext());
    }

    public Session getPendingSession() {
        return pendingSession;
    }

    public void setPendingSession(Session pendingSession) {
        this.pendingSession = pendingSession;
    }

    public boolean getAppDestroyed() {
        return appDestroyed;
    }

    public void setAppDestroyed(boolean appDestroyed) {
        this.appDestroyed = appDestroyed;
    }

    /** The signed-in account with its agreement times, once loaded. */
    public AgreementInfo getAccount() {
        return account == null ? null : AgreementInfo.fromJson(account);
    }

    /**
     * Saves the account's agreement times; an agreement marked TERMS_NEED_RECONFIRM is recorded as
     * accepted now.
     */
    public void acceptAgreement(Context context, AgreementInfo info, ResultCallback callback) {
        if (info == null) {
            deliver(callback, false, "User not found");
            return;
        }
        String now = new org.joda.time.DateTime().toString();
        try {
            putUser(new JSONObject()
                    .put("terms_accepted_at", AgreementInfo.TERMS_NEED_RECONFIRM.equals(info.getTermsAccepted()) ? now : info.getTermsAccepted())
                    .put("gdpr_accepted_at", AgreementInfo.TERMS_NEED_RECONFIRM.equals(info.getGdprAccepted()) ? now : info.getGdprAccepted()),
                    callback);
        } catch (JSONException e) {
            deliver(callback, false, e.getMessage());
        }
    }

    public void deleteAccount(Context context, AgreementInfo account, ResultCallback callback) {
        deleteUser(context, user, callback);
    }

    /**
     * The signed-in user, once the account is loaded (or restored with the session).
     */
    public User getUser() {
        return user;
    }

    public User getCurrentUser() {
        return user;
    }

    public void syncUser(Context context, ResultCallback callback) {
        loadAccount(context, callback);
    }

    /** Saves the user's names, email (when given) and agreement versions on the server. */
    public void updateUser(Context context, User user, ResultCallback callback) {
        try {
            JSONObject fields = new JSONObject().put("first_name", user.getFirstName()).put("last_name", user.getLastName())
                    .put("accepted_eula_version", user.getAcceptedEulaVersion())
                    .put("accepted_privacy_version", user.getAcceptedPrivacyVersion());
            if (!user.getEmail().isEmpty()) {
                fields.put("email", user.getEmail());
            }
            putUser(fields, callback);
        } catch (JSONException e) {
            deliver(callback, false, e.getMessage());
        }
    }

    /** Gives the account a new password; the next sign-in takes it. */
    public void changePassword(Context context, String password, ResultCallback callback) {
        try {
            putUser(new JSONObject().put("password", password), callback);
        } catch (JSONException e) {
            deliver(callback, false, e.getMessage());
        }
    }

    /** Saves one of the user's preferences (null clears it). */
    public void updateUserPreference(Context context, String key, Object value, ResultCallback callback) {
        putMapEntry("preferences", key, value, callback);
    }

    /** Saves one of the user's settings. */
    public void saveUserSetting(Context context, String key, Object value, ResultCallback callback) {
        putMapEntry("settings", key, value, callback);
    }

    /** Deletes the account on the server, then signs out. */
    public void deleteUser(Context context, User user, ResultCallback callback) {
        request("DELETE", "users/" + userId, null, "User", (success, message) -> {
            if (success) {
                logout(context);
            }
            if (callback != null) {
                callback.onResult(success, message);
            }
        }, body -> null);
    }

    private void putMapEntry(String map, String key, Object value, ResultCallback callback) {
        try {
            putUser(new JSONObject().put(map, new JSONObject().put(key, value == null ? JSONObject.NULL : value)), callback);
        } catch (JSONException e) {
            deliver(callback, false, e.getMessage());
        }
    }

    private void putUser(JSONObject fields, ResultCallback callback) throws JSONException {
        request("PUT", "users/" + userId, new JSONObject().put("user", fields), "User", callback, this::readAccount);
    }

    private String readAccount(String body) throws JSONException {
        account = new JSONObject(body);
        preferences(null).edit().putString(ACCOUNT, body).apply();
        user = new User(account.optString("id"), account.optString("first_name"),
                account.optString("last_name"), account.optString("email"));
        user.setAcceptedEulaVersion(account.optInt("accepted_eula_version"));
        user.setAcceptedPrivacyVersion(account.optInt("accepted_privacy_version"));
        for (String map : new String[] {"settings", "preferences"}) {
            JSONObject values = account.optJSONObject(map);
            Map<String, Object> target = map.equals("settings") ? user.getSettings() : user.getPreferences();
            for (Iterator<String> keys = values == null ? Collections.emptyIterator() : values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                target.put(key, values.isNull(key) ? null : values.get(key));
            }
        }
        return null;
    }

    /**
     * The stored keys of the devices' Bluetooth network.
     */
    public List<NetworkKey> getKeys() {
        return Collections.unmodifiableList(keys);
    }

    public List<Device> getDevices() {
        return Collections.unmodifiableList(devices);
    }

    public List<Device> getAllDevices() {
        return getDevices();
    }

    public List<Device> getCurrentDevices() {
        return getDevices();
    }

    public List<FloodSensor> getAllFloodSensors() {
        List<FloodSensor> sensors = new ArrayList<>();
        for (Device device : devices) {
            if (device instanceof FloodSensor) {
                sensors.add((FloodSensor) device);
            }
        }
        return sensors;
    }

    public Device getDeviceById(String id) {
        for (Device device : devices) {
            if (device.getId() != null && device.getId().equals(id)) {
                return device;
            }
        }
        return null;
    }

    public Device getDevice(String id) {
        return getDeviceById(id);
    }

    public Device findDevice(String id) {
        return getDeviceById(id);
    }

    public Device getDeviceByMac(String mac) {
        for (Device device : devices) {
            if (mac != null && device.getMacAddress() != null
                    && DeviceUtils2.INSTANCE.normalizeMac(device.getMacAddress()).equals(DeviceUtils2.INSTANCE.normalizeMac(mac))) {
                return device;
            }
        }
        return null;
    }

    public Device getDeviceByAddress(String address) {
        return getDeviceByMac(address);
    }

    public Timer2 getTimerById(String id) {
        Device device = getDeviceById(id);
        return device instanceof Timer2 ? (Timer2) device : null;
    }

    public Timer2 getTimer(String id) {
        return getTimerById(id);
    }

    /** The timer the screens show: the one chosen with setActiveTimer, else the first. */
    public Timer2 getActiveTimer() {
        Timer2 timer = getTimerById(activeTimerId);
        return timer != null ? timer : (Timer2) getPrimaryDevice();
    }

    public Timer2 getTimer() {
        return getActiveTimer();
    }

    public Timer2 getTimer2() {
        return getActiveTimer();
    }

    public Timer2 getSelectedTimer() {
        return getActiveTimer();
    }

    public String getActiveTimerId() {
        Timer2 timer = getActiveTimer();
        return timer == null ? null : timer.getId();
    }

    public String getActiveDeviceId() {
        return getActiveTimerId();
    }

    public String getSelectedDeviceId() {
        return getActiveTimerId();
    }

    public void setActiveTimer(Context context, String timerId) {
        activeTimerId = timerId;
    }

    public Device getActiveDevice() {
        return getActiveTimer();
    }

    public Device getCurrentDevice() {
        return getActiveTimer();
    }

    public Device getDevice() {
        return getActiveTimer();
    }

    public Device getSelectedDevice() {
        return getActiveTimer();
    }

    public boolean hasTimers() {
        return getPrimaryDevice() != null;
    }

    public boolean hasFloodSensors() {
        return hasFloodSensor();
    }

    /**
     * The first sprinkler timer of the account, which the home screen opens on.
     */
    public Device getPrimaryDevice() {
        for (Device device : devices) {
            if (device instanceof Timer2) {
                return device;
            }
        }
        return null;
    }

    public boolean hasFloodSensor() {
        for (Device device : devices) {
            if (device instanceof FloodSensor) {
                return true;
            }
        }
        return false;
    }

    public boolean areTimersLoaded() {
        return timersLoaded;
    }

    /**
     * Loads the signed-in user's account. Fails with "Network Disconnected" when the server can't
     * be reached and with "User not found" when the account is gone.
     */
    public void loadAccount(Context context, ResultCallback callback) {
        request("GET", "users/" + userId, null, "User", (success, message) -> {
            if (!success) {
                deliver(callback, false, message);
                return;
            }
            openEventSocket();
            request("GET", "program_templates", null, "Programs", (loaded, error) -> deliver(callback, true, null), body -> {
                programTemplates = new JSONArray(body);
                return null;
            });
        }, this::readAccount);
    }

    /** The program templates the server offers, each with the "type" (ProgramPrefix) it suits; loaded with the account. */
    public JSONArray getProgramTemplates() {
        return programTemplates;
    }

    /**
     * Loads the account's devices. Fails with "No timers exist" when it has no timer, and with
     * "unable to login" when the server refuses the session.
     */
    public void loadActiveThings(Context context, ResultCallback callback) {
        request("GET", "devices", null, "Devices", callback, body -> {
            readDevices(body);
            timersLoaded = getPrimaryDevice() != null;
            return timersLoaded ? null : "No timers exist";
        });
    }

    /** Reloads the account's devices; the listeners hear of each device whose state changed. */
    public void refreshDevices(ResultCallback callback, boolean force) {
        request("GET", "devices", null, "Devices", callback, body -> {
            readDevices(body);
            return null;
        });
    }

    public void refreshDevices(ResultCallback callback) {
        refreshDevices(callback, false);
    }

    public void refresh(ResultCallback callback, boolean force) {
        refreshDevices(callback, force);
    }

    public void loadDevices(ResultCallback callback, boolean force) {
        refreshDevices(callback, force);
    }

    public void fetchDevices(Callback callback) {
        refreshDevices(callback == null ? null : callback::onComplete, true);
    }

    public void reloadDevices() {
        refreshDevices(null, true);
    }

    /** Reloads one device; fails with "Device not found" when the server has no such device. */
    public void fetchDevice(String deviceId, Callback callback) {
        request("GET", "devices/" + deviceId, null, "Device", callback == null ? null : callback::onComplete,
                body -> {
                    storeDevice(new JSONObject(body));
                    return null;
                });
    }

    public void refreshTimer(String timerId, ResultCallback callback) {
        fetchDevice(timerId, callback == null ? null : callback::onResult);
    }

    /**
     * Registers a new device with the account, as the kind (bridge, flood sensor, timer) its class is,
     * with the model (hardware version) it reported over Bluetooth when pairing connected to it.
     */
    public void createDevice(Device device, Callback callback) {
        try {
            DeviceUtils2.DeviceKind kind = device instanceof Bridge ? DeviceUtils2.DeviceKind.BRIDGE
                    : device instanceof FloodSensor ? DeviceUtils2.DeviceKind.FLOOD_SENSOR : DeviceUtils2.DeviceKind.SPRINKLER_TIMER;
            BluetoothConnection connection = connectionOf(device);
            JSONObject json = new JSONObject().put("name", device.getName()).put("mac_address", device.getMacAddress())
                    .put("type", kind.getLabel());
            try {
                if (connection != null && connection.getStatus() != null) {
                    json.put("hardware_version", DeviceUtils2.DeviceType.fromType(connection.getStatus().getType()).getType());
                }
            } catch (NoSuchElementException e) {
                // A model the app doesn't know is not sent.
            }
            request("POST", "devices", json, "Device", callback == null ? null : callback::onComplete, body -> {
                storeDevice(new JSONObject(body));
                return null;
            });
        } catch (JSONException e) {
            deliver(callback == null ? null : callback::onComplete, false, e.getMessage());
        }
    }

    /** Moves a device, known by its MAC address, to this account; fails with "Device not found". */
    public void transferDevice(String mac, Callback callback) {
        try {
            request("POST", "devices/transfer", new JSONObject().put("mac_address", mac), "Device",
                    callback == null ? null : callback::onComplete, body -> {
                        storeDevice(new JSONObject(body));
                        return null;
                    });
        } catch (JSONException e) {
            deliver(callback == null ? null : callback::onComplete, false, e.getMessage());
        }
    }

    /** Saves the device's name, address, zones, restrictions and settings on the server. */
    public void saveDevice(Device device, ResultCallback callback) {
        if (device == null) {
            deliver(callback, false, "Device not found");
            return;
        }
        request("PUT", "devices/" + device.getId(), device.toJson(), "Device", (success, message) -> {
            if ("Network Disconnected".equals(message)) {
                unsentDeviceIds.add(device.getId());
            }
            deliver(callback, success, message);
        }, body -> {
            storeDevice(new JSONObject(body));
            return null;
        });
    }

    /** Removes the device from the account on the server, then from this model. */
    public void deleteDevice(String deviceId, ResultCallback callback) {
        request("DELETE", "devices/" + deviceId, null, "Device", callback, body -> {
            synchronized (devices) {
                devices.remove(getDeviceById(deviceId));
            }
            if (deviceId.equals(activeTimerId)) {
                activeTimerId = null;
            }
            notifyDeviceChanged(deviceId, true);
            return null;
        });
    }

    public void updateDevice(Device device, Callback callback) {
        saveDevice(device, callback == null ? null : callback::onComplete);
    }

    public void saveTimer(Timer2 timer, ResultCallback callback) {
        saveDevice(timer, callback);
    }

    public void updateTimer(Timer2 timer, ResultCallback callback) {
        saveDevice(timer, callback);
    }

    /** Delays the device's watering by the seconds (0 cancels the delay). */
    public void setRainDelay(double seconds, String deviceId) {
        try {
            request("PUT", "devices/" + deviceId, new JSONObject().put("rain_delay", (int) Math.round(seconds / 3600)),
                    "Device", null, body -> {
                        storeDevice(new JSONObject(body));
                        return null;
                    });
        } catch (JSONException e) {
            // Not sent: nothing changed.
        }
    }

    /** Loads the timer's programs from the server; the program listeners hear of each. */
    public void refreshPrograms(String timerId, ResultCallback callback) {
        Device device = getDeviceById(timerId);
        if (device == null) {
            deliver(callback, false, "Device not found");
            return;
        }
        request("GET", "sprinkler_timer_programs?device_id=" + timerId, null, "Programs", callback, body -> {
            JSONArray array = new JSONArray(body);
            List<Program> programs = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                programs.add(Program.fromJson(array.getJSONObject(i), device.getZones()));
            }
            device.setPrograms(programs);
            return null;
        });
    }

    public void fetchPrograms(Callback callback, boolean force) {
        refreshPrograms(getActiveTimerId(), callback == null ? null : callback::onComplete);
    }

    public void fetchPrograms(Callback callback) {
        fetchPrograms(callback, false);
    }

    /**
     * Saves the program (a new one gets its id from the server, and the first free slot of its
     * timer when it has none), then reloads its timer's programs.
     */
    public void saveProgram(Program program, ResultCallback callback) {
        Device device = program.getDeviceIds().isEmpty() ? null : getDeviceById(program.getDeviceIds().get(0));
        if (program.slot < 0 && device != null) {
            int slot = 0;
            while (device.getProgram(slot) != null) {
                slot++;
            }
            program.slot = slot;
        }
        String path = "sprinkler_timer_programs" + (program.getId() == null || program.getId().isEmpty() ? "" : "/" + program.getId());
        sendProgram(path.contains("/") ? "PUT" : "POST", path, program.toJson(), 1, callback);
    }

    /** Saves a copy of the program in the timer's first free slot, under a new id. */
    public void duplicateProgram(Program program, ResultCallback callback) {
        JSONObject json = program.toJson();
        json.remove("id");
        Device device = program.getDeviceIds().isEmpty() ? null : getDeviceById(program.getDeviceIds().get(0));
        int slot = 0;
        while (device != null && device.getProgram(slot) != null) {
            slot++;
        }
        try {
            json.put("program", String.valueOf((char) ('a' + slot)));
        } catch (JSONException e) {
            deliver(callback, false, e.getMessage());
            return;
        }
        sendProgram("POST", "sprinkler_timer_programs", json, 1, callback);
    }

    public void deleteProgram(Program program, ResultCallback callback) {
        sendProgram("DELETE", "sprinkler_timer_programs/" + program.getId(), null, 2, callback);
    }

    /**
     * Sends a program call, reloads the timer's programs and tells the program listeners
     * (lifecycle 1: saved, 2: deleted) of the program the server answered with.
     */
    private void sendProgram(String method, String path, JSONObject json, int lifecycle, ResultCallback callback) {
        String deviceId = json != null ? json.optString("device_id", null) : null;
        if (deviceId == null) {
            Program old = findProgram(path.substring(path.indexOf('/') + 1));
            deviceId = old == null || old.getDeviceIds().isEmpty() ? null : old.getDeviceIds().get(0);
        }
        Program deleted = lifecycle == 2 ? findProgram(path.substring(path.indexOf('/') + 1)) : null;
        String timerId = deviceId;
        String[] answer = new String[1];
        request(method, path, json, "Program", (success, message) -> {
            if (!success) {
                deliver(callback, false, message);
                return;
            }
            refreshPrograms(timerId, (loaded, error) -> {
                Program program = deleted != null ? deleted : findProgram(answer[0]);
                if (loaded && program != null) {
                    notifyProgram(program, lifecycle);
                }
                deliver(callback, loaded, error);
            });
        }, body -> {
            answer[0] = new JSONObject(body).optString("id", null);
            return null;
        });
    }

    private Program findProgram(String id) {
        for (Device device : devices) {
            for (Program program : device.getPrograms()) {
                if (program.getId() != null && program.getId().equals(id)) {
                    return program;
                }
            }
        }
        return null;
    }

    private void notifyProgram(Program program, int lifecycle) {
        for (FragmentCallback listener : ProgramListeners.getInstance().getListeners()) {
            listener.onProgramUpdated(program, lifecycle, program.slot);
        }
        for (ProgramUpdateListener listener : ProgramUpdateRegistry.getInstance().getListeners()) {
            listener.onProgramUpdated(program, lifecycle, program.slot);
        }
        for (ProgramUpdateListener listener : ProgramRegistry.listeners) {
            listener.onProgramUpdated(program, lifecycle, program.slot);
        }
        for (ProgramChangeListener listener : ProgramChangeEvents.listeners) {
            listener.onProgramUpdated(program, lifecycle, program.slot);
        }
    }

    public void saveProgram(Program program, ResultCallback callback, boolean notify, boolean force) {
        saveProgram(program, callback);
    }

    /** Waters the zones of the active timer one after another; an empty list or null stops it. */
    public void startZones(List<ZoneRun> zoneRuns) {
        manualZoneRuns = zoneRuns == null || zoneRuns.isEmpty() ? null : new ArrayList<>(zoneRuns);
        water(getActiveTimerId(), zoneRuns, null);
    }

    public void runZones(List<ZoneRun> zoneRuns) {
        startZones(zoneRuns);
    }

    public void startWatering(List<ZoneRun> zoneRuns) {
        startZones(zoneRuns);
    }

    public void setManualRun(List<ZoneRun> zoneRuns) {
        startZones(zoneRuns);
    }

    public void stopManualRun() {
        startZones(null);
    }

    public void stopZone(Object zoneId, ResultCallback callback) {
        manualZoneRuns = null;
        water(getActiveTimerId(), null, callback);
    }

    /** Runs (or with no runs stops) the zones over Bluetooth while the device is connected, else through the server. */
    private void water(String deviceId, List<ZoneRun> zoneRuns, ResultCallback callback) {
        ResultCallback done = (success, message) -> {
            for (TestListener listener : TestEvents.getInstance().getListeners()) {
                if (!success) {
                    listener.onPairingComplete(deviceId, false);
                } else if (zoneRuns != null && !zoneRuns.isEmpty()) {
                    listener.onTestStarted(deviceId);
                }
            }
            deliver(callback, success, message);
        };
        BluetoothConnection connection = connectionOf(getDeviceById(deviceId));
        if (connection != null && connection.isConnected()) {
            BluetoothConnection.ResponseHandler handler = response -> done.onResult(response != null && response.getResult() == 0,
                    response == null ? "Device not connected" : response.getResult() == 0 ? null : "Device error " + response.getResult());
            if (zoneRuns == null || zoneRuns.isEmpty()) {
                connection.stopZones(handler);
            } else {
                connection.startZones(zoneRuns, handler);
            }
            return;
        }
        try {
            JSONArray runs = new JSONArray();
            for (ZoneRun run : zoneRuns == null ? Collections.<ZoneRun>emptyList() : zoneRuns) {
                runs.put(run.toJson());
            }
            request("POST", "devices/" + deviceId + "/watering", new JSONObject().put("runs", runs), "Device",
                    done, body -> {
                        storeDevice(new JSONObject(body));
                        return null;
                    });
        } catch (JSONException e) {
            deliver(callback, false, e.getMessage());
        }
    }

    private void readDevices(String body) throws JSONException {
        JSONArray array = new JSONArray(body);
        List<Device> loaded = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Device device = build(array.getJSONObject(i));
            if (device != null) {
                loaded.add(device);
            }
        }
        synchronized (devices) {
            for (Device device : loaded) {
                Device old = getDeviceById(device.getId());
                if (old != null) {
                    keepPhoneState(old, device);
                }
            }
            int oldSize = devices.size();
            devices.addAll(loaded);
            devices.subList(0, oldSize).clear();
        }
        for (Device device : loaded) {
            notifyDeviceChanged(device.getId(), true);
        }
    }

    private void storeDevice(JSONObject json) {
        Device device = build(json);
        if (device == null) {
            return;
        }
        synchronized (devices) {
            Device old = getDeviceById(device.getId());
            if (old != null) {
                keepPhoneState(old, device);
                devices.set(devices.indexOf(old), device);
            } else {
                devices.add(device);
            }
        }
        // The device being onboarded is the one with the pairing MAC address, as the server has it now.
        if (pairingMacAddress != null && DeviceUtils2.INSTANCE.normalizeMac(pairingMacAddress).equals(DeviceUtils2.INSTANCE.normalizeMac(device.getMacAddress()))) {
            pairingDevice = device;
        }
        notifyDeviceChanged(device.getId(), true);
    }

    /**
     * The zones' pictures and the Bluetooth link stay on the phone, and the programs come apart
     * from the device: the server's new copy keeps them from the old one.
     */
    private static void keepPhoneState(Device old, Device device) {
        for (Zone zone : device.getZones()) {
            Zone kept = old.getZone(zone.getStation());
            if (kept != null && zone.getImage() == null) {
                zone.setImage(kept.getImage());
            }
        }
        device.setPrograms(old.getPrograms());
        device.setBleConnected(old.isBleConnected());
    }

    /** Builds the device kind the JSON names; a kind this app does not know is skipped. */
    private static Device build(JSONObject json) {
        try {
            return DeviceUtils2.INSTANCE.createDeviceFromJson(json);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private void notifyDeviceChanged(String deviceId, boolean completed) {
        mainHandler.post(() -> {
            for (DeviceStatusListener listener : FragmentRegistry.listeners) {
                listener.onDeviceStatusChanged(deviceId, completed);
            }
        });
    }

    /** The app goes to or comes back from the background (the account's screens stop or start). */
    public static void appInBackground(Object account, boolean background) {
        isAppActive = !background;
    }

    /** While a device is backgrounded its pushed events are ignored. */
    public static void setBackgrounded(String deviceId, boolean backgrounded) {
        if (deviceId == null) {
            return;
        }
        if (backgrounded) {
            ignoredDeviceIds.add(deviceId);
        } else {
            ignoredDeviceIds.remove(deviceId);
        }
    }

    public static void setDeviceInBackground(String deviceId, boolean background) {
        setBackgrounded(deviceId, background);
    }

    public static void setDevicePaused(String deviceId, boolean paused) {
        setBackgrounded(deviceId, paused);
    }

    /** This app's id, which the smart-watering service asks for. */
    public static String getAppId() {
        return OrbitApplication.getContext().getPackageName();
    }

    public String getApiKey() {
        return apiKey;
    }

    public boolean getInBackground() {
        return inBackground;
    }

    public void setInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }

    public boolean isHomeActive() {
        return homeActive;
    }

    public void setHomeActive(boolean homeActive) {
        this.homeActive = homeActive;
    }

    public boolean isOnBoardingActive() {
        return onBoardingActive;
    }

    public void setOnBoardingActive(boolean onBoardingActive) {
        this.onBoardingActive = onBoardingActive;
    }

    public boolean getBackgroundRefreshActive() {
        return backgroundRefreshActive;
    }

    public void setBackgroundRefreshActive(boolean backgroundRefreshActive) {
        this.backgroundRefreshActive = backgroundRefreshActive;
    }

    public boolean getRefreshPending() {
        return refreshPending;
    }

    public void setRefreshPending(boolean refreshPending) {
        this.refreshPending = refreshPending;
    }

    public boolean getPairingInProgress() {
        return pairingInProgress;
    }

    public void setPairingInProgress(boolean pairingInProgress) {
        this.pairingInProgress = pairingInProgress;
    }

    public String getPairingMacAddress() {
        return pairingMacAddress;
    }

    public String getPairingMeshId() {
        return pairingMeshId;
    }

    public void setPairingMeshId(String pairingMeshId) {
        this.pairingMeshId = pairingMeshId;
    }

    public Device getPairingDevice() {
        return pairingDevice;
    }

    /** The device being onboarded, by its MAC address; null clears it. */
    public void selectPairingDevice(String mac) {
        pairingMacAddress = mac;
        pairingDevice = mac == null ? null : getDeviceByMac(mac);
    }

    /** The device's onboarding is over: its events are heard again. */
    public void completeOnboarding(String deviceId) {
        pairingInProgress = false;
        pairingDevice = null;
        setBackgrounded(deviceId, false);
        if (deviceId != null) {
            for (ProvisioningListener listener : ProvisioningEvents.listeners) {
                listener.onProvisioningFinished(deviceId, true);
            }
        }
    }

    // - Meshes -----------------------------------------------------------------------------------

    /** The account's meshes: its devices grouped by mesh_id. */
    public List<Mesh> getMeshes() {
        Map<String, List<Device>> members = new LinkedHashMap<>();
        for (Device device : devices) {
            if (device.isInMesh()) {
                members.computeIfAbsent(device.meshId(), id -> new ArrayList<>()).add(device);
            }
        }
        List<Mesh> meshes = new ArrayList<>();
        for (Map.Entry<String, List<Device>> entry : members.entrySet()) {
            meshes.add(new Mesh(entry.getKey(), entry.getValue()));
        }
        return meshes;
    }

    /** The meshes whose bridge is connected over Bluetooth. */
    public List<Mesh> getNearbyMeshes() {
        List<Mesh> nearby = new ArrayList<>();
        for (Mesh mesh : getMeshes()) {
            Device bridge = getDeviceById(mesh.getBridgeId());
            if (bridge != null && BluetoothDeviceFinder.getInstance().isConnected(bridge)) {
                nearby.add(mesh);
            }
        }
        return nearby;
    }

    public Mesh getMeshById(String meshId) {
        for (Mesh mesh : getMeshes()) {
            if (mesh.id.equals(meshId)) {
                return mesh;
            }
        }
        return null;
    }

    /** Resolves the node ids of the devices in the network (mesh); null for an unknown one. */
    public Mesh getDeviceIdResolver(String networkId) {
        return getMeshById(networkId);
    }

    /** Saves the mesh's name on the server, with its bridge; fails with "Mesh not found" without one. */
    public void renameMesh(String meshId, String name, ResultCallback callback) {
        Mesh mesh = getMeshById(meshId);
        if (mesh == null || mesh.getBridgeId() == null) {
            deliver(callback, false, "Mesh not found");
            return;
        }
        try {
            request("PUT", "devices/" + mesh.getBridgeId(), new JSONObject().put("mesh_name", name), "Device", callback, body -> null);
        } catch (JSONException e) {
            deliver(callback, false, e.getMessage());
        }
    }

    // - Bluetooth --------------------------------------------------------------------------------

    private static BluetoothConnection connectionOf(Device device) {
        return device == null ? null : BluetoothDeviceFinder.getInstance().getConnections().get(device.getMacAddress());
    }

    /**
     * Reconnects the active device over Bluetooth when it uses Bluetooth; unless forced, not while
     * another scan runs.
     */
    public void reconnect(BluetoothDeviceFinder.Callback callback, boolean force) {
        Device device = getActiveDevice();
        BluetoothDeviceFinder finder = BluetoothDeviceFinder.getInstance();
        if (device == null || !device.usesBluetooth() || (finder.isScanning() && !force)) {
            return;
        }
        finder.connect(device.getMacAddress(), callback != null ? callback : new BluetoothDeviceFinder.Callback() {
            @Override
            public void onResult(int errorCode, app.core.shared.model.bluetooth.BluetoothDevice.Status status) {
            }
        });
    }

    /** Closes the device's Bluetooth connection. */
    public void disconnectDevice(String deviceId) {
        Device device = getDeviceById(deviceId);
        if (device != null) {
            BluetoothDeviceFinder.getInstance().disconnect(device.getMacAddress());
            device.setBleConnected(false);
        }
    }

    /** Sets the active device's clock over Bluetooth and reads its status; fails when it is not connected. */
    public void startDeviceSync(Context context, ResultCallback callback) {
        Device device = getActiveDevice();
        BluetoothConnection connection = connectionOf(device);
        if (connection == null || !ClockSync.sync(device)) {
            deliver(callback, false, "Device not connected");
            return;
        }
        connection.sendCommand(BluetoothCommands.statusRequest, response -> {
            connection.getCommandHandler().onResponse(response);
            deliver(callback, response != null && response.getResult() == 0, response == null ? "Device not connected" : null);
        }, null);
    }

    /**
     * Compares the firmware the device reports over Bluetooth with the latest the server lists for
     * its type: "NEEDS_UPDATE" when older, else no message.
     */
    public void checkFirmware(Device device, Callback callback) {
        BluetoothConnection connection = connectionOf(device);
        String current = connection == null || connection.getStatus() == null ? null : connection.getStatus().getFirmwareVersion();
        String[] latest = new String[1];
        request("GET", "firmware?type=" + device.type, null, "Firmware", (success, message) -> callback.onComplete(success,
                success && current != null && latest[0] != null && compareVersions(current, latest[0]) < 0 ? "NEEDS_UPDATE" : message),
                body -> {
                    JSONArray list = new JSONArray(body);
                    for (int i = 0; i < list.length(); i++) {
                        String version = list.getJSONObject(i).optString("version");
                        if (latest[0] == null || compareVersions(latest[0], version) < 0) {
                            latest[0] = version;
                        }
                    }
                    return null;
                });
    }

    /** Compares dotted versions part by part ("1.10" is newer than "1.9"). */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int difference = Integer.compare(versionPart(x, i), versionPart(y, i));
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    public boolean canSync(Context context) {
        return isLoggedIn(context) && NetworkUtils.isOnline(context);
    }

    public boolean isSyncing() {
        return syncing;
    }

    /**
     * Reloads the account's devices in the background, as after the network returns.
     */
    public void sync(SyncTrigger trigger, boolean force) {
        if (syncing && !force) {
            return;
        }
        syncing = true;
        syncPosts();
        loadActiveThings(OrbitApplication.getContext(), (success, message) -> syncing = false);
    }

    /**
     * Hands the push token to the server, from a background thread; true when the server took it.
     */
    public boolean sendPushToken(String token) {
        try {
            JSONObject body = new JSONObject().put("token", token).put("user_id", userId);
            return NetworkUtils.post(headers(), ApiEndpoints.getInstance().buildUrl("push_tokens"), body.toString());
        } catch (IOException | JSONException e) {
            return false;
        }
    }

    // - Event socket ------------------------------------------------------------------------------

    /**
     * Reads the account's event socket on the server while signed in: each event updates its device
     * (handleEvent) and reaches the socket listeners. It asks again every SOCKET_POLL_MS, and stops
     * when the app is released or the server refuses the session.
     */
    private void openEventSocket() {
        if (socketOpen) {
            return;
        }
        socketOpen = true;
        readEventSocket();
    }

    private void readEventSocket() {
        if (!socketOpen) {
            return;
        }
        request("GET", "socket?after=" + socketPosition, null, "Socket", (success, message) -> {
            if ("unable to login".equals(message)) {
                socketOpen = false;
            } else {
                mainHandler.postDelayed(this::readEventSocket, SOCKET_POLL_MS);
            }
        }, body -> {
            JSONObject page = new JSONObject(body);
            JSONArray events = page.getJSONArray("events");
            socketPosition = page.getInt("last");
            mainHandler.post(() -> {
                for (int i = 0; i < events.length(); i++) {
                    JSONObject event = events.optJSONObject(i);
                    handleEvent(event.toString());
                    SocketEvent socketEvent = new SocketEvent(event);
                    for (SocketEventListener listener : SocketEvents.getInstance().getListeners()) {
                        listener.onSocketEvent(socketEvent);
                    }
                }
            });
            return null;
        });
    }

    // - Device events and pending edits -----------------------------------------------------------

    /**
     * Takes a device event pushed by the server or read from a device: JSON with "event",
     * "device_id" and the status keys it reports (watering_status, run_mode, flood_alarm_status ...),
     * which replace the device's. The device's listeners hear of it; events of unknown or ignored
     * devices are dropped.
     */
    public void handleEvent(String payload) {
        JSONObject event;
        try {
            event = new JSONObject(payload);
        } catch (JSONException e) {
            return;
        }
        String deviceId = event.optString("device_id");
        Device device = getDeviceById(deviceId);
        if (device == null || ignoredDeviceIds.contains(deviceId)) {
            return;
        }
        try {
            JSONObject json = device.toJson();
            JSONObject status = json.optJSONObject("status");
            if (status == null) {
                json.put("status", status = new JSONObject());
            }
            for (Iterator<String> keys = event.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!key.equals("event") && !key.equals("device_id") && !key.equals("timestamp")) {
                    status.put(key, event.get(key));
                }
            }
            if (device instanceof Timer2) {
                ((Timer2) device).updateStatus(status);
            } else {
                device.updateFromJson(json);
            }
        } catch (JSONException e) {
            return;
        }
        notifyEvent(device, event.has("watering_status"));
    }

    /** A device event read over Bluetooth, applied to the timer with that address as handleEvent does. */
    private void handleBluetoothEvent(String address, OrbitPbApi.DeviceMessage message) {
        Device device = getDeviceByMac(address);
        if (!(device instanceof Timer2) || ignoredDeviceIds.contains(device.getId())) {
            return;
        }
        List<DeviceEventParser.Event> events = DeviceEventParser.parse(device.getId(), message);
        for (DeviceEventParser.Event event : events) {
            event.applyTo((Timer2) device);
        }
        if (!events.isEmpty()) {
            notifyEvent(device, true);
        }
    }

    /** Tells the device's listeners of an event; wateringChanged when it reported the watering status. */
    private void notifyEvent(Device device, boolean wateringChanged) {
        String deviceId = device.getId();
        boolean completed = device instanceof Timer2 && !((Timer2) device).getWateringStatus().isRunning();
        mainHandler.post(() -> {
            for (TimerEventListener listener : TimerListeners.getInstance().getListeners()) {
                listener.onTimerStateChanged(deviceId, completed);
            }
            if (device instanceof Timer2) {
                for (DeviceUpdateListener listener : DeviceUpdateEvents.listeners) {
                    listener.onTimerChanged((Timer2) device);
                }
            }
            if (device instanceof FloodSensor) {
                FloodSensorSocketEvent socketEvent = new FloodSensorSocketEvent(deviceId, ((FloodSensor) device).socketStatus());
                for (FloodSensorListener listener : FloodSensorEvents.listeners) {
                    listener.onFloodSensorEvent(socketEvent);
                }
            }
            if (completed && wateringChanged) {
                for (TestListener listener : TestEvents.getInstance().getListeners()) {
                    listener.onPairingComplete(deviceId, true);
                }
            }
        });
        notifyDeviceChanged(deviceId, completed);
    }

    public void handleDeviceEvent(String payload) {
        handleEvent(payload);
    }

    public void handleEventMessage(String payload) {
        handleEvent(payload);
    }

    public interface EventHistoryCallback {
        void onResult(boolean success, List<EventLog> events);
    }

    /** Loads a flood sensor's event history, oldest first. */
    public void fetchEventHistory(String deviceId, EventHistoryCallback callback) {
        readEvents("events?device_id=" + deviceId, callback);
    }

    private void readEvents(String path, EventHistoryCallback callback) {
        List<EventLog> events = new ArrayList<>();
        request("GET", path, null, "Events", (success, message) -> callback.onResult(success, events),
                body -> {
                    try {
                        List<EventLog> read = new Moshi.Builder().build().<List<EventLog>>adapter(
                                Types.newParameterizedType(List.class, EventLog.class)).fromJson(body);
                        events.addAll(read);
                        return null;
                    } catch (IOException | RuntimeException e) {
                        return e.getMessage();
                    }
                });
    }

    /** Loads a page (from 1) of a flood sensor's event history, oldest first; a short page is the last. */
    public void fetchEventHistory(String deviceId, int page, int pageSize, EventHistoryCallback callback) {
        readEvents("events?device_id=" + deviceId + "&page=" + page + "&per_page=" + pageSize, callback);
    }

    /** Whether the timer is watering now. */
    public boolean isWatering(Timer2 timer) {
        return timer != null && timer.getWateringStatus().isRunning();
    }

    /** The runs of the manual lineup last started, until it is stopped; null when none. */
    public List<ZoneRun> getManualZoneRuns() {
        return manualZoneRuns;
    }

    /** Takes the station's zone out of the manual lineup. */
    public void removeZone(int station) {
        if (manualZoneRuns != null) {
            manualZoneRuns.removeIf(run -> run.getZone() != null && run.getZone().getStation() == station);
        }
    }

    /** Drops the unsaved edits of the device (null: the active timer) by reloading it. */
    public void clearPending(String deviceId) {
        String id = deviceId != null ? deviceId : getActiveTimerId();
        if (id != null) {
            refreshTimer(id, null);
        }
    }

    /** The station of the zone the zone screens show; -1 for none. */
    public int getActiveZoneId() {
        return activeZoneId;
    }

    public void setActiveZoneId(int activeZoneId) {
        this.activeZoneId = activeZoneId;
    }

    /** The start time chosen during onboarding for the first program. */
    public DateTime getPendingStartTime() {
        return pendingStartTime;
    }

    public void setPendingStartTime(DateTime pendingStartTime) {
        this.pendingStartTime = pendingStartTime;
    }

    /** The settings chosen during onboarding for the timer being paired. */
    public JSONObject getPendingTimerSettings() {
        return pendingTimerSettings;
    }

    public void setPendingTimerSettings(JSONObject pendingTimerSettings) {
        this.pendingTimerSettings = pendingTimerSettings;
    }

    /** Saves again the devices whose save could not reach the server. */
    public void syncPosts() {
        for (String id : new ArrayList<>(unsentDeviceIds)) {
            unsentDeviceIds.remove(id);
            saveDevice(getDeviceById(id), null);
        }
    }

    // - Private -----------------------------------------------------------------------------------

    private interface BodyReader {
        /** Reads a successful response's body; a non-null result fails the request with it. */
        String read(String body) throws JSONException;
    }

    /**
     * Sends a call to the server; a failure reaches the callback with its reason. When the server
     * refuses the session, the session listeners hear that the app was signed out.
     */
    private void request(String method, String path, JSONObject json, String subject, ResultCallback callback,
                         BodyReader reader) {
        NetworkUtils.send(headers(), method, ApiEndpoints.getInstance().buildUrl(path),
                json == null ? null : json.toString(), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> {
                    for (NetworkStateListener listener : NetworkStateEvents.listeners) {
                        listener.onNetworkLost();
                    }
                    for (ActivityListener listener : ActivityTracker.listeners) {
                        listener.onNetworkChanged(false);
                    }
                });
                deliver(callback, false, "Network Disconnected");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                String failure;
                if ((response.code() == 401 || response.code() == 403) && apiKey != null) {
                    failure = "unable to login";
                    mainHandler.post(() -> {
                        for (SessionListener listener : SessionEvents.getInstance().getListeners()) {
                            listener.onLoggedOut();
                        }
                    });
                } else if (!response.isSuccessful() && response.code() != 404) {
                    failure = errorOf(body, response.code());
                } else if (response.code() == 404) {
                    failure = subject + " not found";
                } else {
                    try {
                        failure = reader.read(body);
                    } catch (JSONException e) {
                        failure = e.getMessage();
                    }
                }
                deliver(callback, failure == null, failure);
            }
        });
    }

    private static String errorOf(String body, int code) {
        try {
            return new JSONObject(body).getString("error");
        } catch (JSONException e) {
            return "Server error " + code;
        }
    }

    void deliver(ResultCallback callback, boolean success, String message) {
        if (callback != null) {
            mainHandler.post(() -> callback.onResult(success, message));
        }
    }

    private Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        if (apiKey != null) {
            headers.put("orbit-api-key", apiKey);
        }
        return headers;
    }

    private static SharedPreferences preferences(Context context) {
        Context owner = context != null ? context : OrbitApplication.getContext();
        return owner.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
