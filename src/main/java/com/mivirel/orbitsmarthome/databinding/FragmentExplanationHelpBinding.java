/*
 * Binds the fragment_explanation_help layout, whose RelativeLayout root holds a learn-more button,
 * an info text, a note text and a CellView pairing control. inflate builds the tree without a
 * parent, and bind checks the four ids in turn. It returns a holder with three public view fields
 * and the private root.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.CellView;

import androidx.viewbinding.ViewBinding;

public final class FragmentExplanationHelpBinding implements ViewBinding {
    public final Button helpLearnMoreButton;
    public final TextView helpMoreInfo;
    public final CellView helpStartPairingButton;
    private final RelativeLayout rootView;

    /**
     * The help_note view arrives as textView2, between helpMoreInfo and helpStartPairingButton.
     * Because it has the same TextView type as helpMoreInfo, swapping those two arguments compiles
     * but binds the wrong text.
     */
    public FragmentExplanationHelpBinding(RelativeLayout rootView, Button helpLearnMoreButton, TextView helpMoreInfo, TextView textView2, CellView helpStartPairingButton) {
        this.helpLearnMoreButton = helpLearnMoreButton;
        this.helpMoreInfo = helpMoreInfo;
        this.helpStartPairingButton = helpStartPairingButton;
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * All four views, help_note included, must exist. id tracks the current lookup, so the
     * exception names the first absent id.
     */
    public static FragmentExplanationHelpBinding bind(View view) {
        int id = R.id.help_learn_more_button;
        Button helpLearnMoreButton = (Button) view.findViewById(id);
        if (helpLearnMoreButton != null) {
            id = R.id.help_more_info;
            TextView helpMoreInfo = (TextView) view.findViewById(id);
            if (helpMoreInfo != null) {
                id = R.id.help_note;
                TextView textView2 = (TextView) view.findViewById(id);
                if (textView2 != null) {
                    id = R.id.help_start_pairing_button;
                    CellView helpStartPairingButton = (CellView) view.findViewById(id);
                    if (helpStartPairingButton != null) {
                        // The argument order matches the constructor: root, button, info, note,
                        // then pairing cell.
                        return new FragmentExplanationHelpBinding((RelativeLayout) view, helpLearnMoreButton, helpMoreInfo, textView2, helpStartPairingButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentExplanationHelpBinding inflate(LayoutInflater layoutInflater) {
        // Inflates detached from any parent, so the caller must place getRoot() in a container.
        return bind(layoutInflater.inflate(R.layout.fragment_explanation_help, null, false));
    }
}
