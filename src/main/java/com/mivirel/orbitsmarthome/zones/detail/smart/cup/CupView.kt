package com.mivirel.orbitsmarthome.zones.detail.smart.cup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.mivirel.orbitsmarthome.R
import app.core.common.util.DimensionUtils
import com.mivirel.orbitsmarthome.model.ColorResolver
import kotlin.math.pow

/**
 * Draws a cup outline filled with water up to a volume between 0 and 200, with graduation marks,
 * and lets the user set the volume by pressing or dragging inside the cup. Every geometry field
 * stays zero until onSizeChanged derives it from the view size, so widthAtY, yForVolume,
 * volumeForY and onDraw give meaningful results only after layout. Both setWaterVolume and
 * onSizeChanged refresh waterY, which onDraw uses to clip the water fill.
 */
class CupView : View {
    
    /**
     * readAttributes picks an entry by its position from the alignment attribute's integer, so
     * reordering entries changes which value a layout selects. onSizeChanged turns each entry into
     * horizontal and vertical factors, and Top yields the same factors as Left.
     */
    enum class Alignment { Left, Right, Top, Bottom, Center_horizontal, Center_vertical, Center }
    
    /**
     * Called by setWaterVolume with the floored volume, and only when that integer differs from
     * the last stored one.
     */
    interface OnVolumeChangedListener {
        fun onVolumeChanged(newVolume: Int)
    }
    
    /**
     * Keyed by marker level (for example 125). Holds the y coordinate that onSizeChanged computes
     * with yForVolume, and onDraw reads it for every level in the three level arrays.
     */
    private val lineYs = SparseArray<Float>()
    
    private var cupLeft = 0f
    private var cupTop = 0f
    private var cupWidth = 0f
    /**
     * Vertical distance from middleY down to bottomY; the lower half of the scale, 0 to 100, spans
     * this height.
     */
    private var shoulderHeight = 0f
    private var bowlRadius = 0f
    private var ellipseHeight = 0f
    private var rimHeight = 0f
    private var tickX = 0f
    private var markerLength = 0f
    /**
     * Absolute y where the straight upper section meets the lower section, and where volume 100
     * sits. onSizeChanged first stores an offset from the top here, then adds cupTop.
     */
    private var middleY = 0f
    private var bottomY = 0f
    private var innerLeftX = 0f
    private var ellipseLeft = 0f
    private var centerX = 0f
    /**
     * Y coordinate for volume 200, which lies heightForVolume(200) above middleY.
     */
    private var maxY = 0f
    /**
     * Top edge of the clip rectangle that limits the water fill in onDraw.
     */
    private var waterY = 0f
    private var edgeInset = 0f
    private var labelOffset = 0f
    
    private var cubicCoefRight = 0f
    private var cubicCoefLeft = 0f
    /**
     * Set in onSizeChanged so that volumeForY's lower branch returns exactly 100 at middleY. Both
     * volume curves share it.
     */
    private var volumeScale = 0f
    
    private var scale = 1f
    /**
     * A margin added on every side on top of the view's own padding; onSizeChanged subtracts it
     * twice from each dimension.
     */
    private var paddingPx = DimensionUtils.toPixels(resources, 10f, TypedValue.COMPLEX_UNIT_DIP)
    
    private val cupPath = Path()
    private val arcRect = RectF()
    private val borderPaint = Paint()
    private val waterPaint = Paint()
    private val textPaint = Paint()
    
    /**
     * labeledLevels get labels and markers sized to the cup width, smallLabeledLevels get labels
     * with short markers, and tickLevels get short unlabeled ticks.
     */
    private val labeledLevels = intArrayOf(200, 175, 150, 125, 100, 75, 50, 25)
    private val smallLabeledLevels = intArrayOf(20, 15, 10, 5)
    private val tickLevels = intArrayOf(95, 90, 85, 80, 70, 65, 60, 55, 45, 40, 35, 30)
    
    /**
     * readAttributes sets this to true before reading the attribute, so touch handling is on
     * unless the layout turns it off.
     */
    private var touchEnabled = false
    private var borderColor = ColorResolver.getColor(getContext(), R.color.text_color)
    private var markerColor = ColorResolver.getColor(getContext(), R.color.text_color)
    private var waterColor = ColorResolver.getColor(getContext(), R.color.cup_water)
    private var borderWidth = DimensionUtils.toPixels(getContext(), 1f, TypedValue.COMPLEX_UNIT_DIP)
    private var markerThickness = DimensionUtils.toPixels(getContext(), 1f, TypedValue.COMPLEX_UNIT_DIP)

