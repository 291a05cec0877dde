/*
 * Binds an image toggle button's image, text and sub-text to final fields. This class has only
 * bind, so the caller supplies an already built view. bind looks up image, sub_text and text in
 * that order, casting each to its expected type. It keeps the root as a plain View, so any root
 * type is accepted. The first missing id ends the search with a NullPointerException naming it.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ViewImageToggleButtonBinding implements ViewBinding {
  /**
   * Private and typed as View, since bind passes the root without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView text;

  public ViewImageToggleButtonBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull TextView subText, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.subText = subText;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only factory. The caller must pass a view that contains the three ids.
   */
  @NonNull
  public static ViewImageToggleButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = (TextView) rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new ViewImageToggleButtonBinding(rootView, image, subText, text);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
