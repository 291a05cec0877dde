/*
 * Draws a watering-progress ring as a square view. A colored arc fills the ring clockwise from the
 * top, each zone's start is marked by a tick and a numbered circle, and the space inside the ring
 * shows either the running zone's image or a flow-meter overlay. addZones must run first: it
 * builds the scaled zone copies and totalBudget, and every angle is computed against that total.
 * updateProgress turns a station and its elapsed time into progressAngle, and onDraw turns that
 * angle back into time to find the running zone, loading that zone's image through
 * zoneBitmapTarget. Taps inside the ring toggle the overlay once flow data is enabled.
 */
package com.mivirel.orbitsmarthome.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.model.ColorResolver
import com.mivirel.orbitsmarthome.model.ContextDrawables
import com.mivirel.orbitsmarthome.model.Zone
import com.mivirel.orbitsmarthome.model.ZoneRun
import com.mivirel.orbitsmarthome.util.Utilities
import com.mivirel.orbitsmarthome.util.ValueSetter

class HomeProgramProgressIndicator : View {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initFromAttributes(context, attrs)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initFromAttributes(context, attrs)
    }

    private var centerX: Float = 0f

    private var centerY: Float = 0f

    private var ringRadius: Float = 0f

    /**
     * Ring stroke width in pixels (20dp), set once in initFromAttributes and used for every inner
     * and outer radius below.
     */
    private var ringThickness = 0

    private var zoneTextSize: Float = 0f

    private var markerRadius: Float = 0f

    private var textGap: Float = 0f

    /**
     * Sum of the scaled durations of all added zones. It is the denominator for every angle, so a
     * zone's share of the circle is its duration divided by this total.
     */
    private var totalBudget: Double = 0.0

    /**
     * Station of the zone whose image was last requested. onDraw compares against it to request an
     * image only when the running zone changes.
     */
    private var lastStationId = 0

    private var zoneBitmap: Bitmap? = null

    private var volumeUsed: Double = 0.0
    private var flowRate: Double = 0.0

    private lateinit var mPaint: Paint
    private lateinit var mTextPaint: Paint
    private lateinit var mBorderPaint: Paint
    private lateinit var mZoneCirclePaint: Paint
    private lateinit var mFlowMeterPaint: Paint
    private lateinit var mFlowMeterText: Paint
    private lateinit var mFlowMeterSubText: Paint
    /**
     * Degrees of the ring that are filled, measured clockwise from the top; 360 means every zone's
     * time has passed.
     */
    private var progressAngle: Double = 0.0
    /**
     * Reused for two jobs: first the clip circle inside the ring, then the progress arc. Each use
     * calls reset() before building it.
     */
    private val progressPath = Path()
    /**
     * Serves as the image destination inside the ring and, later in onDraw, as scratch space for
     * the marker label's text bounds.
     */
    private val zoneRect = Rect()
    private val bitmapRect = Rect()
    private val progressRect = RectF()
    private var progressColor: Int = Color.CYAN
    private var ringColor: Int = Color.LTGRAY
    private var zoneBorderColor: Int = Color.WHITE
    private var borderColor: Int = Color.WHITE

    // Receives the image of the running zone and redraws with it
    private val zoneBitmapTarget: ValueSetter<Bitmap> = object : ValueSetter<Bitmap> {
        override fun set(thisRef: Any?, value: Bitmap?) {
            zoneBitmap = value
            invalidate()
        }
    }
    private val zones: MutableList<ZoneRun> = ArrayList()
    private var timerListener: TimerListener? = null
    private lateinit var mValueFormat: String
    private lateinit var mVolumeMessage: String
    private lateinit var mFlowRateMessage: String
    private lateinit var mTapForMore: String
    private lateinit var mWateringDetails: String
    private lateinit var mMeasuringRect: Rect
    private var flowEnabled: Boolean = false
    private var flowRateStatusListener: FlowToggleListener? = null
    private var flowMeterActive: Boolean = false

    /**
     * Converts the arc back to seconds. With totalBudget 600 and progressAngle 90, factor is 0.25
     * and the result is 150.
     */
    private fun getProgressedTime(): Double {
        val factor: Double = progressAngle / 360.0
        return factor * totalBudget
    }

    private fun initFromAttributes(context: Context, attrs: AttributeSet?) {
        ringThickness = Utilities.contextToPixels(this.context, 20.0f, TypedValue.COMPLEX_UNIT_DIP).toInt()
        // Half the stroke plus 5dp. onSizeChanged subtracts it so the ring's outer edge stays
        // clear of the view edge.
        edgeOffset = ringThickness / 2 + Utilities.contextToPixels(this.context, 5.0f, TypedValue.COMPLEX_UNIT_DIP).toInt()
        zoneTextSize = Utilities.resourcesToPixels(resources, 6.0f, TypedValue.COMPLEX_UNIT_SP)
        markerRadius = Utilities.resourcesToPixels(resources, 5.0f, TypedValue.COMPLEX_UNIT_DIP)
        textGap = Utilities.resourcesToPixels(resources, 8.0f, TypedValue.COMPLEX_UNIT_DIP)
        mValueFormat = this.context.getString(R.string.flow_rate_value_format)
        mVolumeMessage = this.context.getString(if (Utilities.usesImperialUnits())
            R.string.flow_rate_volume_message else
            R.string.flow_rate_volume_message_leters)
        mFlowRateMessage = this.context.getString(if (Utilities.usesImperialUnits())
            R.string.flow_rate_message else
            R.string.flow_rate_message_lpm)
        mTapForMore = this.context.getString(R.string.flow_rate_tap_for_more)
        mWateringDetails = this.context.getString(R.string.flow_rate_watering_details)
        // Colors from the layout attributes override the defaults declared above. Paints are built
        // only after the colors are read, because initPaints copies progressColor and borderColor
        // into them.
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.TimeSliderView, 0, 0
        ).apply {
            try {
                progressColor = getColor(R.styleable.TimeSliderView_progressColor, progressColor)
                ringColor = getColor(R.styleable.TimeSliderView_ringColor, ringColor)
                zoneBorderColor = getColor(R.styleable.TimeSliderView_zoneBorderColor, zoneBorderColor)
                borderColor = getColor(R.styleable.TimeSliderView_borderColor, borderColor)
            } finally {
                recycle()
                initPaints()
            }
        }
    }

    /**
     * Appends rather than replaces, so a second call adds more zones and grows totalBudget. Each
     * run is copied and its duration scaled; for example, duration 600 with budget 0.5 stores 300.
     */
    fun addZones(zones: List<ZoneRun>, budget: Float) {
        for (zoneRun in zones) {
            val scaledRun = zoneRun.duplicate(false)
            scaledRun.duration = zoneRun.duration * budget
            totalBudget += scaledRun.duration
            this.zones.add(scaledRun)
        }
    }

    /**
     * Sums the full durations of zones before the one running on station, then adds
     * elapsedDuration for that zone. With durations 300, 200 and 100, the second zone's station
     * and 50 elapsed give 350/600 × 360 = 210°. If no zone matches, every duration is summed and
     * the angle becomes 360. This method does not invalidate the view.
     */
    fun updateProgress(station: Int, elapsedDuration: Double) {
        var arcTo: Double = 0.0
        for (entry in zones) {
            val zone = entry.zone
            val runForSeconds = entry.duration
            if (zone != null && zone.station == station) {
                arcTo += elapsedDuration
                break
            }
            arcTo += runForSeconds
        }
        progressAngle = arcTo / totalBudget * 360.0
    }

    private fun initPaints() {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = progressColor
            strokeWidth = ringThickness.toFloat()
        }
        mBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = borderColor
            strokeCap = Paint.Cap.ROUND
            strokeWidth = Utilities.resourcesToPixels(resources, 2.0f, TypedValue.COMPLEX_UNIT_DIP)
        }
        // Copies the border paint so the zone circles keep its stroke style and round cap, with a
        // thinner width and a secondary text color.
        mZoneCirclePaint = Paint(mBorderPaint).apply {
            strokeWidth = Utilities.resourcesToPixels(resources, 1.0f, TypedValue.COMPLEX_UNIT_DIP)
            color = ColorResolver.getColor(context, R.color.text_color_secondary)
        }
        mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.STROKE
            color = ColorResolver.getColor(context, R.color.text_color_secondary)
            textSize = zoneTextSize
            textAlign = Paint.Align.CENTER
        }
        mFlowMeterPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            color = ColorResolver.getColor(context, R.color.transparent_black_background)
        }
        mFlowMeterText = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            textAlign = Paint.Align.CENTER
            color = Color.WHITE
            textSize = Utilities.contextToPixels(context, 33.0f, TypedValue.COMPLEX_UNIT_SP)
        }
        mFlowMeterSubText = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            textAlign = Paint.Align.CENTER
            color = Color.WHITE
            textSize = Utilities.contextToPixels(context, 18.0f, TypedValue.COMPLEX_UNIT_SP)
        }
        mMeasuringRect = Rect()
    }

    @SuppressLint("DefaultLocale")
    override fun onDraw(canvas: Canvas) {
        // The clip limits the zone image and the overlay to the disk inside the ring. restore()
        // later lifts the clip before the ring itself is drawn.
        canvas.save()
        progressPath.apply {
            reset()
            addCircle(centerX, centerY, ringRadius - ringThickness / 2f, Path.Direction.CW)
        }
        canvas.clipPath(progressPath)
        var runningTime = getProgressedTime()
        for (zoneRun in zones) {
            val zone = zoneRun.zone
            val runForSeconds = zoneRun.duration
            // Skips the zones whose whole duration fits in the elapsed time; the first zone with
            // time left over is the one running.
            if (runningTime >= runForSeconds) {
                runningTime -= runForSeconds
                continue
            }
            // Without a listener, or without a zone, nothing is fetched or drawn for this entry,
            // and the loop moves on to the next zone.
            if (timerListener == null || zone == null) {
                continue
            }
            val station = zone.station
            if (station != lastStationId) {
                // The running zone changed: fetch its image, it is drawn on the following frames
                lastStationId = station
                timerListener?.onTimerUpdated(zone)
                val bitmap = zone.image
                if (bitmap != null) {
                    zoneBitmapTarget.set(null, bitmap)
                } else {
                    val imageUrl = zone.imageUrl
                    if (!imageUrl.isNullOrEmpty()) {
                        Glide.with(context)
                            .asBitmap()
                            .load(zone.imageUrl)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    zoneBitmapTarget.set(null, resource)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                    zoneBitmapTarget.set(null, null)
                                }
                            })
                    } else {
                        // A zone with neither a loaded image nor a URL gets the placeholder
                        // drawable converted to a bitmap.
                        val placeholder = ContextDrawables.getDrawable(context, R.drawable.effect_placeholder_white)
                        zoneBitmapTarget.set(null, placeholder?.toBitmap())
                    }
                }
            } else {
                // Image bounds are the square around the ring's inner edge. The circular clip set
                // above rounds them off.
                val innerRadius = ringRadius - ringThickness / 2f
                zoneRect.set(
                    (centerX - innerRadius).toInt(),
                    (centerY - innerRadius).toInt(),
                    (centerX + innerRadius).toInt(),
                    (centerY + innerRadius).toInt())
                val bitmap = zoneBitmap
                if (bitmap != null && !bitmap.isRecycled) {
                    // Centered square crop of the zone image
                    val halfSide = bitmap.width.coerceAtMost(bitmap.height) / 2f
                    val bitmapCenterX = bitmap.width / 2f
                    val bitmapCenterY = bitmap.height / 2f
                    bitmapRect.set(
                        (bitmapCenterX - halfSide).toInt(),
                        (bitmapCenterY - halfSide).toInt(),
                        (bitmapCenterX + halfSide).toInt(),
                        (bitmapCenterY + halfSide).toInt())
                    canvas.drawBitmap(bitmap, bitmapRect, zoneRect, mZoneCirclePaint)
                }
            }
            break
        }
        // The overlay darkens the inner disk and stacks four lines: volume value and its label
        // above the center, flow rate value and its label below it.
        if (flowMeterActive) {
            canvas.drawCircle(
                centerX,
                centerY,
                ringRadius - ringThickness / 2f,
                mFlowMeterPaint)
            // String.format uses the default locale, so decimal separators follow the device
            // settings.
            val formattedFlowRate = String.format(mValueFormat, flowRate)
            mFlowMeterText.getTextBounds(
                formattedFlowRate, 0, formattedFlowRate.length, mMeasuringRect)
            val flowRateHeight = mMeasuringRect.height()
            val formattedVolumeUsed = String.format(mValueFormat, volumeUsed)
            mFlowMeterText.getTextBounds(
                formattedVolumeUsed, 0, formattedVolumeUsed.length, mMeasuringRect)
            val volumeUsedHeight = mMeasuringRect.height()
            mFlowMeterSubText.getTextBounds(
                mVolumeMessage, 0, mVolumeMessage.length, mMeasuringRect)
            // Baseline sits two gaps plus the volume label's height above center, which keeps the
            // value clear of the label drawn one gap above center.
            canvas.drawText(
                formattedVolumeUsed,
                centerX,
                centerY - (textGap * 2f) - mMeasuringRect.height(),
                mFlowMeterText)
            canvas.drawText(
                mVolumeMessage, centerX, centerY - textGap, mFlowMeterSubText)
            canvas.drawText(
                formattedFlowRate, centerX, centerY + flowRateHeight + textGap, mFlowMeterText)
            mFlowMeterSubText.getTextBounds(
                mFlowRateMessage, 0, mFlowRateMessage.length, mMeasuringRect)
            canvas.drawText(
                mFlowRateMessage,
                centerX,
                centerY + volumeUsedHeight + mMeasuringRect.height() + (textGap * 2f),
                mFlowMeterSubText)
        } else if (flowEnabled) {
            canvas.drawText(
                mTapForMore, centerX, centerY - (textGap * 0.5f), mFlowMeterSubText)
            mFlowMeterSubText.getTextBounds(
                mWateringDetails, 0, mWateringDetails.length, mMeasuringRect)
            canvas.drawText(
                mWateringDetails,
                centerX,
                centerY + mMeasuringRect.height() + (textGap * 0.5f),
                mFlowMeterSubText)
        }
        canvas.restore()
        // Style and color are set again because the same paint draws the gray background ring
        // first and the progress arc after it.
        mPaint.apply {
            color = ringColor
            style = Paint.Style.STROKE
        }
        canvas.drawCircle(centerX, centerY, ringRadius, mPaint)
        progressRect.set(
            centerX - ringRadius,
            centerY - ringRadius,
            centerX + ringRadius,
            centerY + ringRadius)
        progressPath.apply {
            reset()
            // Starting at 270° puts the arc's start at the top. Positive sweeps run clockwise on
            // the Android canvas.
            arcTo(
                progressRect, 270f, progressAngle.toFloat())
        }
        mPaint.color = progressColor
        canvas.drawPath(progressPath, mPaint)
        mBorderPaint.color = borderColor
        // Thin borders sit on both edges of the ring stroke, at ringRadius minus and plus half the
        // thickness.
        canvas.drawCircle(
            centerX, centerY, ringRadius - ringThickness / 2f, mBorderPaint)
        canvas.drawCircle(
            centerX, centerY, ringRadius + ringThickness / 2f, mBorderPaint)
        var runningSum: Double = 0.0
        for (zoneRun in zones) {
            val zone = zoneRun.zone
            val runForSeconds = zoneRun.duration
            val x = centerX.toInt()
            val y = centerY.toInt()
            val radius = ringRadius.toInt()
            // For an entry with no zone, this yields the text "null".
            val label = zone?.station.toString()
            // Each zone starts at its share of the total time, measured clockwise from the top
            val angle = Math.toRadians(runningSum / totalBudget * 360.0 - 90)
            val cos = Math.cos(angle)
            val sin = Math.sin(angle)
            val halfThickness = ringThickness / 2.0
            val ringRadiusValue = radius.toDouble()
            val outerRadius = ringRadiusValue + halfThickness
            // Marker centers sit beyond the ring's outer edge by their own radius plus twice the
            // circle stroke. onSizeChanged reserves exactly this space. At runningSum 150 of 600,
            // the angle is 0 rad, so the marker lands at the right side.
            val markerX = (markerRadius + outerRadius + mZoneCirclePaint.strokeWidth * 2f) * cos + x
            val markerY = (markerRadius + outerRadius + mZoneCirclePaint.strokeWidth * 2f) * sin + y
            val innerRadius = ringRadiusValue - halfThickness
            val lineStartX = cos * innerRadius + x
            val lineStartY = innerRadius * sin + y
            val lineEndX = cos * outerRadius + x
            val lineEndY = sin * outerRadius + y
            mBorderPaint.color = zoneBorderColor
            canvas.drawLine(
                lineStartX.toFloat(),
                lineStartY.toFloat(),
                lineEndX.toFloat(),
                lineEndY.toFloat(),
                mBorderPaint)
            val markerXf = markerX.toFloat()
            val markerYf = markerY.toFloat()
            canvas.drawCircle(markerXf, markerYf, markerRadius, mZoneCirclePaint)
            // The label's height is measured so that adding half of it to the baseline centers the
            // text vertically on the marker.
            mTextPaint.getTextBounds(label, 0, label.length, zoneRect)
            canvas.drawText(
                label, 0, label.length, markerXf, zoneRect.height() / 2f + markerYf, mTextPaint)
            // Added after drawing, so each marker marks the start of its zone and the first one
            // sits at the top.
            runningSum += runForSeconds
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the smaller of the offered sizes for both sides. For example, 1080×800 yields an
        // 800×800 request, resolved against each spec.
        val w = View.MeasureSpec.getSize(widthMeasureSpec)
        val h = View.MeasureSpec.getSize(heightMeasureSpec)
        val d = w.coerceAtMost(h)
        setMeasuredDimension(View.resolveSizeAndState(d, widthMeasureSpec, 0), View.resolveSizeAndState(d, heightMeasureSpec, 0))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        // Shrinks the radius from half the smaller side by the edge offset, half the border
        // stroke, and the marker radius plus two circle strokes, so that the markers outside the
        // ring still fit in the view.
        ringRadius = centerX.coerceAtMost(centerY) - edgeOffset - mBorderPaint.strokeWidth / 2f - markerRadius - mZoneCirclePaint.strokeWidth * 2f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Before any flow data arrives, touches get the default View handling.
        if (!flowEnabled) return super.onTouchEvent(event)
        val distance = Math.sqrt(
            Math.pow(event.y.toDouble() - centerY, 2.0) + Math.pow(event.x.toDouble() - centerX, 2.0))
        // Touches farther from the center than the middle of the ring stroke are ignored and not
        // consumed.
        if (distance > ringRadius) return false
        when (event.action) {
            // Only the lift of a finger toggles the overlay. The listener receives the new state
            // and the view is redrawn.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                flowMeterActive = !flowMeterActive
                flowRateStatusListener?.onFlowToggled(flowMeterActive)
                invalidate()
                return true
            }
            else -> return super.onTouchEvent(event)
        }
    }

    fun setFlowEnabled(flowEnabled: Boolean) {
        this.flowEnabled = flowEnabled
    }

    /**
     * Receiving a value also turns on tap handling. The value is converted for display, and the
     * view redraws only while the overlay is visible, since that is the only place it appears.
     */
    fun setFlowRate(flowRate: Double) {
        flowEnabled = true
        this.flowRate = Utilities.toDisplayValue(flowRate)
        if (flowMeterActive) {
            invalidate()
        }
    }

    fun setOnFlowRateStatusChangedListener(onFlowRateStatusChangedListener: FlowToggleListener?) {
        flowRateStatusListener = onFlowRateStatusChangedListener
    }

    fun setOnTimerUpdatedListener(listener: TimerListener?) {
        timerListener = listener
    }

    /**
     * Behaves like setFlowRate, but for the used-volume figure shown in the top half of the
     * overlay.
     */
    fun setVolumeUsed(volumeUsed: Double) {
        flowEnabled = true
        this.volumeUsed = Utilities.toDisplayValue(volumeUsed)
        if (flowMeterActive) {
            invalidate()
        }
    }

    /**
     * Called from onDraw each time the running zone's station changes.
     */
    interface TimerListener {
        fun onTimerUpdated(zone: Zone)
    }

    /**
     * Receives the overlay's visibility after each toggling tap.
     */
    interface FlowToggleListener {
        fun onFlowToggled(enabled: Boolean)
    }

    companion object {
        /**
         * Set in initFromAttributes and read in onSizeChanged. Because it lives in the companion
         * object, all instances share one value.
         */
        private var edgeOffset = 0
    }
}
