package com.mivirel.orbitsmarthome.shared.views

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Titles a row or button container whose layout holds no text view of its own (only once: a
 * container that already has children is left alone).
 */
fun ViewGroup.addLabel(@StringRes text: Int) {
    if (childCount > 0) return
    val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
    addView(TextView(context).apply {
        setText(text)
        setPadding(padding, padding, padding, padding)
    })
}