    /**
     * Current volume, clamped to 0..200 by setWaterVolume. It is kept as a Float so dragging
     * changes it continuously.
     */
    private var waterLevel = 0f
    
    private var volumeListener: OnVolumeChangedListener? = null
    /**
     * Last floored volume, used to suppress repeated listener calls.
     */
    private var lastVolume = 0
    private var alignment = Alignment.Left
    
    /**
     * Both constructors read the attributes first and then push the resulting colors and widths
     * into the paints.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        readAttributes(context, attrs)
        applyPaints()
    }
    
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(context, attrs)
        applyPaints()
    }
    
    /**
     * Interpolates linearly from cupWidth at cupTop to bowlRadius at middleY, then to
     * ellipseHeight at bottomY, and returns 0 above the cup or below bottomY. For example, with
     * cupTop 0, middleY 34, cupWidth 100 and bowlRadius 48.5, y 17 gives t 0.5 and a width of 100
     * - 0.5 * 51.5 = 74.25. onDraw sizes the labeled markers with it, and onTouchEvent uses it to
     * reject touches outside the sides.
     */
    fun widthAtY(y: Float): Float {
        if (y < cupTop) return 0f
        if (y == cupTop) return cupWidth
        if (y < middleY) {
            val t = (y - cupTop) / (middleY - cupTop)
            return cupWidth - t * (cupWidth - bowlRadius)
        }
        if (y == middleY) return bowlRadius
        if (y < bottomY) {
            val t = (y - middleY) / (bottomY - middleY)
            return bowlRadius - t * (bowlRadius - ellipseHeight)
        }
        if (y == bottomY) return ellipseHeight
        return 0f
    }
    
    /**
     * Returns how far above middleY the water surface sits for a volume in the upper half. It
     * returns 0 for 100 or less and treats anything over 200 as 200. It takes a cube root of the
     * rescaled excess over 100 plus cubicCoefRight, then subtracts a fixed share of bowlRadius,
     * undoing the cubing in volumeForY's upper branch. All of its inputs are set in onSizeChanged.
     */
    fun heightForVolume(volume: Float): Float {
        if (volume > 200) return heightForVolume(200f)
        if (volume <= 100) return 0f
        val cubeArg = ((volume - 100) * volumeScale) + cubicCoefRight
        val normalizedHeight = Math.cbrt(cubeArg * 1.6648488961437884).toFloat()
        return normalizedHeight - (bowlRadius / 2f) * 1.3203884f
    }
    
    /**
     * Copies the stored colors and border width into the three paints. markerThickness is not used
     * here, because onDraw switches borderPaint between border and marker settings on every draw.
     */
    fun applyPaints() {
        borderPaint.isAntiAlias = true
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = borderWidth
        borderPaint.color = borderColor
        
        waterPaint.isAntiAlias = true
        waterPaint.style = Paint.Style.FILL
        waterPaint.color = waterColor
        
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        textPaint.color = markerColor
    }
    
