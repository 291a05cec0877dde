/*
 * Provides a numeric entry field with a units label, an optional pair of step buttons and a
 * warning line giving the allowed range, all inflated from one layout and configured from XML
 * attributes. Every change of value goes through adjustValue, whether it is typed, set in code,
 * stepped or read back. That method parses the text, falls back to the default, adds a delta,
 * rounds by input type and hands the field to limitRange with the bounds. Focus loss, editor
 * actions and step clicks each trigger that pass, so the field text is the only stored value and
 * the min, max, step and rounding fields only shape it.
 */
package com.mivirel.orbitsmarthome.shared.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.core.view.isVisible
import app.shared.base.util.HoldTouchListener
import app.shared.base.util.limitRange
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ViewUnitSelectionBinding
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * The view is its own editor-action, focus and click listener, so one handler of each kind serves
 * the value field, the units label and the step buttons.
 */
class UnitSelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), OnEditorActionListener, OnFocusChangeListener,
    OnClickListener {
    /**
     * These initializers run before the init block, so they are the fallbacks applyAttributes
     * passes to each TypedArray read when an attribute is absent.
     */
    private var stepValue = 1f
    private var inputType = InputType.TYPE_CLASS_NUMBER
    private var maxValue = 100f
    private var minValue = 1f
    private var valueUnits: String? = null
    private var maxLength = 3
    private var defaultValue = 10f

    // Multiplier used to round decimal values: 10 raised to (maxLength + 1)
    private val roundOffNumber: Double
        get() {
            // With maxLength 3 the loop runs three times, so 10 becomes 10000 and decimals keep
            // four places.
            var n = 10.0
            for (i in 1..maxLength) {
                n *= 10.0
            }
            return n
        }

    private var upDownVisible = false

    private val binding: ViewUnitSelectionBinding

    fun getValue(): Float {
        // Normalizes the text before parsing, so a blank field yields defaultValue and the value
        // has already gone through limitRange.
        adjustValue(0f)
        return binding.unitValue.text.toString().toFloat()
    }

    fun setValue(value: Float) {
        // Float.toString gives, for example, "5.0", and in integer mode the adjustValue pass
        // rewrites it as "5".
        binding.unitValue.setText(value.toString())
        adjustValue(0f)
    }

    fun setValueUnits(unit: String?) {
        // Only the label text changes, and valueUnits keeps what applyAttributes read.
        binding.units.setText(unit)
    }

    fun setValueUnits(resId: Int) {
        binding.units.setText(resId)
    }

    fun setDefaultValue(defaultValue: Float) {
        this.defaultValue = defaultValue
    }

    fun setMaxValue(maxValue: Float) {
        this.maxValue = maxValue
        // Refreshes the range message and re-runs the current text through adjustValue, so the
        // shown value is checked against the new bound at once.
        updateWarningText()
        adjustValue(0f)
    }

    fun setMinValue(minValue: Float) {
        this.minValue = minValue
        updateWarningText()
        adjustValue(0f)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun applyAttributes(array: TypedArray?) {
        // Each fallback is the current field value. The finally block recycles the array even if a
        // read throws, so it must not be touched afterwards.
        try {
            array?.let {
                valueUnits = it.getString(R.styleable.UnitSelectionView_units)
                maxLength = it.getInt(R.styleable.UnitSelectionView_maxLength, maxLength)
                minValue = it.getFloat(R.styleable.UnitSelectionView_minValue, minValue)
                maxValue = it.getFloat(R.styleable.UnitSelectionView_maxValue, maxValue)
                defaultValue = it.getFloat(R.styleable.UnitSelectionView_defaultValue, defaultValue)
                inputType = it.getInt(R.styleable.UnitSelectionView_inputType, inputType)
                upDownVisible =
                    it.getBoolean(
                        R.styleable.UnitSelectionView_upDownVisible,
                        upDownVisible
                    )
                stepValue = it.getFloat(R.styleable.UnitSelectionView_stepValue, stepValue)
            }
        } finally {
            array?.recycle()
        }

        // This runs after the array is recycled and uses only the copied fields, and with a null
        // array it just re-applies the current field values to the views.
        binding.upDownLayout.isVisible = upDownVisible
        // The length cap counts every character, so a decimal point or minus sign uses one of the
        // maxLength places.
        binding.unitValue.filters = arrayOf<InputFilter>(LengthFilter(maxLength))
        binding.unitValue.inputType = inputType
        // With maxLength 3 the field is at least 1 em wide.
        binding.unitValue.minEms = maxLength - 2
        binding.units.setText(valueUnits)
        binding.unitValue.setOnEditorActionListener(this)
        binding.unitValue.onFocusChangeListener = this
        binding.units.setOnClickListener(this)
        // Step listeners are attached only when the buttons are shown.
        if (upDownVisible) {
            binding.up.setOnClickListener(this)
            binding.down.setOnClickListener(this)

            binding.up.setOnTouchListener(HoldTouchListener())
            binding.down.setOnTouchListener(HoldTouchListener())
        }
        updateWarningText()
    }

    fun resetValue() {
        // Writes defaultValue and then normalizes it, so it is rounded and passed through
        // limitRange like typed input.
        binding.unitValue.setText(defaultValue.toString())
        adjustValue(0f)
    }

    fun updateWarningText() {
        // inputType is matched exactly, so only these three flag combinations set a message, and
        // any other type leaves the warning text unchanged.
        when (inputType) {
            InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED -> {
                // toInt drops the fraction, so a maxValue of 9.8 is shown as 9.
                val message = context.getString(
                    R.string.unit_selection_warning_text_int, minValue.toInt(), maxValue.toInt()
                )
                binding.warningText.text = message
            }
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL -> {
                // Rounds the bounds to the same number of places that adjustValue keeps.
                val roundOffNumber = roundOffNumber
                val message: String = context.getString(
                    R.string.unit_selection_warning_text_dec,
                    ((minValue * roundOffNumber).roundToInt() / roundOffNumber).toString(),
                    ((maxValue * roundOffNumber).roundToInt() / roundOffNumber).toString()
                )
                binding.warningText.text = message
            }
        }
    }

    fun adjustValue(value: Float) {
        val currValue = binding.unitValue.text.toString()
        var floatValue: Float
        // A blank field falls back to defaultValue and fades the range warning in over two seconds
        // and back out, while unparsable text also falls back but shows no warning.
        if (TextUtils.isEmpty(currValue)) {
            floatValue = defaultValue
            binding.warningText.animate().alpha(1f).setDuration(2000).withEndAction {
                binding.warningText.animate().alpha(0f).start()
            }.start()
        } else {
            try {
                floatValue = currValue.toFloat()
            } catch (nfe: NumberFormatException) {
                floatValue = defaultValue
            }
        }

        // Integer types and the decimal type round differently, and any other inputType leaves the
        // field text unchanged.
        when (inputType) {
            InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED -> {
                // Rounding happens after the delta is added, so 10.6 plus a step of 1 gives 11.6,
                // which is written as 12.
                binding.unitValue.setText((floatValue + value).roundToInt().toString())
                // The bounds are pulled inward to whole numbers, so a min of 1.5 becomes 2 and a
                // max of 9.8 becomes 9.
                limitRange(
                    binding.unitValue, ceil(minValue.toDouble()).toInt(),
                    floor(maxValue.toDouble()).toInt()
                )
            }
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL -> {
                val roundOffNumber = roundOffNumber
                // With maxLength 3, 2.34567 times 10000 is 23456.7, which rounds to 23457 and
                // divides back to 2.3457.
                binding.unitValue.setText(
                    (((floatValue + value) * roundOffNumber).roundToLong() / roundOffNumber).toString()
                )
                limitRange(binding.unitValue, minValue.toDouble(), maxValue.toDouble())
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.up -> {
                adjustValue(stepValue)
                // If the field had focus, clearing it runs onFocusChange, which hides the keyboard
                // and normalizes the value again.
                binding.unitValue.clearFocus()
            }
            R.id.down -> {
                adjustValue(-stepValue)
                binding.unitValue.clearFocus()
            }
            // Tapping the units label moves focus to the field, which shows the keyboard through
            // onFocusChange.
            R.id.units -> binding.unitValue.requestFocus()
        }
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> adjustValue(
                0f
            )
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the value is normalized.
        return false
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Only unitValue registers this listener, so v is the value field.
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (hasFocus) {
            manager.showSoftInput(v, 0)
        } else {
            manager.hideSoftInputFromWindow(v.windowToken, 0)
            binding.unitValue.isSelected = false
            // Leaving the field commits what was typed by normalizing it.
            adjustValue(0f)
        }
    }

    init {
        // binding must be assigned before applyAttributes runs, because that method writes to the
        // bound views.
        val view = LayoutInflater.from(context).inflate(R.layout.view_unit_selection, this)
        binding = ViewUnitSelectionBinding.bind(view)
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.UnitSelectionView, defStyleAttr, 0
        )
        // The array obtained here is recycled inside applyAttributes.
        applyAttributes(a)
    }
}
