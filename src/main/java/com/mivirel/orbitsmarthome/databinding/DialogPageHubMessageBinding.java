/*
 * Binds a dialog page with a LinearLayout root holding a hub image and its text, and exposes both
 * as final fields set once in the constructor. inflate creates the page unattached, and bind then
 * checks the image before the text.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class DialogPageHubMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hubImage;

  @NonNull
  public final TextView hubText;

  public DialogPageHubMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView hubImage,
      @NonNull TextView hubText) {
    this.rootView = rootView;
    this.hubImage = hubImage;
    this.hubText = hubText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPageHubMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_page_hub_message, null, false));
  }

  @NonNull
  public static DialogPageHubMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // If the image is missing, the text is never looked up and the exception names the hub_image
    // ID.
    missingId: {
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

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new DialogPageHubMessageBinding((LinearLayout) rootView, hubImage, hubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