    /**
     * Runs from the constructors before any layout, so setWaterVolume here computes waterY from
     * zero geometry, and onSizeChanged recomputes it. No listener is registered yet, so no
     * callback fires, but lastVolume is set to the floored starting volume (150 by default). Any
     * attribute that is absent falls back to the field's current value.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        touchEnabled = true
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CupView, 0, 0)
        try {
            touchEnabled = typedArray.getBoolean(R.styleable.CupView_touchEnabled, touchEnabled)
            borderColor = typedArray.getColor(R.styleable.CupView_borderColor, borderColor)
            waterColor = typedArray.getColor(R.styleable.CupView_waterColor, waterColor)
            markerColor = typedArray.getColor(R.styleable.CupView_markerColor, markerColor)
            borderWidth = typedArray.getDimension(R.styleable.CupView_borderLineWidth, borderWidth)
            markerThickness = typedArray.getDimension(R.styleable.CupView_markerThickness, markerThickness)
            
            val startingVolume = typedArray.getFloat(R.styleable.CupView_startingVolume, 150f)
            setWaterVolume(startingVolume)
            
            val alignmentIndex = typedArray.getInt(R.styleable.CupView_alignment, 0)
            // An out-of-range index leaves the default Left alignment.
            if (alignmentIndex in Alignment.entries.indices) alignment = Alignment.entries[alignmentIndex]
            
        } finally {
            // Recycled in finally so the typed array is released even if a read throws.
            typedArray.recycle()
        }
    }
    
    // Volumes above 100 fill the upper part of the cup, volumes up to 100 the lower part.
    fun yForVolume(volume: Float): Float {
        if (volume >= 200) return maxY
        
        // Smaller y means more water: 200 maps to maxY, 100 to middleY, and 0 or less to bottomY.
        // For volumes between 0 and 100, it takes a cube root of the rescaled volume plus
        // cubicCoefLeft and measures the result up from bottomY, undoing the cubing in
        // volumeForY's lower branch.
        return when {
            volume > 100 -> middleY - heightForVolume(volume)
            volume == 100f -> middleY
            volume > 0 -> {
                if (volume >= 100) return bottomY - shoulderHeight
                if (volume <= 0) return bottomY
                val normalizedHeight = (volume * volumeScale) + cubicCoefLeft
                val scaled = normalizedHeight * 28.150904550181544
                val derivativeBased = Math.cbrt(scaled).toFloat()
                bottomY - (derivativeBased - (ellipseHeight / 2f) * 5.429508f)
            }
            else -> bottomY
        }
    }
    
    /**
     * Turns a y coordinate into a volume for touch input: y at or above maxY gives 200, middleY
     * gives 100, and at or below bottomY gives 0. In between, it adds a share of bowlRadius or
     * ellipseHeight to the distance up from middleY or bottomY, cubes that, and scales it by π and
     * a constant. It then offsets the result by the matching cubic coefficient and divides by
     * volumeScale. The result is not clamped here; setWaterVolume clamps it.
     */
    fun volumeForY(y: Float): Float {
        if (y <= maxY) return 200f
        
        return when {
            y < middleY -> {
                if (y <= maxY) return 200f
                if (y >= middleY) return 100f
                val derivativeBased = (middleY - y) + (bowlRadius / 2).toDouble() * 1.3203884f
                val cube = derivativeBased.pow(3)
                val area = (cube * Math.PI).toFloat()
                val normalizedHeight = area / 5.230277f
                100 + (normalizedHeight - cubicCoefRight) / volumeScale
            }
            y == middleY -> 100f
            y < bottomY -> {
                if (y <= middleY) return 100f
                if (y >= bottomY) return 0f
                val derivativeBased = (bottomY - y) + (ellipseHeight / 2).toDouble() * 5.429508f
                val cube = derivativeBased.pow(3)
                val area = (cube * Math.PI).toFloat()
                val normalizedHeight = area / 88.438675f
                (normalizedHeight - cubicCoefLeft) / volumeScale
            }
            y >= bottomY -> 0f
            else -> 0f
        }
    }
    
    fun getCupBorderWidth(): Float = borderWidth
    fun getCupBorderColor(): Int = borderColor
    fun getCupMarkerThickness(): Float = markerThickness
    fun getMarkerColor(): Int = markerColor
    fun getWaterColor(): Int = waterColor
    
    /**
     * Each setter stores its value, refreshes the paints and invalidates, so the next onDraw uses
     * the new value.
     */
    fun setCupBorderColor(cupColor: Int) {
        borderColor = cupColor
        applyPaints()
        invalidate()
    }
    
    fun setCupBorderWidth(cupThickness: Float) {
        borderWidth = cupThickness
        applyPaints()
        invalidate()
    }
    
    /**
     * applyPaints ignores markerThickness; the new value takes effect because onDraw reads the
     * field directly.
     */
    fun setCupMarkerThickness(markerThickness: Float) {
        this.markerThickness = markerThickness
        applyPaints()
        invalidate()
    }
    
    fun setMarkerColor(markerColor: Int) {
        this.markerColor = markerColor
        applyPaints()
        invalidate()
    }
    
    fun setWaterColor(waterColor: Int) {
        this.waterColor = waterColor
        applyPaints()
        invalidate()
    }
    
    /**
     * Floors the stored level, so 99.9 reports 99.
     */
    fun getWaterVolume(): Int = Math.floor(waterLevel.toDouble()).toInt()
    
    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // The clip keeps only the part of the filled cup shape from waterY downward, so a smaller
        // waterY (more volume) reveals more of the fill.
        canvas.clipRect(cupLeft, waterY, cupLeft + cupWidth, bottomY + (ellipseHeight / 2))
        
