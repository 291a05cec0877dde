/*
 * Draws a small outlined circle with short text centered inside it, sized to a fixed 17dp box plus
 * padding and stroke. Every constructor calls initPaints, which prepares both paints, the stroke
 * width and a default text, so onDraw works before setContentText is ever called. onSizeChanged
 * turns the laid-out size into the center and radius that onDraw reads, and until the first layout
 * these stay 0.
 */
package com.mivirel.orbitsmarthome.shared.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.mivirel.orbitsmarthome.R
import app.core.common.util.DimensionUtils
import com.mivirel.orbitsmarthome.model.ColorResolver

/**
 * A view that renders a small, circular border cell with content text
 */
class MiniCellView : View
{
    private lateinit var borderPaint: Paint
    private lateinit var contentPaint: Paint

    private lateinit var textRect: Rect

    private var centerX = 0f
    private var centerY = 0f
    private var radius  = 0f
    // Outline width in pixels, from 1dp. onMeasure and onSizeChanged both reserve it because the
    // stroke straddles the circle's edge.
    private var strokeWidth = 0F

    private lateinit var contentText: String

    constructor(context: Context?): super(context)
    {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs)
    {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)
    {
        initPaints()
    }

    /**
     * Configures paint instances for application on draw
     */
    private fun initPaints()
    {
        textRect = Rect()
        // A default value keeps the lateinit text initialized, so onDraw can measure it before
        // setContentText runs.
        contentText = "12"
        strokeWidth = DimensionUtils.toPixels(resources, 1f, TypedValue.COMPLEX_UNIT_DIP)

        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            this.isAntiAlias = true
            this.color = ColorResolver.getColor(context, R.color.text_color)
            this.style = Paint.Style.STROKE
            this.strokeWidth = this@MiniCellView.strokeWidth
        }

        contentPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            this.isAntiAlias = true
            this.color = ColorResolver.getColor(context, R.color.text_color)
            this.textSize = DimensionUtils.toPixels(resources, 10f, TypedValue.COMPLEX_UNIT_SP)
            this.textAlign = Paint.Align.CENTER
        }
    }

    override fun onDraw(canvas: Canvas)
    {
        super.onDraw(canvas)
        canvas.drawCircle(centerX, centerY, radius, borderPaint)

        textRect.setEmpty()
        contentPaint.getTextBounds(contentText, 0, contentText.length, textRect)
        val textX  = centerX
        // getTextBounds gives bounds relative to the baseline, so top is negative. With top -8 and
        // height 8, the baseline lands 8 - 4 = 4px below centerY and the glyphs span centerY ± 4.
        val textY0 = -textRect.top.toFloat() - textRect.height().toFloat() / 2F
        val textY  = centerY + textY0
        canvas.drawText(contentText, textX, textY, contentPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    {
        // The desired size is 17dp plus padding plus the truncated stroke width. At density 2 with
        // no padding that is 34 + 2 = 36px.
        val fixedWidth  = DimensionUtils.toPixels(resources, 17f, TypedValue.COMPLEX_UNIT_DIP).toInt() + paddingRight + paddingLeft + strokeWidth.toInt()
        val fixedHeight = DimensionUtils.toPixels(resources, 17f, TypedValue.COMPLEX_UNIT_DIP).toInt() + paddingTop + paddingBottom + strokeWidth.toInt()

        var resolvedWidth  = fixedWidth
        var resolvedHeight = fixedHeight

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // EXACTLY takes the parent's size, AT_MOST caps the desired size at it, and UNSPECIFIED
        // keeps the desired size.
        when (widthMode) {
            MeasureSpec.EXACTLY -> resolvedWidth = widthSize
            MeasureSpec.AT_MOST -> resolvedWidth = resolvedWidth.coerceAtMost(widthSize)
        }

        when (heightMode) {
            MeasureSpec.EXACTLY -> resolvedHeight = heightSize
            MeasureSpec.AT_MOST -> resolvedHeight = resolvedHeight.coerceAtMost(heightSize)
        }

        setMeasuredDimension(resolvedWidth, resolvedHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int)
    {
        super.onSizeChanged(w, h, oldw, oldh)

        val xPadding = (paddingLeft + paddingRight).toFloat()
        val yPadding = (paddingTop + paddingBottom).toFloat()

        val prioritizedWidth  = width - xPadding
        val prioritizedHeight = height - yPadding

        // The smaller content side minus the stroke becomes the diameter, which leaves half a
        // stroke on each side. For a 36x36 view with no padding and a 2px stroke, the radius is 17
        // and the center is (18, 18).
        val cellSize = (prioritizedWidth - strokeWidth).coerceAtMost(prioritizedHeight - strokeWidth)
        radius = cellSize / 2

        centerX = paddingLeft + (prioritizedWidth  / 2F)
        // The circle is pinned to the top padding rather than centered vertically, so any extra
        // height ends up below it.
        centerY = paddingTop  + (radius)                 + (strokeWidth / 2F)
    }

    /**
     * Sets the text displayed in the mini-cell. Will not affect the text displayed if the specified value is null
     *
     * @param text the text to display in the cellular view
     */
    fun setContentText(text: String?)
    {
        // A null keeps the current text but still invalidates. No relayout is needed, since the
        // measured size never depends on the text.
        if (text != null)
            contentText = text

        invalidate()
    }
}
