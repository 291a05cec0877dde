/*
 * Binds the hose tap success screen's LinearLayout root, its back toolbar and its confirmation
 * button, using the same inflate-then-bind flow. bind() checks three IDs in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentHoseTapSuccessBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Not a view but a nested binding built from the view at R.id.back_toolbar, so callers reach
     * the toolbar's children through it.
     */
    public final BackToolbarBinding backToolbar;

    public final Button confirmationButton;

    /**
     * headerText is required by bind() but not kept.
     */
    public FragmentHoseTapSuccessBinding(LinearLayout rootView,
                                         BackToolbarBinding backToolbar, Button confirmationButton,
                                         TextView headerText) {
        this.rootView = rootView;
        this.backToolbar = backToolbar;
        this.confirmationButton = confirmationButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHoseTapSuccessBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_hose_tap_success, null, false));
    }

    public static FragmentHoseTapSuccessBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.back_toolbar;
            View backToolbar = rootView.findViewById(id);
            if (backToolbar == null) {
                break missingId;
            }
            // The nested binding is created as soon as the toolbar is found, before the later
            // checks, so it is built even when bind() then fails on a missing button or header.
            BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

            id = R.id.confirmation_button;
            Button confirmationButton = rootView.findViewById(id);
            if (confirmationButton == null) {
                break missingId;
            }

            id = R.id.header_text;
            TextView headerText = rootView.findViewById(id);
            if (headerText == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the root is another type.
            return new FragmentHoseTapSuccessBinding((LinearLayout) rootView, binding_backToolbar,
                    confirmationButton, headerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