        // The fill path traces the rim, the straight sides down to middleY and the bottom arc. It
        // is pulled inward by edgeInset so the fill stays inside the stroked outline.
        cupPath.reset()
        cupPath.moveTo(cupLeft + edgeInset, cupTop)
        cupPath.lineTo(cupLeft + cupWidth - edgeInset, cupTop)
        cupPath.lineTo(innerLeftX + bowlRadius - edgeInset, middleY)
        arcRect.set(
            ellipseLeft + edgeInset,
            bottomY - (ellipseHeight * 0.5f) + edgeInset,
            ellipseLeft + ellipseHeight - edgeInset,
            bottomY + (ellipseHeight * 0.5f) - edgeInset
        )
        // Android measures arc angles clockwise from the positive x axis, so starting at 10° and
        // sweeping 160° traces the lower part of the bottom ellipse.
        cupPath.arcTo(arcRect, 10f, 160f)
        cupPath.lineTo(innerLeftX + edgeInset, middleY)
        cupPath.lineTo(cupLeft + edgeInset, cupTop)
        
        canvas.drawPath(cupPath, waterPaint)
        // Restoring removes the clip, so the outline and markers draw over the whole cup.
        canvas.restore()
        
        cupPath.reset()
        cupPath.moveTo(cupLeft + cupWidth, cupTop)
        arcRect.set(cupLeft, cupTop - (rimHeight * 0.5f), cupLeft + cupWidth, cupTop + (rimHeight * 0.5f))
        // addOval adds the full rim ellipse as its own closed contour.
        cupPath.addOval(arcRect, Path.Direction.CW)
        cupPath.lineTo(innerLeftX + bowlRadius, middleY)
        arcRect.set(ellipseLeft, bottomY - (ellipseHeight * 0.5f), ellipseLeft + ellipseHeight, bottomY + (ellipseHeight * 0.5f))
        cupPath.arcTo(arcRect, 10f, 160f)
        cupPath.lineTo(innerLeftX, middleY)
        cupPath.lineTo(cupLeft, cupTop)
        
        // borderPaint is reused for the markers below, so its border color and width are set again
        // here on every draw.
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth
        canvas.drawPath(cupPath, borderPaint)
        
        borderPaint.color = markerColor
        borderPaint.strokeWidth = markerThickness
        
        // Ticks and small labeled levels use a fixed-length line starting at tickX, centred on the
        // cup. Their y values come from lineYs, which onSizeChanged fills.
        for (level in tickLevels) {
            val levelY = lineYs.get(level)
            canvas.drawLine(tickX, levelY, tickX + markerLength, levelY, borderPaint)
        }
        
        for (level in smallLabeledLevels) {
            val levelY = lineYs.get(level)
            canvas.drawLine(tickX, levelY, tickX + markerLength, levelY, borderPaint)
            drawLevelLabel(level, canvas, tickX + markerLength + labelOffset, levelY)
        }
        
