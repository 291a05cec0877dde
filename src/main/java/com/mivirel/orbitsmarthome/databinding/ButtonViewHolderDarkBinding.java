/*
 * Binds button_view_holder_dark. inflate builds the layout detached, and bind requires a child
 * with id element before wrapping the FrameLayout root. A missing element produces a
 * NullPointerException naming that id.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for button_view_holder_dark. It only checks the layout's shape and keeps no view
 * references other than the root.
 */
public final class ButtonViewHolderDarkBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * element is taken but not stored; only the lookup in bind depends on it.
   */
  public ButtonViewHolderDarkBinding(FrameLayout rootView, View element) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ButtonViewHolderDarkBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.button_view_holder_dark, null, false));
  }

  /**
   * A root that is not a FrameLayout throws ClassCastException, and only after element has been
   * found.
   */
  public static ButtonViewHolderDarkBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.element;
      View element = rootView.findViewById(id);
      if (element == null) {
        break missingId;
      }

      return new ButtonViewHolderDarkBinding((FrameLayout) rootView, element);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
