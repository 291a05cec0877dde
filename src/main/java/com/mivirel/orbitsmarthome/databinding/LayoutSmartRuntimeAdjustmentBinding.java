/*
 * Wraps the smart runtime adjustment layout, exposing the decrease and increase cell views and the
 * estimated runtime number. bind() checks five child ids in order and then wraps the root; the
 * first null lookup sends control to one throw that names the id last written to viewId. inflate()
 * builds the tree unattached and runs it through the same checks.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.CellLayout;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

public final class LayoutSmartRuntimeAdjustmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;


    /**
     * The decrease and increase controls are CellView instances, held apart from the CellLayout
     * that bind() also requires.
     */
    public final CellView estimatedRuntimeDecreaseCellView;

    public final CellView estimatedRuntimeIncreaseCellView;

    /**
     * Only this TextView is exposed; bind() checks min_abbrev but does not keep it.
     */
    public final TextView estimatedRuntimeNumber;

    /**
     * The CellLayout and the second TextView are accepted and then dropped.
     */
    public LayoutSmartRuntimeAdjustmentBinding(ConstraintLayout rootView, CellView estimatedRuntimeDecreaseCellView, CellView estimatedRuntimeIncreaseCellView, TextView estimatedRuntimeNumber, CellLayout cellLayout, TextView textView2) {
        this.rootView = rootView;
        this.estimatedRuntimeDecreaseCellView = estimatedRuntimeDecreaseCellView;
        this.estimatedRuntimeIncreaseCellView = estimatedRuntimeIncreaseCellView;
        this.estimatedRuntimeNumber = estimatedRuntimeNumber;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutSmartRuntimeAdjustmentBinding bind(View view) {
        // The checks run as decrease view, increase view, number,
        // increase_decrease_buttons_layout, min_abbrev; if the number and min_abbrev are both
        // missing, the message names estimated_runtime_number.
        int viewId = R.id.estimated_runtime_decrease_cell_view;
        CellView _estimatedRuntimeDecreaseCellView = view.findViewById(R.id.estimated_runtime_decrease_cell_view);
        if (_estimatedRuntimeDecreaseCellView != null) {
            viewId = R.id.estimated_runtime_increase_cell_view;
            CellView _estimatedRuntimeIncreaseCellView = view.findViewById(R.id.estimated_runtime_increase_cell_view);
            if (_estimatedRuntimeIncreaseCellView != null) {
                viewId = R.id.estimated_runtime_number;
                TextView _estimatedRuntimeNumber = view.findViewById(R.id.estimated_runtime_number);
                if (_estimatedRuntimeNumber != null) {
                    viewId = R.id.increase_decrease_buttons_layout;
                    CellLayout _increaseDecreaseButtonsLayout = view.findViewById(R.id.increase_decrease_buttons_layout);
                    if (_increaseDecreaseButtonsLayout != null) {
                        viewId = R.id.min_abbrev;
                        TextView _minAbbrev = view.findViewById(R.id.min_abbrev);
                        if (_minAbbrev != null) {
                            // The root is cast to ConstraintLayout only after all five lookups, so
                            // a wrong root type throws ClassCastException at this point.
                            return new LayoutSmartRuntimeAdjustmentBinding((ConstraintLayout) view, _estimatedRuntimeDecreaseCellView, _estimatedRuntimeIncreaseCellView, _estimatedRuntimeNumber, _increaseDecreaseButtonsLayout, _minAbbrev);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static LayoutSmartRuntimeAdjustmentBinding inflate(LayoutInflater layoutInflater) {
        // A null parent and attachToRoot false leave attaching getRoot() to the caller.
        return bind(layoutInflater.inflate(R.layout.layout_smart_runtime_adjustment, null, false));
    }
}
