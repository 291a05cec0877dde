/*
 * Lets the user pick a duration with a circular dial plus hour, minute and second cells, and shows
 * how much water that duration delivers at a given flow rate. Tapping a cell picks the unit the
 * dial edits and reloads the dial's range. Dial changes rewrite selectedSeconds, and then the
 * labels and the volume text are refreshed. Every displayed value comes from timeInSeconds, which
 * clamps selectedSeconds into minSeconds..maxSeconds. Measuring sizes the square view and derives
 * cellSize and gap from valueCount; layout then centers the dial, the cell row with its unit
 * labels beneath and colons in the gaps, and the volume text above the row.
 */
package com.mivirel.orbitsmarthome.shared.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import app.core.common.util.DimensionUtils
import com.mivirel.orbitsmarthome.model.ColorResolver
import com.mivirel.orbitsmarthome.OrbitApplication
import com.mivirel.orbitsmarthome.R
import kotlin.math.ceil
import kotlin.math.roundToInt

class TimeSelectorView : ViewGroup, View.OnClickListener, CircleSelectorView.ValueChangedListener {

    /**
     * value is the index of the unit's cell in valueViews and unitViews. onClick and its styling
     * loop rely on HOURS, MINUTES and SECONDS matching cells 0, 1 and 2.
     */
    enum class TimeUnit(val value: Int) {
        HOURS(0),
        MINUTES(1),
        SECONDS(2);

        companion object {
            val all = TimeUnit.values()
        }
    }

    private var minSeconds: Int = 60
    private var maxSeconds: Int = 4 * 3600
    private var selectedSeconds: Int = 600
    private var selectedUnit: TimeUnit = TimeUnit.MINUTES
    /**
     * Cell side and inter-cell spacing in pixels. They are computed in onMeasure and read by
     * onLayout, and both stay 0 until the first measure.
     */
    private var cellSize = 0
    private var gap = 0
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    /**
     * These split the clamped time, so 3725 s gives hours 1, minutes 2 and seconds 5.
     */
    private val displaySeconds: Int
        get() = timeInSeconds % 60
    private val displayMinutes: Int
        get() = timeInSeconds / 60 % 60
    private val displayHours: Int
        get() = timeInSeconds / 3600

    /**
     * Number of visible cells: 3 with seconds and 2 without. It drives both the cell size in
     * onMeasure and the centering in onLayout.
     */
    private var valueCount = 0
    private var flowRate = 0.0
    private lateinit var circleSelector: CircleSelectorView
    private lateinit var gallonsView: TextView

    private val valueViews = mutableListOf<TextView>()
    private val unitViews = mutableListOf<TextView>()
    private val colonViews = mutableListOf<View>()

    private lateinit var hourFormat: String
    private lateinit var minuteFormat: String
    private lateinit var secondFormat: String

    /**
     * Clamps up to minSeconds first and then down to maxSeconds, so if minSeconds exceeds
     * maxSeconds the result is maxSeconds.
     */
    private val timeInSeconds: Int
        get() = selectedSeconds.coerceAtLeast(minSeconds).coerceAtMost(maxSeconds)

    /**
     * Clamped selected duration in seconds, exposed as a Double.
     */
    val time: Double
        get() = timeInSeconds.toDouble()

    /**
     * Uses the clamped timeInSeconds. Dividing by 60 turns seconds into minutes, so flowRate
     * is taken per minute: 2.0 × 600 / 60 = 20.0 before display conversion.
     */
    private val gallons: Double
        get() = DimensionUtils.toDisplayVolume((flowRate * timeInSeconds) / 60.0)


    /**
     * The dial value counts whole selected units of the full time, matching getValueForUnit. Take
     * MINUTES with selectedSeconds 3725: the remainder is 5, so dial 70 gives 5 + 70 × 60 = 4205
     * (1 h 10 min 5 s). With HOURS the remainder is 125, so dial 2 gives 7325. With SECONDS the
     * divisor stays 1 and the remainder 0, so the dial value becomes the whole time.
     */
    override fun onValueChanged(view: CircleSelectorView, oldValue: Float, newValue: Float) {
        val value = newValue.roundToInt()
        var divisor = 1
        var remainder = 0
        // Keep the part of the time below the selected unit and replace the rest
        when (selectedUnit) {
            TimeUnit.HOURS -> {
                divisor = 3600
                remainder = selectedSeconds % divisor
            }
            TimeUnit.MINUTES -> {
                divisor = 60
                remainder = selectedSeconds % divisor
            }
            TimeUnit.SECONDS -> {}
        }
        selectedSeconds = remainder + value * divisor

        updateLabels()
        updateGallons()
    }

