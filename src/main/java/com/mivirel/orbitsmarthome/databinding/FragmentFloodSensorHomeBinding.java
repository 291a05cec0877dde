/*
 * Declares the data-binding base for the flood-sensor home screen, holding a home view model
 * variable and references to the home recycler, root layout and message text. The static bind and
 * inflate methods delegate to ViewDataBinding with this layout id and cast the result; the
 * concrete binding implements setViewModel.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import app.core.main.ui.home.FloodSensorHomeViewModel;

public abstract class FragmentFloodSensorHomeBinding extends ViewDataBinding {

    // region binding properties
    public static final int DEFAULT_INDEX;

    static {
        // Assigned once in the static initializer, so the value stays 0.
        DEFAULT_INDEX = 0;
    }

    public FloodSensorHomeViewModel viewModel;

    public abstract void setViewModel(FloodSensorHomeViewModel viewModel);

    public final RecyclerView homeRecycler;
    public final ConstraintLayout rootLayout;
    public final TextView messageText;

    public FragmentFloodSensorHomeBinding(Object bindingComponent, View root, int indexFields,
            RecyclerView homeRecycler,
            ConstraintLayout rootLayout,
            TextView messageText) {
        // All three views passed in are kept.
        super(bindingComponent, root, indexFields);

        this.homeRecycler = homeRecycler;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }
    // endregion

    // region Binders
    public static FragmentFloodSensorHomeBinding bind(View view) {
        DataBinderMapper mapper = DataBindingUtil.sMapper;
        return (FragmentFloodSensorHomeBinding) ViewDataBinding.bind(null, view, R.layout.fragment_flood_sensor_home);
    }

    public static FragmentFloodSensorHomeBinding inflate(LayoutInflater inflater) {
        DataBinderMapper mapper = DataBindingUtil.sMapper;
        // Inflates with no parent and no attachment, so the caller adds the root view.
        return (FragmentFloodSensorHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flood_sensor_home, null, false, null);
    }
    // endregion
}
