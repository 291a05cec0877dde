package app.main.core.ui.picker

/**
 * A date picked in a [DatePickerDialogFragment] (month 1..12), or, with [cleared], the date reset;
 * [tag] names the date it is for.
 */
data class DateSelectedEvent(val year: Int, val month: Int, val day: Int, val cleared: Boolean, val tag: String?)
