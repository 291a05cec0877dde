/*
 * Binds the button testing layout: inflate() creates the view tree, and bind() confirms the ten
 * buttons one after another before wrapping the root. Each lookup runs only when the previous one
 * succeeded, and any failed lookup leaves the nesting for the single throw at the end. Because no
 * button reference is kept, any button access has to go through getRoot().
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_button_testing. It stores only the root view, so bind() only checks that all ten
 * buttons exist and that the root is a ConstraintLayout.
 */
public final class LayoutButtonTestingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * None of the ten Button arguments is assigned to a field; only rootView is kept.
     */
    public LayoutButtonTestingBinding(ConstraintLayout rootView, Button button, Button button2, Button button3, Button button4, Button button5, Button button6, Button button7, Button button8, Button button9, Button button10) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutButtonTestingBinding bind(View view) {
        // viewId is reassigned just before each lookup, so the check order decides which id is
        // reported: if default_button and white_button are both absent, the third lookup fails
        // first and the message names default_button.
        int viewId = R.id.dark_button;
        Button _darkButton = view.findViewById(R.id.dark_button);
        if (_darkButton != null) {
            viewId = R.id.dark_disabled_button;
            Button _darkDisabledButton = view.findViewById(R.id.dark_disabled_button);
            if (_darkDisabledButton != null) {
                viewId = R.id.default_button;
                Button _defaultButton = view.findViewById(R.id.default_button);
                if (_defaultButton != null) {
                    viewId = R.id.default_disabled_button;
                    Button _defaultDisabledButton = view.findViewById(R.id.default_disabled_button);
                    if (_defaultDisabledButton != null) {
                        viewId = R.id.outlined_button;
                        Button _outlinedButton = view.findViewById(R.id.outlined_button);
                        if (_outlinedButton != null) {
                            viewId = R.id.outlined_disabled_button;
                            Button _outlinedDisabledButton = view.findViewById(R.id.outlined_disabled_button);
                            if (_outlinedDisabledButton != null) {
                                viewId = R.id.text_button;
                                Button _textButton = view.findViewById(R.id.text_button);
                                if (_textButton != null) {
                                    viewId = R.id.text_disabled_button;
                                    Button _textDisabledButton = view.findViewById(R.id.text_disabled_button);
                                    if (_textDisabledButton != null) {
                                        viewId = R.id.white_button;
                                        Button _whiteButton = view.findViewById(R.id.white_button);
                                        if (_whiteButton != null) {
                                            viewId = R.id.white_disabled_button;
                                            Button _whiteDisabledButton = view.findViewById(R.id.white_disabled_button);
                                            if (_whiteDisabledButton != null) {
                                                // The ConstraintLayout cast runs only after all ten
                                                // buttons were found, so a wrong root type surfaces
                                                // as ClassCastException instead of the missing-view
                                                // message.
                                                return new LayoutButtonTestingBinding((ConstraintLayout) view,  _darkButton,  _darkDisabledButton,  _defaultButton,  _defaultDisabledButton,  _outlinedButton,  _outlinedDisabledButton,  _textButton,  _textDisabledButton,  _whiteButton,  _whiteDisabledButton);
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
        // getResourceName resolves viewId to its full resource name, for example one ending in
        // id/white_disabled_button when only the last lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static LayoutButtonTestingBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the inflated root unattached, and bind()
        // then checks it like any other view.
        return bind(layoutInflater.inflate(R.layout.layout_button_testing, null, false));
    }
}
