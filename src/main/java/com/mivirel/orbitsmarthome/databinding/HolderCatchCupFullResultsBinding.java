/*
 * Binds the holder_catch_cup_full_results layout, whose RelativeLayout root holds six rows of the
 * ViewCatchCupsResultsFullRowBinding type, a help CellView, and LinearLayouts for the results and
 * a warning area. bind walks nine required ids in a fixed order and wraps each row view in its
 * nested binding as soon as it is found. It builds the binding only if every lookup succeeds. The
 * first null lookup ends the walk with a NullPointerException naming that id.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

public final class HolderCatchCupFullResultsBinding implements ViewBinding {
    /**
     * The six row fields share one nested binding type, so the same inner views exist in each;
     * which row is which depends only on the id it was bound from.
     */
    public final ViewCatchCupsResultsFullRowBinding applicationRate;
    public final ViewCatchCupsResultsFullRowBinding averageLowQuarter;
    public final ViewCatchCupsResultsFullRowBinding averageVolume;
    /**
     * Held as CellView, so callers reach its own methods without casting.
     */
    public final CellView cupResultsFullHelp;
    /**
     * A LinearLayout, so warning content can be placed in it or the area shown and hidden as a
     * whole.
     */
    public final LinearLayout cupResultsFullWarningContainer;
    public final ViewCatchCupsResultsFullRowBinding distributionUniformity;
    public final ViewCatchCupsResultsFullRowBinding numberOfCups;
    public final RelativeLayout rootView;
    public final ViewCatchCupsResultsFullRowBinding runtimeRow;

    /**
     * Arguments follow the order bind collects them in; with six parameters of one row type,
     * swapping two would compile yet bind the wrong row.
     */
    public HolderCatchCupFullResultsBinding(RelativeLayout rootView, ViewCatchCupsResultsFullRowBinding applicationRate, ViewCatchCupsResultsFullRowBinding averageLowQuarter, ViewCatchCupsResultsFullRowBinding averageVolume, CellView cupResultsFullHelp, LinearLayout cupResultsFullLayout, LinearLayout cupResultsFullWarningContainer, ViewCatchCupsResultsFullRowBinding distributionUniformity, ViewCatchCupsResultsFullRowBinding numberOfCups, ViewCatchCupsResultsFullRowBinding runtimeRow) {
        this.rootView = rootView;
        this.applicationRate = applicationRate;
        this.averageLowQuarter = averageLowQuarter;
        this.averageVolume = averageVolume;
        this.cupResultsFullHelp = cupResultsFullHelp;
        this.cupResultsFullWarningContainer = cupResultsFullWarningContainer;
        this.distributionUniformity = distributionUniformity;
        this.numberOfCups = numberOfCups;
        this.runtimeRow = runtimeRow;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static HolderCatchCupFullResultsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.holder_catch_cup_full_results, null, false));
    }

    public static HolderCatchCupFullResultsBinding bind(View rootView) {
        // id tracks the lookup in progress so the throw reports the exact view; for example, if
        // distribution_uniformity is missing, the first three rows, the help cell and both
        // LinearLayouts were found, and id was last set to distribution_uniformity.
        int id = R.id.application_rate;
        View childView = rootView.findViewById(R.id.application_rate);
        if (childView != null) {
            // Each row is wrapped right after it is found, before later lookups run; if a later
            // one fails, these nested bindings are dropped with the partial result.
            ViewCatchCupsResultsFullRowBinding applicationRate = ViewCatchCupsResultsFullRowBinding.bind(childView);
            id = R.id.average_low_quarter;
            View childView2 = rootView.findViewById(R.id.average_low_quarter);
            if (childView2 != null) {
                ViewCatchCupsResultsFullRowBinding averageLowQuarter = ViewCatchCupsResultsFullRowBinding.bind(childView2);
                id = R.id.average_volume;
                View childView3 = rootView.findViewById(R.id.average_volume);
                if (childView3 != null) {
                    ViewCatchCupsResultsFullRowBinding averageVolume = ViewCatchCupsResultsFullRowBinding.bind(childView3);
                    id = R.id.cup_results_full_help;
                    CellView cupResultsFullHelp = (CellView) rootView.findViewById(R.id.cup_results_full_help);
                    if (cupResultsFullHelp != null) {
                        id = R.id.cup_results_full_layout;
                        // cup_results_full_layout must be present and be a LinearLayout, or bind
                        // fails here.
                        LinearLayout cupResultsFullLayout = (LinearLayout) rootView.findViewById(R.id.cup_results_full_layout);
                        if (cupResultsFullLayout != null) {
                            id = R.id.cup_results_full_warning_container;
                            LinearLayout cupResultsFullWarningContainer = (LinearLayout) rootView.findViewById(R.id.cup_results_full_warning_container);
                            if (cupResultsFullWarningContainer != null) {
                                id = R.id.distribution_uniformity;
                                View childView4 = rootView.findViewById(R.id.distribution_uniformity);
                                if (childView4 != null) {
                                    ViewCatchCupsResultsFullRowBinding distributionUniformity = ViewCatchCupsResultsFullRowBinding.bind(childView4);
                                    id = R.id.number_of_cups;
                                    View childView5 = rootView.findViewById(R.id.number_of_cups);
                                    if (childView5 != null) {
                                        ViewCatchCupsResultsFullRowBinding numberOfCups = ViewCatchCupsResultsFullRowBinding.bind(childView5);
                                        id = R.id.runtime_row;
                                        View childView6 = rootView.findViewById(R.id.runtime_row);
                                        if (childView6 != null) {
                                            ViewCatchCupsResultsFullRowBinding runtimeRow = ViewCatchCupsResultsFullRowBinding.bind(childView6);
                                            // The root must be a RelativeLayout; any other type
                                            // throws ClassCastException here, after all children
                                            // were found.
                                            return new HolderCatchCupFullResultsBinding((RelativeLayout) rootView, applicationRate, averageLowQuarter, averageVolume, cupResultsFullHelp, cupResultsFullLayout, cupResultsFullWarningContainer, distributionUniformity, numberOfCups, runtimeRow);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message gives that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
