/*
 * Shows a clickable header row with a label and a toggle icon, and shows or hides every child
 * after the first when the header is tapped. A tap on the header container calls onClick, which
 * notifies the listener given to setOnClickListener, flips expanded and runs updateExpandedState.
 * updateExpandedState rotates the icon and sets the visibility of the children. It runs while the
 * attributes are read and again in onFinishInflate, so children declared in XML also receive the
 * initial state.
 */
package com.mivirel.orbitsmarthome.shared.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ViewDropdownBinding
import common.app.core.analytics.Analytics
import com.mivirel.orbitsmarthome.model.ColorResolver

class DropdownView : LinearLayout, View.OnClickListener {


    private val binding: ViewDropdownBinding
    /**
     * Whether the child views are shown. It is set from dropdownExpanded and flipped on each
     * enabled click.
     */
    private var expanded = false
    /**
     * The caller's listener, kept here because setOnClickListener is overridden to store it rather
     * than register it.
     */
    private var clickListener: OnClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_dropdown, this)
        binding = ViewDropdownBinding.bind(this)

        context.theme.obtainStyledAttributes(attrs, R.styleable.DropdownView,
                0, 0).also { readAttributes(it) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
            attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_dropdown, this)
        binding = ViewDropdownBinding.bind(this)

        context.theme.obtainStyledAttributes(attrs, R.styleable.DropdownView,
                defStyleAttr, 0).also { readAttributes(it) }
    }

    fun readAttributes(attr: TypedArray?) {
        if (attr != null) {
            try {
                rowLabel = attr.getText(R.styleable.DropdownView_rowLabel)
                rowLabelColor =
                        attr.getColor(R.styleable.DropdownView_rowLabelColor, ColorResolver.getColor(context, R.color.text_color))

                toggleIcon = attr.getResourceId(R.styleable.DropdownView_toggleIcon, R.drawable.ic_keyboard_arrow_down_black_24dp)
                expanded = attr.getBoolean(R.styleable.DropdownView_dropdownExpanded, expanded)
                // Children declared inside this view in XML are handled again in onFinishInflate.
                updateExpandedState()
            } finally {
                attr.recycle()
            }
        }

        // The header container gets the real click handler, not this view, so taps elsewhere in
        // the view do not toggle it.
        binding.container.setOnClickListener(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        updateExpandedState()
    }

    fun updateExpandedState() {
        // Expanding turns the icon from 0 to -180 degrees, and fillAfter keeps it there.
        // Collapsing turns it from -180 back to 0 with no fill, leaving the icon at its resting
        // angle. The 300 ms animation plays on every call, including the calls made during
        // construction.
        val startRotation = if (expanded) 0f else -180f
        val endRotation = if (expanded) -180f else 0f
        with(RotateAnimation(startRotation, endRotation, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f)) {
            duration = 300
            interpolator = LinearInterpolator()
            fillAfter = expanded
            binding.toggledIcon.startAnimation(this)
        }

        val visibility = if (expanded) View.VISIBLE else View.GONE
        // Child 0 is treated as the header. With a single child the range 1..0 is empty and
        // nothing changes.
        for (i in 1..(childCount - 1)) {
            getChildAt(i).visibility = visibility
        }
    }

    override fun onClick(v: View?) {
        if (!isEnabled) return
        Analytics.logClick(binding.dropdownRowLabel.text.toString())
        // The listener runs before the toggle, so it sees the view in its pre-click state.
        clickListener?.onClick(this)

        expanded = !expanded
        updateExpandedState()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    var rowLabel: CharSequence?
        get() = binding.dropdownRowLabel.text
        set(value) {
            binding.dropdownRowLabel.text = value
        }

    var rowLabelColor: Int
        get() = binding.dropdownRowLabel.currentTextColor
        set(value) {
            binding.dropdownRowLabel.setTextColor(value)
        }

    /**
     * The id is not stored, so reading always gives 0 and only the setter has any effect.
     */
    var rowLabelId: Int
        get() = 0
        set(stringId) {
            binding.dropdownRowLabel.setText(stringId)
        }

    /**
     * The id is kept so that the getter can return it, while the image view receives only the
     * resource.
     */
    var toggleIcon: Int = 0
        get() = field
        set(iconId) {
            field = iconId
            binding.toggledIcon.setImageResource(iconId)
        }
}
