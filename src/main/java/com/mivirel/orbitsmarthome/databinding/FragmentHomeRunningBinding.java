/*
 * Holds direct references to the views of the running-program home screen, whose root is a
 * MaterialCardView. inflate() builds the view tree from R.layout.fragment_home_running and hands
 * it to bind(). bind() looks up each expected ID in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException that names that ID. When every lookup succeeds,
 * bind() passes all found views to the constructor, which keeps the buttons, their layouts, the
 * program and zone text views, the cell and the countdown indicator as public final fields.
 * Nothing here attaches listeners or sets content; callers work through the fields and getRoot().
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.home.HomeProgramProgressIndicator;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

/**
 * Instances do not change after construction: every field is final and set once from bind()'s
 * lookups, so a binding stays tied to the single view tree it was built from.
 */
public final class FragmentHomeRunningBinding implements ViewBinding {
    /**
     * Callers read the public fields directly; there are no getters. Each field is the view
     * returned for the matching home_* ID, except manualWateringView, which comes from
     * R.id.manual_watering_view.
     */
    public final CellView activeProgramCell;

    public final HomeProgramProgressIndicator activeProgramCountdown;

    public final TextView activeProgramName;

    public final TextView activeProgramZoneName;

    public final TextView activeProgramZoneNumber;

    public final MaterialButton rainDelay12Button;

    public final RelativeLayout rainDelay12Layout;

    public final MaterialButton rainDelay24Button;

    public final RelativeLayout rainDelay24Layout;

    /**
     * Comes from R.id.home_rain_delay, while the 12, 24 and more variants come from IDs with those
     * suffixes. Each of those variants has a matching RelativeLayout field, but this button does
     * not: its layout is found by bind() and then dropped.
     */
    public final MaterialButton rainDelayButton;

    public final TextView rainDelayLabel;

    public final MaterialButton rainDelayMoreButton;

    public final RelativeLayout rainDelayMoreLayout;

    public final MaterialButton manualWateringView;

    public final MaterialButton runningSkipButton;

    public final RelativeLayout runningSkipLayout;

    public final MaterialButton runningStopButton;

    public final RelativeLayout runningStopLayout;

    /**
     * Kept private and returned by getRoot(), whose return type narrows ViewBinding's View to
     * MaterialCardView so callers need no cast.
     */
    private final MaterialCardView rootView;

