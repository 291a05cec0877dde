/*
 * Binds button_view_holder_outline by requiring a child with id element and keeping only the
 * FrameLayout root, so getRoot is the only way into the inflated views. If element is absent, bind
 * throws a NullPointerException whose message names it.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

public final class ButtonViewHolderOutlineBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * element is checked by bind but not assigned to any field.
   */
  public ButtonViewHolderOutlineBinding(FrameLayout rootView, View element) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ButtonViewHolderOutlineBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.button_view_holder_outline, null, false));
  }

  /**
   * A null rootView fails at findViewById with a plain NullPointerException. A non-FrameLayout
   * root fails at the cast after element is found.
   */
  public static ButtonViewHolderOutlineBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.element;
      View element = rootView.findViewById(id);
      if (element == null) {
        break missingId;
      }

      return new ButtonViewHolderOutlineBinding((FrameLayout) rootView, element);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
