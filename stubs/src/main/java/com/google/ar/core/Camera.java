/*
 * Stand-in for an ARCore frame's camera (com.google.ar:core, not served here): the session's
 * phone camera, a 60 degree perspective looking from its eye at its target.
 */
package com.google.ar.core;

import android.opengl.Matrix;

public class Camera {
    private final float[] eye;
    private final float[] target;
    final int width;
    final int height;

    Camera(float[] eye, float[] target, int width, int height) {
        this.eye = eye;
        this.target = target;
        this.width = width;
        this.height = height;
    }

    public Pose getPose() {
        return new Pose(eye[0], eye[1], eye[2]);
    }

    public void getViewMatrix(float[] viewMatrix, int offset) {
        Matrix.setLookAtM(viewMatrix, offset, eye[0], eye[1], eye[2], target[0], target[1], target[2], 0f, 1f, 0f);
    }

    public void getProjectionMatrix(float[] projectionMatrix, int offset, float near, float far) {
        Matrix.perspectiveM(projectionMatrix, offset, 60f, (float) width / height, near, far);
    }
}
