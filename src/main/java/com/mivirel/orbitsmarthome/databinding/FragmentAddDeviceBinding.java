/*
 * Binds the add-device screen: three option buttons, an included back toolbar and a help frame
 * under a RelativeLayout root. bind walks five ids in order, turns the toolbar include into a
 * nested BackToolbarBinding as soon as it is found, then requires the help frame before it
 * constructs the binding. The nested binding is stored as a public field, so callers reach the
 * toolbar through that binding rather than as a raw view.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAddDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addDeviceButtonCode;

  @NonNull
  public final Button addDeviceButtonInstalled;

  @NonNull
  public final Button addDeviceButtonNew;

  /**
   * Built inside bind by BackToolbarBinding.bind from the view with id add_device_toolbar.
   */
  @NonNull
  public final BackToolbarBinding addDeviceToolbar;

  public FragmentAddDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addDeviceButtonCode, @NonNull Button addDeviceButtonInstalled,
      @NonNull Button addDeviceButtonNew, @NonNull BackToolbarBinding addDeviceToolbar,
      @NonNull FrameLayout gettingStartedHelpFrame) {
    this.rootView = rootView;
    this.addDeviceButtonCode = addDeviceButtonCode;
    this.addDeviceButtonInstalled = addDeviceButtonInstalled;
    this.addDeviceButtonNew = addDeviceButtonNew;
    this.addDeviceToolbar = addDeviceToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_add_device, null, false));
  }

  @NonNull
  public static FragmentAddDeviceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.add_device_button_code;
      Button addDeviceButtonCode = rootView.findViewById(id);
      if (addDeviceButtonCode == null) {
        break missingId;
      }

      id = R.id.add_device_button_installed;
      Button addDeviceButtonInstalled = rootView.findViewById(id);
      if (addDeviceButtonInstalled == null) {
        break missingId;
      }

      id = R.id.add_device_button_new;
      Button addDeviceButtonNew = rootView.findViewById(id);
      if (addDeviceButtonNew == null) {
        break missingId;
      }

      id = R.id.add_device_toolbar;
      View addDeviceToolbar = rootView.findViewById(id);
      if (addDeviceToolbar == null) {
        break missingId;
      }
      // The toolbar binding is created before the help frame is checked, so a layout that lacks
      // only the help frame still runs this nested bind before throwing.
      BackToolbarBinding binding_addDeviceToolbar = BackToolbarBinding.bind(addDeviceToolbar);

      id = R.id.getting_started_help_frame;
      FrameLayout gettingStartedHelpFrame = rootView.findViewById(id);
      if (gettingStartedHelpFrame == null) {
        break missingId;
      }

      return new FragmentAddDeviceBinding((RelativeLayout) rootView, addDeviceButtonCode,
          addDeviceButtonInstalled, addDeviceButtonNew, binding_addDeviceToolbar,
          gettingStartedHelpFrame);
    }
    // For a layout lacking getting_started_help_frame, id ends as that id here and the message
    // names it, even though the three buttons and the toolbar resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
