package com.mivirel.orbitsmarthome.arcontour

/**
 * Thread-safe hand-off of the world-space path from the path producer to the
 * renderer (consumer). Every change bumps [version] so consumers know to rebuild.
 */
object ArShapeStore {
    @Volatile var points: FloatArray? = null
    @Volatile var colors: FloatArray? = null
    @Volatile var origin: FloatArray? = null
    @Volatile var closed: Boolean = false
    @Volatile var version: Int = 0             // bumped on any change

    /** Live throwable range band (metres). */
    @Volatile var minThrowM: Float = 1.0f
    @Volatile var maxThrowM: Float = 10.0f

    /**
     * Path-renderer style values, kept in one place so every renderer reads the
     * same constants.
     */
    @Volatile var ribbonHalfWidth: Float = 0.022f
    @Volatile var maxRingWidthFactor: Float = 0.7f
    @Volatile var originRadius: Float = 0.09f
    @Volatile var preAnchorDiscScale: Float = 0.8f
    @Volatile var minRingSteps: Int = 48
    @Volatile var maxRingSteps: Int = 64
    @Volatile var preAnchorDiscSteps: Int = 16
    /** Multiplier on the range-ring opacities. */
    @Volatile var rangeRingAlpha: Float = 0.45f
    /** Bumped whenever the style is published so consumers rebuild on style edits. */
    @Volatile var styleVersion: Int = 0

    @Synchronized
    fun setBand(minM: Float, maxM: Float) {
        // An invalid band, such as (0, 5) or (4, 2), is ignored as a whole and does not bump
        // version.
        if (minM > 0f && maxM > minM) { minThrowM = minM; maxThrowM = maxM; version++ }
    }

    /** Publish the path-renderer style. Any value that is non-positive
     *  (<= 0, or < 3 for steps) is left untouched. */
    @Synchronized
    fun setStyle(
        ribbonHalfWidthM: Float, maxRingWidth: Float, originRadiusM: Float,
        preAnchorDisc: Float, minSteps: Int, maxSteps: Int,
        discSteps: Int, alphaScale: Float,
    ) {
        if (ribbonHalfWidthM > 0f) ArShapeStore.ribbonHalfWidth = ribbonHalfWidthM
        if (maxRingWidth > 0f) ArShapeStore.maxRingWidthFactor = maxRingWidth
        if (originRadiusM > 0f) ArShapeStore.originRadius = originRadiusM
        if (preAnchorDisc > 0f) ArShapeStore.preAnchorDiscScale = preAnchorDisc
        if (minSteps >= 3) ArShapeStore.minRingSteps = minSteps
        if (maxSteps >= 3) ArShapeStore.maxRingSteps = maxSteps
        if (discSteps >= 3) ArShapeStore.preAnchorDiscSteps = discSteps
        if (alphaScale > 0f) ArShapeStore.rangeRingAlpha = alphaScale
        // Both counters bump even when every argument was rejected, so consumers rebuild anyway.
        styleVersion++; version++
    }

    /**
     * The in-progress trail, appended by the path producer. Calling set() empties it.
     */
    @Volatile var pending: List<FloatArray> = ArrayList()

    /**
     * Copy-on-write: each call builds a new list and swaps the reference, so a reader holding the
     * old list never sees it change during iteration. Each append therefore costs time
     * proportional to the trail length.
     */
    @Synchronized
    fun addPending(p: FloatArray) { pending = (pending + listOf(p)).toMutableList(); version++ }

    @Synchronized
    fun set(pts: FloatArray?, org: FloatArray?, isClosed: Boolean) {
        // Publishing a new path discards the pending trail.
        points = pts; origin = org; closed = isClosed; pending = ArrayList(); version++
    }

    /**
     * Unlike reset(), this leaves the pending trail in place.
     */
    @Synchronized
    fun clear() { points = null; origin = null; closed = false; version++ }

    /** Hard reset: drops the points, origin and the pending trail and bumps the version. */
    @Synchronized
    fun reset() {
        points = null; origin = null; closed = false
        pending = ArrayList()
        version++
    }
}
