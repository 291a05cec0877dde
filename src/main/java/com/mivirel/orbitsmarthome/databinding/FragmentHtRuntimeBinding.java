/*
 * Binds the runtime screen, keeping its RelativeLayout root, a TimeSelectorView for the duration,
 * a back toolbar binding and a next button. bind() looks up three IDs in order and throws a
 * NullPointerException naming the first missing one; inflate() passes it a detached tree.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.mivirel.orbitsmarthome.R;
import com.mivirel.orbitsmarthome.shared.views.TimeSelectorView;

import androidx.viewbinding.ViewBinding;

public final class FragmentHtRuntimeBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Comes from R.id.ht_runtime_duration_selector. The constructor stores its htRuntime-prefixed
     * parameters under names without the ht prefix.
     */
    public final TimeSelectorView runtimeDurationSelector;

    public final BackToolbarBinding runtimeToolbar;

    public final Button nextButton;

    public FragmentHtRuntimeBinding(RelativeLayout rootView,
                                    TimeSelectorView htRuntimeDurationSelector,
                                    BackToolbarBinding htRuntimeToolbar, Button nextButton) {
        this.rootView = rootView;
        this.runtimeDurationSelector = htRuntimeDurationSelector;
        this.runtimeToolbar = htRuntimeToolbar;
        this.nextButton = nextButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentHtRuntimeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_ht_runtime, null, false));
    }

    /**
     * Checks the duration selector first, then the toolbar, then the button, so when several views
     * are missing the error names the earliest in that order. R.id.next_button is the same ID the
     * intro binding looks up, but each search is limited to its own rootView.
     */
    public static FragmentHtRuntimeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ht_runtime_duration_selector;
            TimeSelectorView htRuntimeDurationSelector = rootView.findViewById(id);
            if (htRuntimeDurationSelector == null) {
                break missingId;
            }

            id = R.id.ht_runtime_toolbar;
            View htRuntimeToolbar = rootView.findViewById(id);
            if (htRuntimeToolbar == null) {
                break missingId;
            }
            BackToolbarBinding binding_htRuntimeToolbar = BackToolbarBinding.bind(htRuntimeToolbar);

            id = R.id.next_button;
            Button nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            return new FragmentHtRuntimeBinding((RelativeLayout) rootView,
                    htRuntimeDurationSelector, binding_htRuntimeToolbar, nextButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
