/*
 * Keeps the bridge location form and its state in step in both directions. Observable fields on
 * the location model's state, plus its loading flag, are read into the address, city, postcode,
 * name, notes, hint, save and visibility views. User edits flow back through inverse callbacks and
 * a name text watcher. Setters and onFieldChange only OR bits into dirtyFlags and ask for a
 * rebind; executeBindings later takes and clears those bits under the lock and touches only the
 * views whose masks they hit. Registration indices 0 to 9 map one to one to bits 0x1 to 0x200, so
 * each field's index, its onObservable handler and its masks must stay aligned.
 */
package com.mivirel.orbitsmarthome.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.core.main.generated.callback.ClickHandler
import app.core.main.features.common.BindingAdapters
import app.home.core.ui.helper.ActionHelper
import app.core.flood.ui.state.BridgeLocationState
import app.home.core.ui.flood.actions.ActionsViewModel
import app.home.core.ui.flood.placement.BridgeViewModel
import app.core.flood.ui.viewmodel.setup.LocationViewModel
import com.mivirel.orbitsmarthome.R

class FragmentFloodSensorBridgeLocationBindingImpl private constructor(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentFloodSensorBridgeLocationBinding(
    bindingComponent, view, 10, bindings[12] as ScrollView, bindings[4] as EditText, bindings[5] as EditText,
    bindings[6] as EditText, bindings[9] as TextView, bindings[13] as TextView,
    bindings[0] as ConstraintLayout, bindings[10] as Button, bindings[11] as Toolbar,
    bindings[8] as EditText, bindings[1] as ImageView, bindings[7] as EditText, bindings[2] as Button
), ClickHandler.Listener {

    /**
     * bindings is read at indices 0 through 13 here and in init, hence the 14. SPARSE_VIEW_IDS supplies
     * slots 11 to 13.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 14, null, SPARSE_VIEW_IDS)
    )

    // inverse binding
    var addressCallback = object : androidx.databinding.InverseBindingListener {
        // Reads the typed text back into state.address. If the model, its state or the field is
        // null, the edit is dropped without error. Because index 3 registers that field, the set
        // also marks bit 0x8 through onFieldChange, so the next pass writes the text back through
        // setText.
        override fun onChange() {
            val text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addressInput)
            val viewModel = locationViewModel
            if (viewModel != null) {
                val state = viewModel.state
                if (state != null) {
                    val address = state.address
                    address?.set(text)
                }
            }
        }
    }
    var cityCallback = object : androidx.databinding.InverseBindingListener {
        // Same path as the address callback, writing into state.city, which registration 0 watches
        // (bit 0x1).
        override fun onChange() {
            val text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cityInput)
            val viewModel = locationViewModel
            if (viewModel != null) {
                val state = viewModel.state
                if (state != null) {
                    val city = state.city
                    city?.set(text)
                }
            }
        }
    }
    var postcodeCallback = object : androidx.databinding.InverseBindingListener {
        // Same path again, writing into state.postcode, watched by registration 1 (bit 0x2).
        override fun onChange() {
            val text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postcodeInput)
            val viewModel = locationViewModel
            if (viewModel != null) {
                val state = viewModel.state
                if (state != null) {
                    val postcode = state.postcode
                    postcode?.set(text)
                }
            }
        }
    }
    /**
     * Unlike the other four callbacks, this one is attached only together with the name watcher,
     * in the 0x3004 block of executeBindings().
     */
    var nameCallback = object : androidx.databinding.InverseBindingListener {
        // Writes into state.name, watched by registration 6 (bit 0x40). On the name input this
        // runs next to LocationTextWatcher, which also pushes the same text through state.update.
        override fun onChange() {
            val text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput)
            val viewModel = locationViewModel
            if (viewModel != null) {
                val state = viewModel.state
                if (state != null) {
                    val name = state.name
                    name?.set(text)
                }
            }
        }
    }
    var notesCallback = object : androidx.databinding.InverseBindingListener {
        // Writes into state.notes, watched by registration 9 (bit 0x200).
        override fun onChange() {
            val text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(notesInput)
            val viewModel = locationViewModel
            if (viewModel != null) {
                val state = viewModel.state
                if (state != null) {
                    val notes = state.notes
                    notes?.set(text)
                }
            }
        }
    }
    // end inverse binding
    var dirtyFlags: Long = -0x1
    /**
     * Taken from slot 3 in init, the one mapped view the superclass constructor does not receive.
     */
    val progressBar: ProgressBar
    val hintClickListener: View.OnClickListener
    val nextClickListener: View.OnClickListener
    val saveClickListener: View.OnClickListener

    /**
     * Bit 0x800 appears only in the 0x2800 mask, so a new bridge model only reloads the map image
     * from imageUrl(); the form fields are untouched.
     */
    override fun setLocationHandler(viewModel: BridgeViewModel?) {
        this.bridgeViewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = (this.dirtyFlags or 2048)
        }
        notifyPropertyChanged(3)
        requestRebind()
    }

    /**
     * Bit 0x1000 is in every state and loading mask. A new model therefore makes the next pass
     * re-register and reread all ten observables from it and repoint the name watcher.
     */
    override fun setLocationEditorModel(viewModel: LocationViewModel?) {
        this.locationViewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = (this.dirtyFlags or 4096)
        }
        notifyPropertyChanged(21)
        requestRebind()
    }

    /**
     * No mask in executeBindings() tests 0x400. _internalCallbackOnClick reads actionsViewModel when the click happens, so a
     * new one needs no view update.
     */
    override fun setActionsViewModel(viewModel: ActionsViewModel?) {
        this.actionsViewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = (this.dirtyFlags or 1024)
        }
        notifyPropertyChanged(14)
        requestRebind()
    }

    /**
     * Copies and zeroes the flags under the lock first, so a change that arrives during the pass
     * sets a fresh bit and gets its own rebind instead of being wiped. All values are gathered
     * before any view is written. Each write block reuses the mask of its read block, so a view is
     * set only when its value was just read.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val bridge: BridgeViewModel? = this.bridgeViewModel
        val location: LocationViewModel? = this.locationViewModel
        // Needs 0x800 or the first-pass 0x2000; with no bridge model the image is loaded with a
        // null URL.
        val mapImageUrl: String? =
            if ((dirtyFlags and 0x2800L) != 0L && bridge != null) bridge.imageUrl() else null
        var cityText: String? = null
        var postcodeText: String? = null
        var addressText: String? = null
        var hintText: String? = null
        var nameText: String? = null
        var nameWatcher: LocationTextWatcher? = null
        var saveEnabled = false
        var nameError: Int? = null
        var notesText: String? = null
        var nextVisibility = 0
        var progressVisibility = 0
        // 0x33FF is any field bit, the location model or the first pass, so a change to the bridge
        // or actions model alone skips all reads here.
        if ((dirtyFlags and 0x33FFL) != 0L) {
            // 0x33DF leaves out 0x20, so a change only to loading skips the state block. Example:
            // a city change sets 0x1. 0x1 and 0x33DF is non-zero, and 0x1 and 0x3005 is too, while
            // postcode's 0x3006 gives 0. So only city is reread and only cityInput is set.
            if ((dirtyFlags and 0x33DFL) != 0L) {
                val state: BridgeLocationState? = location?.state
                // Index 2 here matches case 2 in onFieldChange, which sets 0x4, the bit shared by
                // every state field mask below. Keep each index in step with its onFieldChange case.
                updateRegistration(2, state)

                if ((dirtyFlags and 0x3005L) != 0L) {
                    val city = state?.city
                    updateRegistration(0, city)
                    cityText = city?.get()
                }
                if ((dirtyFlags and 0x3006L) != 0L) {
                    val postcode = state?.postcode
                    updateRegistration(1, postcode)
                    postcodeText = postcode?.get()
                }
                if ((dirtyFlags and 0x300CL) != 0L) {
                    val address = state?.address
                    updateRegistration(3, address)
                    addressText = address?.get()
                }
                if ((dirtyFlags and 0x3014L) != 0L) {
                    val hint = state?.hint
                    updateRegistration(4, hint)
                    hintText = hint?.get()
                }
                if ((dirtyFlags and 0x3044L) != 0L) {
                    val name = state?.name
                    updateRegistration(6, name)
                    nameText = name?.get()
                }
                // The watcher is made once and kept in locationWatcher, then pointed at the
                // current state on each pass. With a null state nameWatcher stays null, and the
                // later setTextWatcher call attaches null in its place.
                if ((dirtyFlags and 0x3004L) != 0L && state != null) {
                    nameWatcher = locationWatcher
                    if (nameWatcher == null) {
                        nameWatcher = LocationTextWatcher()
                        locationWatcher = nameWatcher
                    }
                    nameWatcher.viewModel = state
                }
                if ((dirtyFlags and 0x3084L) != 0L) {
                    val enabled = state?.saveEnabled
                    updateRegistration(7, enabled)
                    // safeUnbox turns a null field or value into false, so save stays disabled
                    // while there is no state.
                    saveEnabled = ViewDataBinding.safeUnbox(enabled?.get())
                }
                if ((dirtyFlags and 0x3104L) != 0L) {
                    val error = state?.nameError
                    updateRegistration(8, error)
                    // May stay null; it is passed as is to setErrorResource.
                    nameError = error?.get()
                }
                if ((dirtyFlags and 0x3204L) != 0L) {
                    val notes = state?.notes
                    updateRegistration(9, notes)
                    notesText = notes?.get()
                }
            }
            // loading belongs to the location model, not its state, so it sits outside the state
            // block. It is re-registered only for 0x20, a new model or the first pass, and a state
            // swap (0x4) does not touch it.
            if ((dirtyFlags and 0x3020L) != 0L) {
                val loadingField = location?.loading
                updateRegistration(5, loadingField)
                val loading = ViewDataBinding.safeUnbox(loadingField?.get())
                if ((dirtyFlags and 0x3020L) != 0L) {
                    // Record which visibility branch was taken
                    dirtyFlags = dirtyFlags or (if (loading) 0x8000L else 0x4000L)
                    dirtyFlags = dirtyFlags or (if (loading) 131072L else 65536L)
                }
                // While loading, the progress bar shows and Next is gone; otherwise the reverse.
                progressVisibility = if (loading) View.VISIBLE else View.GONE
                nextVisibility = if (loading) View.GONE else View.VISIBLE
            }
        }
        // Text writes follow the same masks as the reads above; a null value from a missing state
        // is passed to setText as well.
        if ((dirtyFlags and 0x300CL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.addressInput,
                addressText
            )
        }
        // Runs only on the first pass. It attaches the inverse callbacks for address, city,
        // postcode and notes and the three click listeners once. The name input's pair is attached
        // separately because its watcher depends on the state.
        if ((dirtyFlags and 0x2000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, addressCallback)
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, cityCallback)
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postcodeInput, null, null, null, postcodeCallback)
            this.locationHint.setOnClickListener(hintClickListener)
            this.saveButton.setOnClickListener(saveClickListener)
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.notesInput, null, null, null, notesCallback)
            this.nextButton.setOnClickListener(nextClickListener)
        }
        if ((dirtyFlags and 0x3005L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.cityInput,
                cityText
            )
        }
        if ((dirtyFlags and 0x3006L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.postcodeInput,
                postcodeText
            )
        }
        if ((dirtyFlags and 0x3014L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.locationHint,
                hintText
            )
        }
        if ((dirtyFlags and 0x3084L) != 0L) {
            this.saveButton.setEnabled(saveEnabled)
        }
        if ((dirtyFlags and 0x3044L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.nameInput,
                nameText
            )
        }
        if ((dirtyFlags and 0x3104L) != 0L) {
            // Example: a change to state.nameError fires index 8, which sets bit 0x100; only mask
            // 0x3104 holds it, so just the error resource is reapplied.
            BindingAdapters.setErrorResource(
                this.nameInput,
                nameError
            )
        }
        if ((dirtyFlags and 0x3004L) != 0L) {
            // Attaches watcher and nameCallback together whenever a state-level bit is set, so the
            // watcher given always points at the state just read.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, nameWatcher, null, nameCallback)
        }
        if ((dirtyFlags and 0x2800L) != 0L) {
            BindingAdapters.loadImage(this.mapImage, mapImageUrl)
        }
        if ((dirtyFlags and 0x3204L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.notesInput,
                notesText
            )
        }
        if ((dirtyFlags and 0x3020L) != 0L) {
            // Both come from the same loading value, so exactly one of Next and the progress bar
            // is visible after each pass.
            this.nextButton.setVisibility(nextVisibility)
            this.progressBar.setVisibility(progressVisibility)
        }
    }

    /**
     * Pushes every edit of the name input into the state through update(name = ...), in addition
     * to nameCallback writing state.name.
     */
    class LocationTextWatcher() : androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        var viewModel: BridgeLocationState? = null
        public override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The watcher's state is assigned in executeBindings() before the watcher reaches the name input,
            // which the !! relies on.
            viewModel!!.update(name = s.toString())
        }
    }

    /**
     * Single cached instance reused across passes; only its viewModel changes.
     */
    var locationWatcher: LocationTextWatcher? = null

    /**
     * Returns true while any dirty bit, including a field change recorded by onFieldChange, is
     * still pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Routes a change from registration index 0 to 9 to its handler, which sets bit 1 shl index.
     * Example: index 4 is state.hint, giving 0x10; only mask 0x3014 holds it, so the next pass
     * rereads hint and sets locationHint. Unknown indices return false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return this.onObservable0Changed(fieldId)
            1 -> return this.onObservable1Changed(fieldId)
            2 -> return this.onObservable2Changed(fieldId)
            3 -> return this.onObservable3Changed(fieldId)
            4 -> return this.onObservable4Changed(fieldId)
            5 -> return this.onObservable5Changed(fieldId)
            6 -> return this.onObservable6Changed(fieldId)
            7 -> return this.onObservable7Changed(fieldId)
            8 -> return this.onObservable8Changed(fieldId)
            9 -> return this.onObservable9Changed(fieldId)
        }
        return false
    }

    /**
     * Each of these handlers marks its bit only for fieldId 0 and returns true to ask for a
     * rebind. Any other id returns false and leaves the flags alone.
     */
    fun onObservable6Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 64
            }
            return true
        }
        return false
    }

    fun onObservable8Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 256
            }
            return true
        }
        return false
    }

    fun onObservable9Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 512
            }
            return true
        }
        return false
    }

    fun onObservable7Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 128
            }
            return true
        }
        return false
    }

    fun onObservable5Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 32
            }
            return true
        }
        return false
    }

    fun onObservable4Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 16
            }
            return true
        }
        return false
    }

    fun onObservable3Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 8
            }
            return true
        }
        return false
    }

    fun onObservable0Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1
            }
            return true
        }
        return false
    }

    fun onObservable1Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2
            }
            return true
        }
        return false
    }

    fun onObservable2Changed(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4
            }
            return true
        }
        return false
    }

    /**
     * Ids match the ClickHandler objects made in init: 1 is Next, 2 is the hint and 3 is save. The
     * model is read at click time, so one set after binding is used at once. A null model makes
     * Next and the hint do nothing, while save still passes it to ActionHelper.save.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val actionsViewModel = this.actionsViewModel
                if (actionsViewModel != null) {
                    actionsViewModel.onNextClicked()
                }
            }

            2 -> {
                val actionsViewModel = this.actionsViewModel
                if (actionsViewModel != null) {
                    actionsViewModel.onHintClicked()
                }
            }

            3 -> {
                ActionHelper.save(actionsViewModel)
            }
        }
    }

    companion object {
        /**
         * Maps three view ids to slots 11, 12 and 13 for mapBindings, which the superclass
         * constructor casts as Toolbar, ScrollView and TextView.
         */
        val SPARSE_VIEW_IDS: SparseIntArray = SparseIntArray()

        init {
            SPARSE_VIEW_IDS.put(R.id.flood_sensor_bridge_location_toolbar, 11)
            SPARSE_VIEW_IDS.put(R.id.flood_sensor_bride_location_scroll, 12)
            SPARSE_VIEW_IDS.put(R.id.flood_sensor_bridge_location_instructions, 13)
        }
    }

    /**
     * Runs after the property initializers above, so the callbacks exist before the first rebind
     * is requested. It clears the mapped views' tags and tags the root with this binding under
     * R.id.dataBinding. It also gives the click handlers the ids _internalCallbackOnClick switches
     * on.
     */
    init {

        this.addressInput.setTag(null)
        this.cityInput.setTag(null)
        this.postcodeInput.setTag(null)
        this.locationHint.setTag(null)
        this.contentLayout.setTag(null)
        this.saveButton.setTag(null)
        this.nameInput.setTag(null)
        this.mapImage.setTag(null)
        this.notesInput.setTag(null)
        this.nextButton.setTag(null)
        this.progressBar = bindings[3] as ProgressBar
        this.progressBar.setTag(null)
        view.setTag(R.id.dataBinding, this)
        this.hintClickListener = ClickHandler(this, 2)
        this.nextClickListener = ClickHandler(this, 1)
        this.saveClickListener = ClickHandler(this, 3)
        synchronized(this) {
            // 0x2000 is in every mask executeBindings() tests and alone opens the listener block, so the first
            // pass binds every view. It also replaces the all-bits start value of dirtyFlags.
            this.dirtyFlags = 8192
        }
        requestRebind()
    }
}
