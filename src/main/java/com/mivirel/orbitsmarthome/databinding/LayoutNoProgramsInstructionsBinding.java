/*
 * Wraps the no-programs instructions layout, keeping the root LinearLayout and the help-button
 * container. inflate() builds the tree without a parent. bind() requires no_programs_help_button
 * and throws with its resource name when it is absent.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutNoProgramsInstructionsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout noProgramsHelpButton;

    public LayoutNoProgramsInstructionsBinding(LinearLayout rootView, LinearLayout noProgramsHelpButton) {
        this.rootView = rootView;
        this.noProgramsHelpButton = noProgramsHelpButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutNoProgramsInstructionsBinding bind(View view) {
        int viewId = R.id.no_programs_help_button;
        LinearLayout _noProgramsHelpButton = view.findViewById(R.id.no_programs_help_button);
        if (_noProgramsHelpButton != null) {
            // The root is cast to LinearLayout, so a root of another type throws
            // ClassCastException even though the lookup succeeded.
            return new LayoutNoProgramsInstructionsBinding((LinearLayout) view, _noProgramsHelpButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static LayoutNoProgramsInstructionsBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.layout_no_programs_instructions, null, false));
    }
}
