/*
 * Draws a square whose fill color cycles through a list of timed steps, with a border inset inside
 * the square. onSizeChanged computes both rectangles from the size and padding, and onDraw paints
 * them. One self-reposting Runnable, created in startBlinking, sets the fill color for the current
 * step, requests a redraw and schedules itself after that step's duration. setBlinks only replaces
 * the step list, and the running loop reads the new list on its next run.
 */
package com.mivirel.orbitsmarthome.settings

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.core.common.util.DimensionUtils

class BlinkingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var outerTop = 0f
    private var outerBottom = 0f
    private var outerLeft = 0f
    private var outerRight = 0f
    private var innerTop = 0f
    private var innerBottom = 0f
    private var innerLeft = 0f
    private var innerRight = 0f

    private var fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Created once and reused; a restart removes the pending post before posting again, so only
     * one loop is active.
     */
    private var blinkRunnable: Runnable? = null
    private var blinkIndex = 0
    private var blinks = arrayOf<BlinkStep>()

    init {
        fillPaint.color = Color.GRAY
        fillPaint.style = Paint.Style.FILL

        strokePaint.color = Color.BLACK
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = DimensionUtils.toPixels(context, 3f, TypedValue.COMPLEX_UNIT_DIP)

        startBlinking()
    }

    /**
     * Restarts the cycle at the first step. When init calls this, blinks is still empty, so the
     * first run returns without reposting, and the cycle runs only after startBlinking is called
     * again once steps are set.
     */
    fun startBlinking() {
        blinkIndex = 0

        if (blinkRunnable == null) {
            blinkRunnable = object : Runnable {
                override fun run() {
                    val blinkArray = blinks
                    if (blinkArray.isNotEmpty()) {
                        // Wraps around the steps: with steps of 500 ms and 250 ms, indexes 0, 1
                        // and 2 show step 0, step 1 and step 0, each held for its own duration.
                        val currentBlinkIndex = blinkIndex % blinkArray.size
                        val blinkStep = blinkArray[currentBlinkIndex]
                        fillPaint.color = blinkStep.color
                        invalidate()
                        postDelayed(blinkRunnable, blinkStep.durationMs.toLong())
                        blinkIndex++
                    }
                }
            }
        } else {
            removeCallbacks(blinkRunnable)
        }
        post(blinkRunnable)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(outerLeft, outerTop, outerRight, outerBottom, fillPaint)
        canvas.drawRect(innerLeft, innerTop, innerRight, innerBottom, strokePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The side is the smaller content dimension: w 100, h 80 and padding 10 on every side give
        // min(80, 60) = 60, so the outer square spans 10 to 70 on both axes.
        val cellSize = minOf(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom).toFloat()
        val strokeWidthHalf = strokePaint.strokeWidth / 2

        outerTop = paddingTop.toFloat()
        outerBottom = outerTop + cellSize
        outerLeft = paddingLeft.toFloat()
        outerRight = outerLeft + cellSize

        // Inset the border so the whole stroke stays inside the square
        innerTop = outerTop + strokeWidthHalf
        innerBottom = outerBottom - strokeWidthHalf
        innerLeft = outerLeft + strokeWidthHalf
        innerRight = outerRight - strokeWidthHalf
    }

    fun setBlinks(blinks: Array<BlinkStep>) {
        this.blinks = blinks
    }

    class BlinkStep(val color: Int, val durationMs: Int)
}
