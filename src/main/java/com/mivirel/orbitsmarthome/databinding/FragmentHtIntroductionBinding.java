/*
 * Binds the intro screen, keeping its RelativeLayout root, a back toolbar binding and a next
 * button. bind() requires R.id.ht_intro_toolbar and R.id.next_button and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentHtIntroductionBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * The field name drops the ht prefix of R.id.ht_intro_toolbar, and it holds a nested binding,
     * not the toolbar view.
     */
    public final BackToolbarBinding introToolbar;

    public final Button nextButton;

    public FragmentHtIntroductionBinding(RelativeLayout rootView,
                                         BackToolbarBinding introToolbar, Button nextButton) {
        this.rootView = rootView;
        this.introToolbar = introToolbar;
        this.nextButton = nextButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentHtIntroductionBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_ht_introduction, null, false));
    }

    /**
     * Checks the toolbar before the button, so when both are absent the error names the toolbar.
     * The root must be a RelativeLayout or the final cast throws ClassCastException.
     */
    public static FragmentHtIntroductionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ht_intro_toolbar;
            View htIntroToolbar = rootView.findViewById(id);
            if (htIntroToolbar == null) {
                break missingId;
            }
            BackToolbarBinding binding_htIntroToolbar = BackToolbarBinding.bind(htIntroToolbar);

            id = R.id.next_button;
            Button nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            return new FragmentHtIntroductionBinding((RelativeLayout) rootView,
                    binding_htIntroToolbar, nextButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
