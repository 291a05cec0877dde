package com.mivirel.orbitsmarthome.arcontour

import android.opengl.GLES20
import android.util.Log
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Draws the AR contour overlays as flat, flat-coloured shapes on the ground plane:
 *   - filled area      : triangle fan from the origin through the outline (style slot 0)
 *   - outline ribbon   : flat ribbons along the outline with round joint caps (slot 1)
 *   - device-origin disc (slot 2)
 *   - live minimum / maximum throw rings around the device or anchor (slot 3)
 * The saved shape is cached on ArShapeStore.version and reused every frame.
 */
internal class ArShapeRenderer {

    private var program = 0
    private var aPos = 0
    private var uMvp = 0
    private var uColor = 0

    // cached overlay buffers (all at y = origin.y)
    private var fillBuf: FloatBuffer? = null;   private var fillCount = 0 // triangle-fan verts (area)
    private var lineBuf: FloatBuffer? = null;   private var lineCount = 0 // ribbon triangles (2 / edge) + joint caps
    private var originBuf: FloatBuffer? = null; private var originCount = 0

    // LIVE overlays (min/max throw rings) around the device/anchor position.
    private var liveBuf: FloatBuffer? = null;   private var liveCount = 0
    /**
     * Starting at -1 makes the first draw rebuild whenever the store's version differs from -1.
     */
    private var builtVersion = -1

    // Live-overlay coalescing: rebuild the throw rings only when the center drifts past a
    // threshold, NOT every frame.
    private var lastLiveX = Float.NaN
    private var lastLiveY = Float.NaN
    private var lastLiveZ = Float.NaN
    private var lastLiveAnchored = false
    // ArShapeStore.styleVersion the live ribbon was built with — a settings change bumps
    // it so the cached ribbon rebuilds even when anchored/center are unchanged.
    private var lastLiveStyleVersion = -1
    // Reused scratch for the LIVE ribbon — reallocated only when a larger one is needed,
    // then cached in liveBuf.
    private var liveScratch: FloatBuffer =
        newDirectFloatBuffer((ArShapeStore.minRingSteps + ArShapeStore.maxRingSteps) * 6 * 3 +
            ArShapeStore.preAnchorDiscSteps * 3 * 3)
    // Reused scratch for the live ground center (saved anchor, or camera as fallback).
    private val liveCenter = FloatArray(3)
    // Reused color scratch.
    private val colorScratch = FloatArray(4)

