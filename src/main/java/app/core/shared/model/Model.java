package app.core.shared.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.core.shared.model.network.ApiEndpoints;
import com.mivirel.orbitsmarthome.OrbitApplication;
import com.mivirel.orbitsmarthome.kotlinModel.dataClasses.Session;
import com.mivirel.orbitsmarthome.kotlinModel.dataClasses.User;
import com.mivirel.orbitsmarthome.model.network.NetworkUtils;

import common.app.core.model.sync.SyncTrigger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The app's single data manager: the signed-in session (kept in preferences), the account and its
 * devices, loaded from the cloud server. Results reach their callbacks on the main thread.
 */
public class Model {
    public interface ResultCallback {
        void onResult(boolean success, String message);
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

    private static Model instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Device> devices = new ArrayList<>();
    private final List<NetworkKey> keys = new ArrayList<>();
    private Session pendingSession;
    private JSONObject account;
    private String apiKey;
    private String userId;
    private boolean appDestroyed;
    private boolean timersLoaded;
    private volatile boolean syncing;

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
     * Restores the session stored at the last sign-in; a null context means the application's.
     */
    public void initialize(Context context, boolean restoreSession) {
        if (restoreSession) {
            SharedPreferences preferences = preferences(context);
            apiKey = preferences.getString(API_KEY, null);
            userId = preferences.getString(USER_ID, null);
        }
    }

    public void release() {
        devices.clear();
        account = null;
        timersLoaded = false;
    }

    public boolean isLoggedIn(Context context) {
        return apiKey != null && userId != null;
    }

    public void logout(Context context) {
        preferences(context).edit().remove(API_KEY).remove(USER_ID).apply();
        apiKey = null;
        userId = null;
        release();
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

    public JSONObject getAccount() {
        return account;
    }

    /**
     * The signed-in user, once the account is loaded.
     */
    public User getUser() {
        return account == null ? null : new User(account.optString("id"), account.optString("first_name"),
                account.optString("last_name"), account.optString("email"));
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

    /**
     * The first sprinkler timer of the account, which the home screen opens on.
     */
    public Device getPrimaryDevice() {
        for (Device device : devices) {
            if (device.isTimer()) {
                return device;
            }
        }
        return null;
    }

    public boolean hasFloodSensor() {
        for (Device device : devices) {
            if (device.isFloodSensor()) {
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
        request("users/" + userId, "User", callback, body -> {
            account = new JSONObject(body);
            return null;
        });
    }

    /**
     * Loads the account's devices. Fails with "No timers exist" when it has no timer, and with
     * "unable to login" when the server refuses the session.
     */
    public void loadActiveThings(Context context, ResultCallback callback) {
        request("devices", "Devices", callback, body -> {
            JSONArray array = new JSONArray(body);
            List<Device> loaded = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                loaded.add(new Device(array.getJSONObject(i)));
            }
            devices.clear();
            devices.addAll(loaded);
            timersLoaded = getPrimaryDevice() != null;
            return timersLoaded ? null : "No timers exist";
        });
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

    // - Private -----------------------------------------------------------------------------------

    private interface BodyReader {
        /** Reads a successful response's body; a non-null result fails the request with it. */
        String read(String body) throws JSONException;
    }

    private void request(String path, String subject, ResultCallback callback, BodyReader reader) {
        NetworkUtils.get(headers(), ApiEndpoints.getInstance().buildUrl(path), null, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, false, "Network Disconnected");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                String failure;
                if (response.code() == 401 || response.code() == 403) {
                    failure = "unable to login";
                } else if (response.code() == 404) {
                    failure = subject + " not found";
                } else if (!response.isSuccessful()) {
                    failure = "Server error " + response.code();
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

    private void deliver(ResultCallback callback, boolean success, String message) {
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

    // Members the custom views read

    /** The device the user has open; null means the primary device. */
    private String activeDeviceId;

    public String getActiveDeviceId() {
        return activeDeviceId;
    }

    public void setActiveDeviceId(String activeDeviceId) {
        this.activeDeviceId = activeDeviceId;
    }

    /** The loaded timer with this id, or null. */
    public core.app.model.devices.Timer2 getTimer(String id) {
        for (Device device : devices) {
            if (device instanceof core.app.model.devices.Timer2 && device.getId() != null && device.getId().equals(id)) {
                return (core.app.model.devices.Timer2) device;
            }
        }
        return null;
    }

    /** The device with the active id, or the primary device when none has it. */
    public Device getActiveDevice() {
        for (Device device : devices) {
            if (activeDeviceId != null && activeDeviceId.equals(device.getId())) {
                return device;
            }
        }
        return getPrimaryDevice();
    }

    public Device getCurrentDevice() {
        return getActiveDevice();
    }
}
