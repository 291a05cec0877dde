/*
 * Shows an image with a main message and an optional sub message, and marks a toggled state
 * through the view's activated state, which state-list drawables can react to. A click does not
 * change toggled: onClick only logs the message text and forwards the click to the listener stored
 * by setOnClickListener. Callers change the state with activate or deactivate. readAttributes
 * fills every property from XML and then registers this view, through super, as its own click
 * handler.
 */
package com.mivirel.orbitsmarthome.shared.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.databinding.ViewImageToggleButtonBinding
import common.app.core.analytics.Analytics

class ImageToggleButton : ConstraintLayout, View.OnClickListener {
    /**
     * The setter is private, so only the attributes, activate and deactivate change the value, and
     * each write copies it into isActivated.
     */
    var toggled = false
        private set(value) {
            field = value
            this.isActivated = value
        }
    private val binding: ViewImageToggleButtonBinding
    /**
     * The caller's listener. The view's real click handler is this object, so the listener is
     * stored here and called from onClick.
     */
    private var clickListener: OnClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_image_toggle_button, this)
        binding = ViewImageToggleButtonBinding.bind(this)

        context.theme.obtainStyledAttributes(attrs,
                R.styleable.ImageToggleButton,
                0, 0).also { readAttributes(it) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
            attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_image_toggle_button, this)
        binding = ViewImageToggleButtonBinding.bind(this)

        context.theme.obtainStyledAttributes(attrs,
                 R.styleable.ImageToggleButton,
                defStyleAttr, 0).also { readAttributes(it) }
    }

    override fun onClick(v: View?) {
        // A disabled button neither logs nor notifies.
        if (!isEnabled) return
        Analytics.logClick(binding.text.text.toString())
        clickListener?.onClick(this)
    }

    fun readAttributes(attr: TypedArray?) {
        if (attr != null) {
            try {
                // A missing message attribute sets the text to null, which clears any text the
                // layout set.
                message = attr.getString(R.styleable.ImageToggleButton_message)
                messageColor = attr.getColor(R.styleable.ImageToggleButton_messageColor, Color.WHITE)
                // Defaults to empty, which hides the sub text through its setter.
                subMessage = attr.getString(R.styleable.ImageToggleButton_subMessage) ?: ""
                subMessageColor = attr.getColor(R.styleable.ImageToggleButton_subMessageColor, Color.WHITE)
                image = attr.getResourceId(R.styleable.ImageToggleButton_image, R.drawable.gray_border)
                toggled = attr.getBoolean(R.styleable.ImageToggleButton_toggled, toggled)
            } finally {
                attr.recycle()
            }
        }

        // The call goes through super because the override below only stores listeners, and this
        // keeps onClick as the single entry point for clicks.
        super.setOnClickListener(this)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    fun deactivate() {
        toggled = false
    }

    fun activate() {
        toggled = true
    }

    var image: Int = 0
        get() = field
        set(iconId) {
            field = iconId
            binding.image.setImageResource(iconId)
        }

    var message: CharSequence?
        get() = binding.text.text
        set(value) {
            binding.text.text = value
        }

    var messageColor: Int
        get() = binding.text.currentTextColor
        set(color) {
            binding.text.setTextColor(color)
        }

    var subMessage: CharSequence
        get() = binding.subText.text
        set(value) {
            // Empty text hides the sub line with GONE, so it takes no space in the layout.
            binding.subText.visibility =
                if (value.isNotEmpty()) View.VISIBLE
                else View.GONE
            binding.subText.text = value
        }

    var subMessageColor: Int
        get() = binding.subText.currentTextColor
        set(color) {
            binding.subText.setTextColor(color)
        }

    /**
     * The id is not stored, so reading always gives 0.
     */
    var messageId: Int
        get() = 0
        set(stringId) {
            binding.text.setText(stringId)
        }
}
