/*
 * Binds a dialog page with a LinearLayout root holding a hub image and hub text. bind checks that
 * both children exist and returns a binding that exposes only the root, so callers find the image
 * and text through getRoot.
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

public final class DialogPageHtMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public DialogPageHtMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView hubImage,
      @NonNull TextView hubText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPageHtMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_page_ht_message, null, false));
  }

  @NonNull
  public static DialogPageHtMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      // These are the same two IDs, in the same order, that DialogPageHubMessageBinding checks, so
      // a layout that passes one bind also passes the other's child checks.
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

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new DialogPageHtMessageBinding((LinearLayout) rootView, hubImage, hubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
