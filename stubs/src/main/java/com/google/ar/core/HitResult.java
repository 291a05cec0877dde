/*
 * Stand-in for an ARCore hit result (com.google.ar:core, not served here): the point of the
 * ground that a screen point's ray meets.
 */
package com.google.ar.core;

public class HitResult {
    private final Pose hitPose;

    HitResult(Pose hitPose) {
        this.hitPose = hitPose;
    }

    public Pose getHitPose() {
        return hitPose;
    }
}
