/*
 * Binds the holder_catch_cup_results layout, giving typed access to the catch-cup result values,
 * their unit label, an info text and four action buttons, all inside a ScrollView root. bind
 * checks ten required ids one after another, in alphabetical order of their names, and returns a
 * complete binding only when every one is found. The first lookup that returns null stops the
 * chain, and the NullPointerException it throws carries that id's resource name.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class HolderCatchCupResultsBinding implements ViewBinding {
    /**
     * applicationRateUnit is a separate TextView from cupResultsApplicationRate, so the number and
     * its unit are set independently.
     */
    public final TextView applicationRateUnit;
    public final TextView cupResultsApplicationRate;
    public final TextView cupResultsDistributionUniformity;
    public final Button cupResultsDoneButton;
    public final Button cupResultsFullButton;
    public final TextView cupResultsInfo;
    public final Button cupResultsRetestButton;
    public final TextView cupResultsSchedulingMultiplier;
    /**
     * The scheduling multiplier has both a TextView and an enclosing LinearLayout, so the
     * container can be shown or hidden as a whole while the text is updated on its own.
     */
    public final LinearLayout cupResultsSchedulingMultiplierContainer;
    public final Button cupResultsVolumeButton;
    public final ScrollView rootView;

    /**
     * Takes ten views after the root, in the same order bind finds them; swapping two arguments of
     * one type, such as two Buttons, would compile yet attach the wrong view to a field.
     */
    public HolderCatchCupResultsBinding(ScrollView rootView, TextView applicationRateUnit, TextView cupResultsApplicationRate, TextView cupResultsDistributionUniformity, Button cupResultsDoneButton, Button cupResultsFullButton, TextView cupResultsInfo, Button cupResultsRetestButton, TextView cupResultsSchedulingMultiplier, LinearLayout cupResultsSchedulingMultiplierContainer, Button cupResultsVolumeButton) {
        this.rootView = rootView;
        this.applicationRateUnit = applicationRateUnit;
        this.cupResultsApplicationRate = cupResultsApplicationRate;
        this.cupResultsDistributionUniformity = cupResultsDistributionUniformity;
        this.cupResultsDoneButton = cupResultsDoneButton;
        this.cupResultsFullButton = cupResultsFullButton;
        this.cupResultsInfo = cupResultsInfo;
        this.cupResultsRetestButton = cupResultsRetestButton;
        this.cupResultsSchedulingMultiplier = cupResultsSchedulingMultiplier;
        this.cupResultsSchedulingMultiplierContainer = cupResultsSchedulingMultiplierContainer;
        this.cupResultsVolumeButton = cupResultsVolumeButton;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static HolderCatchCupResultsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.holder_catch_cup_results, null, false));
    }

    public static HolderCatchCupResultsBinding bind(View rootView) {
        // id tracks the lookup in progress; for example, if cup_results_retest_button is missing,
        // the six views before it are found, id was last set to it, and the message names it.
        int id = R.id.application_rate_unit;
        TextView applicationRateUnit = (TextView) rootView.findViewById(R.id.application_rate_unit);
        if (applicationRateUnit != null) {
            id = R.id.cup_results_application_rate;
            TextView cupResultsApplicationRate = (TextView) rootView.findViewById(R.id.cup_results_application_rate);
            if (cupResultsApplicationRate != null) {
                id = R.id.cup_results_distribution_uniformity;
                TextView cupResultsDistributionUniformity = (TextView) rootView.findViewById(R.id.cup_results_distribution_uniformity);
                if (cupResultsDistributionUniformity != null) {
                    id = R.id.cup_results_done_button;
                    Button cupResultsDoneButton = (Button) rootView.findViewById(R.id.cup_results_done_button);
                    if (cupResultsDoneButton != null) {
                        id = R.id.cup_results_full_button;
                        Button cupResultsFullButton = (Button) rootView.findViewById(R.id.cup_results_full_button);
                        if (cupResultsFullButton != null) {
                            id = R.id.cup_results_info;
                            TextView cupResultsInfo = (TextView) rootView.findViewById(R.id.cup_results_info);
                            if (cupResultsInfo != null) {
                                id = R.id.cup_results_retest_button;
                                Button cupResultsRetestButton = (Button) rootView.findViewById(R.id.cup_results_retest_button);
                                if (cupResultsRetestButton != null) {
                                    id = R.id.cup_results_scheduling_multiplier;
                                    TextView cupResultsSchedulingMultiplier = (TextView) rootView.findViewById(R.id.cup_results_scheduling_multiplier);
                                    if (cupResultsSchedulingMultiplier != null) {
                                        // The multiplier text and its container are both required;
                                        // if either is missing, bind throws.
                                        id = R.id.cup_results_scheduling_multiplier_container;
                                        LinearLayout cupResultsSchedulingMultiplierContainer = (LinearLayout) rootView.findViewById(R.id.cup_results_scheduling_multiplier_container);
                                        if (cupResultsSchedulingMultiplierContainer != null) {
                                            id = R.id.cup_results_volume_button;
                                            Button cupResultsVolumeButton = (Button) rootView.findViewById(R.id.cup_results_volume_button);
                                            if (cupResultsVolumeButton != null) {
                                                // The root must be a ScrollView, or the cast throws
                                                // ClassCastException after all ten children were
                                                // found.
                                                return new HolderCatchCupResultsBinding((ScrollView) rootView, applicationRateUnit, cupResultsApplicationRate, cupResultsDistributionUniformity, cupResultsDoneButton, cupResultsFullButton, cupResultsInfo, cupResultsRetestButton, cupResultsSchedulingMultiplier, cupResultsSchedulingMultiplierContainer, cupResultsVolumeButton);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id in hand into its
        // package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
