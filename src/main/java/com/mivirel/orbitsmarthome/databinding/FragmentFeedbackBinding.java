package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the feedback screen; every field is non-null after bind.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final BackToolbarBinding backToolbar;
    public final EditText feedbackText;
    public final Button reviewButton;
    public final RatingBar starRating;

    public FragmentFeedbackBinding(LinearLayout linearLayout, BackToolbarBinding backToolbarBinding, EditText editText, Button button, RatingBar ratingBar) {
        this.rootView = linearLayout;
        this.backToolbar = backToolbarBinding;
        this.feedbackText = editText;
        this.reviewButton = button;
        this.starRating = ratingBar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * back_toolbar is found first and wrapped in its own binding. Then feedback_text,
     * review_button and star_rating must each exist. A failure names the first one missing.
     */
    public static FragmentFeedbackBinding bind(View view) {
        int i = R.id.back_toolbar;
        View backToolbarView = view.findViewById(i);
        if (backToolbarView != null) {
            BackToolbarBinding backToolbarBinding = BackToolbarBinding.bind(backToolbarView);
            i = R.id.feedback_text;
            EditText editText = (EditText) view.findViewById(i);
            if (editText != null) {
                i = R.id.review_button;
                Button button = (Button) view.findViewById(i);
                if (button != null) {
                    i = R.id.star_rating;
                    RatingBar ratingBar = (RatingBar) view.findViewById(i);
                    if (ratingBar != null) {
                        return new FragmentFeedbackBinding((LinearLayout) view, backToolbarBinding, editText, button, ratingBar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * No parent is given, so the root's layout_ attributes are ignored and the view comes back
     * detached.
     */
    public static FragmentFeedbackBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_feedback, null, false));
    }
}
