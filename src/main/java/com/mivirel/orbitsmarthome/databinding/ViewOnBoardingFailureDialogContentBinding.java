/*
 * Binds the onboarding failure dialog content and exposes only the main message text. inflate
 * builds the layout with no parent and passes it to bind. bind requires the image, main message
 * and sub message ids, in that order. Only then does it cast the root to RelativeLayout. Any
 * missing id ends bind with a NullPointerException naming that id.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewOnBoardingFailureDialogContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView mainMessage;

  /**
   * Receives the image and sub message too, but keeps only rootView and mainMessage.
   */
  public ViewOnBoardingFailureDialogContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView floodSensorOnBoardingFailureImage, @NonNull TextView mainMessage,
      @NonNull TextView subMessage) {
    this.rootView = rootView;
    this.mainMessage = mainMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnBoardingFailureDialogContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is returned unattached.
    return bind(inflater.inflate(R.layout.view_on_boarding_failure_dialog_content, null, false));
  }

  @NonNull
  public static ViewOnBoardingFailureDialogContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is required for bind to succeed even though no field holds it.
      id = R.id.flood_sensor_on_boarding_failure_image;
      ImageView floodSensorOnBoardingFailureImage = (ImageView) rootView.findViewById(id);
      if (floodSensorOnBoardingFailureImage == null) {
        break missingId;
      }

      id = R.id.flood_sensor_on_boarding_failure_main_message;
      TextView mainMessage = (TextView) rootView.findViewById(id);
      if (mainMessage == null) {
        break missingId;
      }

      id = R.id.flood_sensor_on_boarding_failure_sub_message;
      TextView subMessage = (TextView) rootView.findViewById(id);
      if (subMessage == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded.
      return new ViewOnBoardingFailureDialogContentBinding((RelativeLayout) rootView,
          floodSensorOnBoardingFailureImage, mainMessage, subMessage);
    }
    // getResourceName throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
