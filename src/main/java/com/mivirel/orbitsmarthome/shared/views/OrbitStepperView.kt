/*
 * Draws a rounded rectangle split down the middle, with a horizontal bar in the left half and a
 * cross in the right half, and records which half was tapped. onTouchEvent sets the transient
 * leftSelected and rightSelected flags, and onDraw paints a filled highlight over the pressed
 * half. On release the pressed half is stored in selectedIndex and performClick is called, so a
 * click listener can read selectedIndex. Only selectedIndex survives state saving, through
 * SavedState. Stroke width and corner radius start from dp defaults, and styled attributes in init
 * may replace them.
 */
package com.mivirel.orbitsmarthome.shared.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.mivirel.orbitsmarthome.R
import app.core.common.util.DimensionUtils
import com.mivirel.orbitsmarthome.model.ColorResolver

class OrbitStepperView: View
{
    private lateinit var borderPaint: Paint
    private lateinit var highlightPaint: Paint
    private lateinit var borderPath: Path

    // True while a press in that half is in progress. Cleared on release or cancel and never
    // saved.
    private var leftSelected = false
    private var rightSelected = false

    private var strokeWidth = 0f
    private var cornerRadius = 0f

    /**
     * The index of the section of this view that was last selected: 0 for the left one, 1 for the right one, -1 if none
     */
    var selectedIndex = -1

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)
    {
        init(context, attrs)
    }

    /**
     * Initializes internal paints and reads the styled attributes
     */
    private fun init(context: Context, attrs: AttributeSet?)
    {
        // init main path stroke
        borderPaint = Paint(Paint.DITHER_FLAG).apply {
            this.isAntiAlias = true
            this.style = Paint.Style.STROKE
        }

        // selected item highlight
        highlightPaint = Paint(Paint.DITHER_FLAG).apply {
            // A plain fill drawn before the lines, so it tints the whole half without hiding the
            // outline.
            this.style = Paint.Style.FILL
            this.color = 0x8FFFFFFF.toInt()
        }

        borderPath = Path()
        strokeWidth = DimensionUtils.toPixels(resources, 1.5f, TypedValue.COMPLEX_UNIT_DIP)
        cornerRadius = DimensionUtils.toPixels(resources, 4f, TypedValue.COMPLEX_UNIT_DIP)
        // The first call applies the dp defaults to borderPaint. The attributes read next may
        // replace strokeWidth, so updatePaints runs again at the end.
        updatePaints()

        // Absent attributes keep the defaults computed above, and the TypedArray is recycled even
        // if a read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.CellView, 0, 0).apply {
            try {
                strokeWidth = getFloat(R.styleable.CellView_cellStrokeWidth, strokeWidth)
                cornerRadius = getFloat(R.styleable.CellView_cellCornerRadius, cornerRadius)
            } finally {
                recycle()
            }
        }

        updatePaints()
    }

    /**
     * Configures associated paints with color and line settings specified internal to this view
     */
    private fun updatePaints()
    {
        borderPaint.apply {
            this.color = ColorResolver.getColor(context, R.color.text_color)
            this.strokeWidth = this@OrbitStepperView.strokeWidth
        }
    }

    override fun onDraw(canvas: Canvas)
    {
        super.onDraw(canvas)

        // Each side uses the larger of its absolute and relative padding, the same way onMeasure
        // does.
        val rL = paddingLeft.coerceAtLeast(paddingStart)
        val rR = paddingRight.coerceAtLeast(paddingEnd)

        // drawable area inside the padding
        val canvasW = canvas.width - rL - rR
        val canvasH = canvas.height - paddingTop - paddingBottom

        val canvasRight = rL + canvasW

        // horizontal center of the drawable area
        val xMid = (rL + canvasW / 2f)

        val yDia = (paddingTop + canvasH / 2f)

        // configure border line path
        borderPath.run {
            // rewind empties the reused path before each draw, so segments don't pile up across
            // frames.
            rewind()

            // begin at top-right
            moveTo(canvasRight.toFloat(), paddingTop + cornerRadius)
            // The outline is traced counterclockwise from just below the top-right corner. Each
            // corner is a quadratic curve whose control point is the sharp corner itself, and each
            // straight run is shortened by two corner radii.
            rQuadTo(0f, -cornerRadius, -cornerRadius, -cornerRadius)

            // top line
            rLineTo(-(canvasW - cornerRadius * 2), 0f)

            // top-left
            rQuadTo(-cornerRadius, 0f, -cornerRadius, cornerRadius)

            // left line
            rLineTo(0f, canvasH - (cornerRadius * 2))

            // bottom-left
            rQuadTo(0f, cornerRadius, cornerRadius, cornerRadius)

            // bottom line
            rLineTo(canvasW - (cornerRadius * 2), 0f)

            // bottom-right
            rQuadTo(cornerRadius, 0f, cornerRadius, -cornerRadius)

            // right line
            rLineTo(0f, -(canvasH - (cornerRadius * 2)))

            // close loop
            close()
        }

        // max length of horizontal diameters
        val maxHorW = canvasW / 4
        // For a 96x48 content area with no padding, maxHorW is 24 and maxVerH is 12. The left and
        // right section centers then sit at x 24 and 72, and yDia is 24.
        val maxVerH = canvasH / 4

        // center points for each section of the view
        val xLeft = xMid - maxHorW
        val xRight = xMid + maxHorW

        // Half-length of each bar, limited by both width and height. The division is integer
        // before the float conversion, so 96x48 gives min(24 - 12, 24 - 12) = 12, and each bar
        // runs 12px either side of its center.
        val diaLen = (maxHorW - canvasW / 8).coerceAtMost(canvasH / 2 - maxVerH).toFloat()

        // draw highlight rectangle
        if (leftSelected)
            // Each highlight is drawn before its half's lines and before the outline, so those
            // lines stay visible on top of it.
            canvas.drawRect(rL.toFloat(), paddingTop.toFloat(), xMid, paddingTop + canvasH.toFloat(), highlightPaint)

        // left horizontal
        canvas.drawLine(xLeft - diaLen, yDia, xLeft + diaLen, yDia, borderPaint)

        // draw highlight rectangle
        if (rightSelected)
            canvas.drawRect(xMid, paddingTop.toFloat(), rL + canvasW.toFloat(), paddingTop + canvasH.toFloat(), highlightPaint)

        // right horizontal
        canvas.drawLine(xRight - diaLen, yDia, xRight + diaLen, yDia, borderPaint)

        // vertical dia of right stepper section
        canvas.drawLine(xRight, yDia - diaLen, xRight, yDia + diaLen, borderPaint)

        // main path outline
        canvas.drawPath(borderPath, borderPaint)

        // vertical center line
        canvas.drawLine(xMid, yDia - (canvasH / 2), xMid, yDia + (canvasH / 2), borderPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    {
        val rL = paddingLeft.coerceAtLeast(paddingStart)
        val rR = paddingRight.coerceAtLeast(paddingEnd)

        // The desired size is 96x48dp plus padding. EXACTLY then takes the parent's size, AT_MOST
        // caps the desired size, and UNSPECIFIED keeps it.
        var resolvedWidth = DimensionUtils.toPixels(resources, 96f, TypedValue.COMPLEX_UNIT_DIP).toInt() + rL + rR
        var resolvedHeight = DimensionUtils.toPixels(resources, 48f, TypedValue.COMPLEX_UNIT_DIP).toInt() + paddingTop + paddingBottom

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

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

    override fun onRestoreInstanceState(state: Parcelable)
    {
        // The cast expects the state produced by onSaveInstanceState below. The super state is
        // handed back up after selectedIndex is read.
        val ss = state as SavedState
        selectedIndex = ss.selectedIndex
        super.onRestoreInstanceState(ss.superState)
    }

    override fun onSaveInstanceState(): Parcelable?
    {
        val superState = super.onSaveInstanceState()
        // Only selectedIndex is stored, so a press in progress is dropped across a save and
        // restore.
        return SavedState(superState).also {
            ss -> ss.selectedIndex = selectedIndex
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean
    {
        // When the view is not clickable, touches go straight to the default View handling and
        // nothing is highlighted or selected.
        if (!isClickable)
            return super.onTouchEvent(event)

        // The rects are rebuilt on every event from the view's current size. Only the hit rect's
        // width and height are used, so both halves start at 0 and match the view-local event
        // coordinates.
        val selectionRect = Rect()

        val leftSelectionRect = Rect()
        val rightSelectionRect = Rect()

        getHitRect(selectionRect)
        // Rect.contains excludes the right edge, so the halves split at width / 2 without overlap
        // and at most one flag can be set.
        leftSelectionRect.right = selectionRect.width() / 2
        leftSelectionRect.bottom = selectionRect.height()

        rightSelectionRect.right = selectionRect.width()
        rightSelectionRect.left = selectionRect.width() / 2
        rightSelectionRect.bottom = selectionRect.height()

        when (event.action)
        {
            MotionEvent.ACTION_DOWN -> {
                // Returning true on DOWN claims the gesture, so the later MOVE, UP and CANCEL
                // events reach this view.
                leftSelected = leftSelectionRect.contains(event.x.toInt(), event.y.toInt())
                rightSelected = rightSelectionRect.contains(event.x.toInt(), event.y.toInt())
                invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Dragging out of the pressed half clears its flag for good. Moving back does not
                // restore it, because only a flag that is still set gets rechecked.
                if (leftSelected)
                    leftSelected = leftSelectionRect.contains(event.x.toInt(), event.y.toInt())
                else if (rightSelected)
                    rightSelected = rightSelectionRect.contains(event.x.toInt(), event.y.toInt())
            }
            MotionEvent.ACTION_CANCEL -> {
                leftSelected = false
                rightSelected = false
            }
            MotionEvent.ACTION_UP -> {
                // A selection is recorded only when the release comes with a half still pressed.
                // Otherwise the event falls through to the default handling.
                if (leftSelected || rightSelected)
                {
                    if (leftSelected)
                        selectedIndex = 0

                    if (rightSelected)
                        selectedIndex = 1

                    leftSelected = false
                    rightSelected = false
                    invalidate()
                    performClick()
                    return true
                }
            }
        }

        // MOVE, CANCEL and an UP with nothing pressed end here, and the redraw shows the updated
        // flags.
        invalidate()
        return super.onTouchEvent(event)
    }

    // Parcels the View's own state followed by selectedIndex. The private constructor must read
    // the fields in the same order that writeToParcel writes them.
    class SavedState: BaseSavedState
    {
        constructor(superState: Parcelable?): super(superState)
        private constructor(incoming: Parcel): super(incoming)
        {
            selectedIndex = incoming.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int)
        {
            super.writeToParcel(out, flags)
            out.writeInt(selectedIndex)
        }

        var selectedIndex = 0

        companion object {
            /**
             * The framework looks up the creator through a static CREATOR field, which JvmField
             * exposes on SavedState.
             */
            @JvmField
            val CREATOR = object: Parcelable.Creator<SavedState> {
                override fun createFromParcel(incoming: Parcel): SavedState
                {
                    return SavedState(incoming)
                }
                override fun newArray(size: Int): Array<SavedState?>
                {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
