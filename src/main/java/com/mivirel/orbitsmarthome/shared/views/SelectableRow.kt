/*
 * Shows a row with a main text, an optional subtext and a square check icon, configured from XML
 * attributes. Both constructors inflate view_selectable_row into this RelativeLayout, bind it, and
 * then apply the styled attributes through the public properties. The properties keep no state of
 * their own; each one reads and writes the bound child views directly.
 */
package com.mivirel.orbitsmarthome.shared.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ViewSelectableRowBinding

class SelectableRow : RelativeLayout
{
    private val binding: ViewSelectableRowBinding

    var message: String
        get() = binding.text.text.toString()
        set(value) {
            binding.text.text = value
        }

    var subMessage: String
        get() = binding.subText.text.toString()
        set(value) {
            binding.subText.text = value
        }

    // Reads true only for VISIBLE, since View.VISIBLE is 0, INVISIBLE is 4 and GONE is 8. Setting
    // false uses GONE, so the subtext takes no space.
    var subMessageVisibility: Boolean
        get() = binding.subText.visibility < View.INVISIBLE
        set(value) {
            binding.subText.apply {
                visibility = when(value)
                {
                    true  -> View.VISIBLE
                    false -> View.GONE
                }
            }
        }

    // Setting resizes the icon to a square of the given pixel size, while the getter reports only
    // the height.
    var iconSize: Int
        get() = binding.check.layoutParams.height
        set(value) {
            binding.check.layoutParams.run {
                height = value
                width = value
            }

            binding.check.requestLayout()
        }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    {
        // Inflating with this as root attaches the layout's children to this row. Binding must
        // happen before applyAttributes, because every property setter goes through binding.
        LayoutInflater.from(this.context).inflate(R.layout.view_selectable_row, this)
        binding = ViewSelectableRowBinding.bind(this)
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.SelectableRow, 0, 0)
        applyAttributes(attributes)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)
    {
        LayoutInflater.from(this.context).inflate(R.layout.view_selectable_row, this)
        binding = ViewSelectableRowBinding.bind(this)
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.SelectableRow, defStyleAttr, 0)
        applyAttributes(attributes)
    }

    private fun applyAttributes(a: TypedArray?)
    {
        a?.let {
            attrs ->
            try
            {
                message         = attrs.getString(R.styleable.SelectableRow_rowMessage) ?: ""
                subMessage      = attrs.getString(R.styleable.SelectableRow_rowSubMessage) ?: ""
                subMessageVisibility = attrs.getBoolean(R.styleable.SelectableRow_rowSubMessageVisible, false)
                // Without the attribute, the icon keeps the height from the inflated layout.
                // getDimension yields pixels, which toInt truncates.
                iconSize = attrs.getDimension(R.styleable.SelectableRow_rowIconSize, binding.check.layoutParams.height.toFloat()).toInt()
            }
            finally
            {
                // The finally block lays out the icon and recycles the TypedArray even if a setter
                // throws.
                binding.check.requestLayout()
                attrs.recycle()
            }
        }
    }
}
