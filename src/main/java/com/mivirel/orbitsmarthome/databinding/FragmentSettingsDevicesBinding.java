/*
 * Binds fragment_settings_devices, whose root is a CoordinatorLayout holding a device
 * RecyclerView, a floating actions menu with two action buttons, two FrameLayouts, a LinearLayout
 * and a back toolbar. bind checks eight views by id in a fixed order and throws for the first one
 * missing. When all eight are found, it wraps the toolbar in a BackToolbarBinding and passes
 * everything, with the root, to the constructor.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.getbase.floatingactionbutton.AddFloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.mivirel.orbitsmarthome.R;

public final class FragmentSettingsDevicesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from id add_device_code; addDeviceNormalButton is bound from add_device_normal. The
   * field names add a Button suffix that the ids lack.
   */
  @NonNull
  public final FloatingActionButton addDeviceCodeButton;

  @NonNull
  public final AddFloatingActionButton addDeviceNormalButton;

  /**
   * FloatingActionsMenu comes from the same floating action button library as the two buttons
   * above, not from the platform widgets.
   */
  @NonNull
  public final FloatingActionsMenu devicesFab;

  @NonNull
  public final RecyclerView devicesRecycler;

  /**
   * A FrameLayout bound from fab_background_layout; it shares its type with the help icon frame,
   * so the two are told apart only by id.
   */
  @NonNull
  public final FrameLayout fabBackgroundLayout;

  @NonNull
  public final BackToolbarBinding settingsDevicesToolbar;

  /**
   * The parameters follow bind's lookup order. The two FrameLayout parameters share a type, so
   * swapping them at a call site still compiles and binds the wrong frames.
   */
  public FragmentSettingsDevicesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addDeviceCodeButton,
      @NonNull AddFloatingActionButton addDeviceNormalButton,
      @NonNull FrameLayout deviceSettingsHelpIconFrame, @NonNull LinearLayout devicesContainer,
      @NonNull FloatingActionsMenu devicesFab, @NonNull RecyclerView devicesRecycler,
      @NonNull FrameLayout fabBackgroundLayout,
      @NonNull BackToolbarBinding settingsDevicesToolbar) {
    this.rootView = rootView;
    this.addDeviceCodeButton = addDeviceCodeButton;
    this.addDeviceNormalButton = addDeviceNormalButton;
    this.devicesFab = devicesFab;
    this.devicesRecycler = devicesRecycler;
    this.fabBackgroundLayout = fabBackgroundLayout;
    this.settingsDevicesToolbar = settingsDevicesToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root of the inflated layout must be a CoordinatorLayout, because bind casts it to one;
    // with a null parent, its layout_ attributes are not applied.
    return bind(inflater.inflate(R.layout.fragment_settings_devices, null, false));
  }

  @NonNull
  public static FragmentSettingsDevicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_device_code;
      // The found view must be this library's FloatingActionButton class; a platform or Material
      // button under the same id fails the cast.
      FloatingActionButton addDeviceCodeButton = (FloatingActionButton) rootView.findViewById(id);
      if (addDeviceCodeButton == null) {
        break missingId;
      }

      id = R.id.add_device_normal;
      // AddFloatingActionButton is a separate class from FloatingActionButton, so each id must
      // hold the exact type cast here.
      AddFloatingActionButton addDeviceNormalButton = (AddFloatingActionButton) rootView.findViewById(id);
      if (addDeviceNormalButton == null) {
        break missingId;
      }

      id = R.id.device_settings_help_icon_frame;
      // bind requires device_settings_help_icon_frame and devices_container to exist; a layout
      // without either one makes bind throw.
      FrameLayout deviceSettingsHelpIconFrame = (FrameLayout) rootView.findViewById(id);
      if (deviceSettingsHelpIconFrame == null) {
        break missingId;
      }

      id = R.id.devices_container;
      LinearLayout devicesContainer = (LinearLayout) rootView.findViewById(id);
      if (devicesContainer == null) {
        break missingId;
      }

      id = R.id.devices_fab;
      FloatingActionsMenu devicesFab = (FloatingActionsMenu) rootView.findViewById(id);
      if (devicesFab == null) {
        break missingId;
      }

      id = R.id.devices_recycler;
      RecyclerView devicesRecycler = (RecyclerView) rootView.findViewById(id);
      if (devicesRecycler == null) {
        break missingId;
      }

      id = R.id.fab_background_layout;
      FrameLayout fabBackgroundLayout = (FrameLayout) rootView.findViewById(id);
      if (fabBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.settings_devices_toolbar;
      View settingsDevicesToolbar = rootView.findViewById(id);
      if (settingsDevicesToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped last, after every other view has been found, so any exception from
      // BackToolbarBinding.bind comes only once the seven earlier lookups have succeeded.
      BackToolbarBinding binding_settingsDevicesToolbar = BackToolbarBinding.bind(settingsDevicesToolbar);

      // The cast requires a CoordinatorLayout root, unlike the LinearLayout roots of most sibling
      // bindings.
      return new FragmentSettingsDevicesBinding((CoordinatorLayout) rootView, addDeviceCodeButton,
          addDeviceNormalButton, deviceSettingsHelpIconFrame, devicesContainer, devicesFab,
          devicesRecycler, fabBackgroundLayout, binding_settingsDevicesToolbar);
    }
    // Example: if devices_recycler is absent, the lookups of the five ids before it succeed, id
    // holds R.id.devices_recycler, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
