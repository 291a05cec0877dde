/*
 * Binds the onboarding success dialog content, exposing its main and sub message texts. inflate
 * builds the layout with no parent and calls bind. bind requires the success image, main message
 * and sub message ids in order. When all three are found, it casts the root to RelativeLayout and
 * builds the binding. Otherwise it throws a NullPointerException naming the missing id.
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

public final class ViewOnBoardingSuccessDialogContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Set from the constructor's mainMessage argument, so the field name and the parameter name
   * differ.
   */
  @NonNull
  public final TextView floodSensorOnBoardingSuccessMainMessage;

  @NonNull
  public final TextView floodSensorOnBoardingSuccessSubMessage;

  /**
   * The image is accepted but not stored. The two message texts are stored under the longer field
   * names.
   */
  public ViewOnBoardingSuccessDialogContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView onBoardingSuccessImage, @NonNull TextView mainMessage,
      @NonNull TextView subMessage) {
    this.rootView = rootView;
    this.floodSensorOnBoardingSuccessMainMessage = mainMessage;
    this.floodSensorOnBoardingSuccessSubMessage = subMessage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnBoardingSuccessDialogContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The caller attaches the unparented root.
    return bind(inflater.inflate(R.layout.view_on_boarding_success_dialog_content, null, false));
  }

  @NonNull
  public static ViewOnBoardingSuccessDialogContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image must exist for bind to succeed even though the binding keeps no reference to it.
      id = R.id.flood_sensor_on_boarding_success_image;
      ImageView onBoardingSuccessImage = (ImageView) rootView.findViewById(id);
      if (onBoardingSuccessImage == null) {
        break missingId;
      }

      id = R.id.flood_sensor_on_boarding_success_main_message;
      TextView mainMessage = (TextView) rootView.findViewById(id);
      if (mainMessage == null) {
        break missingId;
      }

      id = R.id.flood_sensor_on_boarding_success_sub_message;
      TextView subMessage = (TextView) rootView.findViewById(id);
      if (subMessage == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded.
      return new ViewOnBoardingSuccessDialogContentBinding((RelativeLayout) rootView,
          onBoardingSuccessImage, mainMessage, subMessage);
    }
    // Names the missing id. An unknown id makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
