/*
 * Shows one row with a label and a value, and their texts, colors and boldness come from XML
 * attributes at construction and can be changed later through the setters. Text can be set
 * directly or by string resource id. Only the id setters record the id, which the id getters
 * return, while the other getters read straight from the TextViews.
 */
package com.mivirel.orbitsmarthome.shared.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ViewUpdateableValueRowBinding

class UpdateableValueRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding: ViewUpdateableValueRowBinding

    /**
     * Each holds the last id passed to its id setter, stays 0 until that setter is called, and is
     * left unchanged when plain text is set.
     */
    private var rowLabelId: Int = 0
    private var rowValueId: Int = 0

    fun applyAttributes(array: TypedArray?) {
        try {
            // Absent colors default to white. The finally block recycles the array even if a read
            // throws.
            array?.let {
                // One bold flag applies to both the label and the value
                val isBoldLabel = it.getBoolean(R.styleable.UpdateableValueRowView_boldLabel, false)
                // An absent string reads as null, which leaves the label empty.
                setRowLabel(it.getString(R.styleable.UpdateableValueRowView_rowLabel))
                setRowLabelColor(
                    it.getColor(
                        R.styleable.UpdateableValueRowView_rowLabelColor,
                        Color.WHITE
                    )
                )
                if (isBoldLabel) {
                    // Passing the current typeface keeps its family and only adds the bold style.
                    binding.rowLabel.setTypeface(binding.rowLabel.getTypeface(), Typeface.BOLD)
                }

                // The value text is read the same way as the label, and an absent attribute leaves
                // the value empty.
                setRowValue(it.getString(R.styleable.UpdateableValueRowView_rowValue))
                setRowValueColor(
                    it.getColor(
                        R.styleable.UpdateableValueRowView_rowValueColor,
                        Color.WHITE
                    )
                )

                if (isBoldLabel) {
                    binding.rowValue.setTypeface(binding.rowValue.getTypeface(), Typeface.BOLD)
                }
            }
        } finally {
            array?.recycle()
        }
    }

    fun getRowLabel(): CharSequence {
        return binding.rowLabel.text
    }

    fun getRowLabelId(): Int {
        return rowLabelId
    }

    fun getRowLabelColor(): Int {
        // Reads the color currently in effect on the view rather than a stored field.
        return binding.rowLabel.currentTextColor
    }

    fun getRowValue(): CharSequence {
        return binding.rowValue.text
    }

    fun getRowValueId(): Int {
        return rowValueId
    }

    fun getRowValueColor(): Int {
        return binding.rowValue.currentTextColor
    }

    fun setRowLabel(value: CharSequence?) {
        binding.rowLabel.text = value
    }

    fun setRowLabelId(value: Int) {
        rowLabelId = value
        // value must be a string resource id, because setText resolves it to text right away.
        binding.rowLabel.setText(value)
    }

    fun setRowLabelColor(value: Int) {
        binding.rowLabel.setTextColor(value)
    }

    fun setRowValue(value: CharSequence?) {
        binding.rowValue.text = value
    }

    fun setRowValueId(value: Int) {
        rowValueId = value
        // Records the id for getRowValueId and shows the resolved string.
        binding.rowValue.setText(value)
    }

    fun setRowValueColor(value: Int) {
        binding.rowValue.setTextColor(value)
    }

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_updateable_value_row, this)
        // binding is assigned first because applyAttributes writes through it, and the array is
        // recycled there.
        binding = ViewUpdateableValueRowBinding.bind(view)
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.UpdateableValueRowView, defStyleAttr, 0
        )
        applyAttributes(a)
    }
}
