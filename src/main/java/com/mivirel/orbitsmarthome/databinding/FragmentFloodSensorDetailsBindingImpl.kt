/*
 * Binds a flood sensor details screen: a FloodSensorModel supplies an observable FloodSensor,
 * whose name, hardware and firmware versions, MAC address, last-connected and last-sync dates,
 * RSSI, auto shutoff flag and image are pushed into the views. A FloodSensorHandler receives
 * clicks, spinner selections and editor actions. Setters and observed changes only set bits in
 * dirtyFlags and request a rebind. executeBindings later snapshots and clears those bits under the
 * lock and rewrites only the view groups whose mask overlaps the snapshot. Edits flow back too:
 * the name field's inverse listener writes into the sensor, and the auto shutoff switch forwards
 * to the model through a reused listener.
 */
package com.mivirel.orbitsmarthome.databinding

import android.util.Base64
import android.util.SparseIntArray
import android.view.KeyEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import app.core.main.features.common.BindingAdapters
import app.ui.flood.sensor.details.handler.FloodSensorHandler
import app.ui.flood.sensor.details.model.FloodSensorModel
import app.core.main.generated.callback.ClickHandler
import app.shared.common.text.format.DateFormatter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.floodSensor.model.FloodSensor
import com.mivirel.orbitsmarthome.floodSensor.model.FloodStatus
import com.mivirel.orbitsmarthome.shared.views.SelectableRow
import com.bumptech.glide.Glide

/**
 * The primary constructor takes the array from mapBindings and hands 27 entries to the base class
 * by fixed index. Slot 0 is left out and kept here as scrollView. The 1 passed to the base matches
 * the single observed slot, 0, which executeBindings registers.
 */
class FragmentFloodSensorDetailsBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentFloodSensorDetailsBinding(bindingComponent, view, 1, bindings[27] as TextView?, bindings[12] as SwitchMaterial?, bindings[26] as TextView?, bindings[3] as ImageView?, bindings[13] as SelectableRow?, bindings[2] as ImageView?, bindings[9] as TextView?, bindings[10] as TextView?, bindings[25] as TextView?, bindings[6] as TextView?, bindings[7] as TextView?, bindings[1] as ConstraintLayout?, bindings[8] as TextView?, bindings[11] as TextView?, bindings[16] as Toolbar?, bindings[23] as MaterialCardView?, bindings[5] as AppCompatSpinner?, bindings[21] as TextView?, bindings[4] as EditText?, bindings[20] as TextView?, bindings[18] as Guideline?, bindings[17] as Guideline?, bindings[19] as Guideline?, bindings[24] as ImageView?, bindings[15] as View?, bindings[14] as View?, bindings[22] as View?), ClickHandler.Listener {

    /**
     * Builds the 28-slot array that the primary constructor indexes. Slots 0 to 13 hold the tagged
     * views whose tags init clears, and sViewsWithIds fills slots 14 to 27.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28, null, sViewsWithIds))

    /**
     * The click callbacks are created once in init and attached on the first pass. Each carries
     * the source id that _internalCallbackOnClick dispatches on.
     */
    val mCallback3: View.OnClickListener
    val mCallback1: View.OnClickListener
    val mCallback2: View.OnClickListener
    /**
     * The listener instances are cached across passes, so executeBindings only retargets the same
     * object at the current handler or model instead of allocating a new one.
     */
    var editorActionListener: EditorActionListener? = null
    var checkedChangeListener: CheckedChangeListener? = null

    // Bit 0: flood sensor field, bit 1: handler, bit 2: view model, bit 3: one-time listeners
    var dirtyFlags: Long = -1
    /**
     * The root view from slot 0, which the base class does not receive.
     */
    val scrollView: ScrollView

