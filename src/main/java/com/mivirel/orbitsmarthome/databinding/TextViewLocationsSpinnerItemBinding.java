/*
 * Binds the text_view_locations_spinner_item layout, whose root is a single TextView, so there are
 * no children to find. bind rejects null with a NullPointerException named rootView, casts the
 * view to TextView and stores it. getRoot returns that view.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class TextViewLocationsSpinnerItemBinding implements ViewBinding {
  private final TextView rootView;

  public TextViewLocationsSpinnerItemBinding(TextView rootView, TextView root) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static TextViewLocationsSpinnerItemBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.text_view_locations_spinner_item, null, false));
  }

  public static TextViewLocationsSpinnerItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null View that is not a TextView throws ClassCastException here.
    TextView root = (TextView) rootView;

    return new TextViewLocationsSpinnerItemBinding((TextView) rootView, root);
  }
}
