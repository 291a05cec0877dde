package app.core.base.data;

import android.os.Handler;
import android.os.Looper;

import app.core.shared.model.Model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads the status file's response and hands it to the Model's status callback on the main thread.
 */
public class StatusRequestCallback implements Callback {
    private final Model.StatusCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The model is the one whose status is asked for; the result goes to its callback alone.
     */
    public StatusRequestCallback(Model model, Model.StatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        mainHandler.post(() -> callback.onResult(false, null));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        JSONObject result = null;
        if (response.isSuccessful() && response.body() != null) {
            try {
                result = new JSONObject(response.body().string());
            } catch (JSONException e) {
                result = null;
            }
        }
        response.close();
        final JSONObject status = result;
        mainHandler.post(() -> callback.onResult(status != null, status));
    }
}
