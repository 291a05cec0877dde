package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * A ViewBinding object for the activity_home.xml layout.
 */
@SuppressWarnings("unused")
public final class ActivityHomeBinding implements ViewBinding {
    /**
     * The main layout view this binding class manipulates.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * A BottomNavigationView containing the navigation bar.
     */
    @NonNull
    public final BottomNavigationView bottomNavigation;

    /**
     * The dismiss button.
     */
    @NonNull
    public final TextView dismissButton;

    /**
     * The message container.
     */
    @NonNull
    public final LinearLayout message;

    /**
     * The never button.
     */
    @NonNull
    public final TextView neverButton;

    /**
     * The rate button.
     */
    @NonNull
    public final TextView rateButton;

    public ActivityHomeBinding(@NonNull RelativeLayout rootView,
                                @NonNull BottomNavigationView bottomNavigation, @NonNull TextView dismissButton,
                                @NonNull FrameLayout homeFrameLayout, @NonNull FrameLayout homePager,
                                @NonNull LinearLayout message, @NonNull TextView neverButton,
                                @NonNull TextView rateButton) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.dismissButton = dismissButton;
        this.message = message;
        this.neverButton = neverButton;
        this.rateButton = rateButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Create a new ViewBinding object for the activity_home.xml layout.
     *
     * @return ActivityHomeBinding object for the activity_home.xml layout.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so root layout parameters from activity_home.xml are not
        // applied until the caller attaches the view.
        return bind(inflater.inflate(R.layout.activity_home, null, false));
    }

    /**
     * Binds the views in the given View hierarchy to the ActivityHomeBinding object. To bind an
     * instance of this class to a layout's ViewBinding, use this statement:
     * {@code ActivityHomeBinding binding = ActivityHomeBinding.bind(view);}
     *
     * @return ActivityHomeBinding object instance wrapping the given View.
     * @throws NullPointerException if any of the views specified in the layout are missing from the
     *                              given View.
     */
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        // Lookups run in the order below, and the first missing view ends the block with its id. A
        // complete set returns from inside the block, so the throw is reached only after a break.
        int id;
        missingId:
        {
            // Uses bottom_navigation, not the fs_bottom_navigation id of the flood sensor layout.
            BottomNavigationView bottomNavigation = view.findViewById(R.id.bottom_navigation);
            if (bottomNavigation == null) {
                id = R.id.bottom_navigation;
                break missingId;
            }
            TextView dismissButton = view.findViewById(R.id.dismiss_button);
            if (dismissButton == null) {
                id = R.id.dismiss_button;
                break missingId;
            }
            // home_frame_layout and home_pager must both exist and be FrameLayouts. Another type
            // fails the assignment with ClassCastException.
            FrameLayout homeFrameLayout = view.findViewById(R.id.home_frame_layout);
            if (homeFrameLayout == null) {
                id = R.id.home_frame_layout;
                break missingId;
            }
            FrameLayout homePager = view.findViewById(R.id.home_pager);
            if (homePager == null) {
                id = R.id.home_pager;
                break missingId;
            }
            LinearLayout message = view.findViewById(R.id.message);
            if (message == null) {
                id = R.id.message;
                break missingId;
            }
            TextView neverButton = view.findViewById(R.id.never_button);
            if (neverButton == null) {
                id = R.id.never_button;
                break missingId;
            }
            TextView rateButton = view.findViewById(R.id.rate_button);
            if (rateButton == null) {
                id = R.id.rate_button;
                break missingId;
            }
            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityHomeBinding((RelativeLayout) view, bottomNavigation, dismissButton,
                    homeFrameLayout, homePager, message, neverButton, rateButton);
        }
        // The message carries the full package:type/entry name of the first missing view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
