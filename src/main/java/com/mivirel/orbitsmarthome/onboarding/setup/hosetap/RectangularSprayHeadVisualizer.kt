/*
 * Draws a sprinkler's rectangular spray area as a filled rectangle centred in the view, scaled as
 * large as it fits while keeping the rectWidth to rectHeight proportions. A small dot for the head
 * is drawn on top. Setting either dimension invalidates the view, so onDraw repaints with the new
 * shape.
 */
package com.mivirel.orbitsmarthome.onboarding.setup.hosetap

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.model.ColorResolver
import smarthome.internal.app.model.util.extensions.pairOrNull
import app.core.common.util.DimensionUtils

class RectangularSprayHeadVisualizer : View {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaints(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaints(context)
    }

    /**
     * Only the ratio of rectWidth to rectHeight is used, not their units, and changing either one
     * triggers a redraw.
     */
    var rectWidth = 0f
        set(value) {
            field = value
            invalidate()
        }
    var rectHeight = 0f
        set(value) {
            field = value
            invalidate()
        }

    private var path: Path? = null
    private var outlinePaint: Paint? = null
    private var fillPaint: Paint? = null

    private fun initPaints(context: Context) {
        path = Path()
        fillPaint = Paint().apply {
            color = ColorResolver.getColor(context, R.color.spray_area_yellow)
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
        }
        outlinePaint = Paint().apply {
            color = ColorResolver.getColor(context, R.color.spray_head_yellow)
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            // 2dp converted to pixels for the current display density.
            strokeWidth = DimensionUtils.toPixels(resources, 2f, TypedValue.COMPLEX_UNIT_DIP)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Measure the spray head
        var viewWidth = width.toFloat()
        var viewHeight = height.toFloat()
        // The dot radius is 4% of half the shorter side, so a 400 by 200 view gives 200 / 2 * 0.04
        // = 4px.
        var sprayHeadRadius = viewWidth.coerceAtMost(viewHeight) / 2f * 0.04f
        var sprayHeadCenterX = viewWidth / 2
        var sprayHeadCenterY = viewHeight / 2

        // Draw the spray head's coverage area
        if (viewHeight > 0 && rectHeight > 0) {
            var viewAspectRatio = viewWidth / viewHeight
            var rectAspectRatio = rectWidth / rectHeight

            // Fit the rectangle's aspect ratio inside the view
            if (viewAspectRatio > rectAspectRatio) {
                viewWidth *= rectAspectRatio / viewAspectRatio
            } else {
                viewHeight *= viewAspectRatio / rectAspectRatio
            }

            fillPaint?.let { paint ->
                canvas.drawRect(
                    sprayHeadCenterX - viewWidth / 2,
                    sprayHeadCenterY - viewHeight / 2,
                    sprayHeadCenterX + viewWidth / 2,
                    sprayHeadCenterY + viewHeight / 2,
                    paint
                )
            }
        }

        // Draw the sprinkler base dot last so it paints on top of the spray area
        path?.reset()
        path?.addCircle(sprayHeadCenterX, sprayHeadCenterY, sprayHeadRadius, Path.Direction.CCW)
        path?.close()
        // The null checks skip the dot if the path or paint has not been created.
        pairOrNull(path, outlinePaint)?.let { (dotPath, dotPaint) ->
            if (dotPath != null && dotPaint != null) {
                canvas.drawPath(dotPath, dotPaint)
            }
        }
    }
}
