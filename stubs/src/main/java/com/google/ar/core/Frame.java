/*
 * Stand-in for an ARCore frame (com.google.ar:core, not served here): its camera, and hit tests
 * of a screen point against the session's ground.
 */
package com.google.ar.core;

import android.opengl.Matrix;

import java.util.Collections;
import java.util.List;

public class Frame {
    private final Camera camera;
    private final float groundY;

    Frame(Camera camera, float groundY) {
        this.camera = camera;
        this.groundY = groundY;
    }

    public Camera getCamera() {
        return camera;
    }

    /** Where the ray through the screen point (pixels) meets the ground; none above the horizon. */
    public List<HitResult> hitTest(float xPx, float yPx) {
        float[] view = new float[16];
        float[] projection = new float[16];
        float[] viewProjection = new float[16];
        float[] inverse = new float[16];
        camera.getViewMatrix(view, 0);
        camera.getProjectionMatrix(projection, 0, 0.1f, 100f);
        Matrix.multiplyMM(viewProjection, 0, projection, 0, view, 0);
        Matrix.invertM(inverse, 0, viewProjection, 0);
        float x = 2f * xPx / camera.width - 1f;
        float y = 1f - 2f * yPx / camera.height;
        float[] near = unproject(inverse, x, y, -1f);
        float[] far = unproject(inverse, x, y, 1f);
        if (far[1] - near[1] >= 0f) return Collections.emptyList();
        float t = (groundY - near[1]) / (far[1] - near[1]);
        return Collections.singletonList(new HitResult(new Pose(
                near[0] + t * (far[0] - near[0]), groundY, near[2] + t * (far[2] - near[2]))));
    }

    private static float[] unproject(float[] inverse, float x, float y, float z) {
        float[] world = new float[4];
        Matrix.multiplyMV(world, 0, inverse, 0, new float[] {x, y, z, 1f}, 0);
        return new float[] {world[0] / world[3], world[1] / world[3], world[2] / world[3]};
    }
}