    /**
     * Returns the whole time in the given unit, truncated to whole units; for example, 3725 s
     * gives 1 hour, 62 minutes or 3725 seconds. This is the dial position for that unit.
     */
    fun getValueForUnit(unit: TimeUnit): Float {
        return when (unit) {
            TimeUnit.HOURS -> {
                displayHours.toFloat()
            }
            TimeUnit.MINUTES -> {
                (displayHours * 60 + displayMinutes).toFloat()
            }
            TimeUnit.SECONDS -> {
                (displayHours * 3600 + displayMinutes * 60 + displaySeconds).toFloat()
            }
        }
    }
    
    fun init(context: Context, attrs: AttributeSet?) {
        // 4 dp converted to pixels, used as the dial's inner padding.
        val padding = DimensionUtils.toPixels(context, 4f, TypedValue.COMPLEX_UNIT_DIP).toInt()

        circleSelector = CircleSelectorView(context)
        circleSelector.setPadding(padding, padding, padding, padding)
        circleSelector.setOnValueChangedListener(this)
        circleSelector.shouldRoundValue = true
        addView(circleSelector)

        val inflater = LayoutInflater.from(context)
        
        valueCount = 3

        // Children are added as the dial, three value cells, three unit labels, two colons, then
        // the volume text. onMeasure tells them apart by list membership, so the dial and the
        // volume text share its last branch.
        for (i in 0 until 3) {
            val valueView = inflater.inflate(R.layout.circle_time_selector_value_view, this, false) as TextView
            valueView.setOnClickListener(this)
            valueViews.add(valueView)
            addView(valueView)
        }

        for (i in valueViews.indices) {
            val unitView = inflater.inflate(R.layout.circle_time_selector_unit_view, this, false) as TextView
            unitViews.add(unitView)
            addView(unitView)
        }

        var i = 0
        // One colon fewer than cells, so colonViews[0] sits between hours and minutes and
        // colonViews[1] between minutes and seconds.
        while (i < valueViews.size - 1) {
            val colonView = inflater.inflate(R.layout.circle_time_selector_colon_view, this, false) as TextView
            colonViews.add(colonView)
            addView(colonView)
            i++
        }

        gallonsView = inflater.inflate(R.layout.throw_this_away, this, false) as TextView
        addView(gallonsView)

        unitViews[0].text = context.getString(R.string.hour)
        unitViews[1].text = context.getString(R.string.minute)
        unitViews[2].text = context.getString(R.string.second)

        minuteFormat = context.getString(R.string.minute_format)
        secondFormat = context.getString(R.string.second_format)
        hourFormat = context.getString(R.string.hour_format)
        var showSeconds = false

        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TimeSelectorView,
            0, 0
        )

        try {
            circleSelector.trackPrimaryColor = a.getColor(
                R.styleable.TimeSelectorView_trackPrimaryColor,
                circleSelector.trackPrimaryColor
            )
            circleSelector.trackBackgroundColor = a.getColor(
                R.styleable.TimeSelectorView_trackBackgroundColor,
                circleSelector.trackBackgroundColor
            )
            circleSelector.trackBorderColor = a.getColor(
                R.styleable.TimeSelectorView_trackBorderColor,
                circleSelector.trackBorderColor
            )
            circleSelector.trackHandleColor = a.getColor(
                R.styleable.TimeSelectorView_trackHandleColor,
                circleSelector.trackHandleColor
            )
            // Attributes override the defaults only when set. setShowSeconds below may still lower
            // minSeconds to 15.
            maxSeconds = a.getInt(
                R.styleable.TimeSelectorView_maxSeconds,
                maxSeconds
            )
            minSeconds = a.getInt(
                R.styleable.TimeSelectorView_minSeconds,
                minSeconds
            )
            selectedSeconds = a.getInt(
                R.styleable.TimeSelectorView_selectedSeconds,
                selectedSeconds
            )
            showSeconds = a.getBoolean(
                R.styleable.TimeSelectorView_showSeconds,
                showSeconds
            )

        } finally {
            a.recycle()
        }
        // Must run after the attributes are read and before onClick, since showing seconds changes
        // minSeconds and onClick builds the dial range from it. Clicking cell 1 starts the view
        // with MINUTES selected.
        setShowSeconds(showSeconds)
        onClick(valueViews[1])

