package app.shared.base.util

import android.widget.EditText

/** Puts the field's number back inside min..max; text that is no number is left as it is. */
fun limitRange(editText: EditText, min: Int, max: Int) {
    val value = editText.text.toString().toIntOrNull() ?: return
    if (value < min || value > max) {
        editText.setText(value.coerceIn(min, max).toString())
    }
}

fun limitRange(editText: EditText, min: Double, max: Double) {
    val value = editText.text.toString().toDoubleOrNull() ?: return
    if (value < min || value > max) {
        editText.setText(value.coerceIn(min, max).toString())
    }
}
