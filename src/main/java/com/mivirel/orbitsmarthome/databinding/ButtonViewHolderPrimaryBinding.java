/*
 * Binds button_view_holder_primary. inflate creates the layout with no parent, and bind confirms a
 * child with id element exists before wrapping the FrameLayout root. An absent element is reported
 * by resource name in a NullPointerException.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for button_view_holder_primary. It validates the layout and keeps only the root view.
 */
public final class ButtonViewHolderPrimaryBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * element is passed in only to mirror what bind found; no field stores it.
   */
  public ButtonViewHolderPrimaryBinding(FrameLayout rootView, View element) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ButtonViewHolderPrimaryBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.button_view_holder_primary, null, false));
  }

  /**
   * The lookup runs before the cast, so a layout missing element reports the missing id even if
   * its root is also not a FrameLayout.
   */
  public static ButtonViewHolderPrimaryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.element;
      View element = rootView.findViewById(id);
      if (element == null) {
        break missingId;
      }

      return new ButtonViewHolderPrimaryBinding((FrameLayout) rootView, element);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
