/*
 * Draws text labels spread evenly across the span of a linked Slider, each with a vertical tick
 * line running up to the top of this view. The labels and the slider are supplied from outside
 * through setStrings and funSlider. Both of these invalidate the view, and onDraw draws nothing
 * until both are set.
 */
package com.mivirel.orbitsmarthome.zones.detail.smart.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.mivirel.orbitsmarthome.model.ColorResolver
import smarthome.internal.app.model.util.extensions.pairOrNull
import com.google.android.material.slider.Slider
import com.mivirel.orbitsmarthome.R
import kotlin.math.max
import kotlin.math.min

class FunSliderLabel : View {

    /**
     * Its left and right edges, which are relative to its own parent, are used directly as x
     * coordinates on this view's canvas.
     */
    var funSlider: Slider? = null
        set(value) {
            field = value
            invalidate()
        }
    private var labels: Array<String>? = null

    private val paint = Paint()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaint()
    }

    fun initPaint() {
        paint.apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            // The same paint draws both the text and the tick lines, so they share this color.
            color = ColorResolver.getColor(context, R.color.text_color_secondary)
        }
    }

    fun setStrings(strings: Array<String>) {
        // The array is copied, so later changes to the caller's array don't alter what is drawn.
        labels = strings.copyOf()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        pairOrNull(labels, funSlider)?.let { (labels, slider) ->
            val textHeight = context.resources.getDimension(R.dimen.slider_label)

            val startX = slider.left + context.resources.getDimension(R.dimen.activity_horizontal_margin)
            val endX = slider.right - context.resources.getDimension(R.dimen.activity_horizontal_margin)

            val labelsSize = labels.size
            // This is the baseline of each label's first line, one text height above the bottom
            // edge.
            val heightY = height - textHeight
            paint.textSize = textHeight

            for (i in 0 until labelsSize) {

                val labelsWidth = paint.measureText(labels[i])
                // With three labels the fractions are 0, 0.5 and 1, placing them at startX, the
                // midpoint and endX.
                val currPercent = i.toFloat() / (labelsSize - 1)
                // Tick position interpolated between the slider's inner edges
                val currTickX = (1 - currPercent) * startX + currPercent * endX

                // Keep the centered text fully inside the view horizontally
                val drawTextAt = max(min(currTickX, width - (labelsWidth / 2)), labelsWidth / 2)
                var currTextHeight = heightY
                // Each newline-separated part is drawn 30 pixels below the previous one, so
                // multi-line labels extend downward.
                labels[i].split('\n').forEach { line ->
                    canvas.drawText(line, drawTextAt, currTextHeight, paint)
                    currTextHeight += 30
                }
                // The tick runs from one text height above the baseline up to y = 0, at the
                // unclamped tick position.
                canvas.drawLine(currTickX, heightY - textHeight, currTickX, 0f, paint)
            }
        }
    }
}
