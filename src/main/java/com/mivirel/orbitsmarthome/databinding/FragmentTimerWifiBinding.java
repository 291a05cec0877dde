/*
 * Gives typed access to the fragment_timer_wifi layout: a spinner with manual and refresh
 * controls, a password EditText with a CheckBox, a connect button in its container, and an image.
 * inflate creates the ScrollView tree without a parent and passes it to bind. bind walks the ids
 * in a fixed order and stops at the first one that is absent. On success the found views go to the
 * constructor; otherwise a NullPointerException carrying that view's resource name is thrown, so
 * callers never get a partly filled binding.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_timer_wifi. bind requires eleven views, but only ten are stored alongside the
 * root ScrollView. titleLabel is checked and then dropped.
 */
public final class FragmentTimerWifiBinding implements ViewBinding {

/**
 * Returned by getRoot. bind casts its argument to ScrollView only after every lookup has passed,
 * so a layout whose root is another type fails there with a ClassCastException.
 */
@NonNull
private final ScrollView rootView;

@NonNull
public final Button connectButton;

@NonNull
public final RelativeLayout connectButtonContainer;

@NonNull
public final RelativeLayout networkSpinnerCardHolder;

@NonNull
public final MaterialCardView networkSpinnerContainer;

@NonNull
public final Spinner networkSpinnerFromTimer;

@NonNull
public final Button networkSpinnerManual;

@NonNull
public final ImageView networkSpinnerRefresh;

@NonNull
public final EditText passwordTextField;

@NonNull
public final ImageView timerImage;

@NonNull
public final CheckBox timerWifiPasswordVisibilityCheck;

/**
 * No checks happen here, so a direct caller skips bind's presence checks and must pass existing
 * views in bind's order. Several adjacent parameters share a type, so swapping two of them would
 * still compile.
 */
public FragmentTimerWifiBinding(@NonNull ScrollView rootView, @NonNull Button connectButton,
                                 @NonNull RelativeLayout connectButtonContainer,
                                 @NonNull RelativeLayout networkSpinnerCardHolder,
                                 @NonNull MaterialCardView networkSpinnerContainer,
                                 @NonNull Spinner networkSpinnerFromTimer,
                                 @NonNull Button networkSpinnerManual,
                                 @NonNull ImageView networkSpinnerRefresh,
                                 @NonNull EditText passwordTextField, @NonNull ImageView timerImage,
                                 @NonNull CheckBox timerWifiPasswordVisibilityCheck,
                                 @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.connectButtonContainer = connectButtonContainer;
    this.networkSpinnerCardHolder = networkSpinnerCardHolder;
    this.networkSpinnerContainer = networkSpinnerContainer;
    this.networkSpinnerFromTimer = networkSpinnerFromTimer;
    this.networkSpinnerManual = networkSpinnerManual;
    this.networkSpinnerRefresh = networkSpinnerRefresh;
    this.passwordTextField = passwordTextField;
    this.timerImage = timerImage;
    this.timerWifiPasswordVisibilityCheck = timerWifiPasswordVisibilityCheck;
}

@Override
@NonNull
public ScrollView getRoot() {
    return rootView;
}

@NonNull
public static FragmentTimerWifiBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a null result the break leaves id naming that
    // view. Example: if network_spinner_refresh is absent, the first six lookups succeed and id
    // becomes R.id.network_spinner_refresh. The break then skips the four later lookups and the
    // return.
    missingId: {
        id = R.id.connect_button;
        Button connectButton = rootView.findViewById(id);
        if (connectButton == null) {
            break missingId;
        }

        id = R.id.connect_button_container;
        RelativeLayout connectButtonContainer = rootView.findViewById(id);
        if (connectButtonContainer == null) {
            break missingId;
        }

        id = R.id.network_spinner_card_holder;
        RelativeLayout networkSpinnerCardHolder = rootView.findViewById(id);
        if (networkSpinnerCardHolder == null) {
            break missingId;
        }

        id = R.id.network_spinner_container;
        MaterialCardView networkSpinnerContainer = rootView.findViewById(id);
        if (networkSpinnerContainer == null) {
            break missingId;
        }

        id = R.id.network_spinner_from_timer;
        Spinner networkSpinnerFromTimer = rootView.findViewById(id);
        if (networkSpinnerFromTimer == null) {
            break missingId;
        }

        id = R.id.network_spinner_manual;
        Button networkSpinnerManual = rootView.findViewById(id);
        if (networkSpinnerManual == null) {
            break missingId;
        }

        id = R.id.network_spinner_refresh;
        ImageView networkSpinnerRefresh = rootView.findViewById(id);
        if (networkSpinnerRefresh == null) {
            break missingId;
        }

        id = R.id.password_text_field;
        EditText passwordTextField = rootView.findViewById(id);
        if (passwordTextField == null) {
            break missingId;
        }

        id = R.id.timer_image;
        ImageView timerImage = rootView.findViewById(id);
        if (timerImage == null) {
            break missingId;
        }

        id = R.id.timer_wifi_password_visibility_check;
        CheckBox timerWifiPasswordVisibilityCheck = rootView.findViewById(id);
        if (timerWifiPasswordVisibilityCheck == null) {
            break missingId;
        }

        // Checked last: a layout that lacks only title_label passes all ten earlier lookups and
        // still throws here, and the message names title_label.
        id = R.id.title_label;
        TextView titleLabel = rootView.findViewById(id);
        if (titleLabel == null) {
            break missingId;
        }

        return new FragmentTimerWifiBinding((ScrollView) rootView, connectButton,
                connectButtonContainer, networkSpinnerCardHolder, networkSpinnerContainer,
                networkSpinnerFromTimer, networkSpinnerManual, networkSpinnerRefresh,
                passwordTextField, timerImage, timerWifiPasswordVisibilityCheck, titleLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
public static FragmentTimerWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns the layout's own root, which
    // bind then checks; the caller adds that root to a hierarchy itself.
    return bind(inflater.inflate(R.layout.fragment_timer_wifi, null, false));
}
}
