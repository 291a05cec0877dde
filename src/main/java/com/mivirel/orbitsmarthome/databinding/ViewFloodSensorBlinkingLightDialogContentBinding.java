/*
 * Inflates the flood sensor blinking light dialog content and binds its message text under a
 * RelativeLayout root. bind looks up a chronometer, the blinking light image and the message text.
 * The image and the text are required, and a missing one raises a NullPointerException naming its
 * id. The chronometer may be absent, and the constructor accepts it as nullable.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivirel.orbitsmarthome.R;

public final class ViewFloodSensorBlinkingLightDialogContentBinding implements ViewBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final RelativeLayout rootView;

  public ViewFloodSensorBlinkingLightDialogContentBinding(@NonNull RelativeLayout rootView,
      @Nullable Chronometer chronometer, @NonNull ImageView blinkingLightImage,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloodSensorBlinkingLightDialogContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_flood_sensor_blinking_light_dialog_content, null,
        false));
  }

  @NonNull
  public static ViewFloodSensorBlinkingLightDialogContentBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with its id; the chronometer is optional.
    int id;
    missingId: {
      id = R.id.chronometer;
      // No null check here: a missing chronometer is passed on as null instead of aborting the
      // bind, and id is overwritten by the next lookup.
      Chronometer chronometer = rootView.findViewById(id);

      id = R.id.flood_sensor_blinking_light_image;
      ImageView blinkingLightImage = rootView.findViewById(id);
      if (blinkingLightImage == null) {
        break missingId;
      }

      id = R.id.flood_sensor_blinking_light_message;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast fails with a ClassCastException otherwise.
      return new ViewFloodSensorBlinkingLightDialogContentBinding((RelativeLayout) rootView,
          chronometer, blinkingLightImage, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
