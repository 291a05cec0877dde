/*
 * Declares the data-binding base for the flood-sensor event history screen. It holds two bound
 * variables, an item view model and a history model, whose setters are left to a concrete
 * subclass. It also keeps references to the event list, its swipe-refresh container and the root
 * layout. The static bind and inflate methods hand the work to ViewDataBinding with this screen's
 * layout id and cast the result to this type.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivirel.orbitsmarthome.R;

import app.core.main.ui.history.events.EventHistoryModel;
import app.core.main.features.history.viewmodel.ItemViewModel;

public abstract class FragmentFloodSensorEventHistoryBinding extends ViewDataBinding {

    // region Binding Properties (assigned on run-time)
    // Item data
    public ItemViewModel itemViewModel;

    public abstract void setItemViewModel(ItemViewModel itemViewModel);

    // Event history model
    public EventHistoryModel historyModel;

    public abstract void setHistoryModel(EventHistoryModel historyModel);

    // bound views
    public final RecyclerView eventNotificationsList;
    public final SwipeRefreshLayout eventNotificationsListSwipeRefresh;
    public final ConstraintLayout rootLayout;
    // endregion

    // region Binding Constructor
    public FragmentFloodSensorEventHistoryBinding(Object bindingComponent, View root, int indexFields,
            RecyclerView eventsRecycler,
            SwipeRefreshLayout refreshLayout,
            ConstraintLayout rootLayout,
            Guideline horizontalMiddle,
            Guideline verticalLeft,
            Guideline verticalRight) {
        // The field count tells the base class how many observable slots to reserve. The three
        // guidelines are accepted but not stored.
        super(bindingComponent, root, indexFields);

        this.eventNotificationsList = eventsRecycler;
        this.eventNotificationsListSwipeRefresh = refreshLayout;
        this.rootLayout = rootLayout;
    }
    // endregion

    // region Binding Properties
    public static FragmentFloodSensorEventHistoryBinding bind(View view) {
        DataBinderMapper mapper = DataBindingUtil.sMapper;
        // Passes a null binding component and casts the result, so the layout id must map to a
        // subclass of this type.
        return (FragmentFloodSensorEventHistoryBinding) ViewDataBinding.bind(null, view, R.layout.fragment_flood_sensor_event_history);
    }

    public static FragmentFloodSensorEventHistoryBinding inflate(LayoutInflater inflater) {
        DataBinderMapper mapper = DataBindingUtil.sMapper;
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (FragmentFloodSensorEventHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flood_sensor_event_history, null, false, null);
    }
    // endregion
}
