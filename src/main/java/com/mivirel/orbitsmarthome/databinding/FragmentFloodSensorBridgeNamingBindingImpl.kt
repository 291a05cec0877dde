/*
 * Binds the bridge naming screen. The name input shows the current bridge's name from the bridge
 * handler and writes edits back to it. The naming model supplies the image URL, save state and
 * name error as observables and receives each keystroke through a text watcher. Setters and
 * onFieldChange only OR bits into dirtyFlags and request a rebind; executeBindings then takes and
 * clears the bits and updates just the views whose masks they hit. Registration indices 0 to 2 map
 * to bits 0x1 to 0x4 and must stay in step with onField0Changed to onField2Changed.
 */
package com.mivirel.orbitsmarthome.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import app.core.main.generated.callback.ClickHandler
import app.core.main.features.common.BindingAdapters
import app.home.core.ui.helper.ActionHelper
import app.home.core.ui.flood.actions.ActionsViewModel
import app.home.core.ui.flood.placement.BridgeViewModel
import app.core.flood.ui.viewmodel.setup.NamingViewModel
import com.mivirel.orbitsmarthome.R
import com.mivirel.orbitsmarthome.floodSensor.model.Bridge

/**
 * Binds the bridge naming screen. Bits: 0x1 image URL, 0x2 save enabled, 0x4 name error, 0x8
 * namingModel, 0x10 bridge handler, 0x20 bridgeModel, 0x40 first pass. The toolbar slot bindings[5] is
 * bound only when present; otherwise null is passed.
 */
