package app.ui.flood.sensor.details.handler

import android.view.KeyEvent
import android.widget.AdapterView
import android.widget.TextView

/** The sensor details screen's controls: its room choice, the name's done key, its image and its history row. */
interface FloodSensorHandler : AdapterView.OnItemSelectedListener {
    fun onImageClick()

    fun onRowClick()

    fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean
}
