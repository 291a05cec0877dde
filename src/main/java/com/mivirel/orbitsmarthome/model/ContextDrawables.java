/*
 * One static lookup that hands a drawable resource id to ContextCompat and returns its result
 * unchanged.
 */
package com.mivirel.orbitsmarthome.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Reads drawable resources in the context's theme.
 */
public final class ContextDrawables {
    /**
     * Private, so the class is used only through its static method.
     */
    private ContextDrawables() {
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
