/*
 * Binds the fragment_devices_timer layout. inflate builds the tree without a parent and passes it
 * to bind, which looks up each required view by id in a fixed order and builds the holder only
 * when all are found. One missing view stops the chain and raises a NullPointerException that
 * names its id. The toolbar include is wrapped in its own ToolbarBinding, while the other fields
 * are plain views. All fields are final, so the holder keeps the views found at bind time.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentDevicesTimerBinding implements ViewBinding {
    /**
     * This is the same object that getRoot returns. Unlike the roots of the other bindings here,
     * it is public, so callers can also reach the root through this field.
     */
    public final LinearLayout rootLayout;
    public final ScrollView noTimersMessage;
    public final RelativeLayout programLayout;
    public final TextView smartWateringProgramsLabel;
    public final RecyclerView timerDevicesSlotsRecycler;
    public final MaterialButton timerDevicesSmartCell;
    /**
     * This is a nested binding, not a View; reach the toolbar's child views through its fields.
     */
    public final ToolbarBinding timerDevicesToolbar;
    public final RelativeLayout timerDevicesWarning;
    public final TextView timerDevicesWarningText;
    public final ImageView wireImageView;

    /**
     * Arguments are matched by position. Several share a type, such as the two RelativeLayouts and
     * the two ImageViews, so swapping them still compiles but wires the wrong views.
     */
    public FragmentDevicesTimerBinding(LinearLayout rootLayout, ScrollView noTimersMessage, RelativeLayout programLayout, TextView smartWateringProgramsLabel, LinearLayout linearLayout2, RecyclerView timerDevicesSlotsRecycler, MaterialButton timerDevicesSmartCell, ToolbarBinding timerDevicesToolbar, RelativeLayout timerDevicesWarning, ImageView imageView, TextView timerDevicesWarningText, ImageView wireImageView) {
        this.rootLayout = rootLayout;
        this.noTimersMessage = noTimersMessage;
        this.programLayout = programLayout;
        this.smartWateringProgramsLabel = smartWateringProgramsLabel;
        this.timerDevicesSlotsRecycler = timerDevicesSlotsRecycler;
        this.timerDevicesSmartCell = timerDevicesSmartCell;
        this.timerDevicesToolbar = timerDevicesToolbar;
        this.timerDevicesWarning = timerDevicesWarning;
        this.timerDevicesWarningText = timerDevicesWarningText;
        this.wireImageView = wireImageView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * id is set just before each lookup, so the single throw at the end names the first
     * view found missing. Views are checked in the order written, and only the first absent one is
     * reported.
     */
    public static FragmentDevicesTimerBinding bind(View view) {
        // Declared outside the chain because it is assigned inside the if condition further down.
        View toolbarView;
        int id = R.id.no_timers_message;
        ScrollView noTimersMessage = (ScrollView) view.findViewById(id);
        if (noTimersMessage != null) {
            id = R.id.program_layout;
            RelativeLayout programLayout = (RelativeLayout) view.findViewById(id);
            if (programLayout != null) {
                id = R.id.smart_watering_programs_label;
                TextView smartWateringProgramsLabel = (TextView) view.findViewById(id);
                if (smartWateringProgramsLabel != null) {
                    id = R.id.timer_devices_header;
                    // The header layout is required: if it is absent, bind throws here like it
                    // does for any other missing view.
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                    if (linearLayout != null) {
                        id = R.id.timer_devices_slots_recycler;
                        RecyclerView timerDevicesSlotsRecycler = (RecyclerView) view.findViewById(id);
                        if (timerDevicesSlotsRecycler != null) {
                            id = R.id.timer_devices_smart_cell;
                            MaterialButton timerDevicesSmartCell = (MaterialButton) view.findViewById(id);
                            // The toolbar id is assigned inside the condition. If the button is
                            // missing, short-circuiting skips that lookup and leaves id at the
                            // smart cell id, so the message still names the button.
                            if (timerDevicesSmartCell != null && (toolbarView = view.findViewById((id = R.id.timer_devices_toolbar))) != null) {
                                ToolbarBinding timerDevicesToolbar = ToolbarBinding.bind(toolbarView);
                                id = R.id.timer_devices_warning;
                                RelativeLayout timerDevicesWarning = (RelativeLayout) view.findViewById(id);
                                if (timerDevicesWarning != null) {
                                    id = R.id.timer_devices_warning_icon;
                                    // The warning icon is checked the same way, so a layout
                                    // without it fails with id set to timer_devices_warning_icon.
                                    ImageView warningIcon = (ImageView) view.findViewById(id);
                                    if (warningIcon != null) {
                                        id = R.id.timer_devices_warning_text;
                                        TextView timerDevicesWarningText = (TextView) view.findViewById(id);
                                        if (timerDevicesWarningText != null) {
                                            id = R.id.wire_image_view;
                                            ImageView wireImage = (ImageView) view.findViewById(id);
                                            if (wireImage != null) {
                                                // The casts assume the root is a LinearLayout and
                                                // that each id points to a view of the cast type. A
                                                // mismatch throws ClassCastException, not
                                                // NullPointerException.
                                                return new FragmentDevicesTimerBinding((LinearLayout) view, noTimersMessage, programLayout, smartWateringProgramsLabel, linearLayout, timerDevicesSlotsRecycler, timerDevicesSmartCell, timerDevicesToolbar, timerDevicesWarning, warningIcon, timerDevicesWarningText, wireImage);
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
        // Example: if timer_devices_warning_text is absent, every earlier check has passed and id
        // was last set to that id, so the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentDevicesTimerBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attach set to false, the root is not attached and its layout_
        // attributes are not resolved against a parent. The caller must add getRoot() to a
        // container.
        return bind(layoutInflater.inflate(R.layout.fragment_devices_timer, null, false));
    }
}
