/*
 * Binds the holder_calendar_day_history layout, which mixes plain views with six included
 * sections: four rows wrapped as ViewSplitTextBinding and two footers wrapped as
 * ViewSplitTextFooterBinding. bind walks eight required ids in a fixed order and wraps each
 * included section in its nested binding as soon as it is found. It returns the whole set only
 * when every lookup succeeds. If a lookup returns null, the walk stops and a NullPointerException
 * names that id.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

public final class HolderCalendarDayHistoryBinding implements ViewBinding {
    /**
     * All four split-text fields share one nested type, so the same inner views exist in each;
     * which row is which depends only on the id it was bound from.
     */
    public final ViewSplitTextBinding calendarHistoryBeginBalView;
    public final ViewSplitTextBinding calendarHistoryEvaporationView;
    public final ViewSplitTextBinding calendarHistoryIrrigationView;
    public final ViewSplitTextBinding calendarHistoryRainView;
    public final LinearLayout calendarHistoryRuntimeLinearLayout;
    /**
     * Held as CellView, so callers can use that view's own methods without a cast.
     */
    public final CellView calendarHistoryZoneImage;
    /**
     * The two footers share the ViewSplitTextFooterBinding type and are told apart only by the id
     * each was found under.
     */
    public final ViewSplitTextFooterBinding moistureLevelsTotals;
    public final LinearLayout rootView;
    public final ViewSplitTextFooterBinding runTimeTotals;

    /**
     * Arguments follow the order bind collects them in; several share a type, so swapping two of
     * them would compile yet attach the wrong view to a field.
     */
    public HolderCalendarDayHistoryBinding(LinearLayout rootView, ViewSplitTextBinding calendarHistoryBeginBalView, ViewSplitTextBinding calendarHistoryEvaporationView, ViewSplitTextBinding calendarHistoryIrrigationView, ViewSplitTextBinding calendarHistoryRainView, LinearLayout calendarHistoryRuntimeLinearLayout, CellView calendarHistoryZoneImage, ViewSplitTextFooterBinding moistureLevelsTotals, ViewSplitTextFooterBinding runTimeTotals) {
        this.rootView = rootView;
        this.calendarHistoryBeginBalView = calendarHistoryBeginBalView;
        this.calendarHistoryEvaporationView = calendarHistoryEvaporationView;
        this.calendarHistoryIrrigationView = calendarHistoryIrrigationView;
        this.calendarHistoryRainView = calendarHistoryRainView;
        this.calendarHistoryRuntimeLinearLayout = calendarHistoryRuntimeLinearLayout;
        this.calendarHistoryZoneImage = calendarHistoryZoneImage;
        this.moistureLevelsTotals = moistureLevelsTotals;
        this.runTimeTotals = runTimeTotals;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static HolderCalendarDayHistoryBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.holder_calendar_day_history, null, false));
    }

    public static HolderCalendarDayHistoryBinding bind(View rootView) {
        // Each step sets id before its lookup, so the throw reports the step that failed; for
        // example, with calendar_history_runtime_linear_layout missing, the four split-text rows
        // are bound first, then the walk stops with id set to that layout.
        int id = R.id.calendar_history_begin_bal_view;
        View childView = rootView.findViewById(R.id.calendar_history_begin_bal_view);
        if (childView != null) {
            // Each included row is wrapped right after it is found; if a later lookup fails, these
            // nested bindings are discarded.
            ViewSplitTextBinding calendarHistoryBeginBalView = ViewSplitTextBinding.bind(childView);
            id = R.id.calendar_history_evaporation_view;
            View childView2 = rootView.findViewById(R.id.calendar_history_evaporation_view);
            if (childView2 != null) {
                ViewSplitTextBinding calendarHistoryEvaporationView = ViewSplitTextBinding.bind(childView2);
                id = R.id.calendar_history_irrigation_view;
                View childView3 = rootView.findViewById(R.id.calendar_history_irrigation_view);
                if (childView3 != null) {
                    ViewSplitTextBinding calendarHistoryIrrigationView = ViewSplitTextBinding.bind(childView3);
                    // This id is spelled with a capital R, and it must match the layout's id
                    // exactly, since resource names are case-sensitive.
                    id = R.id.calendar_history_Rain_view;
                    View childView4 = rootView.findViewById(R.id.calendar_history_Rain_view);
                    if (childView4 != null) {
                        ViewSplitTextBinding calendarHistoryRainView = ViewSplitTextBinding.bind(childView4);
                        id = R.id.calendar_history_runtime_linear_layout;
                        // Cast to LinearLayout; a view of another type under this id throws
                        // ClassCastException instead of the missing-view error.
                        LinearLayout calendarHistoryRuntimeLinearLayout = (LinearLayout) rootView.findViewById(R.id.calendar_history_runtime_linear_layout);
                        if (calendarHistoryRuntimeLinearLayout != null) {
                            id = R.id.calendar_history_zone_image;
                            CellView calendarHistoryZoneImage = (CellView) rootView.findViewById(R.id.calendar_history_zone_image);
                            if (calendarHistoryZoneImage != null) {
                                id = R.id.moisture_levels_totals;
                                View childView5 = rootView.findViewById(R.id.moisture_levels_totals);
                                if (childView5 != null) {
                                    ViewSplitTextFooterBinding moistureLevelsTotals = ViewSplitTextFooterBinding.bind(childView5);
                                    id = R.id.run_time_totals;
                                    View childView6 = rootView.findViewById(R.id.run_time_totals);
                                    if (childView6 != null) {
                                        ViewSplitTextFooterBinding runTimeTotals = ViewSplitTextFooterBinding.bind(childView6);
                                        // The root must be a LinearLayout, or this cast throws
                                        // even after all eight children were found.
                                        return new HolderCalendarDayHistoryBinding((LinearLayout) rootView, calendarHistoryBeginBalView, calendarHistoryEvaporationView, calendarHistoryIrrigationView, calendarHistoryRainView, calendarHistoryRuntimeLinearLayout, calendarHistoryZoneImage, moistureLevelsTotals, runTimeTotals);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
