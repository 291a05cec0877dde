/*
 * Replaces three GLES20 calls so draws can be checked without a GPU. The last vertex buffer and
 * the last colour are remembered. Each glDrawArrays turns them into one line in a shared list,
 * giving the mode, the vertex count, the colour and the bounds of the drawn vertices.
 */
package com.mivirel.orbitsmarthome.arcontour;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * GLES20 under Robolectric (no GPU), writing down what is drawn: each draw call's vertex count,
 * its colour, and where its vertices lie on the ground (x and z span, height).
 */
@Implements(GLES20.class)
public class GlDrawLog extends ShadowGLES20 {
    /**
     * This list is static and nothing here clears it, so callers clear it before the frame they
     * want to read.
     */
    public static final List<String> draws = new ArrayList<>();
    /**
     * The buffer is read as tightly packed x, y, z triples, because the stride and type passed
     * with it are ignored.
     */
    private static FloatBuffer vertices;
    /**
     * Holds the last colour set, whatever uniform location it was sent to.
     */
    private static float[] colour = new float[4];

    @Implementation
    protected static void glVertexAttribPointer(int index, int size, int type, boolean normalized, int stride, Buffer ptr) {
        vertices = (FloatBuffer) ptr;
    }

    @Implementation
    protected static void glUniform4f(int location, float r, float g, float b, float a) {
        colour = new float[] {r, g, b, a};
    }

    @Implementation
    protected static void glDrawArrays(int mode, int first, int count) {
        float[] min = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE};
        float[] max = {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        // Vertex v's coordinates are floats 3v to 3v+2, and i % 3 picks the axis. For example,
        // first 2 with count 3 reads floats 6 through 14. A count of 0 leaves the bounds at their
        // starting extremes.
        for (int i = first * 3; i < (first + count) * 3; i++) {
            min[i % 3] = Math.min(min[i % 3], vertices.get(i));
            max[i % 3] = Math.max(max[i % 3], vertices.get(i));
        }
        // Height is the largest y. Any mode other than a fan is written as triangles. Locale.ROOT
        // keeps a period as the decimal point.
        draws.add(String.format(Locale.ROOT,
                "%s of %d vertices in rgba(%.2f, %.2f, %.2f, %.2f), x %.2f..%.2f, z %.2f..%.2f, height %.2f",
                mode == GLES20.GL_TRIANGLE_FAN ? "fan" : "triangles", count, colour[0], colour[1], colour[2],
                colour[3], min[0], max[0], min[2], max[2], max[1]));
    }
}
