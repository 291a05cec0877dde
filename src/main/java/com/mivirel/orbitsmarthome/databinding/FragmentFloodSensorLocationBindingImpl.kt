/*
 * Binds a placement screen with a room location spinner, a bridge image and an action button.
 * BridgeViewModel supplies the spinner adapter and the selected location index, which is passed to
 * BindingAdapters.setLocationImage for the image. ActionHandler listens for spinner selections.
 * The button runs ActionHelper.perform on the current ActionsViewModel when clicked. No observable
 * is registered, so views update only when a setter marks a dirty bit and requests a rebind.
 */
package com.mivirel.orbitsmarthome.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.core.main.features.common.BindingAdapters
import app.home.core.ui.flood.actions.ActionsViewModel
import app.home.core.ui.flood.placement.BridgeViewModel
import app.home.core.ui.helper.ActionHelper
import app.core.main.features.selection.ActionHandler
import app.core.main.generated.callback.ClickHandler
import com.mivirel.orbitsmarthome.R

/**
 * The 0 passed to the base means no observed slots. Slot 0 of the array is the root, handed on as
 * rootLayout.
 */
class FragmentFloodSensorLocationBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentFloodSensorLocationBinding(bindingComponent, view, 0, bindings[6] as Guideline?, bindings[2] as AppCompatSpinner?, bindings[8] as TextView?, bindings[0] as ConstraintLayout?, bindings[3] as Button?, bindings[7] as Toolbar?, bindings[4] as Guideline?, bindings[5] as Guideline?, bindings[1] as ImageView?), ClickHandler.Listener {

    /**
     * Nine slots: 0 to 3 are tagged views, and 4 to 8 are the id-mapped views.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds))

    val mCallback1: View.OnClickListener

    // Bit 0: actions view model, bit 1: bridge view model, bit 2: action handler, bit 3: one-time listeners
    var dirtyFlags: Long = -1

    init {
        spinner.setTag(null)
        rootLayout.setTag(null)
        actionButton.setTag(null)
        bridgeImage.setTag(null)
        view.setTag(R.id.dataBinding, this)
        mCallback1 = ClickHandler(this, 1)
        synchronized(this) {
            // Bit 3 alone drives the first pass. With no models yet, that pass applies a null
            // adapter, null image index and null selection listener, and attaches the button
            // callback.
            dirtyFlags = 8
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Always false, since nothing is registered with updateRegistration.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Sets bit 0, but no mask in executeBindings includes it (10, 12 and 8 all exclude 1), so this
     * rebind changes no view. The model is read at click time instead.
     */
    override fun setActionsViewModel(actionsViewModel: ActionsViewModel?) {
        this.actionsViewModel = actionsViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Bit 1. Flags 2 match mask 10 only, refreshing the spinner adapter and the bridge image.
     */
    override fun setBridgeViewModel(bridgeViewModel: BridgeViewModel?) {
        this.bridgeViewModel = bridgeViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Bit 2. Flags 4 match mask 12 only, replacing the spinner selection listener.
     */
    override fun setActionHandler(actionHandler: ActionHandler?) {
        this.actionHandler = actionHandler
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(19)
        super.requestRebind()
    }

    /**
     * The button is the only click source, so sourceId and view are unused. Whatever
     * actionsViewModel holds at click time is passed on, null included.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        ActionHelper.perform(actionsViewModel)
    }

    override fun executeBindings() {
        val flags: Long
        val selectedHubLocationIndex: String?
        var arrayAdapter: ArrayAdapter<String>? = null
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0
        }
        val bridgeViewModel: BridgeViewModel? = this.bridgeViewModel
        val actionHandler: ActionHandler? = this.actionHandler
        // Without a bridge view model, both adapter and index stay null and are still applied
        // below, clearing the spinner.
        if (flags and 10L != 0L && bridgeViewModel != null) {
            arrayAdapter = bridgeViewModel.spinnerRoomLocationsAdapter
            selectedHubLocationIndex = bridgeViewModel.selectedHubLocationIndex()
        } else {
            selectedHubLocationIndex = null
        }
        if (flags and 10L != 0L) {
            this.spinner.setAdapter(arrayAdapter)
            // The image is updated together with the adapter, so the picture and the list follow
            // the same bridge view model.
            BindingAdapters.setLocationImage(this.bridgeImage, selectedHubLocationIndex)
        }
        if (flags and 12L != 0L) {
            this.spinner.setOnItemSelectedListener(actionHandler)
        }
        if (flags and 8L != 0L) {
            this.actionButton.setOnClickListener(this.mCallback1)
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            // Views without binding tags, mapped by id into slots 4 to 8 that the primary
            // constructor casts.
            sViewsWithIds.put(R.id.flood_sensor_location_vertical_left, 4)
            sViewsWithIds.put(R.id.flood_sensor_location_vertical_right, 5)
            sViewsWithIds.put(R.id.flood_sensor_location_horizontal_bottom, 6)
            sViewsWithIds.put(R.id.flood_sensor_location_toolbar, 7)
            sViewsWithIds.put(R.id.flood_sensor_location_instructions, 8)
        }
    }
}
