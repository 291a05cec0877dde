/*
 * Draws a horizontal battery icon: a rounded body outline, a small terminal on its right end, a
 * fill whose width follows the charge level, and the percent text centered in the body.
 * Thresholds, colors and stroke width start from code defaults, which XML attributes can override
 * in initialize. onSizeChanged turns the view size, padding and level into three paths and the
 * text metrics, and onDraw only replays them. Any change of level must therefore rebuild them, so
 * setBatteryPercent calls onSizeChanged itself before invalidating.
 */
package com.mivirel.orbitsmarthome.shared.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.mivirel.orbitsmarthome.model.ColorResolver
import app.core.base.ui.graphics.shapes.BatteryPathUtils
import app.core.common.util.DimensionUtils
import com.mivirel.orbitsmarthome.R
import java.util.Locale

class BatteryView : View {
    private var originX = 0f
    private var contentHeight = 0f
    private var bottomY = 0f
    private var bodyWidth = 0f
    private var batteryLevel = 0f // 0.0 – 1.0
    /**
     * The low color is used at or below this fraction; with the default 10 a level of exactly 0.1
     * is already low.
     */
    private var lowPercent = 0f
    private var strokeWidth = 0f
    /**
     * The level must exceed this fraction to get the normal color; levels above lowPercent and up
     * to this value use the warning color.
     */
    private var warningPercent = 0f

    /**
     * Size of the text's bounding box, measured in onSizeChanged and used by onDraw to center the
     * text.
     */
    private var textHeight = 0f
    private var textWidth = 0f

    private var normalColor: Int = 0
    private var textColor = 0
    private var lowColor = 0
    private var warningColor = 0

