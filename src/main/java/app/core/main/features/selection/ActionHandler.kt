package app.core.main.features.selection

import android.view.View
import android.widget.AdapterView

/** Hears the room picked in the sensor-location spinner. */
class ActionHandler(private val onPicked: (Int) -> Unit) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onPicked(position)

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
