/*
 * Binds fragment_value_input to an EditText and a TextView under a LinearLayout root. inflate
 * builds the tree without a parent, and bind finds both views by id or throws, naming the first
 * one that is absent.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentValueInputBinding implements ViewBinding {

/**
 * Public, so callers may read it directly as well as through getRoot, which returns the same
 * reference.
 */
@NonNull
public final LinearLayout rootView;

@NonNull
public final EditText valueEditText;

@NonNull
public final TextView valueText;

public FragmentValueInputBinding(@NonNull LinearLayout rootView,
                                  @NonNull EditText valueEditText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.valueEditText = valueEditText;
    this.valueText = valueText;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentValueInputBinding bind(@NonNull View rootView) {
    int id;
    // A missing value_edit_text ends the search before value_text is tried, so each failed call
    // reports exactly one id.
    missingId: {
        id = R.id.value_edit_text;
        EditText valueEditText = rootView.findViewById(id);
        if (valueEditText == null) {
            break missingId;
        }

        id = R.id.value_text;
        TextView valueText = rootView.findViewById(id);
        if (valueText == null) {
            break missingId;
        }

        // The cast runs only after both lookups succeed; a root of another type throws
        // ClassCastException here instead of the missing-view error.
        return new FragmentValueInputBinding((LinearLayout) rootView, valueEditText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
public static FragmentValueInputBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_value_input, null, false));
}
}
