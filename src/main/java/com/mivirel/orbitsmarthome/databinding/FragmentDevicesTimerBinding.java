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

/**
 * Binding for the devices timer layout. Every field is non-null after bind, and the root is also
 * exposed as rootLayout.
 */
public final class FragmentDevicesTimerBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ScrollView noTimersMessage;
    public final RelativeLayout programLayout;
    public final TextView smartWateringProgramsLabel;
    public final RecyclerView timerDevicesSlotsRecycler;
    public final MaterialButton timerDevicesSmartCell;
    public final ToolbarBinding timerDevicesToolbar;
    public final RelativeLayout timerDevicesWarning;
    public final TextView timerDevicesWarningText;
    public final ImageView wireImageView;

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
     * i is set to each id just before its lookup, so the single throw at the end names the first
     * view found missing. Views are checked in the order written, and only the first absent one is
     * reported.
     */
    public static FragmentDevicesTimerBinding bind(View view) {
        View toolbarView;
        int i = R.id.no_timers_message;
        ScrollView scrollView = (ScrollView) view.findViewById(i);
        if (scrollView != null) {
            i = R.id.program_layout;
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
            if (relativeLayout != null) {
                i = R.id.smart_watering_programs_label;
                TextView textView = (TextView) view.findViewById(i);
                if (textView != null) {
                    i = R.id.timer_devices_header;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
                    if (linearLayout != null) {
                        i = R.id.timer_devices_slots_recycler;
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
                        if (recyclerView != null) {
                            i = R.id.timer_devices_smart_cell;
                            MaterialButton materialButton = (MaterialButton) view.findViewById(i);
                            // The toolbar id is assigned inside the condition. If the button is
                            // missing, short-circuiting skips that lookup and leaves i at the
                            // smart cell id, so the message still names the button.
                            if (materialButton != null && (toolbarView = view.findViewById((i = R.id.timer_devices_toolbar))) != null) {
                                // The toolbar comes from an included layout, so it is wrapped in
                                // its own binding instead of being cast.
                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                i = R.id.timer_devices_warning;
                                RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(i);
                                if (relativeLayout2 != null) {
                                    // The warning icon must be present for bind to succeed.
                                    i = R.id.timer_devices_warning_icon;
                                    ImageView warningIcon = (ImageView) view.findViewById(i);
                                    if (warningIcon != null) {
                                        i = R.id.timer_devices_warning_text;
                                        TextView textView2 = (TextView) view.findViewById(i);
                                        if (textView2 != null) {
                                            i = R.id.wire_image_view;
                                            ImageView wireImage = (ImageView) view.findViewById(i);
                                            if (wireImage != null) {
                                                // The root is cast to LinearLayout, so a layout with
                                                // a different root type fails here with
                                                // ClassCastException.
                                                return new FragmentDevicesTimerBinding((LinearLayout) view, scrollView, relativeLayout, textView, linearLayout, recyclerView, materialButton, toolbarBinding, relativeLayout2, warningIcon, textView2, wireImage);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentDevicesTimerBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the root's layout_ attributes are not applied, and the returned root
        // is not attached to any view.
        return bind(layoutInflater.inflate(R.layout.fragment_devices_timer, null, false));
    }
}
