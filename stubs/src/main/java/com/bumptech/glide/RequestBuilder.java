/* Stand-in for Glide's RequestBuilder (see Glide.java): loads a bitmap into a target. */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import com.bumptech.glide.request.target.CustomTarget;

public final class RequestBuilder<T> {
    /** The targets that took a load. */
    private static final Map<Object, Boolean> LOADED = Collections.synchronizedMap(new WeakHashMap<>());
    private String model;

    RequestBuilder() {
    }

    public RequestBuilder<T> load(String url) {
        model = url;
        return this;
    }

    /**
     * Clears the target's earlier load (onLoadCleared), starts this one (onLoadStarted), then
     * delivers the bitmap (onResourceReady) or fails (onLoadFailed).
     */
    @SuppressWarnings("unchecked")
    public <Y extends CustomTarget<T>> Y into(Y target) {
        if (LOADED.put(target, Boolean.TRUE) != null) {
            target.onLoadCleared(null);
        }
        target.onLoadStarted(null);
        String path = model == null ? null : model.startsWith("file:") ? Uri.parse(model).getPath() : model;
        Bitmap bitmap = path == null || path.contains("://") ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            target.onResourceReady((T) bitmap, null);
        } else {
            target.onLoadFailed(null);
        }
        return target;
    }
}
