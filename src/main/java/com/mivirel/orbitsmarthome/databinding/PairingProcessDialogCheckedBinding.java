/*
 * Gives typed access to the views of the pairing_process_dialog_checked layout. inflate builds the
 * view tree and hands it to bind. bind looks up seven child views by ID and passes them with the
 * ConstraintLayout root to the constructor. Every lookup must succeed before an instance exists,
 * so each public field is non-null once a binding is built.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class PairingProcessDialogCheckedBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  /**
   * The three Guideline fields (halfWay, quarterWay, threeQuarterWay) come from the same required
   * lookups as the images and messages, so a layout without any one of them fails bind.
   */
  public final Guideline halfWay;
  public final ImageView htImage;
  public final TextView htMessage;
  public final ImageView hubImage;
  public final TextView hubMessage;
  public final Guideline quarterWay;
  public final Guideline threeQuarterWay;

  public PairingProcessDialogCheckedBinding(ConstraintLayout rootView,
      Guideline halfWay, ImageView htImage, TextView htMessage,
      ImageView hubImage, TextView hubMessage, Guideline quarterWay,
      Guideline threeQuarterWay) {
    this.rootView = rootView;
    this.halfWay = halfWay;
    this.htImage = htImage;
    this.htMessage = htMessage;
    this.hubImage = hubImage;
    this.hubMessage = hubMessage;
    this.quarterWay = quarterWay;
    this.threeQuarterWay = threeQuarterWay;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached and the
   * caller must add it to a container itself.
   */
  public static PairingProcessDialogCheckedBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_process_dialog_checked, null, false));
  }

  public static PairingProcessDialogCheckedBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step stores the ID before its lookup so that a break leaves id naming the view that
    // failed. For example, if half_way is found but ht_image is not, control leaves the block with
    // id equal to R.id.ht_image, skips the return and reaches the throw.
    missingId: {
      id = R.id.half_way;
      Guideline halfWay = rootView.findViewById(R.id.half_way);
      if (halfWay == null) {
        break missingId;
      }

      id = R.id.ht_image;
      ImageView htImage = rootView.findViewById(R.id.ht_image);
      if (htImage == null) {
        break missingId;
      }

      id = R.id.ht_message;
      TextView htMessage = rootView.findViewById(R.id.ht_message);
      if (htMessage == null) {
        break missingId;
      }

      id = R.id.hub_image;
      ImageView hubImage = rootView.findViewById(R.id.hub_image);
      if (hubImage == null) {
        break missingId;
      }

      id = R.id.hub_message;
      TextView hubMessage = rootView.findViewById(R.id.hub_message);
      if (hubMessage == null) {
        break missingId;
      }

      id = R.id.quarter_way;
      Guideline quarterWay = rootView.findViewById(R.id.quarter_way);
      if (quarterWay == null) {
        break missingId;
      }

      id = R.id.three_quarter_way;
      Guideline threeQuarterWay = rootView.findViewById(R.id.three_quarter_way);
      if (threeQuarterWay == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all seven lookups pass, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new PairingProcessDialogCheckedBinding((ConstraintLayout) rootView, halfWay, htImage, htMessage,
          hubImage, hubMessage, quarterWay, threeQuarterWay);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
