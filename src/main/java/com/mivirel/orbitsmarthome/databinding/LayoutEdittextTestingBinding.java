/*
 * Wraps the edit-text testing layout, with inflate() building the tree and bind() checking its
 * three required children in order before wrapping the root.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_edittext_testing. It holds only the root view and checks that both edit texts and
 * the spinner exist.
 */
public final class LayoutEdittextTestingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public LayoutEdittextTestingBinding(ConstraintLayout rootView, EditText editText, EditText editText2, Spinner spinner) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutEdittextTestingBinding bind(View view) {
        // The order default_edit, default_edit_disabled, spinner fixes which id the exception
        // reports, because the first null lookup ends the chain.
        int viewId = R.id.default_edit;
        EditText _defaultEdit = view.findViewById(R.id.default_edit);
        if (_defaultEdit != null) {
            viewId = R.id.default_edit_disabled;
            EditText _defaultEditDisabled = view.findViewById(R.id.default_edit_disabled);
            if (_defaultEditDisabled != null) {
                viewId = R.id.spinner;
                Spinner _spinner = view.findViewById(R.id.spinner);
                if (_spinner != null) {
                    // The root is cast only after all three lookups, so a root of another type
                    // throws ClassCastException rather than the missing-view NullPointerException.
                    return new LayoutEdittextTestingBinding((ConstraintLayout) view,  _defaultEdit,  _defaultEditDisabled,  _spinner);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static LayoutEdittextTestingBinding inflate(LayoutInflater layoutInflater) {
        // The root is inflated without a parent, so placing it in a container is left to the
        // caller.
        return bind(layoutInflater.inflate(R.layout.layout_edittext_testing, null, false));
    }
}
