/*
 * Stand-in for an ARCore pose (com.google.ar:core, not served here): a position in the world, in
 * metres (the stand-in's callers read no rotation).
 */
package com.google.ar.core;

public class Pose {
    private final float x;
    private final float y;
    private final float z;

    Pose(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float tx() {
        return x;
    }

    public float ty() {
        return y;
    }

    public float tz() {
        return z;
    }
}
