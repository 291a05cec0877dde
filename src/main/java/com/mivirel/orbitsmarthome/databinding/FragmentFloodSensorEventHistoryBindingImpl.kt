/*
 * Binds an event history list to an ItemViewModel. The view model's adapter and pagination go to
 * the RecyclerView, its refreshing flag drives the swipe-refresh indicator, and its empty-visible
 * flag shows or hides the empty text. The two observable booleans are registered in slots 0 and 1,
 * so their changes set single dirty bits, while setItemViewModel sets bit 3. executeBindings then
 * applies only the groups whose masks overlap. Pull-to-refresh goes through RefreshHandler into
 * _handle, which calls refresh on the current view model.
 */
package com.mivirel.orbitsmarthome.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.main.features.common.BindingAdapters
import app.core.main.features.common.PaginationScrollListener
import app.core.main.features.history.EventAdapter
import app.core.main.features.history.viewmodel.ItemViewModel
import app.core.main.features.paging.Pagination
import app.core.main.ui.history.events.EventHistoryModel
import app.core.main.generated.callback.RefreshHandler
import com.mivirel.orbitsmarthome.R

/**
 * The 2 passed to the base matches the two observed slots, refreshing and empty-visible. Slot 1 of
 * the mapped array is kept here as emptyView.
 */
class FragmentFloodSensorEventHistoryBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentFloodSensorEventHistoryBinding(bindingComponent, view, 2, bindings[3] as RecyclerView?, bindings[2] as SwipeRefreshLayout?, bindings[0] as ConstraintLayout?, bindings[5] as Guideline?, bindings[4] as Guideline?, bindings[6] as Guideline?), RefreshHandler.Listener {

    /**
     * Seven slots: 0 to 3 are tagged views, and 4 to 6 are the guidelines from sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds))

    val refreshListener: SwipeRefreshLayout.OnRefreshListener

    // Bit 0: refreshing, bit 1: empty view visibility, bit 3: view model, bit 4: one-time listeners
    var dirtyFlags: Long = -1
    val emptyView: TextView

    init {
        eventNotificationsList.setTag(null)
        eventNotificationsListSwipeRefresh.setTag(null)
        rootLayout.setTag(null)
        emptyView = bindings[1] as TextView
        emptyView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        refreshListener = RefreshHandler(this, 1)
        synchronized(this) {
            // Bit 4 is part of every mask tested (27, 25, 24, 26, 16). The first pass therefore
            // installs the refresh listener and applies the null-model defaults: not refreshing,
            // empty view gone.
            dirtyFlags = 16
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Slot 0 is the refreshing flag and slot 1 the empty-visible flag. Any other slot returns
     * false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            return onChangeVisibility(fieldId)
        }
        return onChangeRefreshing(fieldId)
    }

    /**
     * Bit 3. A pass with flags 8 matches all four data masks, rebinding adapter, pagination and
     * both flags.
     */
    override fun setItemViewModel(itemViewModel: ItemViewModel?) {
        this.itemViewModel = itemViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        notifyPropertyChanged(11)
        super.requestRebind()
    }

    /**
     * Only stored. No dirty bit is set, no rebind is requested, and executeBindings never reads
     * this value.
     */
    override fun setHistoryModel(historyModel: EventHistoryModel?) {
        this.historyModel = historyModel
    }

    /**
     * Example: a refreshing change gives flags 1, which matches masks 27 and 25 only, so just the
     * swipe indicator state is rewritten.
     */
    fun onChangeRefreshing(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
            return true
        }
    }

    /**
     * Flags 2 matches masks 27 and 26 only, so only emptyView's visibility changes.
     */
    fun onChangeVisibility(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
            return true
        }
    }

    /**
     * There is a single refresh listener, with id 1, so sourceId is not checked. A null view model
     * ignores the gesture.
     */
    override fun _handle(sourceId: Int) {
        val itemViewModel = this.itemViewModel
        itemViewModel?.refresh()
    }

    override fun executeBindings() {
        val flags: Long
        var refreshing = false
        var visible = false
        var adapter: EventAdapter? = null
        var pagination: Pagination? = null
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0
        }
        val itemViewModel = this.itemViewModel
        // Mask 27 is the union of the three inner masks, so values are read only when at least one
        // group will be applied.
        if (flags and 27L != 0L) {
            if (flags and 25L != 0L) {
                val refreshingField: ObservableBoolean? = itemViewModel?.refreshing
                // Registering in slot 0 on each pass follows whichever ObservableBoolean the
                // current view model exposes.
                updateRegistration(0, refreshingField)
                if (refreshingField != null) {
                    refreshing = refreshingField.get()
                }
            }
            if (flags and 24L != 0L && itemViewModel != null) {
                adapter = itemViewModel.adapter
                pagination = itemViewModel.pagination
            }
            if (flags and 26L != 0L) {
                val visibilityField: ObservableBoolean? = itemViewModel?.emptyVisible
                updateRegistration(1, visibilityField)
                if (visibilityField != null) {
                    visible = visibilityField.get()
                }
            }
        }
        if (flags and 24L != 0L) {
            // Mask 24 means a view model change or the first pass. The adapter is set, then a
            // pagination scroll listener is added.
            BindingAdapters.setRecyclerAdapter(this.eventNotificationsList, adapter)
            val recyclerView: RecyclerView = this.eventNotificationsList
            // The layout manager is captured once at bind time. It is null unless the list
            // already has a LinearLayoutManager.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            recyclerView.addOnScrollListener(PaginationScrollListener(layoutManager, pagination))
        }
        if (flags and 16L != 0L) {
            this.eventNotificationsListSwipeRefresh.setOnRefreshListener(this.refreshListener)
        }
        if (flags and 25L != 0L) {
            this.eventNotificationsListSwipeRefresh.setRefreshing(refreshing)
        }
        if (flags and 26L != 0L) {
            // GONE rather than INVISIBLE, so the hidden empty text takes no layout space.
            if (visible) {
                this.emptyView.visibility = View.VISIBLE
            } else {
                this.emptyView.visibility = View.GONE
            }
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            // Guidelines have no binding tag and are mapped by id into slots 4 to 6.
            sViewsWithIds.put(R.id.g_vertical_left, 4)
            sViewsWithIds.put(R.id.g_horizontal, 5)
            sViewsWithIds.put(R.id.g_vertical_right, 6)
        }
    }
}