    /**
     * Clears the binding tags, registers this binding on the root view and creates the callbacks,
     * then marks the first pass as pending.
     */
    init {
        enabledSwitch.setTag(null)
        statusIcon.setTag(null)
        settingsRow.setTag(null)
        alertIcon.setTag(null)
        nameLabel.setTag(null)
        valueLabel.setTag(null)
        statusLabel.setTag(null)
        helpLabel.setTag(null)
        contentLayout.setTag(null)
        unitLabel.setTag(null)
        detailsLabel.setTag(null)
        modeSpinner.setTag(null)
        nameInput.setTag(null)
        scrollView = bindings[0] as ScrollView
        scrollView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // The source ids 1, 2 and 3 given here must match the branches in _internalCallbackOnClick.
        mCallback3 = ClickHandler(this, 3)
        mCallback1 = ClickHandler(this, 1)
        mCallback2 = ClickHandler(this, 2)
        synchronized(this) {
            // Overwrites the -1 start value. Bit 3 alone is enough for a full first pass because
            // it is part of every mask executeBindings tests (10, 13, 12 and 8). That pass runs
            // with a null model and handler, giving null texts and null listeners.
            dirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * True from the moment a setter or an observed change sets a bit until executeBindings clears
     * the bits.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Only slot 0 is observed: the model's floodSensor field that executeBindings registers.
     * Changes reported for any other slot are ignored.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return onChangeFloodSensor(fieldId)
    }

    /**
     * Stores the handler and sets bit 1. With flags 2, only mask 10 matches (2 and 13 = 0), so the
     * editor and spinner selection listeners are reattached while the sensor texts are left as
     * they are.
     */
    override fun setFloodSensorHandler(floodSensorHandler: FloodSensorHandler?) {
        this.floodSensorHandler = floodSensorHandler
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    /**
     * Stores the model and sets bit 2. With flags 4, masks 13 and 12 match but 10 does not (4 and
     * 10 = 0). Texts, switch, image, checked listener and spinner adapter are rebound, while the
     * handler-based listeners stay untouched.
     */
    override fun setFloodSensorModel(floodSensorModel: FloodSensorModel?) {
        this.floodSensorModel = floodSensorModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    /**
     * Reached for slot 0. Only field id 0 sets bit 0. A pass with flags 1 matches mask 13 alone,
     * so sensor texts, switch and image refresh but listeners and adapter do not.
     */
    fun onChangeFloodSensor(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    /**
     * Dispatches on the ids fixed in init. 1 (alertIcon) and 2 (statusIcon) both call
     * onImageClick, and 3 (settingsRow) calls onRowClick. A null handler turns the click into a
     * no-op.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val floodSensorHandler = this.floodSensorHandler
                floodSensorHandler?.onImageClick()
            } else if (sourceId == 3) {
                val floodSensorHandler = this.floodSensorHandler
                floodSensorHandler?.onRowClick()
            }
        } else {
            val floodSensorHandler = this.floodSensorHandler
            floodSensorHandler?.onImageClick()
        }
    }

    /**
     * Takes and clears dirtyFlags under the lock, computes all values, then writes each view group
     * whose mask overlaps the snapshot. Bits set during the pass remain pending for the next one.
     */
    override fun executeBindings() {
        val flags: Long
        val autoShutoff: Boolean
        val firmwareText: String?
        val hardwareText: String?
        val lastConnectedText: String?
        val lastSyncText: String?
        val macAddressText: String?
        val rssiText: String?
        val imageUrl: String?
        val nameText: String?
        val arrayAdapter: ArrayAdapter<String>?
        val checkedListener: CheckedChangeListener?
        val editorListener: EditorActionListener?
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0
        }
        val floodSensorHandler: FloodSensorHandler? = this.floodSensorHandler
        val floodSensorModel: FloodSensorModel? = this.floodSensorModel
        // Mask 10 means bits 1 and 3, a handler change or the first pass. Without a handler the
        // listener is null, and the mask-10 block below installs that null, clearing any earlier
        // listener.
        if (flags and 10L != 0L && floodSensorHandler != null) {
            var listener = editorActionListener
            if (listener == null) {
                listener = EditorActionListener()
                editorActionListener = listener
            }
            listener.presenter = floodSensorHandler
            editorListener = listener
        } else {
            editorListener = null
        }
        // Mask 13 covers a sensor change, a model change and the first pass.
        if (flags and 13L != 0L) {
            // The checked listener and adapter depend only on the model. A sensor-only pass (1 and
            // 12 = 0) nulls them here, but the mask-12 block below then does not apply them.
            if (flags and 12L != 0L && floodSensorModel != null) {
                var listener = checkedChangeListener
                if (listener == null) {
                    listener = CheckedChangeListener()
                    checkedChangeListener = listener
                }
                listener.viewModel = floodSensorModel
                checkedListener = listener
                arrayAdapter = floodSensorModel.spinnerAdapter
            } else {
                checkedListener = null
                arrayAdapter = null
            }
            // Registered again on each pass, so observation follows whichever field the current
            // model holds. Its changes then arrive at onFieldChange in slot 0.
            val sensorField = floodSensorModel?.floodSensor
            updateRegistration(0, sensorField)
            val floodSensor: FloodSensor? = sensorField?.get()
            val lastConnectedAt: String?
            val firmwareVersion: String?
            val macAddress: String?
            val floodStatus: FloodStatus?
            val hardwareVersion: String?
            if (floodSensor != null) {
                lastConnectedAt = floodSensor.lastConnectedAt
                firmwareVersion = floodSensor.firmwareVersion
                autoShutoff = floodSensor.isAutoShutoff
                macAddress = floodSensor.macAddress
                floodStatus = floodSensor.status
                nameText = floodSensor.name
                imageUrl = floodSensor.imageUrl
                hardwareVersion = floodSensor.hardwareVersion
            } else {
                firmwareVersion = null
                floodStatus = null
                hardwareVersion = null
                nameText = null
                lastConnectedAt = null
                macAddress = null
                imageUrl = null
                autoShutoff = false
            }
            // The last-connected and last-sync times go through the same date pattern before they
            // are inserted into their headers.
            val date = DateFormatter.formatDate(lastConnectedAt, statusLabel.resources.getString(R.string.device_details_date_format))
            firmwareText = nameLabel.resources.getString(R.string.device_firmware_header, firmwareVersion)
            macAddressText = unitLabel.resources.getString(R.string.device_mac_address_header, macAddress)
            hardwareText = valueLabel.resources.getString(R.string.device_hardware_header, hardwareVersion)
            val updatedAt: String?
            val rssi: Double?
            if (floodStatus != null) {
                updatedAt = floodStatus.updateAt
                rssi = floodStatus.rssi
            } else {
                rssi = null
                updatedAt = null
            }
            lastConnectedText = statusLabel.resources.getString(R.string.device_last_connected_header, date)
            val lastSyncDate = DateFormatter.formatDate(updatedAt, helpLabel.resources.getString(R.string.device_details_date_format))
            rssiText = detailsLabel.resources.getString(R.string.device_rssi_header, rssi)
            lastSyncText = helpLabel.resources.getString(R.string.device_last_sync_header, lastSyncDate)
        } else {
            arrayAdapter = null
            firmwareText = null
            lastConnectedText = null
            macAddressText = null
            checkedListener = null
            imageUrl = null
            rssiText = null
            autoShutoff = false
            lastSyncText = null
            hardwareText = null
            nameText = null
        }
        // Uses the same mask as the computation above, so views are written only on passes where
        // their values were freshly computed.
        if (flags and 13L != 0L) {
            // Compared first, so the write, and any callback from a checked listener attached on
            // an earlier pass, happens only when the sensor's value differs from what the switch
            // shows.
            if (this.enabledSwitch.isChecked != autoShutoff) {
                this.enabledSwitch.isChecked = autoShutoff
            }
            val imageView: ImageView = this.alertIcon
            // A URL is loaded directly, anything else is treated as Base64 image data
            if (BindingAdapters.isUrl(imageUrl)) {
                // Both branches use the same placeholder drawable while loading, on a load error
                // and for a null model.
                Glide.with(imageView).load(imageUrl).centerCrop()
                    .placeholder(R.drawable.flood_sensor_image_placeholder).error(R.drawable.flood_sensor_image_placeholder).fallback(R.drawable.flood_sensor_image_placeholder).into(imageView)
            } else {
                val bytes = Base64.decode(imageUrl ?: "", Base64.DEFAULT)
                Glide.with(imageView).asDrawable().load(bytes).centerCrop()
                    .placeholder(R.drawable.flood_sensor_image_placeholder).error(R.drawable.flood_sensor_image_placeholder).fallback(R.drawable.flood_sensor_image_placeholder).into(imageView)
            }
            // The labels receive the formatted headers, and nameInput gets the raw sensor name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, firmwareText)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueLabel, hardwareText)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusLabel, lastConnectedText)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helpLabel, lastSyncText)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitLabel, macAddressText)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsLabel, rssiText)
            // On the first pass this runs before the text watcher is attached in the mask-8 block,
            // so the initial name is not written back into the sensor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, nameText)
        }
        if (flags and 12L != 0L) {
            this.enabledSwitch.setOnCheckedChangeListener(checkedListener)
            this.modeSpinner.setAdapter(arrayAdapter)
        }
        // Bit 3 only. The click callbacks and the inverse text watcher are attached once and are
        // not replaced by later passes.
        if (flags and 8L != 0L) {
            this.statusIcon.setOnClickListener(this.mCallback2)
            this.settingsRow.setOnClickListener(this.mCallback3)
            this.alertIcon.setOnClickListener(this.mCallback1)
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.textWatcher)
        }
        if (flags and 10L != 0L) {
            // The handler itself serves as the spinner's item-selected listener. A null handler
            // clears both this listener and the editor listener.
            this.modeSpinner.setOnItemSelectedListener(floodSensorHandler)
            this.nameInput.setOnEditorActionListener(editorListener)
        }
    }

    // Writes the edited name back into the observed flood sensor
    var textWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Writes the current text into the sensor's name. A missing model, field or sensor
            // drops the edit. No dirty bit is set, so no other view is rebound.
            val textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput)
            floodSensorModel?.floodSensor?.get()?.name = textString
        }
    }

    /**
     * Attached to the switch only after executeBindings assigns viewModel, so the non-null
     * assertion holds while it is installed. It forwards the button and its new state to the
     * model.
     */
    class CheckedChangeListener : CompoundButton.OnCheckedChangeListener {
        var viewModel: FloodSensorModel? = null

        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            viewModel!!.onCheckedChanged(compoundButton, isChecked)
        }
    }

    /**
     * Installed only after presenter is assigned. The handler's return value tells the TextView
     * whether the editor action was consumed.
     */
    class EditorActionListener : TextView.OnEditorActionListener {
        var presenter: FloodSensorHandler? = null
        override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
            return presenter!!.onEditorAction(textView, actionId, keyEvent)
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        /**
         * Maps views that carry no binding tag, by id, to slots 14 to 27. Each id must keep the
         * slot that the primary constructor casts to that view's type.
         */
        init {
            sViewsWithIds.put(R.id.view_divider5, 14)
            sViewsWithIds.put(R.id.view_divider4, 15)
            sViewsWithIds.put(R.id.flood_sensor_details_toolbar, 16)
            sViewsWithIds.put(R.id.g_vertical_left, 17)
            sViewsWithIds.put(R.id.g_horizontal, 18)
            sViewsWithIds.put(R.id.g_vertical_right, 19)
            sViewsWithIds.put(R.id.flood_sensor_name_text_view_label, 20)
            sViewsWithIds.put(R.id.flood_sensor_location_text_view_label, 21)
            sViewsWithIds.put(R.id.view_one, 22)
            sViewsWithIds.put(R.id.flood_sensor_details_white_background, 23)
            sViewsWithIds.put(R.id.info_icon, 24)
            sViewsWithIds.put(R.id.flood_sensor_details_info_label, 25)
            sViewsWithIds.put(R.id.flood_sensor_auto_shut_off_text_view, 26)
            sViewsWithIds.put(R.id.flood_sensor_auto_shut_off_sub_text_view, 27)
        }
    }
}
