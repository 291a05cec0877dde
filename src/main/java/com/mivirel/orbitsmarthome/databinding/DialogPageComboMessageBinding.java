/*
 * Binds a dialog page layout with a title, a guideline, and two image-and-text pairs. bind
 * requires all six children, but the binding exposes only the root, so callers reach any child
 * through getRoot.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class DialogPageComboMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public DialogPageComboMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView htImage, @NonNull TextView htText,
      @NonNull ImageView hubImage, @NonNull TextView hubText, @NonNull TextView title) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPageComboMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_page_combo_message, null, false));
  }

  @NonNull
  public static DialogPageComboMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      // A Guideline is a ConstraintLayout helper that draws nothing, yet it still counts as a
      // required child and must carry this ID.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ht_image;
      ImageView htImage = rootView.findViewById(id);
      if (htImage == null) {
        break missingId;
      }

      id = R.id.ht_text;
      TextView htText = rootView.findViewById(id);
      if (htText == null) {
        break missingId;
      }

      // hub_image and hub_text are the same IDs the hub and HT message pages look up, so these
      // three layouts share these child IDs.
      id = R.id.hub_image;
      ImageView hubImage = rootView.findViewById(id);
      if (hubImage == null) {
        break missingId;
      }

      id = R.id.hub_text;
      TextView hubText = rootView.findViewById(id);
      if (hubText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This cast runs only after all six checks pass; a root other than a ConstraintLayout then
      // throws ClassCastException.
      return new DialogPageComboMessageBinding((ConstraintLayout) rootView, guideline, htImage,
          htText, hubImage, hubText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
