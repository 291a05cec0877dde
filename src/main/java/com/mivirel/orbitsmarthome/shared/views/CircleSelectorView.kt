/*
 * The position is kept in rotations, a count of turns in which one turn equals rotationSize in
 * value units. The value is that product clamped to minValue..maxValue. Touches inside the ring
 * move rotations through dragTo, which follows the shortest way round, so crossing the top adds or
 * removes a whole turn. Programmatic changes go through animateToValue, which animates only the
 * part within one turn and adds the whole turns when the animation ends. onSizeChanged derives the
 * center, radii and bounding square that onDraw uses to paint a clipped ring with a wedge running
 * clockwise from twelve o'clock, a handle and borders.
 */
package com.mivirel.orbitsmarthome.shared.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import app.core.common.util.DimensionUtils
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * View representing a circle with a selectable slice. The selected sliced may be rotated around the circle
 * resulting in an animation of the circle. The view also allows the selection to cover multiple rotations
 * of the circle.
 */
class CircleSelectorView : View {

    /**
     * Side and top-left corner of the square that bounds the circle, set in onSizeChanged and used
     * as the arc's oval.
     */
    private var diameter = 0
    private var top = 0
    private var left = 0

    private var valueChangedListener: ValueChangedListener? = null
    private var animator: ValueAnimator? = null

    private var minValue = 0f
    private var maxValue = 0f

    /**
     * Value covered by one full turn. Changing it keeps the current clamped value and recomputes
     * the turns: a value of 3 is 3 turns at size 1 and 1.5 turns at size 2.
     */
    private var rotationSize = 1f
        set(rotationSize) {
            val v = value
            field = rotationSize
            rotations = v / rotationSize
            invalidate()
        }

    /**
     * Position in turns: the whole part counts complete turns and the fraction is the angle drawn
     * clockwise from the top. It may lie outside the range, because the value getter clamps it.
     */
    private var rotations = 0f
    /**
     * When set, lifting the finger snaps the value to the nearest integer.
     */
    var shouldRoundValue = false

    /**
     * Ring thickness as a fraction of the outer radius; 0.25 leaves an inner radius of 0.75 of the
     * outer one.
     */
    private var innerRatio = 0f

    var trackBackgroundColor = 0
        set(@ColorInt value) {
            field = value
            invalidate()
        }

    var trackPrimaryColor = 0
        set(@ColorInt value) {
            field = value
            invalidate()
        }

    var trackBorderColor = 0
        set(@ColorInt value) {
            field = value
            invalidate()
        }

    var trackHandleColor = 0
        set(@ColorInt value) {
            field = value
            invalidate()
        }

    private lateinit var mFillPaint: Paint
    private lateinit var mStrokePaint: Paint
    private lateinit var mHandlePaint: Paint

    private lateinit var mPath: Path
    private lateinit var mRect: RectF

    /**
     * Setting animates from the current position. Reading clamps, so with range 0..1 and size 1 a
     * rotations of 1.4 reads as 1.
     */
    var value: Float
        get() = minValue.coerceAtLeast(rotationSize * rotations)
            .coerceAtMost(maxValue)
        set(value) {
            animateToValue(rotations, value)
        }

    /**
     * dragging is set on ACTION_DOWN only when the touch lands in the ring; while animating is
     * true, onDraw uses the unclamped rotations.
     */
    private var dragging = false
    private var animating = false

    /**
     * Outer radius, inner radius and center in pixels, all set in onSizeChanged.
     */
    private var radius = 0f

    private var innerRadius = 0f
    private var centerX = 0
    private var centerY = 0

