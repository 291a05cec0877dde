/*
 * Draws a round gauge for one percentage: a ring whose inner circle is filled from the bottom by a
 * translucent body with a moving sine wave on top, and the number with a smaller percent sign in
 * the middle. Two ValueAnimators drive it. A one-shot fill animator raises fillFraction toward 1
 * through updateFill, which caps it at zonePercentage. An endless wave animator sweeps wavePhase
 * and invalidates every frame, and that invalidation is also what redraws the fill. Every drawing
 * size comes from the diameter that onSizeChanged sets, and when editing is allowed, touches set
 * the percentage directly while a white bar marks it.
 */
package com.mivirel.orbitsmarthome.shared.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import com.mivirel.orbitsmarthome.R
import core.app.base.ui.resolveColor
import smarthome.internal.app.model.util.extensions.pairOrNull
import core.app.base.util.applyDimension
import core.app.base.util.clamp
import java.util.Locale

class ZoneBubbleView : View{
     /**
      * Target percentage in 0..100, kept there by updatePercentage; the drawn fill never rises
      * above it.
      */
     var zonePercentage = 50
        private set
    private var allowEditing: Boolean = false
    private var drawPercentage: Boolean = false

    private var waveAnimator: ValueAnimator? = null
    private var fillAnimator: ValueAnimator? = null

    /**
     * Digits of the currently drawn fill level, not of the target; updateFill rewrites it, and it
     * starts as 0.
     */
    private lateinit var label: String

    /**
     * Diameter of the inner, clipped circle, equal to 2 * (radius - inset); the fill shape, wave
     * width, edit range and text size all scale from it.
     */
    private var diameter: Float = 0.toFloat()
    private var radius: Float = 0.toFloat()
    private var viewHeight: Float = 0.toFloat()
    private var viewWidth: Float = 0.toFloat()
    /**
     * 4dp gap between the outer ring and the inner circle, also used as the wave amplitude.
     */
    private var inset: Float = 0.toFloat()

    private lateinit var textBounds: Rect

    private lateinit var bubblePath: Path

    private var backgroundPaint: Paint? = null
    private var editLinePaint: Paint? = null
    private var fillPaint: Paint? = null
    private var percentPaint: Paint? = null
    private var textPaint: Paint? = null
    private var outlinePaint: Paint? = null

    /**
     * Top-left corner of the diameter-sized square centered in the view, in which the fill shape
     * is built.
     */
    private var offsetX: Float = 0.toFloat()
    private var offsetY: Float = 0.toFloat()
    /**
     * Wave animator value running from 1 down to 0; onDraw multiplies it by 2π to shift the sine.
     */
    private var wavePhase: Float = 0.toFloat()
    /**
     * Drawn fill level in 0..1, never above zonePercentage / 100.
     */
    private var fillFraction: Float = 0.toFloat()


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

