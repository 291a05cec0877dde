package com.mivirel.orbitsmarthome.model.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Connectivity checks and the HTTP calls to the cloud service.
 */
public final class NetworkUtils {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private NetworkUtils() {
    }

    public static boolean isConnected(Context context) {
        return isOnline(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isOnline(context);
    }

    public static OkHttpClient client() {
        return CLIENT;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Sends a GET with the optional headers and query parameters; the callback runs on OkHttp's
     * thread.
     */
    public static void get(Map<String, String> headers, String url, Map<String, String> params, Callback callback) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        CLIENT.newCall(request(headers).url(urlBuilder.build()).build()).enqueue(callback);
    }

    /**
     * Sends a request with the method ("GET", "POST", "PUT", "DELETE") and the optional JSON body;
     * the callback runs on OkHttp's thread.
     */
    public static void send(Map<String, String> headers, String method, String url, String json, Callback callback) {
        RequestBody body = json == null ? (method.equals("GET") ? null : RequestBody.create(JSON, "")) : RequestBody.create(JSON, json);
        CLIENT.newCall(request(headers).url(url).method(method, body).build()).enqueue(callback);
    }

    /**
     * Posts a JSON body and waits for the answer; true when the server accepted it.
     */
    public static boolean post(Map<String, String> headers, String url, String json) throws IOException {
        Request request = request(headers).url(url).post(RequestBody.create(JSON, json)).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.isSuccessful();
        }
    }

    private static Request.Builder request(Map<String, String> headers) {
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return builder;
    }
}
