/*
 * Holds typed references to the views of the fragment_wifi layout, so callers do not have to look
 * them up repeatedly. inflate builds the view tree from that layout and hands it to bind. bind
 * finds each required child by id, one at a time in a fixed order, and returns a binding only when
 * every child is found. Otherwise it throws, naming the first child it could not find. The root
 * must be a ScrollView, and getRoot returns it so it can be attached to the screen.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentWifiBinding implements ViewBinding {
    private final ScrollView rootView;
    public final TextView connectButton;
    public final RelativeLayout connectButtonContainer;
    public final Spinner networkSpinner;
    public final MaterialCardView networkSpinnerCardHolder;
    public final ImageView networkSpinnerRefresh;
    public final TextView refreshText;

    /**
     * Stores the views as given; when reached through bind, every argument has already been
     * checked to be non-null.
     */
    public FragmentWifiBinding(ScrollView rootView, TextView connectButton, RelativeLayout connectButtonContainer, Spinner networkSpinner, MaterialCardView networkSpinnerCardHolder, ImageView networkSpinnerRefresh, TextView refreshText, TextView titleLabel) {
        this.rootView = rootView;
        this.connectButton = connectButton;
        this.connectButtonContainer = connectButtonContainer;
        this.networkSpinner = networkSpinner;
        this.networkSpinnerCardHolder = networkSpinnerCardHolder;
        this.networkSpinnerRefresh = networkSpinnerRefresh;
        this.refreshText = refreshText;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout parameters are not
     * resolved against any container; the caller adds getRoot() to a parent itself.
     */
    public static FragmentWifiBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_wifi, null, false));
    }

    public static FragmentWifiBinding bind(View rootView) {
        // id is set to each lookup's id just before that lookup, so when one returns null and
        // control falls to the throw, the message names that view; for example, if network_spinner
        // is absent, id was last set to it.
        int id = R.id.connect_button;
        TextView connectButton = (TextView) rootView.findViewById(R.id.connect_button);
        if (connectButton != null) {
            id = R.id.connect_button_container;
            RelativeLayout connectButtonContainer = (RelativeLayout) rootView.findViewById(R.id.connect_button_container);
            if (connectButtonContainer != null) {
                id = R.id.network_spinner;
                Spinner networkSpinner = (Spinner) rootView.findViewById(R.id.network_spinner);
                if (networkSpinner != null) {
                    id = R.id.network_spinner_card_holder;
                    MaterialCardView networkSpinnerCardHolder = (MaterialCardView) rootView.findViewById(R.id.network_spinner_card_holder);
                    if (networkSpinnerCardHolder != null) {
                        id = R.id.network_spinner_refresh;
                        ImageView networkSpinnerRefresh = (ImageView) rootView.findViewById(R.id.network_spinner_refresh);
                        if (networkSpinnerRefresh != null) {
                            id = R.id.refresh_text;
                            TextView refreshText = (TextView) rootView.findViewById(R.id.refresh_text);
                            if (refreshText != null) {
                                id = R.id.title_label;
                                TextView titleLabel = (TextView) rootView.findViewById(R.id.title_label);
                                // title_label is required as well; if it is absent, bind throws
                                // naming it.
                                if (titleLabel != null) {
                                    // The cast throws ClassCastException if the given root is not
                                    // a ScrollView, even when every child was found.
                                    return new FragmentWifiBinding((ScrollView) rootView, connectButton, connectButtonContainer, networkSpinner, networkSpinnerCardHolder, networkSpinnerRefresh, refreshText, titleLabel);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id in hand into
        // its package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