class FragmentFloodSensorBridgeNamingBindingImpl private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentFloodSensorBridgeNamingBinding(
    bindingComponent, view, 3, bindings[3] as EditText, bindings[8] as Guideline,
    bindings[9] as TextView, bindings[1] as ConstraintLayout, bindings[4] as Button, if (bindings[5] != null)
        BackToolbarBinding.bind(
            bindings[5] as View
        ) else null, bindings[6] as Guideline, bindings[7] as Guideline,
    bindings[2] as ImageView
), ClickHandler.Listener {

    /**
     * bindings is read at indices 0 through 9, hence the 10. Slots 5 to 9 come from SPARSE_VIEW_IDS.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 10, null, SPARSE_VIEW_IDS)
    )

    var dirtyFlags: Long = -1
    /**
     * Writes the text straight into currentBridge().name when a handler is set, and drops it
     * otherwise. The bridge name is not registered, so this write triggers no rebind.
     */
    var nameCallback = object : androidx.databinding.InverseBindingListener {
        override fun onChange() {
            val text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput)
            val viewModel = bridgeViewModel
            if (viewModel != null) {
                val bridge: Bridge = viewModel.currentBridge()
                bridge.name = text
            }
        }
    }

    /**
     * The root view from slot 0, which the superclass constructor does not receive.
     */
    val scrollView: NestedScrollView
    val saveClickListener: View.OnClickListener
    val clearClickListener: View.OnClickListener
    /**
     * Bit 0x10 only hits mask 0x50, so a new handler just reloads the name from its current
     * bridge.
     */
    override fun setBridgeHandler(viewModel: BridgeViewModel?) {
        this.bridgeViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    /**
     * Bit 0x20 is in the image, watcher, save and error masks, so a new model re-registers its
     * three observables and repoints the watcher.
     */
    override fun setBridgeModel(viewModel: NamingViewModel?) {
        this.bridgeModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32
        }
        notifyPropertyChanged(21)
        requestRebind()
    }

    /**
     * 0x8 appears in no mask because _internalCallbackOnClick reads namingModel at click time.
     */
    override fun setNamingModel(viewModel: ActionsViewModel?) {
        this.namingModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        notifyPropertyChanged(14)
        requestRebind()
    }

    /**
     * Snapshots and clears the flags under the lock so changes made during the pass get their own
     * rebind. Values are read first, then views are written under the matching masks.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val bridgeHandler: BridgeViewModel? = this.bridgeViewModel
        val namingViewModel: NamingViewModel? = this.bridgeModel
        var bridgeName: String? = null
        // The name is a plain property read, not a registration. It refreshes only on a new
        // handler or the first pass; later changes to the bridge's name do not reach the input by
        // themselves.
        if ((dirtyFlags and 0x50L) != 0L) {
            val bridge: Bridge? = bridgeHandler?.currentBridge()
            bridgeName = bridge?.name
        }
        var saveEnabled: Boolean = false
        var imageUrl: String? = null
        var watcher: NameTextWatcher? = null
        var nameError: Int? = null
        // 0x67 covers the three fields, the model and the first pass; a handler or actions change
        // alone skips it. Example: a saveEnabled change sets 0x2 through onField1Changed. 0x2 and
        // 0x62 is non-zero, but 0x61 and 0x64 give 0, so only the button's enabled state is set.
        if ((dirtyFlags and 0x67L) != 0L) {
            if ((dirtyFlags and 0x61L) != 0L) {
                val image = namingViewModel?.imageUrl
                updateRegistration(0, image)
                imageUrl = image?.get()
            }
            // The watcher is created once and kept in namingWatcher. With no model it stays null,
            // and a null watcher is attached below.
            if ((dirtyFlags and 0x60L) != 0L && namingViewModel != null) {
                watcher = namingWatcher
                if (watcher == null) {
                    watcher = NameTextWatcher()
                    namingWatcher = watcher
                }
                watcher.viewModel = namingViewModel
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                val enabled = namingViewModel?.saveEnabled
                updateRegistration(1, enabled)
                // A null field or value becomes false.
                saveEnabled = ViewDataBinding.safeUnbox(enabled?.get())
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                val error = namingViewModel?.nameError
                updateRegistration(2, error)
                nameError = error?.get()
            }
        }
        if ((dirtyFlags and 0x50L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.nameInput,
                bridgeName
            )
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            BindingAdapters.setErrorResource(
                nameInput,
                nameError
            )
        }
        // Watcher and nameCallback are attached together whenever the model changes or on the
        // first pass.
        if ((dirtyFlags and 0x60L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(
                nameInput,
                null,
                watcher,
                null,
                nameCallback
            )
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            this.saveButton.setEnabled(saveEnabled)
        }
        // First pass only; the listeners never need replacing because they read namingModel at
        // click time.
        if ((dirtyFlags and 0x40L) != 0L) {
            saveButton.setOnClickListener(saveClickListener)
            bridgeImage.setOnClickListener(clearClickListener)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            BindingAdapters.loadImage(
                this.bridgeImage,
                imageUrl
            )
        }
    }

    /**
     * Forwards every edit to the naming model's onNameChanged, alongside nameCallback updating the
     * bridge name.
     */
    class NameTextWatcher() : androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        var viewModel: NamingViewModel? = null
        public override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The model is assigned in executeBindings() before the watcher reaches the input, which the !!
            // relies on.
            viewModel!!.onNameChanged(s)
        }
    }

    var namingWatcher: NameTextWatcher? = null
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Index 0 is imageUrl, 1 is saveEnabled and 2 is nameError. Each handler sets bit 1 shl index
     * for fieldId 0 only and returns true, and returns false for any other id. Unknown indices
     * return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 ->
                return this.onField0Changed(fieldId)

            1 ->
                return this.onField1Changed(fieldId)

            2 ->
                return this.onField2Changed(fieldId)
        }
        return false
    }

    fun onField2Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4
            }
            return true
        }
        return false
    }

    fun onField1Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2
            }
            return true
        }
        return false
    }

    fun onField0Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1
            }
            return true
        }
        return false
    }

    /**
     * Id 1 belongs to the image listener and calls onImageClicked; id 2 is save. Both read
     * namingModel when the click happens. A null model makes the image click do nothing, while
     * save still passes it to ActionHelper.save.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        if (sourceId == 1) {
            val namingModel = this.namingModel
            if (namingModel != null) {
                namingModel.onImageClicked()
            }
        } else if (sourceId == 2) {
            ActionHelper.save(namingModel)
        }
    }

    /**
     * Places the toolbar, the three guidelines and the instructions text at slots 5 to 9. Slot 5
     * is wrapped with BackToolbarBinding.bind only when present.
     */
    companion object {
        val SPARSE_VIEW_IDS: SparseIntArray = SparseIntArray()

        init {
            SPARSE_VIEW_IDS.put(R.id.flood_sensor_bridge_naming_toolbar, 5)
            SPARSE_VIEW_IDS.put(R.id.flood_sensor_bridge_naming_vertical_left, 6)
            SPARSE_VIEW_IDS.put(R.id.flood_sensor_bridge_naming_vertical_right, 7)
            SPARSE_VIEW_IDS.put(R.id.flood_sensor_bridge_naming_horizontal_bottom, 8)
            SPARSE_VIEW_IDS.put(R.id.flood_sensor_bridge_naming_instructions, 9)
        }
    }

    /**
     * Clears the mapped views' tags and tags the root with this binding. It then builds the two
     * click handlers whose ids _internalCallbackOnClick switches on and sets the first-pass bit
     * before asking for a rebind.
     */
    init {

        this.nameInput.setTag(null)
        this.contentLayout.setTag(null)
        this.saveButton.setTag(null)
        this.bridgeImage.setTag(null)
        this.scrollView = bindings[0] as NestedScrollView
        this.scrollView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        this.clearClickListener = ClickHandler(this, 1)
        this.saveClickListener = ClickHandler(this, 2)
        synchronized(this) {
            // 0x40 is in every mask executeBindings() tests and alone attaches the click listeners, so the first
            // pass binds every view. It also replaces the -1 start value.
            this.dirtyFlags = 64
        }
        requestRebind()
    }
}