    constructor(context: Context) : super(context) {
        initPaints(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaints(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initPaints(context)
    }

    /**
     * The colors are assigned through their setters, so each assignment also invalidates.
     */
    fun initPaints(context: Context) {
        trackBackgroundColor = Color.GRAY
        trackPrimaryColor = Color.CYAN
        trackBorderColor = Color.WHITE
        trackHandleColor = Color.WHITE

        mFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mFillPaint.isAntiAlias = true
        mFillPaint.style = Paint.Style.FILL

        mStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mStrokePaint.isAntiAlias = true
        mStrokePaint.style = Paint.Style.STROKE
        mStrokePaint.strokeWidth = DimensionUtils.toPixels(
            context,
            2f,
            TypedValue.COMPLEX_UNIT_DIP
        )

        mHandlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mHandlePaint.isAntiAlias = true
        mHandlePaint.style = Paint.Style.STROKE
        mHandlePaint.strokeCap = Paint.Cap.ROUND
        mHandlePaint.strokeWidth = DimensionUtils.toPixels(
            context,
            5f,
            TypedValue.COMPLEX_UNIT_DIP
        )

        mPath = Path()
        mRect = RectF()

        //
        // Defaults.
        //

        innerRatio = 0.25f
        rotations = 0.0f

        minValue = 0f
        maxValue = 1f
        shouldRoundValue = false

        //
        // Create the animator.
        //
        animator = ValueAnimator.ofFloat(0.0f, 1.0f)
    }

    /**
     * Cancelling a running animation also calls its end listener, which moves rotations to that
     * animation's target before the new range applies.
     */
    fun updateRange(minValue: Float, maxValue: Float, rotationSize: Float, value: Float) {
        if (this.animator != null && this.animator!!.isRunning) {
            this.animator!!.cancel()
        }

        // rotating is judged against the old maxValue, and r keeps the turns from before
        // rotationSize changes.
        val rotating = value >= this.maxValue
        val r = this.rotations

        // Throws IllegalArgumentException when minValue exceeds maxValue; equal bounds pass.
        require(minValue <= maxValue) { "minValue must be less than maxValue" }

        this.minValue = minValue
        this.maxValue = maxValue

        invalidate()

        // The setter rescales rotations so that the value, clamped by the new bounds, stays the
        // same.
        this.rotationSize = rotationSize

        // A target at or past both the old and the new maximum is applied at once; any other
        // target is animated from the old turns r.
        if (rotating && value >= maxValue) {
            rotations = value / this.rotationSize
            invalidate()
        } else {
            animateToValue(r, value)
        }
    }

    /**
     * Animates only within one turn, from r's fraction of a turn to value's remainder, and adds
     * value's whole turns on end. With size 10, r 2.3 and value 27 it animates from 3 to 7, drawn
     * as 0.3 to 0.7 turns, and then ends at 0.7 + 2 = 2.7 turns, a value of 27.
     */
    fun animateToValue(r: Float, value: Float) {
        val rotationSize = this.rotationSize
        val start = (r % 1) * rotationSize
        val end = value % rotationSize
        val newValue = value

        // Stop any running animation so its callbacks do not overwrite the new one.
        this.animator?.removeAllListeners()
        this.animator?.removeAllUpdateListeners()
        this.animator?.cancel()

        // Create the animator.
        this.animator = ValueAnimator.ofFloat(start, end)

        this.animator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animating = false
                // rotations now holds the animated end fraction, and the floor of the target over
                // rotationSize restores the whole turns; a target of exactly 20 at size 10
                // animates to 0 and ends at 0 + 2 turns.
                val v = rotations % 1.0 + floor(newValue.toDouble() / rotationSize)
                setValueInternal(v.toFloat() * rotationSize)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        this.animator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // Each frame stores the animated in-turn value as turns and redraws.
                setValueInternal(animation.animatedValue as Float)
            }
        })

