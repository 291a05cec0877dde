/*
 * Binds the bridge connection-strength screen, giving typed access to its next button, back
 * toolbar and signal-strength recycler. bind looks up six children in a fixed order and stops at
 * the first absent one, reporting its id name. The toolbar view is wrapped in its own binding
 * before the remaining lookups run. The constructor accepts every checked view but stores only the
 * four it exposes.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root, next button, toolbar and signal recycler. The bridge image, note and title are only
 * checked for presence, and bind still fails if any of them is absent.
 */
public final class FragmentBridgeDevicesConnectionStrengthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final BackToolbarBinding statusToolbar;

  @NonNull
  public final RecyclerView signalStrengthRecycler;

  /**
   * bridgeSetupConstraintLayout receives the same object as rootView, and the image and both text
   * views are dropped when the constructor returns.
   */
  public FragmentBridgeDevicesConnectionStrengthBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button nextButton, @NonNull BackToolbarBinding statusToolbar,
      @NonNull ImageView bridgeImage, @NonNull TextView bridgeImproveConnectionNote,
      @NonNull TextView bridgeImproveConnectionTitle,
      @NonNull ConstraintLayout bridgeSetupConstraintLayout,
      @NonNull RecyclerView signalStrengthRecycler) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.statusToolbar = statusToolbar;
    this.signalStrengthRecycler = signalStrengthRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBridgeDevicesConnectionStrengthBinding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_bridge_devices_connection_strength, null, false));
  }

  @NonNull
  public static FragmentBridgeDevicesConnectionStrengthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bridge_connection_strength_next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.bridge_connection_strength_status_toolbar;
      View statusToolbar = rootView.findViewById(id);
      if (statusToolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is built before the image and text checks, so it is created
      // even when a later lookup then fails.
      BackToolbarBinding binding_statusToolbar = BackToolbarBinding.bind(statusToolbar);

      id = R.id.bridge_image;
      ImageView bridgeImage = rootView.findViewById(id);
      if (bridgeImage == null) {
        break missingId;
      }

      id = R.id.bridge_improve_connection_note;
      TextView bridgeImproveConnectionNote = rootView.findViewById(id);
      if (bridgeImproveConnectionNote == null) {
        break missingId;
      }

      id = R.id.bridge_improve_connection_title;
      TextView bridgeImproveConnectionTitle = rootView.findViewById(id);
      if (bridgeImproveConnectionTitle == null) {
        break missingId;
      }

      // No lookup is made here: the root itself serves as this layout, so there is no null check.
      // A root of another type throws ClassCastException at this cast, before the recycler is ever
      // searched.
      ConstraintLayout bridgeSetupConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.device_signal_strength_rv;
      RecyclerView signalStrengthRecycler = rootView.findViewById(id);
      if (signalStrengthRecycler == null) {
        break missingId;
      }

      return new FragmentBridgeDevicesConnectionStrengthBinding((ConstraintLayout) rootView,
          nextButton, binding_statusToolbar, bridgeImage, bridgeImproveConnectionNote,
          bridgeImproveConnectionTitle, bridgeSetupConstraintLayout, signalStrengthRecycler);
    }
    // id holds the last value assigned before the break, so a layout missing both the image and
    // the recycler reports bridge_image, the earlier of the two in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
