/* Stand-in for Glide's RequestManager (see Glide.java): starts requests. */
package com.bumptech.glide;

import android.graphics.Bitmap;

public final class RequestManager {
    RequestManager() {
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>();
    }
}
