/*
 * Binds the fragment_feedback layout: a LinearLayout holding a back toolbar include, a text field,
 * a review button and a star rating bar. bind finds each view by id in that order and wraps the
 * toolbar in BackToolbarBinding as soon as it is found. It throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentFeedbackBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final BackToolbarBinding backToolbar;
    public final EditText feedbackText;
    public final Button reviewButton;
    public final RatingBar starRating;

    public FragmentFeedbackBinding(LinearLayout rootView, BackToolbarBinding backToolbar, EditText feedbackText, Button reviewButton, RatingBar starRating) {
        this.rootView = rootView;
        this.backToolbar = backToolbar;
        this.feedbackText = feedbackText;
        this.reviewButton = reviewButton;
        this.starRating = starRating;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentFeedbackBinding bind(View view) {
        // id starts at back_toolbar, so if the very first lookup fails, the message names the
        // toolbar.
        int id = R.id.back_toolbar;
        View backToolbarView = view.findViewById(id);
        if (backToolbarView != null) {
            // The toolbar is wrapped before the later views are checked. Anything
            // BackToolbarBinding.bind throws therefore surfaces ahead of a missing feedback_text.
            BackToolbarBinding backToolbar = BackToolbarBinding.bind(backToolbarView);
            id = R.id.feedback_text;
            EditText feedbackText = (EditText) view.findViewById(id);
            if (feedbackText != null) {
                id = R.id.review_button;
                Button reviewButton = (Button) view.findViewById(id);
                if (reviewButton != null) {
                    id = R.id.star_rating;
                    RatingBar starRating = (RatingBar) view.findViewById(id);
                    if (starRating != null) {
                        return new FragmentFeedbackBinding((LinearLayout) view, backToolbar, feedbackText, reviewButton, starRating);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentFeedbackBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attach, so the caller adds getRoot() to its container.
        return bind(layoutInflater.inflate(R.layout.fragment_feedback, null, false));
    }
}
