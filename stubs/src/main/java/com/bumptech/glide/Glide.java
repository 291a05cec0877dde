/*
 * Stand-in for Glide (com.bumptech.glide:glide, not served by the registries here): the image
 * loader's entry point, with only the members the app calls. It reads local images (a file path
 * or file: URI) and delivers them to the target; anything else, such as a remote URL, fails the
 * load, which the target hears through onLoadFailed.
 */
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