    /**
     * The root, the containers, the labels and text are accepted so bind() can pass every view it
     * found, but only the root and the controls assigned below are kept. Argument order must match the call in
     * bind(). Many neighbouring parameters share a type, so swapping two of them still compiles.
     */
    public FragmentHomeRunningBinding(MaterialCardView rootView,
                                      CellView activeProgramCell, LinearLayout homeActiveProgramContainer,
                                      HomeProgramProgressIndicator activeProgramCountdown, TextView activeProgramName,
                                      RelativeLayout activeProgramZoneInfoContainer, TextView activeProgramZoneName,
                                      TextView activeProgramZoneNumber, LinearLayout homeControlsContainer,
                                      MaterialButton rainDelayButton,
                                      MaterialButton rainDelay12Button, TextView rainDelay12Label,
                                      RelativeLayout rainDelay12Layout,
                                      MaterialButton rainDelay24Button,
                                      TextView rainDelay24Label, RelativeLayout rainDelay24Layout,
                                      TextView rainDelayLabel,
                                      RelativeLayout rainDelayLayout,
                                      MaterialButton rainDelayMoreButton,
                                      TextView rainDelayMoreLabel, RelativeLayout rainDelayMoreLayout,
                                      MaterialButton runningSkipButton,
                                      TextView runningSkipLabel, RelativeLayout runningSkipLayout,
                                      MaterialButton runningStopButton,
                                      TextView runningStopLabel, RelativeLayout runningStopLayout,
                                      TextView manualWateringLabel,
                                      MaterialButton manualWateringView,
                                      TextView text) {
        this.activeProgramCell = activeProgramCell;
        this.activeProgramCountdown = activeProgramCountdown;
        this.activeProgramName = activeProgramName;
        this.activeProgramZoneName = activeProgramZoneName;
        this.activeProgramZoneNumber = activeProgramZoneNumber;
        this.rainDelayButton = rainDelayButton;
        this.rainDelay12Button = rainDelay12Button;
        this.rainDelay12Layout = rainDelay12Layout;
        this.rainDelay24Button = rainDelay24Button;
        this.rainDelay24Layout = rainDelay24Layout;
        this.rainDelayLabel = rainDelayLabel;
        this.rainDelayMoreButton = rainDelayMoreButton;
        this.rainDelayMoreLayout = rainDelayMoreLayout;
        this.runningSkipButton = runningSkipButton;
        this.runningSkipLayout = runningSkipLayout;
        this.runningStopButton = runningStopButton;
        this.runningStopLayout = runningStopLayout;
        this.rootView = rootView;
        this.manualWateringView = manualWateringView;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root comes back detached and the
     * layout_* attributes on the layout's root element are not turned into layout params. The
     * caller must add getRoot() to a container itself.
     */
    public static FragmentHomeRunningBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_home_running, null, false));
    }

    /**
     * Works on any view tree, not only one from inflate(), as long as rootView is a
     * MaterialCardView and every ID below resolves somewhere under it. Because findViewById also
     * searches descendants, an ID reused elsewhere in the tree returns whichever match is found
     * first.
     */
    public static FragmentHomeRunningBinding bind(View rootView) {
        // Updated before each lookup so that, when a lookup fails, it holds the missing ID. Every
        // break follows an assignment, which is what makes id definitely assigned at the
        // getResourceName call.
        int id;
        // A labeled block, not a loop: break missingId skips the remaining lookups and the return,
        // landing on the exception code after the block. The label and the String variable below
        // share a name, which Java allows because labels live in their own namespace.
        missingId: {
            id = R.id.home_active_program_cell;
            CellView activeProgramCell = rootView.findViewById(id);
            if (activeProgramCell == null) {
                break missingId;
            }

            // Containers, labels and the generic text view are checked for presence even though
            // the constructor does not keep them, so removing any of them from the layout makes
            // bind() throw.
            id = R.id.home_active_program_container;
            LinearLayout homeActiveProgramContainer = rootView.findViewById(id);
            if (homeActiveProgramContainer == null) {
                break missingId;
            }

            id = R.id.home_active_program_countdown;
            HomeProgramProgressIndicator activeProgramCountdown = rootView.findViewById(id);
            if (activeProgramCountdown == null) {
                break missingId;
            }

            id = R.id.home_active_program_name;
            TextView activeProgramName = rootView.findViewById(id);
            if (activeProgramName == null) {
                break missingId;
            }

            id = R.id.home_active_program_zone_info_container;
            RelativeLayout activeProgramZoneInfoContainer = rootView.findViewById(id);
            if (activeProgramZoneInfoContainer == null) {
                break missingId;
            }

            id = R.id.home_active_program_zone_name;
            TextView activeProgramZoneName = rootView.findViewById(id);
            if (activeProgramZoneName == null) {
                break missingId;
            }

            id = R.id.home_active_program_zone_number;
            TextView activeProgramZoneNumber = rootView.findViewById(id);
            if (activeProgramZoneNumber == null) {
                break missingId;
            }

            id = R.id.home_controls_container;
            LinearLayout homeControlsContainer = rootView.findViewById(id);
            if (homeControlsContainer == null) {
                break missingId;
            }

            id = R.id.home_rain_delay;
            MaterialButton rainDelayButton = rootView.findViewById(id);
            if (rainDelayButton == null) {
                break missingId;
            }

            id = R.id.home_rain_delay_12;
            MaterialButton rainDelay12Button = rootView.findViewById(id);
            if (rainDelay12Button == null) {
                break missingId;
            }

            id = R.id.home_rain_delay_12_label;
            TextView rainDelay12Label = rootView.findViewById(id);
            if (rainDelay12Label == null) {
                break missingId;
            }

            id = R.id.home_rain_delay_12_layout;
            RelativeLayout rainDelay12Layout = rootView.findViewById(id);
            if (rainDelay12Layout == null) {
                break missingId;
            }

            id = R.id.home_rain_delay_24;
            MaterialButton rainDelay24Button = rootView.findViewById(id);
            if (rainDelay24Button == null) {
                break missingId;
            }

            id = R.id.home_rain_delay_24_label;
            TextView rainDelay24Label = rootView.findViewById(id);
            if (rainDelay24Label == null) {
                break missingId;
            }

            id = R.id.home_rain_delay_24_layout;
            RelativeLayout rainDelay24Layout = rootView.findViewById(id);
            if (rainDelay24Layout == null) {
                break missingId;
            }

            id = R.id.home_rain_delay_label;
            TextView rainDelayLabel = rootView.findViewById(id);
            if (rainDelayLabel == null) {
                break missingId;
            }

            id = R.id.home_rain_delay_layout;
            RelativeLayout rainDelayLayout = rootView.findViewById(id);
            if (rainDelayLayout == null) {
                break missingId;
            }

            id = R.id.home_rain_delay_more;
            MaterialButton rainDelayMoreButton = rootView.findViewById(id);
            if (rainDelayMoreButton == null) {
                break missingId;
            }

            id = R.id.home_rain_delay_more_label;
            TextView rainDelayMoreLabel = rootView.findViewById(id);
            if (rainDelayMoreLabel == null) {
                break missingId;
            }

            id = R.id.home_rain_delay_more_layout;
            RelativeLayout rainDelayMoreLayout = rootView.findViewById(id);
            if (rainDelayMoreLayout == null) {
                break missingId;
            }

            id = R.id.home_running_skip;
            MaterialButton runningSkipButton = rootView.findViewById(id);
            if (runningSkipButton == null) {
                break missingId;
            }

            id = R.id.home_running_skip_label;
            TextView runningSkipLabel = rootView.findViewById(id);
            if (runningSkipLabel == null) {
                break missingId;
            }

            id = R.id.home_running_skip_layout;
            RelativeLayout runningSkipLayout = rootView.findViewById(id);
            if (runningSkipLayout == null) {
                break missingId;
            }

            id = R.id.home_running_stop;
            MaterialButton runningStopButton = rootView.findViewById(id);
            if (runningStopButton == null) {
                break missingId;
            }

            id = R.id.home_running_stop_label;
            TextView runningStopLabel = rootView.findViewById(id);
            if (runningStopLabel == null) {
                break missingId;
            }

            id = R.id.home_running_stop_layout;
            RelativeLayout runningStopLayout = rootView.findViewById(id);
            if (runningStopLayout == null) {
                break missingId;
            }

            id = R.id.manual_watering_label;
            TextView manualWateringLabel = rootView.findViewById(id);
            if (manualWateringLabel == null) {
                break missingId;
            }

            id = R.id.manual_watering_view;
            MaterialButton manualWateringView = rootView.findViewById(id);
            if (manualWateringView == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // The root's type is only checked here: if the layout's root is not a
            // MaterialCardView, this throws ClassCastException rather than the missing-view
            // NullPointerException. Arguments are passed by position in constructor order.
            return new FragmentHomeRunningBinding((MaterialCardView) rootView, activeProgramCell,
                    homeActiveProgramContainer, activeProgramCountdown, activeProgramName,
                    activeProgramZoneInfoContainer, activeProgramZoneName, activeProgramZoneNumber,
                    homeControlsContainer, rainDelayButton, rainDelay12Button, rainDelay12Label,
                    rainDelay12Layout, rainDelay24Button, rainDelay24Label, rainDelay24Layout,
                    rainDelayLabel, rainDelayLayout, rainDelayMoreButton, rainDelayMoreLabel,
                    rainDelayMoreLayout, runningSkipButton, runningSkipLabel, runningSkipLayout,
                    runningStopButton, runningStopLabel, runningStopLayout, manualWateringLabel,
                    manualWateringView, text);
        }
        // getResourceName yields the full package:type/entry form, so a missing home_running_stop
        // gives a message ending in :id/home_running_stop. It throws Resources.NotFoundException
        // if the ID is not in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown when the layout lacks a required view, so the problem
        // shows up at bind time rather than later when a field would be dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