        updateLabels()
    }

    fun updateGallons() {
        // A rate of exactly zero hides the volume text. Any other rate shows it, formatted in
        // gallons or liters according to the display unit setting.
        if (flowRate == 0.0) {
            gallonsView.setVisibility(View.GONE)
        } else {
            gallonsView.setVisibility(View.VISIBLE)
            gallonsView.text =context.getString(
                    if (DimensionUtils.usesGallons()) R.string.flow_rate_watering_circle_gallons else R.string.flow_rate_watering_circle_liters,
                    gallons)
        }
    }

    fun updateLabels() {
        // All three labels are written even when the seconds cell is hidden.
        valueViews[0].text = String.format(hourFormat, displayHours)
        valueViews[1].text = String.format(minuteFormat, displayMinutes)
        valueViews[2].text = String.format(secondFormat, displaySeconds)
    }

    override fun onClick(v: View) {
        // Maps the tapped view to a unit through its index. A view not in valueViews gives index
        // -1, and first then throws NoSuchElementException.
        val unit = TimeUnit.all.first { it.value == valueViews.indexOf(v) }

        val value:Float = getValueForUnit(unit)
        // The dial range is the min and max bounds in the chosen unit. With the defaults of 60 and
        // 14400 s, that is about 0.017 to 4 hours, 1 to 240 minutes or 60 to 14400 seconds.
        when (unit) {
            TimeUnit.HOURS -> {
                circleSelector.updateRange(
                    minSeconds.toFloat() / 3600,
                    maxSeconds.toFloat() / 3600,
                    ceil(maxSeconds.toDouble() / 3600).toFloat(),
                    value
                )
            }
            TimeUnit.MINUTES -> {
                circleSelector.updateRange(
                    minSeconds.toFloat() / 60,
                    maxSeconds.toFloat() / 60,
                    60f,
                    value
                )
            }
            TimeUnit.SECONDS -> {
                circleSelector.updateRange(
                    minSeconds.toFloat(),
                    maxSeconds.toFloat(),
                    60f,
                    value
                )
            }
        }
        selectedUnit = unit

        // Restyles every cell, hidden ones included. The selected cell gets the accent color on
        // its unit label, bold text and the selected background; the rest get gray, normal text
        // and the unselected background.
        for (i in 0 until 3) {
            val selected = i == selectedUnit.value

            val valueView = valueViews[i]
            val unitView = unitViews[i]

            unitView.setTextColor(if (selected) TimeSelectorView.accentColor else Color.GRAY)

            // setTextAppearance(int) exists only from API 23, so older releases need the overload
            // that takes a Context.
            if (DimensionUtils.isMarshmallowOrLater()) {
                valueView.setTextAppearance(if (selected) R.style.TextBold else R.style.TextNormal)
            } else {
                valueView.setTextAppearance(context, if (selected) R.style.TextBold else R.style.TextNormal)
            }
            valueView.background = context.getDrawable(
                if (selected) R.drawable.time_selector_selected_background else R.drawable.time_selector_unselected_background
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val innerWidth = width - paddingLeft - paddingRight
        val innerHeight = bottom - top - paddingTop - paddingBottom
        // The dial is a square whose side is the smaller inner dimension, centered on the whole
        // view's center.
        val circleSize = innerWidth.coerceAtMost(innerHeight)
        val circleRadius = circleSize / 2
        val centerX = width / 2
        val centerY = (bottom - top) / 2

        circleSelector.layout(
            centerX - circleRadius,
            centerY - circleRadius,
            centerX + circleRadius,
            centerY + circleRadius
        )

        // Row width for the visible cells. With cellSize 100, gap 25 and three cells it is 350, so
        // the first cell starts 175 px left of center.
        val totalInputWidth = cellSize * valueCount + gap * (valueCount - 1)

        var leftValue = centerX - totalInputWidth / 2

        val top = centerY - cellSize / 2
        val bottom = top + cellSize

        // The volume text spans the inner width and ends at the top of the cell row, using its
        // measured height.
        gallonsView.layout(centerX - innerWidth / 2, top - gallonsView.measuredHeight, centerX + innerWidth / 2, top)

        for (i in valueViews.indices) {
            val valueView = valueViews[i]
            val unitView = unitViews[i]

            // Hidden cells take no slot, so the visible cells stay packed from the left edge of
            // the centered row. Each unit label sits directly under its value cell and is one cell
            // high.
            if (valueView.getVisibility() == View.VISIBLE) {
                valueView.layout(leftValue, top, leftValue + cellSize, bottom)
                unitView.layout(leftValue, bottom, leftValue + cellSize, bottom + cellSize)

                leftValue += cellSize + gap
            }
        }

        // The first colon starts at the right edge of the first cell. With three cells that is
        // centerX − (c + 2g)/2, which equals the row start plus c; with two cells it is centerX −
        // g/2. Each following colon moves one cell and one gap right, so it lands in the next gap.
        var leftColon = centerX - (cellSize * (valueCount - 2) + gap * (valueCount - 1)) / 2

        for (colon in colonViews) {
            if (colon.visibility != View.VISIBLE) {
                continue
            }
            colon.layout(leftColon, top, leftColon + gap, bottom)
            leftColon += cellSize + gap
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Asks for a square whose side is the smaller of the two spec sizes, whatever the spec
        // modes.
        val sizeSpec = parentWidth.coerceAtMost(parentHeight)

        val width = resolveSizeAndState(sizeSpec, widthMeasureSpec, 0)
        val height = resolveSizeAndState(sizeSpec, heightMeasureSpec, 0)
        setMeasuredDimension(width, height)

        val innerWidth = measuredWidth - paddingLeft - paddingRight
        val innerHeight = measuredHeight - paddingTop - paddingBottom

        // Splits the inner width into 2 × valueCount + 1 cells, so the cells and gaps fill roughly
        // half of it. For example, 700 px with three cells gives cellSize 100 and gap 25.
        cellSize = innerWidth / (valueCount * 2 +1 )
        gap = cellSize / 4

        val childCount = this.childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)

            val widthSpec: Int
            val heightSpec: Int

            // Value cells get exactly cell × cell and colons gap × cell. Unit labels get the cell
            // width with a height of up to the inner width, and other children get the inner width
            // with a height of up to the inner height.
            if (unitViews.contains(child)) {
                widthSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY)
                heightSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.AT_MOST)
            } else if (valueViews.contains(child)) {
                widthSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY)
                heightSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY)
            } else if (colonViews.contains(child)) {
                widthSpec = MeasureSpec.makeMeasureSpec(gap, MeasureSpec.EXACTLY)
                heightSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY)
            } else {
                widthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY)
                heightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST)
            }

            // measureChild runs each spec through getChildMeasureSpec with this view's padding and
            // the child's layout params, so those params still shape the final child size.
            measureChild(
                child,
                widthSpec,
                heightSpec
            )
        }
    }

    /**
     * Stores the rate used by gallons and refreshes the volume text at once.
     */
    fun setFlowRate(flowRate: Double) {
        this.flowRate = flowRate
        updateGallons()
    }

    fun setMinTime(seconds: Int) {
        // Only stores the bound, which timeInSeconds applies right away. The dial range is rebuilt
        // only by onClick, and the labels only by the next dial change or setTime.
        this.minSeconds = seconds
    }

    /** The longest time the selector gives. */
    fun setMaxTime(seconds: Int) {
        // Like setMinTime, this only stores the bound.
        maxSeconds = seconds
    }

    /**
     * Index 2 of the cell lists and index 1 of colonViews are the seconds cell and its colon, so
     * init must have built them first. Showing seconds also sets minSeconds to 15, while hiding
     * leaves minSeconds as it is. valueCount takes effect at the next measure and layout.
     */
    fun setShowSeconds(showSeconds: Boolean) {
        if (showSeconds) {
            valueViews[2].visibility = View.VISIBLE
            unitViews[2].visibility = View.VISIBLE
            colonViews[1].visibility = View.VISIBLE
            minSeconds = 15
            valueCount = 3
        } else {
            valueViews[2].visibility = View.GONE
            unitViews[2].visibility = View.GONE
            colonViews[1].visibility = View.GONE
            valueCount = 2
        }
    }

    fun setTime(seconds: Double) {
        // Rounds to whole seconds and moves the dial to the value for the current unit, derived
        // from the clamped time, before refreshing the labels and the volume.
        this.selectedSeconds = seconds.roundToInt()

        circleSelector.value = getValueForUnit(selectedUnit)

        updateLabels()
        updateGallons()
    }

    companion object {
        @ColorInt
        val accentColor: Int = OrbitApplication.context.let {
            ColorResolver.resolveColor(it, R.color.accent)
        }
    }
}