    /**
     * Builds the paints, the reusable path and the rect once so onDraw allocates nothing, then
     * starts the animators; the text sizes set here are only seeds that onSizeChanged rescales.
     */
    fun initialize() {
        bubblePath = Path()
        textBounds = Rect()
        val strokeWidth = resources.applyDimension(1F, TypedValue.COMPLEX_UNIT_DIP)
        val height = resources.applyDimension(3F, TypedValue.COMPLEX_UNIT_DIP)
        inset = resources.applyDimension(4F, TypedValue.COMPLEX_UNIT_DIP)
        label = String.format(Locale.getDefault(), "%d", 0)
        // pecentOffset lives in the companion object, so this write is shared by every instance.
        pecentOffset = resources.applyDimension(8F, TypedValue.COMPLEX_UNIT_DIP)

        outlinePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = context.resolveColor(R.color.white)
            this.strokeWidth = strokeWidth
        }
        textPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = context.resolveColor(R.color.white)
            textAlign = Paint.Align.CENTER
            textSize = resources.applyDimension(10F, TypedValue.COMPLEX_UNIT_SP)
        }

        percentPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = context.resolveColor(R.color.white)
            textAlign = Paint.Align.CENTER
            textSize = textPaint?.textSize ?: 0f
        }

        fillPaint = Paint(Paint.DITHER_FLAG).apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = context.resolveColor(R.color.translucent_blue_background)
            isFilterBitmap = true
        }

        editLinePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = context.resolveColor(R.color.white)
            this.strokeWidth = height
            strokeCap = Paint.Cap.ROUND
        }

        backgroundPaint = Paint().apply {
            style = Paint.Style.FILL
            color = context.resolveColor(R.color.mostly_transparent_black_background)
        }

        drawPercentage = true

        startAnimations()
    }

    /**
     * Runs the fill from its current level to 1 over the remaining share of one second, after a
     * 500 ms delay; fillFraction 0.25 gives a 750 ms run from 0.25 to 1, and updateFill stops the
     * visible level at the target. The early return while the fill animator is running also skips
     * the wave animator setup below.
     */
    fun startAnimations() {
        if (fillAnimator != null && fillAnimator!!.isRunning()) {
            //already running
            return
        }
        // Detaching the old listeners stops a replaced animator from writing into this view.
        if (fillAnimator != null) {
            fillAnimator!!.removeAllUpdateListeners()
        }
        fillAnimator = null
        val newFillAnimator = ValueAnimator.ofFloat(fillFraction, 1f)
        newFillAnimator.interpolator = LinearInterpolator()
        newFillAnimator.duration = ((1 - fillFraction) * 1000).toLong()
        newFillAnimator.startDelay = 500L
        newFillAnimator.addUpdateListener(ZoneAnimationListener(0, this))
        newFillAnimator.start()

        fillAnimator = newFillAnimator

        if (waveAnimator != null && waveAnimator!!.isRunning()) {
            return
        }
        if (waveAnimator != null) {
            waveAnimator!!.removeAllUpdateListeners()
        }
        waveAnimator = null
        // The wave runs from 1 to 0 every 3 s and restarts forever, so one full sine period of
        // motion happens per cycle.
        val newWaveAnimator = ValueAnimator.ofFloat(1f, 0f)
        newWaveAnimator.interpolator = LinearInterpolator()
        newWaveAnimator.duration = 3000
        newWaveAnimator.addUpdateListener(ZoneAnimationListener(1, this))
        newWaveAnimator.repeatCount = ValueAnimator.INFINITE
        newWaveAnimator.repeatMode = ValueAnimator.RESTART
        newWaveAnimator.start()

        waveAnimator = newWaveAnimator
    }

    fun updatePercentage(percent: Int, animate: Boolean) {
        zonePercentage = clamp(percent, 0, 100)
        // With animate set, the fill animator is started again if it has finished; a running fill
        // animator picks up the new cap through updateFill.
        if (!animate) {
            updateFill(zonePercentage.toFloat() / 100f)
        } else {
            startAnimations()
        }
        invalidate()
    }

    /**
     * The fill check uses isStarted, so an animator still in its start delay is cancelled too;
     * both fields are nulled even when nothing was running, so the next startAnimations builds
     * fresh animators.
     */
    fun cancelAnimations() {
        if (fillAnimator != null && fillAnimator!!.isStarted()) {
            fillAnimator!!.cancel()
            fillAnimator!!.removeAllUpdateListeners()
        }
        fillAnimator = null

        if (waveAnimator != null && waveAnimator!!.isRunning()) {
            waveAnimator!!.cancel()
            waveAnimator!!.removeAllUpdateListeners()
        }
        waveAnimator = null
    }

    /**
     * Does not invalidate; the change shows on the next frame that the wave animator or a caller
     * requests. With a target of 40 and an animated value of 0.7, fillFraction becomes 0.4 and the
     * label becomes 40.
     */
    fun updateFill(fill: Float) {
        val maxFill = zonePercentage.toFloat() / 100f
        fillFraction = if (fill <= maxFill) fill else maxFill
        label = String.format(Locale.getDefault(), "%d", (fillFraction * 100).toInt())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimations()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimations()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cx = viewWidth / 2f
        val cy = viewHeight / 2f
        // Distance from the top of the inner circle down to the fill surface; fillFraction 0.25
        // with diameter 184 puts the surface 138 px down.
        val fillHeight = (1 - fillFraction) * diameter
        pairOrNull(bubblePath, backgroundPaint)?.let { (localPath, localPaint) ->
            canvas.drawCircle(cx, cy, radius, localPaint)
            localPath.reset()
            // Clipping to the inner circle lets the fill be built as a wavy-topped rectangle and
            // still appear round.
            localPath.addCircle(cx, cy, radius - inset, Path.Direction.CW)
            canvas.save()
            canvas.clipPath(localPath)
            localPath.reset()
            // The path starts at the right end of the surface, runs down and across the bottom,
            // goes up the left side, then the wave loop walks back to the right; filling closes
            // the shape.
            localPath.moveTo(offsetX + diameter, offsetY + fillHeight)
            localPath.lineTo(offsetX + diameter, offsetY + diameter)
            localPath.lineTo(offsetX, offsetY + diameter)
            localPath.lineTo(offsetX, offsetY + fillHeight)
            val phase = wavePhase * (2f * Math.PI.toFloat())
            val yOffset = offsetY + fillHeight
            // An empty bubble gets a flat wave, so no crest pokes up from the bottom edge.
            val waveHeight = inset * (if (fillFraction == 0f) 0 else 1)
            // Scales the angle to x so that index 0 to 2π covers 0 to diameter, one full period
            // across the width; the extra .1 in the loop bound makes sure float steps still reach
            // the right edge.
            val frequency = diameter / (2f * Math.PI.toFloat())
            var index = 0f
            // sine wave across the top of the fill
            while (index <= 2 * Math.PI.toFloat() + .1f) {
                localPath.lineTo(
                    index * frequency + offsetX,
                    yOffset + Math.sin(index.toDouble() + phase).toFloat() * waveHeight
                )
                index += .1f
            }
            fillPaint?.let {
                canvas.drawPath(localPath, it)
            }
        }

        // Pops the circular clip so the text, edit bar and outline draw unclipped.
        canvas.restore()

        if (drawPercentage) {
            pairOrNull(
                textPaint,
                label
            )?.let { (localTextPaint, localLabel) ->
                localTextPaint.getTextBounds(
                    localLabel,
                    0,
                    localLabel.length,
                    textBounds
                )

                // Baseline at cy plus half the text height (integer division on the bounds)
                // centers the digits vertically; the percent sign sits right of the digits by half
                // their width plus pecentOffset, with its baseline at 0.35 of that height.
                pairOrNull(
                    textBounds,
                    percentPaint
                )?.let { (bounds, localPercentPaint) ->
                    canvas.drawText(
                        localLabel,
                        cx,
                        cy + bounds.height() / 2,
                        localTextPaint
                    )

                    canvas.drawText(
                        "%",
                        cx + bounds.width() / 2 + pecentOffset,
                        cy + bounds.height() * .7f / 2,
                        localPercentPaint
                    )
                }
            }
        }

        if (allowEditing) {
            // The edit range is about 95% of the diameter, centered on cy: 0% sits at cy +
            // maxHeight/2 and 100% at cy - maxHeight/2. With diameter 200, maxHeight is 190, 50%
            // lands on cy, and the bar reaches 9 px to each side after integer truncation of 19 /
            // 2.
            val maxHeight = (diameter * 0.9499999992549419).toFloat()
            val yPosition = cy + maxHeight / 2f - maxHeight * (zonePercentage / 100f)
            val halfWidth = (maxHeight*.10f).toInt() / 2
            editLinePaint?.let {
                canvas.drawLine(
                    cx - halfWidth.toFloat(),
                    yPosition,
                    cx + halfWidth.toFloat(),
                    yPosition,
                    it
                )
            }
        }

        // diameter / 2 equals radius - inset, so these calls draw the inner circle and the outer
        // ring, framing the inset band.
        outlinePaint?.let{
            canvas.drawCircle(cx, cy, diameter / 2f, it)

            canvas.drawCircle(cx, cy, radius, it)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewHeight = h.toFloat()
        viewWidth = w.toFloat()

        // Halves are taken in integers before the min, so odd sizes lose half a pixel. At an inset
        // of 4, a 200 x 300 view gives radius 96, diameter 184, offsetX 8 and offsetY 58.
        radius = (w / 2).coerceAtMost(h / 2).toFloat() - inset

        diameter = (radius - inset) * 2f

        offsetY = (viewHeight - diameter) / 2f
        offsetX = (viewWidth - diameter) / 2f

        val (localTextPaint, localPercentPaint) = pairOrNull(
            textPaint,
            percentPaint
        ) ?: return
        // Text width grows linearly with size, so scaling by diameter over the measured width
        // makes "100%" in the digit paint span the diameter; the percent sign then uses 30% of
        // that size.
        val localMaxLabelWidth = localTextPaint.measureText(maxLabel)
        val localTextSize = localTextPaint.textSize
        localTextPaint.setTextSize(diameter / localMaxLabelWidth * localTextSize)
        localPercentPaint.textSize = localTextPaint.textSize * .3f
    }

    override fun onStartTemporaryDetach() {
        super.onStartTemporaryDetach()
        cancelAnimations()
    }

    override fun onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach()
        startAnimations()
    }

    /**
     * Consumes every event while editing, so down, move and up all set the percentage, using the
     * inverse of onDraw's edit-bar mapping. With maxHeight 190, a touch at cy gives y 95 and 50%;
     * touches outside the range clamp to 0 or 100.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!allowEditing) {
            return super.onTouchEvent(event)
        }

        val cy = (height / 2).toFloat()

        val maxHeight = (diameter * 0.9499999992549419).toFloat()
        val y = cy + maxHeight / 2f - event.y
        val newPercent = (y / maxHeight).coerceAtMost(1f).coerceAtLeast(0f)
        updatePercentage((newPercent * 100).toInt(), false)
        return true
    }

    /**
     * Non-animated setter; the fill jumps straight to the new level.
     */
    fun setZonePercentage(percent: Int) {
        updatePercentage(percent, false)
    }

    fun setAllowEditing(allow: Boolean) {
        allowEditing = allow
        invalidate()
    }

    fun setDrawPercentage(draw: Boolean) {
        drawPercentage = draw
        invalidate()
    }

    /**
     * Mode 0 feeds the fill animator into updateFill, and mode 1 feeds the wave animator into
     * wavePhase; mode 1 is the only mode that invalidates.
     */
    private class ZoneAnimationListener(
        private val mode: Int,
        private val view: ZoneBubbleView
    ) : ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            when (mode) {
                0 -> {
                    val fillValue = animation.animatedValue as Float
                    view.updateFill(fillValue)
                }
                1 -> {
                    val phaseValue = animation.animatedValue as Float
                    view.wavePhase = phaseValue
                    view.invalidate()
                }
                else -> throw NullPointerException()
            }
        }
    }

    companion object {
        /**
         * Widest expected label, measured in onSizeChanged to size the text; it is formatted once
         * with the default locale when the class loads.
         */
        val maxLabel = String.format(Locale.getDefault(), "%d%%", 100)
        private var pecentOffset: Float = 0F
    }
}