        animating = true
        this.animator!!.start()
    }

    /**
     * Takes a value in units and stores it as turns, without clamping.
     */
    private fun setValueInternal(value: Float) {
        rotations = value / this.rotationSize
        invalidate()
    }

    /**
     * Expects a touch offset from the center, with y pointing up.
     */
    fun dragTo(dX: Float, dY: Float) {
        val currentRotation = rotations.toDouble()
        // Fraction of the current turn, moved into 0..1 when the turns are negative.
        var roundedRotation = (currentRotation % 1)
        if (roundedRotation < 0) {
            roundedRotation += 1.0
        }

        // atan2 returns an angle in (-PI..PI].
        val angle = atan2(dY.toDouble(), dX.toDouble())
        val offset = Math.toRadians(270.0)

        // Since 2PI - angle - 3PI/2 equals PI/2 - angle, theta is the clockwise angle from twelve
        // o'clock: a touch to the right gives PI/2 and one to the left 3PI/2.
        var theta = (2 * Math.PI - angle - offset) % (2 * Math.PI)

        // Keep in (0..2PI)
        if (theta < 0) {
            theta += 2 * Math.PI
        }

        // New rotation
        var newAngle = (theta / (2 * Math.PI))
        // Keep 0..1
        newAngle %= 1
        if (newAngle < 0) {
            newAngle += 1.0
        }
        // Shortest signed step around the circle: from 0.95 to 0.05 dR is -0.9, which wraps to
        // 0.1, so the drag crosses the top forward.
        var dR = (newAngle - roundedRotation)
        if (dR > 0.5) {
            dR -= 1.0
        } else if (dR < -0.5) {
            dR += 1.0
        }

        // Whole turns after the step: from 2.95 it gives floor(3.05) = 3, and with newAngle 0.05
        // the result is 3.05.
        val roundedRotation2 = floor(currentRotation + dR)

        // Whole turns are bounded one turn below the minimum and at the ceiling of the maximum.
        // Range 0..1 at size 1 allows -1 to 1, so rotations stays from -1 to just under 2 and the
        // value getter clamps the rest; onTouchEvent does the redraw.
        val bottomRotation = floor(this.minValue / this.rotationSize - 1.0)
        val topRotation = ceil(maxValue.toDouble() / rotationSize)

        this.rotations =
            ((bottomRotation.coerceAtLeast(roundedRotation2)).coerceAtMost(topRotation) + newAngle).toFloat()
    }

    /**
     * Paints in order the clipped background ring, the primary wedge and the handle, then the
     * unclipped borders.
     */
    override fun onDraw(canvas: Canvas) {
        // Calculate the val arc.
        val v: Float
        if (animating) {
            // Use the animating rotations value.
            v = this.rotations * rotationSize
        } else {
            v = this.value
        }
        // Angle of the fractional turn, e.g. 2.25 turns gives 90 degrees.
        var degrees = ((v / rotationSize) * 360f) % 360f

        // If at the top of the range, then show a full circle arc.
        if (degrees <= 0 && v >= maxValue) {
            degrees += 360f
        }

        // Background.
        canvas.save()

        // Keep out of background area to fill with primary color.
        mPath.reset()
        // With a zero inner radius the path stays empty and the difference clip removes nothing,
        // leaving a full disc.
        if (innerRadius > 0f) {
            mPath.addCircle(centerX.toFloat(), centerY.toFloat(), innerRadius, Path.Direction.CW)
        }
        // Everything drawn until restore stays outside the inner circle, so the fills become a
        // ring.
        canvas.clipPath(mPath, Region.Op.DIFFERENCE)

        // Draw background.
        mFillPaint.color = this.trackBackgroundColor
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius, mFillPaint)
        // Primary
        mRect[left.toFloat(), top.toFloat(), (left + diameter).toFloat()] = (top + diameter).toFloat()
        mPath.reset()
        // Draw in the radius.
        mPath.setLastPoint(centerX.toFloat(), centerY.toFloat())
        mPath.addArc(mRect, 270f, degrees)
        mPath.lineTo(centerX.toFloat(), centerY.toFloat())
        mPath.close()
        mFillPaint.color = this.trackPrimaryColor
        canvas.drawPath(mPath, mFillPaint)

        // Handle
        val a = Math.toRadians(270.0 + degrees)
        val cos = cos(a).toFloat()
        val sin = sin(a).toFloat()

        val r2 = radius
        val r1 = innerRadius
        // The handle is inset from both edges by 20% of the ring thickness; radius 100 and inner
        // radius 75 give a line from 80 to 95 from the center.
        var dR = ((r2 - r1) * 0.2).toFloat()

        // (sx1,sy1) -- (sx2,sy2)
        val sx1 = (r2 - dR) * cos
        val sy1 = (r2 - dR) * sin
        val sx2 = (r1 + dR) * cos
        val sy2 = (r1 + dR) * sin
        var dx: Float // offset x
        var dy: Float // offset y
        // A vertical or horizontal handle has no usable slope, so the perpendicular offset is put
        // directly on the other axis.
        if (sx1 == sx2) {
            dx = dR
            dy = 0f
        } else if (sy1 == sy2) {
            dx = 0f
            dy = dR
        } else {
            // Offset perpendicular to the handle line.
            val m1 = (sy2 - sy1) / (sx2 - sx1)
            val m2 = -1 / m1
            // dx and dx * m2 form a vector of length dR along the perpendicular slope m2.
            dx = (dR / sqrt(1.0 + m2 * m2)).toFloat()
            dy = dx * m2
        }

        // Determine which way to offset from the point.
        var cA = (degrees + 270) % 360
        if (cA < 0) {
            cA += 360f
        }
        // Flips the offset for one half of the circle. At 90 degrees the handle lies along +x with
        // offset (0, dR), cA is 0, and the flip moves the handle up the screen.
        if (cA <= 0 || cA > 180) {
            // Flip
            dx = -dx
            dy = -dy
        }

        mHandlePaint.color = this.trackHandleColor
        canvas.drawLine(centerX + sx2 + dx, centerY + sy2 + dy, centerX + sx1 + dx, centerY + sy1 + dy, mHandlePaint)

        // Removes the clip so the borders are drawn in full.
        canvas.restore()

        // Border
        mStrokePaint.color = this.trackBorderColor
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius, mStrokePaint)
        if (innerRadius > 0.0f) {
            canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), innerRadius, mStrokePaint)
        }
    }

    companion object {}

    /**
     * right and bottom hold the content width and height, not edge coordinates. A 200 x 100 view
     * without padding gives center (100, 50), diameter 100, radius 50, inner radius 37.5 and a box
     * at left 50, top 0.
     */
    override fun onSizeChanged(w: Int, h: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(w, h, oldWidth, oldHeight)

        val left = this.paddingLeft
        val top = this.paddingTop
        val right = this.width - this.paddingLeft - this.paddingRight
        val bottom = this.height - this.paddingTop - this.paddingBottom

        centerX = left + (right / 2)
        centerY = top + (bottom / 2)

        diameter = right.coerceAtMost(bottom)

        radius = diameter / 2f
        innerRadius = 0.0f.coerceAtLeast(radius - radius * (innerRatio))

        this.top = centerY - diameter / 2
        this.left = centerX - diameter / 2
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        val dX = x - centerX
        // Flipping y gives dragTo the upward y that its angle math expects.
        val dY = -(y - centerY)
        // Taken before any change so the listener gets both the old and the new value.
        val previousValue = value

        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    dragTo(dX, dY)
                }
            }

            MotionEvent.ACTION_DOWN -> {
                val distance = dX * dX + dY * dY
                // Squared distances avoid a square root. A drag starts only inside the ring, edges
                // included, and holds for the moves that follow.
                dragging = distance >= (innerRadius * innerRadius) && distance <= (radius * radius)

                if (dragging) {
                    dragTo(dX, dY)
                }
            }

            MotionEvent.ACTION_UP -> {
                if (shouldRoundValue) {
                    // Rounds the value, not the turns, to the nearest integer: 2.6 becomes 3,
                    // stored as 3 / rotationSize turns.
                    rotations = (this.value.roundToInt()).toFloat() / this.rotationSize
                }
            }

            else -> {}
        }

        // Called for every event, including events that change nothing, so oldValue may equal
        // newValue.
        if (valueChangedListener != null) {
            valueChangedListener!!.onValueChanged(this, previousValue, this.value)
        }

        invalidate()
        // Every event is consumed, so the view keeps receiving the rest of a gesture after
        // ACTION_DOWN.
        return true
    }

    fun setOnValueChangedListener(valueChangedListener: ValueChangedListener?) {
        this.valueChangedListener = valueChangedListener
    }

    interface ValueChangedListener {
        fun onValueChanged(view: CircleSelectorView, oldValue: Float, newValue: Float)
    }
}
