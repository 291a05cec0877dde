/*
 * Draws a pie-shaped area whose sweep is a fraction of a full turn, with a small dot at its center
 * for the spray head. Both paints are built once in each constructor. setFillPercentage stores the
 * fraction and invalidates, so each onDraw rebuilds one shared Path twice. First the path is the
 * wedge, or a whole circle at 1 or more, drawn with the area paint. Then it is the head circle,
 * drawn with the head paint. Size comes from the smaller of width and height, so the shape always
 * fits and stays centered.
 */
package com.mivirel.orbitsmarthome.onboarding.setup.hosetap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.mivirel.orbitsmarthome.R

import com.mivirel.orbitsmarthome.model.ColorResolver
import smarthome.internal.app.model.util.extensions.pairOrNull
import app.core.common.util.DimensionUtils

public class AngledSprayHeadVisualizer : View {
    /**
     * Fraction of a full turn to fill: 0.25 sweeps 90 degrees and 0.5 sweeps 180. Any value of 1
     * or more draws a full circle.
     */
    private var fillPercentage = 0f
    private var path: Path? = null
    private var headPaint: Paint? = null
    private var areaPaint: Paint? = null
    /**
     * Bounds of the wedge's arc, held as a field so onDraw can reset it on each frame instead of
     * allocating one.
     */
    private val arcBounds = RectF()

    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaints(context)
    }

    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaints(context)
    }

    private fun initPaints(context: Context) {
        path = Path()
        areaPaint = Paint()
        areaPaint?.let {
            it.color = ColorResolver.getColor(context, R.color.spray_area_yellow)
            it.isAntiAlias = true
            it.style = Paint.Style.FILL_AND_STROKE
        }
        headPaint = Paint()
        headPaint?.let {
            it.color = ColorResolver.getColor(context, R.color.spray_head_yellow)
            it.isAntiAlias = true
            it.style = Paint.Style.FILL_AND_STROKE
        }
    }

    fun getFillPercentage(): Float {
        return fillPercentage
    }

public override fun onDraw(canvas: Canvas) {
        val width = this.width.toFloat()
        val height = this.height.toFloat()
        // The 2dp stroke is converted to pixels on every draw. With FILL_AND_STROKE the stroke
        // reaches 1dp beyond the head's radius.
        headPaint?.strokeWidth = DimensionUtils.toPixels(
            resources,
            2f,
            TypedValue.COMPLEX_UNIT_DIP
        )

        // In a 200x300 view, radius is 100, the head radius is 4, and the center is (100, 150).
        val radius = width.coerceAtMost(height) / 2f
        val sprayHeadRadius = radius * 0.04f
        val centerX = width / 2f
        val centerY = height / 2f
        path?.reset()
        // From a full turn up, a plain circle is drawn instead of a wedge.
        if (fillPercentage >= 1f) {
            path?.addCircle(centerX, centerY, radius, Path.Direction.CW)
        } else {
            // This is RectF.set(left, top, right, bottom), giving the square that bounds the
            // circle.
            arcBounds[centerX - radius, centerY - radius, centerX + radius] = centerY + radius
            // The wedge runs from the center out to the 3 o'clock point, then clockwise along the
            // arc (canvas angles grow clockwise), then back to the center. A fraction of 0.5 fills
            // the lower half.
            path?.moveTo(centerX, centerY)
            path?.lineTo(centerX + radius, centerY)
            path?.arcTo(
                arcBounds, 0f, fillPercentage * 360f,
                false
            )
            path?.lineTo(centerX, centerY)
        }
        path?.close()
        // Drawing happens only when both the path and the paint are non-null.
        var pair = pairOrNull(path, areaPaint)
        if (pair != null && pair.first != null && pair.second != null) {
            canvas.drawPath(pair.first!!, pair.second!!)
        }
        // The path is cleared so the head circle is not added onto the wedge that was just drawn.
        path?.reset()
        path?.addCircle(
            centerX,
            centerY,
            sprayHeadRadius,
            Path.Direction.CCW
        )
        path?.close()
        pair = pairOrNull(path, headPaint)
        if (pair != null && pair.first != null && pair.second != null) {
            canvas.drawPath(pair.first!!, pair.second!!)
        }
    }

    fun setFillPercentage(fillPercentage: Float) {
        this.fillPercentage = fillPercentage
        invalidate()
    }
}
