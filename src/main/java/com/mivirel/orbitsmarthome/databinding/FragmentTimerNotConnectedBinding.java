/*
 * Wraps the fragment_timer_not_connected layout so callers reach its no and yes buttons through
 * typed fields instead of repeated lookups. inflate builds the view tree with no parent and hands
 * it to bind. bind finds both buttons by id and either returns a binding or throws, naming the
 * first id it could not find.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the two answer buttons of fragment_timer_not_connected. The root passed to the constructor
 * is kept.
 */
public final class FragmentTimerNotConnectedBinding implements ViewBinding {

@NonNull
private final LinearLayout rootView;

@NonNull
public final Button connectedDeviceNo;

@NonNull
public final Button connectedDeviceYes;

/**
 * Does no lookup or null check itself, so a direct caller must pass buttons that already exist;
 * bind checks each one before calling here.
 */
public FragmentTimerNotConnectedBinding(@NonNull LinearLayout rootView,
                                         @NonNull Button connectedDeviceNo, @NonNull Button connectedDeviceYes) {
    this.rootView = rootView;
    this.connectedDeviceNo = connectedDeviceNo;
    this.connectedDeviceYes = connectedDeviceYes;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static FragmentTimerNotConnectedBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so when a lookup returns null the break skips the return
    // and the message names that view. With both buttons absent it names connected_device_no, the
    // first one checked.
    missingId: {
        id = R.id.connected_device_no;
        Button connectedDeviceNo = rootView.findViewById(id);
        if (connectedDeviceNo == null) {
            break missingId;
        }

        id = R.id.connected_device_yes;
        Button connectedDeviceYes = rootView.findViewById(id);
        if (connectedDeviceYes == null) {
            break missingId;
        }

        return new FragmentTimerNotConnectedBinding((LinearLayout) rootView, connectedDeviceNo,
                connectedDeviceYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull
public static FragmentTimerNotConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_timer_not_connected, null, false));
}
}
