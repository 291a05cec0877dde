/*
 * Binds button_view_holder_text. bind searches the inflated tree for id element and, if found,
 * wraps the FrameLayout root; otherwise it throws a NullPointerException carrying the id's
 * resource name.
 */
package com.mivirel.orbitsmarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mivirel.orbitsmarthome.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for button_view_holder_text. It confirms the layout and keeps only the root view.
 */
public final class ButtonViewHolderTextBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * element is received from bind but not kept, so nothing besides the root is reachable from this
   * object.
   */
  public ButtonViewHolderTextBinding(FrameLayout rootView, View element) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ButtonViewHolderTextBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.button_view_holder_text, null, false));
  }

  /**
   * findViewById also searches nested children, so element can sit at any depth under the root;
   * the cast to FrameLayout applies only to the root itself.
   */
  public static ButtonViewHolderTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.element;
      View element = rootView.findViewById(id);
      if (element == null) {
        break missingId;
      }

      return new ButtonViewHolderTextBinding((FrameLayout) rootView, element);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
