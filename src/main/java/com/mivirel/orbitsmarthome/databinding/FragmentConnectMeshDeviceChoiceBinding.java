/*
 * Binds a screen offering separate Bluetooth and Wi-Fi connect buttons for a mesh device, exposing
 * the back toolbar, both buttons and the header text. bind looks up six children in order and
 * wraps the toolbar view in its own binding. If a child is absent, it throws with the first
 * missing id's resource name. The constructor keeps four of the found views plus the root.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentConnectMeshDeviceChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackToolbarBinding backToolbar;

  @NonNull
  public final Button bluetoothButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final Button wifiButton;

  /**
   * Parameter order differs from field order: the Wi-Fi button follows the Bluetooth image and
   * button. The image and guideline are accepted but not stored.
   */
  public FragmentConnectMeshDeviceChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull BackToolbarBinding backToolbar, @NonNull ImageView bluetoothImage,
      @NonNull Button bluetoothButton, @NonNull Button wifiButton, @NonNull Guideline guideline,
      @NonNull TextView headerText) {
    this.backToolbar = backToolbar;
    this.bluetoothButton = bluetoothButton;
    this.headerText = headerText;
    this.wifiButton = wifiButton;
    // rootView is assigned last here, but no getter runs during construction, so the order has no
    // effect on what getRoot returns.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectMeshDeviceChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_connect_mesh_device_choice, null, false));
  }

  @NonNull
  public static FragmentConnectMeshDeviceChoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back_toolbar;
      View backToolbar = rootView.findViewById(id);
      if (backToolbar == null) {
        break missingId;
      }
      BackToolbarBinding binding_backToolbar = BackToolbarBinding.bind(backToolbar);

      // The image is required even though the binding never exposes it; a layout without it fails
      // here before either button is checked.
      id = R.id.bluetooth_image;
      ImageView bluetoothImage = rootView.findViewById(id);
      if (bluetoothImage == null) {
        break missingId;
      }

      id = R.id.connect_via_bluetooth_button;
      Button bluetoothButton = rootView.findViewById(id);
      if (bluetoothButton == null) {
        break missingId;
      }

      id = R.id.connect_via_wifi_button;
      Button wifiButton = rootView.findViewById(id);
      if (wifiButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The assignment casts to the ConstraintLayout Guideline class, so any other view type under
      // this id throws ClassCastException.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after all six lookups have succeeded.
      return new FragmentConnectMeshDeviceChoiceBinding((LinearLayout) rootView, binding_backToolbar,
          bluetoothImage, bluetoothButton, wifiButton, guideline, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
