package app.core.shared.model;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer to an account creation: the new account's session is kept, as after a sign-in, and the
 * result reaches the callback on the main thread (a refusal with the server's reason).
 */
public class UserCreateCallback implements Callback {
    private final Model model;
    private final WeakReference<?> dialogRef;
    private final Model.ResultCallback callback;

    public UserCreateCallback(Model model, WeakReference<?> dialogRef, Model.ResultCallback callback) {
        this.model = model;
        this.dialogRef = dialogRef;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        model.deliver(callback, false, "Network Disconnected");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body() != null ? response.body().string() : "";
        try {
            if (response.isSuccessful()) {
                model.startSession(null, new JSONObject(body));
                model.deliver(callback, true, null);
            } else {
                model.deliver(callback, false, new JSONObject(body).optString("error", "Server error " + response.code()));
            }
        } catch (JSONException e) {
            model.deliver(callback, false, e.getMessage());
        }
    }
}
