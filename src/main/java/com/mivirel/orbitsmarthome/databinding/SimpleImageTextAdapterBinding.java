/*
 * Binds the simple_image_text_adapter layout to typed public fields: a LinearLayout root holding
 * one ImageView (R.id.image) and one TextView (R.id.text). bind looks up the image first, then the
 * text, and builds the binding only when both exist. inflate inflates the layout detached and
 * delegates to bind.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class SimpleImageTextAdapterBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView imageView;

  public final TextView textView;

  public SimpleImageTextAdapterBinding(LinearLayout rootView,
      ImageView imageView, TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SimpleImageTextAdapterBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.simple_image_text_adapter, null, false));
  }

  public static SimpleImageTextAdapterBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If R.id.image is missing, the text lookup never runs. The exception therefore names the
    // image even when both views are absent.
    missingId: {
      id = R.id.image;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new SimpleImageTextAdapterBinding((LinearLayout) rootView, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