    private var fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var outerPath = Path()
    private var bodyPath = Path()
    private var levelPath = Path()
    /**
     * Empty until setBatteryPercent runs, so no text is drawn before then.
     */
    private var text = ""

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initialize(context, attrs)
    }

    /**
     * Picks the color band by strict comparison: with thresholds 0.2 and 0.1, a level of 0.2 gives
     * warningColor and a level of 0.1 gives lowColor.
     */
    private val currentColor: Int
        get() = if (this.batteryLevel > this.warningPercent) normalColor else if (this.batteryLevel > this.lowPercent) warningColor else lowColor

    /**
     * Stores an integer percent as a fraction, e.g. 10 becomes 0.1.
     */
    private fun setLowBatteryPercent(lowBatteryPercent: Int) {
        lowPercent = lowBatteryPercent / 100f
        invalidate()
    }

    private fun setWarningBatteryPercent(warningBatteryPercent: Int) {
        warningPercent = warningBatteryPercent / 100f
        invalidate()
    }

    /**
     * Sets the code defaults first, then lets each styled attribute override them. The percent
     * attributes are read as integers, so the current fractions are passed back as percents for
     * their defaults and divided by 100 again.
     */
    private fun initialize(context: Context, attrs: AttributeSet?) {
        textColor = ColorResolver.resolveColor(context, R.color.white)
        normalColor = ColorResolver.resolveColor(context, R.color.battery_green)
        lowColor = ColorResolver.resolveColor(context, R.color.red_body_background)
        warningColor = ColorResolver.resolveColor(context, R.color.yellow_body_background)
        strokeWidth = DimensionUtils.toPixels(context, 1f, TypedValue.COMPLEX_UNIT_DIP)
        setWarningBatteryPercent(20)
        setLowBatteryPercent(10)
        attrs?.also { attributeSet ->
            context.theme.obtainStyledAttributes(
                attributeSet, R.styleable.BatteryView, 0, 0
            ).apply {
                try {
                    batteryLevel =
                        getInteger(
                            R.styleable.BatteryView_batteryLevel,
                            (100 * batteryLevel).toInt()
                        ) / 100f
                    strokeWidth = getDimension(R.styleable.BatteryView_strokeWidth, strokeWidth)
                    warningPercent =
                        getInteger(
                            R.styleable.BatteryView_warningPercent,
                            (100 * warningPercent).toInt()
                        ) / 100f
                    lowPercent =
                        getInteger(R.styleable.BatteryView_lowPercent, (100 * lowPercent).toInt()) / 100f
                    normalColor = getColor(R.styleable.BatteryView_fillColor, normalColor)
                    warningColor = getColor(R.styleable.BatteryView_warningColor, warningColor)
                    lowColor = getColor(R.styleable.BatteryView_lowColor, lowColor)
                    textColor = getColor(R.styleable.BatteryView_textColor, textColor)
                } finally {
                    // The TypedArray is recycled even if a read throws.
                    recycle()
                }
            }
        }
        // Both shape paints start in normalColor whatever level the attributes gave;
        // setBatteryPercent later recolors them from currentColor.
        fillPaint.color = normalColor
        fillPaint.style = Paint.Style.FILL
        textPaint.color = textColor
        textPaint.textSize = DimensionUtils.toPixels(context, 10f, TypedValue.COMPLEX_UNIT_SP)
        outlinePaint.color = normalColor
        outlinePaint.style = Paint.Style.STROKE
        outlinePaint.strokeWidth = strokeWidth
    }

    /**
     * The level fill is drawn first so the outlines stay visible over it, and the text last so it
     * sits on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(levelPath, fillPaint)
        canvas.drawPath(bodyPath, outlinePaint)
        canvas.drawPath(outerPath, outlinePaint)
        // The x centers the text's bounds in the body. The baseline sits half the text height
        // below the vertical middle, e.g. with contentHeight 38 and textHeight 8 it lands 15 above
        // bottomY.
        canvas.drawText(
            text,
            originX + bodyWidth / 2 - textWidth / 2,
            bottomY - (contentHeight / 2 - textHeight / 2),
            textPaint
        )
    }

    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
        val paddingLeft = paddingLeft
        val paddingTop = paddingTop
        val paddingRight = paddingRight
        val paddingBottom = paddingBottom
        // Every edge is inset by half the stroke so the outline stays inside the view, since a
        // stroke is centered on its path.
        val strokeHalf = outlinePaint.strokeWidth / 2
        val top = paddingTop + strokeHalf
        bottomY = newHeight - (paddingBottom + strokeHalf)
        originX = paddingLeft + strokeHalf
        val right = newWidth - (paddingRight + strokeHalf)
        val width = right - originX
        contentHeight = bottomY - top
        // A 100 x 40 view with no padding and a 2 px stroke gives top 1, bottomY 39, contentHeight
        // 38, corner radius 3.8, a body 88.2 wide and a terminal from x 89.2 to 99.
        val cornerRadius = contentHeight * 0.10f
        bodyWidth = width * 0.90f
        // The terminal is 40% of the content height and centered, so 30% is cut from each side:
        // 11.4 in the example above, giving y 12.4 to 27.6.
        val outterTopOffset = (contentHeight - contentHeight * 0.4f) / 2
        //set the text bounds rect
        val bounds = Rect()
        // The text is measured here and not in onDraw, so a new text needs this method to run
        // again.
        textPaint.getTextBounds(text, 0, text.length, bounds)
        textHeight = bounds.height().toFloat()
        textWidth = bounds.width().toFloat()
        // Define the outer shape of the batter
        BatteryPathUtils.buildPath(
            bodyPath,
            originX,
            top,
            originX + bodyWidth,
            bottomY,
            cornerRadius
        )
        // Define the fill path of the batter
        BatteryPathUtils.buildPath(
            levelPath,
            originX,
            top,
            originX + bodyWidth * batteryLevel,
            bottomY,
            cornerRadius
        )
        // Define the position of the small outer square of the batter
        BatteryPathUtils.buildPath(
            outerPath,
            originX + bodyWidth,
            top + outterTopOffset,
            right,
            bottomY - outterTopOffset,
            0f
        )
    }

    /**
     * Turns an integer percent into the label and the level, e.g. 45 gives "45%" and 0.45, then
     * recolors both shape paints.
     */
    fun setBatteryPercent(batteryPercent: Int) {
        text = String.format(Locale.getDefault(), "%d%%", batteryPercent)
        batteryLevel = batteryPercent / 100f
        val color = this.currentColor
        outlinePaint.color = color
        fillPaint.color = color
        this.requestLayout()
        // The view's size does not change, so onSizeChanged is called directly to rebuild the
        // paths for the new level and to remeasure the text before the redraw.
        onSizeChanged(width, height, width, height)
        invalidate()
    }
}
