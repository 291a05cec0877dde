/*
 * Stand-in for an ARCore session (com.google.ar:core, not served here). Its world is its own
 * state: a flat ground at groundY and a phone camera held at eye, looking at target; each update
 * gives a frame of that view at the display size the view set.
 */
package com.google.ar.core;

import android.content.Context;

public class Session {
    public final float[] eye = {0f, 1.4f, 0f};
    public final float[] target = {0f, 0f, -2f};
    public float groundY = 0f;
    private boolean resumed;
    private int width = 1;
    private int height = 1;

    public Session(Context context) {
    }

    public void resume() {
        resumed = true;
    }

    public void pause() {
        resumed = false;
    }

    public void close() {
        resumed = false;
    }

    public void setDisplayGeometry(int rotation, int widthPx, int heightPx) {
        width = widthPx;
        height = heightPx;
    }

    public Frame update() {
        if (!resumed) throw new IllegalStateException("session is paused");
        return new Frame(new Camera(eye.clone(), target.clone(), width, height), groundY);
    }
}
