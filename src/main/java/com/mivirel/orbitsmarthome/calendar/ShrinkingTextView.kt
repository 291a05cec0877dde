package com.mivirel.orbitsmarthome.calendar

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.mivirel.orbitsmarthome.R

// TextView that shrinks its text size until the text fits the available height
class ShrinkingTextView : AppCompatTextView {

    /**
     * Lower bound, in pixels, for shrinking. Set from R.dimen.min_text_size unless the layout
     * gives attribute index 0 of CellView.
     */
    var minTextSize: Float
    /** Text size used while fitting the text */
    var currentTextSize: Float
    /** Line spacing values used when measuring the text */
    var spacingMultiplier: Float = getLineSpacingMultiplier()
    var spacingExtra: Float = getLineSpacingExtra()
    /**
     * Set by onSizeChanged and onTextChanged, so the text is refitted even when onLayout reports no
     * change.
     */
    var needsLayout: Boolean = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        currentTextSize = textSize
        minTextSize = context.resources.getDimensionPixelSize(R.dimen.min_text_size).toFloat()
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.CellView, 0, 0)
        try {
            minTextSize = array.getDimension(0, minTextSize)
        } finally {
            array.recycle()
        }
    }

    // Height of the text laid out with the given paint, width and text size
    fun measureTextHeight(source: CharSequence, paint: TextPaint, width: Int, textSize: Float): Int {
        // Measures with a copy, so trial sizes never change the paint the view draws with.
        val localPaint = TextPaint(paint).also { it.textSize = textSize }
        return StaticLayout(source, localPaint, width, Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingExtra, true).height
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (changed || needsLayout) {
            val text = text

            // Only resize when the view has dimensions, there is text and the text size is set
            val width = right - left - compoundPaddingLeft - compoundPaddingRight
            val height = bottom - top - compoundPaddingBottom - compoundPaddingTop
            if (text != null && text.isNotEmpty() && height > 0 && width > 0 && currentTextSize != 0f) {
                // Measures the transformed text, since that is what gets drawn.
                val transformedText = transformationMethod?.getTransformation(text, this) ?: text
                val paint = paint
                var textHeight = measureTextHeight(transformedText, paint, width, currentTextSize)
                // While the text height goes over the available height, shrink the text by 1 pixel
                while (textHeight > height && currentTextSize > minTextSize) {
                    // Need to cap the decrease at the min size
                    currentTextSize = currentTextSize.dec().coerceAtLeast(minTextSize)
                    textHeight = measureTextHeight(transformedText, paint, width, currentTextSize)
                }
                // Goes through the override below, which stores the same pixel size back into
                // currentTextSize.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize)
                setLineSpacing(spacingExtra, spacingMultiplier)
                needsLayout = false
            }
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw || h != oldh) {
            // Only marks the view; the refit happens in the next onLayout.
            needsLayout = true
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) =
        super.onTextChanged(text, start, lengthBefore, lengthAfter).also {
            needsLayout = true
        }

    /**
     * Records the spacing, so measureTextHeight uses the same values as the drawn text.
     */
    override fun setLineSpacing(add: Float, multiplier: Float) = super.setLineSpacing(add, multiplier).also {
        spacingMultiplier = multiplier
        spacingExtra = add
    }

    /**
     * size is in sp, while textSize returns pixels. For example, 14sp at density 2 and font scale
     * 1 gives a currentTextSize of 28.
     */
    override fun setTextSize(size: Float) = super.setTextSize(size).also {
        currentTextSize = textSize
    }

    override fun setTextSize(unit: Int, size: Float) = super.setTextSize(unit, size).also {
        currentTextSize = textSize
    }
}