        for (level in labeledLevels) {
            val levelY = lineYs.get(level)
            val markerWidth = 0.4f * widthAtY(levelY)
            val startX = cupLeft + (0.5f * cupWidth) - (markerWidth * 0.5f)
            val endX = startX + markerWidth
            canvas.drawLine(startX, levelY, endX, levelY, borderPaint)
            drawLevelLabel(level, canvas, endX + labelOffset, levelY)
        }
    }

    // Draws the level label vertically centred on the marker line.
    private fun drawLevelLabel(level: Int, canvas: Canvas, textX: Float, textY: Float) {
        val text = "$level"
        // ascent is negative and descent positive, so, for example, an ascent of -10 and a descent
        // of 3 put the baseline 3.5 below the marker line.
        val yPos = textY - (textPaint.ascent() + textPaint.descent()) / 2f
        canvas.drawText(text, textX, yPos, textPaint)
    }
    
    // The cup is drawn 1.2673751 times as high as it is wide.
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val defaultWidth = DimensionUtils.toPixels(getContext(), 100f, TypedValue.COMPLEX_UNIT_DIP).toInt()
        val defaultHeight = (defaultWidth * 1.2673751f).toInt()
        
        val widthMode = MeasureSpec.getMode(widthSpec)
        val heightMode = MeasureSpec.getMode(heightSpec)
        val widthSize = MeasureSpec.getSize(widthSpec)
        val heightSize = MeasureSpec.getSize(heightSpec)
        
        // Keeps the 1.2673751 ratio where one side is free. For example, an EXACTLY width of 300
        // with an AT_MOST height of 500 passes the check 300 ≤ 394.5, so the height becomes 380.
        // With an AT_MOST height of 300, the check fails and the full 300 by 300 is used. When
        // neither pair matches, for example both UNSPECIFIED, the default size is used.
        val (width, height) = when {
            widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY -> {
                widthSize to heightSize
            }
            widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.AT_MOST -> {
                if (widthSize <= heightSize / 1.2673751f) {
                    widthSize to (widthSize * 1.2673751f).toInt()
                } else {
                    widthSize to heightSize
                }
            }
            widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.UNSPECIFIED -> {
                widthSize to (widthSize * 1.2673751f).toInt()
            }
            widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.EXACTLY -> {
                val maxWidth = heightSize / 1.2673751f
                (if (widthSize <= maxWidth) widthSize else maxWidth.toInt()) to heightSize
            }
            widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST -> {
                    if (widthSize <= heightSize / 1.2673751f) {
                        widthSize to (widthSize * 1.2673751f).toInt()
                    } else {
                        (heightSize / 1.2673751f).toInt() to heightSize
                    }
                }
            widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.UNSPECIFIED -> {
                widthSize to (widthSize * 1.2673751f).toInt()
            }
            widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.EXACTLY -> {
                (heightSize / 1.2673751f).toInt() to heightSize
            }
            widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.AT_MOST -> {
                (heightSize / 1.2673751f).toInt() to heightSize
            }
            else -> defaultWidth to defaultHeight
        }
        
        setMeasuredDimension(width, height)
    }
    
    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        // Returns when the size is unchanged, leaving all geometry and lineYs as they were
        // computed before.
        if (width == oldw && height == oldh) return
        
        val horizontalDrawableSpace = width - paddingLeft - paddingRight - (2 * paddingPx).toInt()
        val verticalDrawableSpace = height - paddingBottom - paddingTop - (2 * paddingPx).toInt()
        
        val widthScale = horizontalDrawableSpace / 1f
        val heightScale = verticalDrawableSpace / 1.2673751f
        // scale is the cup width in pixels: the smaller of the horizontal space and the vertical
        // space divided by 1.2673751, so the whole cup fits. For example, 300 by 600 of space
        // compares 300 against 473.4, so scale is 300.
        scale = if (widthScale <= heightScale) horizontalDrawableSpace / 1f else verticalDrawableSpace / 1.2673751f
        
        val horizontalAlignmentFactor: Float
        val verticalAlignmentFactor: Float
        
        // Padding below is the leftover space times the factor divided by 2, so factor 0 puts the
        // cup at the start of the leftover space, 1 centres it and 2 pushes it to the end.
        when (alignment) {
            Alignment.Left -> { horizontalAlignmentFactor = 0f; verticalAlignmentFactor = 0f }
            Alignment.Right -> { horizontalAlignmentFactor = 2f; verticalAlignmentFactor = 0f }
            Alignment.Top -> { horizontalAlignmentFactor = 0f; verticalAlignmentFactor = 0f }
            Alignment.Bottom -> { horizontalAlignmentFactor = 0f; verticalAlignmentFactor = 2f }
            Alignment.Center_horizontal -> { horizontalAlignmentFactor = 1f; verticalAlignmentFactor = 0f }
            Alignment.Center_vertical -> { horizontalAlignmentFactor = 0f; verticalAlignmentFactor = 1f }
            Alignment.Center -> { horizontalAlignmentFactor = 1f; verticalAlignmentFactor = 1f }
        }
        
        val drawableWidth = scale * 1f
        val drawableHeight = scale * 1.2673751f
        
        val horizontalPadding = (horizontalDrawableSpace - drawableWidth) * horizontalAlignmentFactor / 2f
        val verticalPadding = (verticalDrawableSpace - drawableHeight) * verticalAlignmentFactor / 2f
        
        // Every shape dimension is a fixed multiple of scale. With scale 300, middleY starts 102
        // below cupTop, bottomY lies 248.4 below that, and the cup is 300 wide.
        shoulderHeight = scale * 0.828f
        middleY = scale * 0.34f
        cupWidth = scale * 1f
        bowlRadius = scale * 0.485f
        ellipseHeight = scale * 0.18f
        rimHeight = scale * 0.01875f
        markerLength = ellipseHeight * 0.35f
        cupLeft = paddingLeft + paddingPx + horizontalPadding
        centerX = cupLeft + cupWidth / 2f
        // Half the rim height is added so the rim ellipse, centred on cupTop, is not cut off at
        // the top.
        cupTop = paddingTop + paddingPx + rimHeight * 0.5f + verticalPadding
        innerLeftX = cupLeft + scale * 0.2575f
        // Converts middleY from an offset into an absolute coordinate; bottomY, maxY and every
        // level position below depend on this.
        middleY += cupTop
        ellipseLeft = cupLeft + scale * 0.41f
        bottomY = middleY + shoulderHeight
        tickX = cupLeft + (cupWidth * 0.5f) - (markerLength * 0.5f)
        
        val ellipseRadius = ellipseHeight / 2.0
        // These coefficients and volumeScale must be set before heightForVolume and yForVolume are
        // called below, since both read them.
        cubicCoefLeft = ellipseRadius.pow(3).toFloat() * Math.PI.toFloat() * 5.429508f / 3f
        val bowlRadiusTemp = bowlRadius / 2.0
        cubicCoefRight = Math.PI.toFloat() * bowlRadiusTemp.pow(3).toFloat() * 1.3203884f / 3f
        
        val shoulderArg = shoulderHeight + (ellipseHeight / 2.0f).toDouble() * 5.429508f
        volumeScale = (shoulderArg.pow(3) * Math.PI / 88.438675f - cubicCoefLeft).toFloat() / 100f
        
        // maxY must be set before yForVolume runs for level 200, which returns it directly.
        maxY = middleY - heightForVolume(200f)
        
        edgeInset = bowlRadius * 0.055f
        labelOffset = bowlRadius * 0.055f
        
        // All levels are cached here, so onDraw does not evaluate the curves on every frame.
        for (level in tickLevels) {
            lineYs.put(level, yForVolume(level.toFloat()))
        }
        
        for (level in smallLabeledLevels) {
            lineYs.put(level, yForVolume(level.toFloat()))
        }

        for (level in labeledLevels) {
            lineYs.put(level, yForVolume(level.toFloat()))
        }
        
        // Recomputed because the value set in readAttributes came from zero geometry.
        waterY = yForVolume(waterLevel)
        
        // The text size is derived from labelOffset, so labels scale with the cup.
        textPaint.textSize = DimensionUtils.toPixels(resources, 0.25f * labelOffset, TypedValue.COMPLEX_UNIT_SP)
    }
    
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With touch turned off, events go to the default View handling.
        if (!touchEnabled) return super.onTouchEvent(event)
        
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press starts a drag only inside the cup's shape. It is checked against the
                // bounding box first, then against the sides at that height. Below bottomY, it
                // must also lie within ellipseHeight / 2 of (centerX, bottomY).
                val outsideBoundingBox = event.x < cupLeft || event.x > cupLeft + cupWidth || event.y < cupTop || event.y > bottomY + ellipseHeight / 2f
                if (outsideBoundingBox) return super.onTouchEvent(event)
                
                // widthAtY returns the full width, so half of it is measured on each side of
                // centerX.
                if (event.y < bottomY && (event.x < centerX - widthAtY(event.y) / 2 || event.x > centerX + widthAtY(event.y) / 2)) return super.onTouchEvent(event)
                
                val outsideBottom = event.y in bottomY..(bottomY + ellipseHeight / 2f)
                if (outsideBottom && Math.sqrt(Math.pow(bottomY.toDouble() - event.y, 2.0) + Math.pow(centerX.toDouble() - event.x, 2.0)) > ellipseHeight / 2f) return super.onTouchEvent(event)
                
                // Consuming the press makes Android deliver the following MOVE and UP events to
                // this view.
                setWaterVolume(volumeForY(event.y))
                return true
            }
            
            MotionEvent.ACTION_UP -> return true
            
            MotionEvent.ACTION_MOVE -> {
                // Moves are not hit-tested. Any y maps through volumeForY and the clamp in
                // setWaterVolume, so dragging above the cup gives 200 and below it gives 0.
                setWaterVolume(volumeForY(event.y))
                return true
            }
        }
        
        return super.onTouchEvent(event)
    }
    
    fun setOnVolumeChangedListener(volumeListener: OnVolumeChangedListener?) {
        this.volumeListener = volumeListener
    }
    
    /**
     * Clamps the volume to 0..200, moves the water line and redraws. The listener hears only
     * integer changes: going from 150.2 to 150.8 stays at 150 and is silent, while going from
     * 150.8 to 151.1 reports 151.
     */
    fun setWaterVolume(volume: Float) {
        waterLevel = when {
            volume >= 200 -> 200f
            volume <= 0 -> 0f
            else -> volume
        }
        waterY = yForVolume(waterLevel)
        invalidate()
        if (lastVolume != getWaterVolume()) volumeListener?.onVolumeChanged(getWaterVolume())
        lastVolume = getWaterVolume()
    }
}