    /**
     * Must run on the GL thread with a current context, before the first draw().
     */
    fun init() {
        val vs = compile(GLES20.GL_VERTEX_SHADER, """
        uniform mat4 uMvp;
        attribute vec4 aPos;
        void main() { gl_Position = uMvp * aPos; }
        """)
        val fs = compile(GLES20.GL_FRAGMENT_SHADER, """
        precision mediump float;
        uniform vec4 uColor;
        void main() { gl_FragColor = uColor; }
        """)
        program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, vs)
        GLES20.glAttachShader(program, fs)
        GLES20.glLinkProgram(program)
        val status = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
        // A failed link is only logged. The program id is kept and used by draw().
        if (status[0] == GLES20.GL_FALSE) Log.e(TAG, "gl link: ${GLES20.glGetProgramInfoLog(program)}")
        // Deleting attached shaders only flags them. GL frees them once the program no longer uses
        // them.
        GLES20.glDeleteShader(vs); GLES20.glDeleteShader(fs)
        aPos = GLES20.glGetAttribLocation(program, "aPos")
        uMvp = GLES20.glGetUniformLocation(program, "uMvp")
        uColor = GLES20.glGetUniformLocation(program, "uColor")
    }

    /**
     * Reads one global style slot [t] (0 fill,1 line,2 origin,3 live) from the store, or falls
     * back to translucent white.
     */
    private fun color(t: Int): FloatArray {
        val c = colorScratch
        val s = ArShapeStore.colors
        // Slot t needs (t+1)*4 floats. For example, slot 3 needs 16. A missing or shorter array
        // gives white at 0.6 alpha.
        if (s == null || s.size < (t + 1) * 4) {
            c[0] = 1f; c[1] = 1f; c[2] = 1f; c[3] = 0.6f
            return c
        }
        c[0] = s[t * 4]; c[1] = s[t * 4 + 1]; c[2] = s[t * 4 + 2]; c[3] = s[t * 4 + 3]
        return c
    }

    /** @param vp  current view-projection. @param camX,camZ  device ground position. */
    fun draw(vp: FloatArray, camX: Float, camZ: Float, groundY: Float, anchored: Boolean) {
        rebuildIfNeeded()
        rebuildLive(camX, camZ, groundY, anchored)
        // Fill, line and live all being empty skips drawing entirely, even when the origin disc
        // has vertices.
        if (fillCount == 0 && lineCount == 0 && liveCount == 0) return

        GLES20.glUseProgram(program)
        GLES20.glUniformMatrix4fv(uMvp, 1, false, vp, 0)
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        // everything is flat-coloured — no depth test needed
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        GLES20.glEnableVertexAttribArray(aPos)

        fillBuf?.let { if (fillCount > 0) {
            // glVertexAttribPointer reads from the buffer's current position, so the position must
            // be 0.
            it.position(0); GLES20.glVertexAttribPointer(aPos, 3, GLES20.GL_FLOAT, false, 0, it)
            val c = color(0); GLES20.glUniform4f(uColor, c[0], c[1], c[2], c[3])
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, fillCount)
        } }
        lineBuf?.let { if (lineCount > 0) {
            it.position(0); GLES20.glVertexAttribPointer(aPos, 3, GLES20.GL_FLOAT, false, 0, it)
            val c = color(1); GLES20.glUniform4f(uColor, c[0], c[1], c[2], c[3])
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, lineCount)
        } }
        originBuf?.let { if (originCount > 0) {
            it.position(0); GLES20.glVertexAttribPointer(aPos, 3, GLES20.GL_FLOAT, false, 0, it)
            val c = color(2); GLES20.glUniform4f(uColor, c[0], c[1], c[2], c[3])
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, originCount)
        } }
        liveBuf?.let { if (liveCount > 0) {
            it.position(0); GLES20.glVertexAttribPointer(aPos, 3, GLES20.GL_FLOAT, false, 0, it)
            val c = color(3)
            // The live rings' slot alpha is scaled by rangeRingAlpha. The other slots use their
            // alpha as stored.
            GLES20.glUniform4f(uColor, c[0], c[1], c[2], c[3] * ArShapeStore.rangeRingAlpha)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, liveCount)
        } }

        GLES20.glDisableVertexAttribArray(aPos)
        GLES20.glDisable(GLES20.GL_BLEND)
    }

    /**
     * LIVE range rings around the device / ground anchor: MIN throw (inner) and MAX throw
     * (outer, wider), plus a small ground disc before anchoring. Rebuilt only when the center,
     * the anchored state or the style changes.
     */
    private fun rebuildLive(camX: Float, camZ: Float, groundY: Float, anchored: Boolean) {
        // Ground center: saved anchor once anchored, otherwise the camera at ground height.
        val origin = ArShapeStore.origin
        val c = liveCenter
        if (anchored && origin != null) {
            // Being anchored without a saved origin falls back to the camera center below.
            c[0] = origin[0]; c[1] = origin[1]; c[2] = origin[2]
        } else {
            c[0] = camX; c[1] = groundY; c[2] = camZ
        }
        val styleV = ArShapeStore.styleVersion
        // Skips the rebuild only if anchoring, style and all three center coordinates are within
        // REBUILD_EPS of the last build. Written as !(delta > eps), so a NaN delta counts as
        // unchanged. lastLiveX starts as NaN, which forces the first call to build.
        if (!lastLiveX.isNaN() && anchored == lastLiveAnchored && styleV == lastLiveStyleVersion &&
            !(abs(c[0] - lastLiveX) > REBUILD_EPS) && !(abs(c[2] - lastLiveZ) > REBUILD_EPS) &&
            !(abs(c[1] - lastLiveY) > REBUILD_EPS)) return        // live ribbon still valid — reuse cached
        lastLiveX = c[0]; lastLiveY = c[1]; lastLiveZ = c[2]; lastLiveAnchored = anchored
        lastLiveStyleVersion = styleV

        val halfW = ArShapeStore.ribbonHalfWidth                // ring half-width (m)
        val minSteps = ArShapeStore.minRingSteps
        val maxSteps = ArShapeStore.maxRingSteps
        val discSteps = ArShapeStore.preAnchorDiscSteps
        // Each ring step takes 2 triangles × 3 verts × 3 floats = 18 floats, and each disc step
        // takes 9. For example, 64 + 64 ring steps plus a 32-step disc need 128·18 + 32·9 = 2592
        // floats.
        val needed = (minSteps + maxSteps) * 6 * 3 + (if (!anchored) discSteps * 3 * 3 else 0)
        // The scratch only grows. b.clear() then resets position and limit so writing starts at 0.
        if (liveScratch.capacity() < needed) liveScratch = newDirectFloatBuffer(needed)
        val b = liveScratch
        b.clear()
        addRing(b, c, ArShapeStore.minThrowM, halfW, minSteps)      // MIN throw
        addRing(b, c, ArShapeStore.maxThrowM, halfW * ArShapeStore.maxRingWidthFactor, maxSteps)  // MAX throw (width scaled up)
        if (!anchored) {
            addDisc(b, c, originRadius = ArShapeStore.originRadius * ArShapeStore.preAnchorDiscScale, steps = discSteps)
        }

        // liveBuf is the scratch buffer itself, so the next rebuild overwrites it in place. draw()
        // rewinds it to position 0 before handing it to GL.
        liveCount = b.position() / 3
        liveBuf = b
    }

    /** Flat horizontal ring band (y constant) between radius - halfW and radius + halfW. */
    private fun addRing(out: FloatBuffer, center: FloatArray, radius: Float, halfW: Float, steps: Int) {
        val cx = center[0]; val cy = center[1]; val cz = center[2]
        for (i in 0 until steps) {
            // Angles are computed in double and converted per coordinate. The last step's a1
            // equals 2π, which closes the band.
            val a0 = 2.0 * PI * i / steps; val a1 = 2.0 * PI * (i + 1) / steps
            val ix0 = cx + (radius - halfW) * cos(a0).toFloat(); val iz0 = cz + (radius - halfW) * sin(a0).toFloat()
            val ox0 = cx + (radius + halfW) * cos(a0).toFloat(); val oz0 = cz + (radius + halfW) * sin(a0).toFloat()
            val ix1 = cx + (radius - halfW) * cos(a1).toFloat(); val iz1 = cz + (radius - halfW) * sin(a1).toFloat()
            val ox1 = cx + (radius + halfW) * cos(a1).toFloat(); val oz1 = cz + (radius + halfW) * sin(a1).toFloat()
            // Each step emits the inner/outer quad as two triangles, 18 floats.
            out.put(ix0); out.put(cy); out.put(iz0); out.put(ox0); out.put(cy); out.put(oz0); out.put(ix1); out.put(cy); out.put(iz1)
            out.put(ix1); out.put(cy); out.put(iz1); out.put(ox0); out.put(cy); out.put(oz0); out.put(ox1); out.put(cy); out.put(oz1)
        }
    }

    /** Solid horizontal disc (ground disc under the cursor pre-anchor). */
    private fun addDisc(out: FloatBuffer, center: FloatArray, originRadius: Float, steps: Int) {
        val cx = center[0]; val cy = center[1]; val cz = center[2]
        for (i in 0 until steps) {
            // Each wedge is centre → edge at a0 → edge at a1, 9 floats per step.
            val a0 = 2.0 * PI * i / steps; val a1 = 2.0 * PI * (i + 1) / steps
            out.put(cx); out.put(cy); out.put(cz)
            out.put(cx + originRadius * cos(a0).toFloat()); out.put(cy); out.put(cz + originRadius * sin(a0).toFloat())
            out.put(cx + originRadius * cos(a1).toFloat()); out.put(cy); out.put(cz + originRadius * sin(a1).toFloat())
        }
    }

    /**
     * Rebuild the fill / outline / origin buffers whenever the store version changes. Every
     * point is placed on the ground plane at the origin's height.
     */
    private fun rebuildIfNeeded() {
        val v = ArShapeStore.version
        if (v == builtVersion) return
        builtVersion = v

        data class P(val x: Float, val z: Float)

        // Saved points followed by any pending points.
        val pts = ArShapeStore.points
        val pend = ArShapeStore.pending
        val src: FloatArray? = if (pend.isEmpty()) {
            pts
        } else {
            val arr = FloatArray((pts?.size ?: 0) + pend.size * 3)
            var k = 0
            pts?.let { it.copyInto(arr); k = it.size }
            // Each pending entry is read as x, y, z, appended after the saved points.
            for (pp in pend) { arr[k] = pp[0]; arr[k + 1] = pp[1]; arr[k + 2] = pp[2]; k += 3 }
            arr
        }
        val org = ArShapeStore.origin
        // Fewer than 3 floats means no complete point. All saved overlays are cleared, but live
        // rings still draw.
        if (src == null || org == null || src.size < 3) {
            fillCount = 0; lineCount = 0; originCount = 0
            return
        }
        val groundY = org[1]
        val polyPts = ArrayList<P>(src.size / 3)
        // Only x and z are kept. Every point is re-placed at the origin's y.
        for (i in 0 until src.size / 3) polyPts.add(P(src[i * 3], src[i * 3 + 2]))
        // A closed outline gets an extra edge back to its first point.
        val closed = ArShapeStore.closed && polyPts.size >= 2

        val centroid = floatArrayOf(org[0], groundY, org[2])

        // FILL — fan at the ground from the origin through every point (back to the first when closed).
        val fv = ArrayList<Float>((polyPts.size + 2) * 3)
        fun put(x: Float, y: Float, z: Float) { fv.add(x); fv.add(y); fv.add(z) }
        put(centroid[0], groundY, centroid[2])
        for (g in polyPts) put(g.x, groundY, g.z)
        if (closed) put(polyPts[0].x, groundY, polyPts[0].z)
        // A fan of n points yields 1 + n vertices, plus 1 more when closed. For example, 4 closed
        // points give 6 verts, which is 4 triangles. Fewer than 2 points would give under 3
        // vertices, so the fill is not drawn.
        fillBuf = toBuffer(fv); fillCount = if (polyPts.size >= 2) fv.size / 3 else 0

        // LINE + CAPS as flat ribbons along the whole drawn polyline (the origin is included
        // for an OPEN outline only; a CLOSED outline runs back to its first point instead).
        val tubeRing = ArrayList<FloatArray>(polyPts.size + 2)       // every ribbon point on the GROUND plane
        if (closed) {
            for (g in polyPts) tubeRing.add(floatArrayOf(g.x, groundY, g.z))
            tubeRing.add(floatArrayOf(polyPts[0].x, groundY, polyPts[0].z))   // close back to the first point
        } else {
            // An open outline starts and ends at the origin, so the ribbon runs origin → points →
            // origin.
            tubeRing.add(centroid)
            for (g in polyPts) tubeRing.add(floatArrayOf(g.x, groundY, g.z))
            tubeRing.add(centroid)                                       // back to origin
        }
        val halfW = ArShapeStore.ribbonHalfWidth
        val lv = ArrayList<Float>(tubeRing.size * 24)  // capacity hint; addRibbon appends 6 verts/edge
        // Makes one ribbon per consecutive pair. For example, 4 closed points give tubeRing size
        // 5, so 4 edges and 24 vertices.
        for (i in 0 until tubeRing.size - 1) addRibbon(lv, tubeRing[i], tubeRing[i + 1], halfW)
        // round caps at every inner joint (first and last point skipped); a closed outline also
        // caps its first point, where the last edge meets the first
        for (i in 1 until tubeRing.size - 1) addDisc(lv, tubeRing[i], halfW, 10)
        if (closed) addDisc(lv, tubeRing[0], halfW, 10)
        lineBuf = toBuffer(lv); lineCount = lv.size / 3

        // ORIGIN cursor — solid filled DISC at the anchor spot (radius = originRadius).
        val ov = ArrayList<Float>(162)
        // A 20-step disc gives 60 vertices.
        addDisc(ov, centroid, ArShapeStore.originRadius, 20)
        originBuf = toBuffer(ov); originCount = ov.size / 3
    }

    /** A round joint disc (cap) — closed fan at a polygon corner, radius halfW, in-plane. */
    private fun addDisc(out: ArrayList<Float>, c: FloatArray, halfW: Float, steps: Int) {
        for (i in 0 until steps) {
            val t0 = 2.0 * PI * i / steps
            val t1 = 2.0 * PI * (i + 1) / steps
            out.add(c[0]); out.add(c[1]); out.add(c[2])
            out.add(c[0] + halfW * cos(t0).toFloat()); out.add(c[1]); out.add(c[2] + halfW * sin(t0).toFloat())
            out.add(c[0] + halfW * cos(t1).toFloat()); out.add(c[1]); out.add(c[2] + halfW * sin(t1).toFloat())
        }
    }

    /** One flat ribbon quad (2 triangles) on the ground from point a to b, half-width halfW. */
    private fun addRibbon(out: ArrayList<Float>, a: FloatArray, b: FloatArray, halfW: Float) {
        val dx = b[0] - a[0]; val dz = b[2] - a[2]
        val len = sqrt(dx * dx + dz * dz)
        // Zero-length edges, such as duplicate consecutive points, emit nothing and avoid dividing
        // by len.
        if (len < 1e-5f) return
        // (-dz, dx) normalised is perpendicular to the edge in the ground plane. For example,
        // a=(0,0) to b=(2,0) with halfW 0.1 gives n=(0, 0.1), so the ribbon spans z −0.1..0.1.
        val nx = -dz / len * halfW; val nz = dx / len * halfW     // cross-section half-width
        // Uses a's height for both ends. Every point passed in already sits at the same ground y.
        val gy = a[1]                                            // ribbon lies on the ground plane
        // triangles: (a+n), (a-n), (b+n) and (b+n), (a-n), (b-n)
        out.add(a[0] + nx); out.add(gy); out.add(a[2] + nz);  out.add(a[0] - nx); out.add(gy); out.add(a[2] - nz)
        out.add(b[0] + nx); out.add(gy); out.add(b[2] + nz);  out.add(b[0] + nx); out.add(gy); out.add(b[2] + nz)
        out.add(a[0] - nx); out.add(gy); out.add(a[2] - nz);  out.add(b[0] - nx); out.add(gy); out.add(b[2] - nz)
    }

    private fun newDirectFloatBuffer(capacityFloats: Int): FloatBuffer =
        ByteBuffer.allocateDirect(capacityFloats * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()

    private fun toBuffer(values: List<Float>): FloatBuffer {
        val fb = newDirectFloatBuffer(values.size)
        for (v in values) fb.put(v)
        // Rewinds so a later read starts at the first vertex.
        fb.position(0); return fb
    }

    private fun compile(type: Int, src: String): Int {
        val s = GLES20.glCreateShader(type)
        GLES20.glShaderSource(s, src); GLES20.glCompileShader(s)
        val ok = IntArray(1); GLES20.glGetShaderiv(s, GLES20.GL_COMPILE_STATUS, ok, 0)
        if (ok[0] == GLES20.GL_FALSE) Log.e(TAG, "gl compile: ${GLES20.glGetShaderInfoLog(s)}")
        return s
    }

    private companion object {
        const val TAG = "ArShapeRenderer"
        // rebuild live rings when the center drifts more than this (m)
        const val REBUILD_EPS = 0.05f
    }
}
